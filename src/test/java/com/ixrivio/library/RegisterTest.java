package com.ixrivio.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.ixrivio.library.loginsection.Register_new1_1;
import com.ixrivio.library.preferences.UserInfo;
import com.ixrivio.library.search.Search;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends StandInTest {

    /**
     * Fills all four fields and presses the button without waiting, so each caller decides whether
     * to wait for the OTP row or for an error.
     */
    private Register_new1_1 fillForm(String email) {
        Register_new1_1 register = start(Register_new1_1.class);
        type(register, R.id.editTextName, "Kiran Das");
        type(register, R.id.editTextMobile, "9000011111");
        type(register, R.id.editTextEmail, email);
        type(register, R.id.editTextPassword, "kiran99");
        click(register, R.id.cirLoginButton);
        return register;
    }

    private Register_new1_1 registered() throws Exception {
        Register_new1_1 register = fillForm("kiran@example.com");
        // The OTP row becoming visible is the sign that the LibraryRegistration answer has been
        // handled.
        waitFor(() -> register.findViewById(R.id.layout_otp).getVisibility() == View.VISIBLE);
        return register;
    }

    @Test
    public void formOpensTheOtpRow() throws Exception {
        Register_new1_1 register = registered();
        assertFalse(register.findViewById(R.id.cirLoginButton).isEnabled());
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        assertEquals("Kiran Das", new UserInfo(register).Username());
        assertEquals(1, service.messages.size());
        assertFalse("the service makes the OTP", service.forms.get(0).containsKey("OTP"));
    }

    @Test
    public void rightOtpOpensSearchAndLoginWorks() throws Exception {
        Register_new1_1 register = registered();
        String otp = service.messages.get(0).replace("your OTP is ", "");
        // No button is clicked: typing the code alone is expected to start verification and the
        // move to Search.
        type(register, R.id.editTextotp, otp);
        assertEquals(Search.class.getName(), waitForNext(register).getComponent().getClassName());
        assertEquals("LogIn", new UserInfo(register).getlogoutstate());
        assertEquals(Search.class, loginAs("9000011111", "kiran99").getClass());
    }

    @Test
    public void wrongOtpIsRefused() throws Exception {
        Register_new1_1 register = registered();
        type(register, R.id.editTextotp, "0000");
        waitFor(() -> snackbar(register) != null);
        assertEquals("Invalid OTP", snackbar(register));
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void resendStopsAfterTheFourth() throws Exception {
        Register_new1_1 register = registered();
        // Each pass should add one LibraryRegistration call, so after pass n the count is n + 1,
        // counting the first send. Over the four passes the dialog counts down from 3 attempts
        // left to 0.
        for (int sent = 1; sent <= 4; sent++) {
            click(register, R.id.txtresendotp);
            int calls = sent + 1;
            waitFor(() -> service.calls.size() == calls && ShadowAlertDialog.getLatestAlertDialog() != null);
            idle();
            assertEquals("You have only " + (4 - sent) + " attempt left to resend the otp",
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        }
        // The fifth resend must not reach the service. The final list of five calls, one send plus
        // four resends, confirms it.
        click(register, R.id.txtresendotp);
        idle();
        assertEquals("you have no attempt left to resend otp",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(Collections.nCopies(5, "LibraryRegistration"), service.calls);
    }

    @Test
    public void badEmailSendsNoRequest() throws Exception {
        Register_new1_1 register = fillForm("kiran@example");
        waitFor(() -> snackbar(register) != null);
        assertEquals("Please provide valid Email", snackbar(register));
        // The screen itself refuses kiran@example, so the service's call list stays empty.
        assertTrue(service.calls.isEmpty());
    }

    @Test
    public void registeredMobileIsRefused() throws Exception {
        Register_new1_1 register = start(Register_new1_1.class);
        type(register, R.id.editTextName, "Asha");
        type(register, R.id.editTextMobile, "9876543210");
        type(register, R.id.editTextEmail, "asha@example.com");
        type(register, R.id.editTextPassword, "x");
        click(register, R.id.cirLoginButton);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Mobile number already registered", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, register.findViewById(R.id.layout_otp).getVisibility());
    }
}
