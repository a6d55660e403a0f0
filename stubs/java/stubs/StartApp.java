/*
 * The start command, `mvn test -Dtest=StartApp`: opens the app's launcher, Login_new1, under
 * Robolectric against the stand-in web service and prints what the screen shows. Given
 * -Dmobile and -Dpassword it logs in and prints the screen that login opens.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivio.library.R;
import com.ixrivio.library.StandInTest;
import com.ixrivio.library.Webservices.Base_url_service;
import com.ixrivio.library.loginsection.Login_new1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        LibraryWebService service = new LibraryWebService();
        Base_url_service.Toppers_Library = service.url();
        Activity screen = StandInTest.start(Login_new1.class);
        show(screen);
        String mobile = System.getProperty("mobile");
        if (mobile != null) {
            Activity login = screen;
            StandInTest.type(login, R.id.editTextEmail, mobile);
            StandInTest.type(login, R.id.editTextPassword, System.getProperty("password", ""));
            StandInTest.click(login, R.id.cirLoginButton);
            StandInTest.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null
                    || ShadowToast.getLatestToast() != null);
            Intent next = shadowOf(login).getNextStartedActivity();
            if (next == null) {
                System.out.println("Login answered: " + ShadowToast.getTextOfLatestToast());
            } else {
                screen = StandInTest.open(next);
                StandInTest.idle();
                show(screen);
            }
        }
        service.stop();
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
