package com.ixrivio.library;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.TextView;

import com.ixrivio.library.Webservices.Base_url_service;
import com.ixrivio.library.dashboard.Dashboard;
import com.ixrivio.library.loginsection.Login_new1;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.LibraryWebService;

/** Runs each test against a fresh stand-in web service. */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    /** How far the app's clock moves with each wait, so delayed work such as a snackbar's runs. */
    private static final Duration STEP = Duration.ofMillis(25);
    /**
     * A new service per test, so calls, forms, messages and pending registrations never carry over
     * between tests.
     */
    protected LibraryWebService service;

    @Before
    public void startService() throws Exception {
        service = new LibraryWebService();
        // Static, so every screen uses this test's service. It must be set before any activity
        // starts.
        Base_url_service.Toppers_Library = service.url();
    }

    /** Lets the screens' delayed work end, so no snackbar is still queued for the next test. */
    @After
    public void stopService() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        service.stop();
    }

    /** Lets requests finish and the main looper run until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The sleep lets background requests progress, while idleFor moves the paused main looper
        // on. 400 steps of 25 ms give about ten seconds before "timed out".
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(STEP.toMillis());
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Waits for the activity to start another screen and returns its intent. */
    public static Intent waitForNext(Activity activity) throws InterruptedException {
        // Peeks first because getNextStartedActivity removes the intent, so it is taken only once
        // it exists.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Opens the screen an intent names, as the app would. */
    public static Activity open(Intent intent) throws Exception {
        // The intent must name a component. An implicit intent has none, and this line then
        // throws.
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    public static Login_new1 login(String mobile, String password) {
        Login_new1 login = start(Login_new1.class);
        type(login, R.id.editTextEmail, mobile);
        type(login, R.id.editTextPassword, password);
        click(login, R.id.cirLoginButton);
        return login;
    }

    /** Logs in through Login_new1 and opens the screen it starts. */
    public static Activity loginAs(String mobile, String password) throws Exception {
        Activity next = open(waitForNext(login(mobile, password)));
        // Lets the opened screen's first requests finish before it is returned.
        idle();
        return next;
    }

    /** Picks a drawer item of the dashboard and returns the screen it starts. */
    public static Intent drawer(Activity dashboard, int item) {
        NavigationView navigationView = dashboard.findViewById(R.id.nav_view);
        ((Dashboard) dashboard).onNavigationItemSelected(navigationView.getMenu().findItem(item));
        // Null when the item starts no screen.
        return shadowOf(dashboard).getNextStartedActivity();
    }

    /** Lets running requests finish for a while. */
    public static void idle() throws InterruptedException {
        // A fixed 20 steps, about half a second, with no condition to end early. It suits cases
        // where nothing marks the end of the work.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(STEP.toMillis());
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
        }
    }

    /** The text of the snackbar the screen shows, or null. */
    public static String snackbar(Activity activity) {
        // Null when no snackbar view is in the activity.
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * setText runs the view's text watchers, as typing would; the OTP check relies on that.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick returns false when no click listener is set, so an unwired view fails here.
        assertTrue(view.performClick());
    }
}
