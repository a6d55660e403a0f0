/*
 * The start command, `mvn test -Dtest=StartApp`: opens the app's launcher, Login_new1, under
 * Robolectric against the stand-in web service and prints what the screen shows. Given
 * -Dmobile and -Dpassword it logs in and prints the screen that login opens.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivio.library.R;
import com.ixrivio.library.Webservices.Base_url_service;
import com.ixrivio.library.loginsection.Login_new1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        LibraryWebService service = new LibraryWebService();
        Base_url_service.Toppers_Library = service.url();
        Activity screen = Robolectric.buildActivity(Login_new1.class).setup().get();
        show(screen);
        String mobile = System.getProperty("mobile");
        if (mobile != null) {
            ((TextView) screen.findViewById(R.id.editTextEmail)).setText(mobile);
            ((TextView) screen.findViewById(R.id.editTextPassword)).setText(System.getProperty("password", ""));
            screen.findViewById(R.id.cirLoginButton).performClick();
            run(2000);
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                System.out.println("Login answered: " + ShadowToast.getTextOfLatestToast());
            } else {
                Class<? extends Activity> nextScreen = Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class);
                screen = Robolectric.buildActivity(nextScreen, next).setup().get();
                run(2000);
                show(screen);
            }
        }
        service.stop();
    }

    /** Lets the app's requests finish and their answers reach the screen. */
    private static void run(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + " ==");
        show(screen.getWindow().getDecorView());
    }

    private static void show(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                System.out.println(text.getText());
            } else if (text.getHint() != null) {
                System.out.println("[" + text.getHint() + "]");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                show(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
