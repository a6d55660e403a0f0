/*
 * Checks the password screens against the test service. ForgotPassword sends the stored password
 * as a message for a known number and refuses an unknown one. ResetPassword, opened from the
 * dashboard drawer with the number already filled in, replaces the password so only the new one
 * logs in, and refuses an empty password without making a request.
 */
package com.ixrivio.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixrivio.library.dashboard.Dashboard;
import com.ixrivio.library.loginsection.ForgotPassword;
import com.ixrivio.library.loginsection.Login_new1;
import com.ixrivio.library.loginsection.ResetPassword;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PasswordTest extends StandInTest {

    /**
     * Starts ForgotPassword with the number in the mno extra and presses its button at once.
     */
    private ForgotPassword forgot(String mobile) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgotPassword.class).putExtra("mno", mobile);
        ForgotPassword forgot = start(ForgotPassword.class, intent);
        click(forgot, R.id.cirLoginButton);
        return forgot;
    }

    @Test
    public void forgotPasswordSendsItAndOpensLogin() throws Exception {
        ForgotPassword forgot = forgot("9876543210");
        assertEquals(Login_new1.class.getName(), waitForNext(forgot).getComponent().getClassName());
        assertEquals("Password sent to your mobile number", ShadowToast.getTextOfLatestToast());
        // service.messages holds the texts the service sent, and the first is the password
        // message.
        assertEquals("your password is asha123", service.messages.get(0));
    }

    @Test
    public void forgotPasswordRefusesAnUnknownNumber() throws Exception {
        ForgotPassword forgot = forgot("9000000000");
        waitFor(() -> snackbar(forgot) != null);
        assertEquals("Mobile number not registered", snackbar(forgot));
        assertNull(shadowOf(forgot).getNextStartedActivity());
        // An unknown number must produce no message at all.
        assertTrue(service.messages.isEmpty());
    }

    private ResetPassword reset() throws Exception {
        ResetPassword reset = (ResetPassword) open(drawer(loginAs("9876543210", "asha123"), R.id.nav_reset));
        // The number field must already show the stored mobile number when the screen opens.
        assertEquals("9876543210", text(reset, R.id.editTextEmail));
        return reset;
    }

    @Test
    public void onlyTheNewPasswordLogsInAfterAReset() throws Exception {
        ResetPassword reset = reset();
        type(reset, R.id.editTextPassword, "fresh42");
        click(reset, R.id.cirLoginButton);
        assertEquals(Login_new1.class.getName(), waitForNext(reset).getComponent().getClassName());
        // The old password is tried first and must be refused before the new one is accepted.
        login("9876543210", "asha123");
        waitFor(() -> "Invalid Mobile or Password...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Dashboard.class, loginAs("9876543210", "fresh42").getClass());
    }

    @Test
    public void resetNeedsAPassword() throws Exception {
        ResetPassword reset = reset();
        click(reset, R.id.cirLoginButton);
        waitFor(() -> snackbar(reset) != null);
        assertEquals("Please  Enter Password", snackbar(reset));
        // indexOf returning -1 means resetpassword was never requested.
        assertEquals(-1, service.calls.indexOf("resetpassword"));
    }
}
