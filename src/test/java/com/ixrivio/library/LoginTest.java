/*
 * Checks Login_new1 through the StandInTest helpers. A member reaches Dashboard and is stored with
 * a salted hash of the password, and a non-member reaches Search. A wrong password, or a success
 * answer without a profile, starts nothing and stores no login state. An empty number is refused
 * before any request.
 */
package com.ixrivio.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Base64;

import com.ixrivio.library.dashboard.Dashboard;
import com.ixrivio.library.loginsection.Login_new1;
import com.ixrivio.library.preferences.UserInfo;
import com.ixrivio.library.search.Search;

import java.lang.reflect.Method;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends StandInTest {

    @Test
    public void memberOpensDashboard() throws Exception {
        Login_new1 login = login("9876543210", "asha123");
        // waitForNext waits for the started intent, because the answer is handled only after the
        // request returns.
        assertEquals(Dashboard.class.getName(), waitForNext(login).getComponent().getClassName());
        UserInfo userInfo = new UserInfo(login);
        assertEquals("Asha Verma", userInfo.Username());
        assertEquals("101", userInfo.UserId());
        assertEquals("LogIn", userInfo.getlogoutstate());
        assertTrue(login.isFinishing());
        // Only a salted hash of the typed password is kept.
        PBEKeySpec typed = new PBEKeySpec("asha123".toCharArray(), Base64.decode(userInfo.getSalt(), Base64.NO_WRAP), 10000, 256);
        byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(typed).getEncoded();
        assertEquals(Base64.encodeToString(hash, Base64.NO_WRAP), userInfo.userpass());
    }

    @Test
    public void successWithAnUnreadableProfileIsNoLogin() throws Exception {
        Login_new1 login = start(Login_new1.class);
        // parseLogin is private, so it is reached through reflection.
        Method parseLogin = Login_new1.class.getDeclaredMethod("parseLogin", String.class);
        parseLogin.setAccessible(true);
        // The answer says error false and result Success but carries no name or other profile
        // field.
        parseLogin.invoke(login, "[{\"error\":\"false\",\"message\":\"Login successful\",\"result\":\"Success\",\"mid\":\"M1\"}]");
        waitFor(() -> snackbar(login) != null);
        assertEquals("Somthing went wrong, please try again later", snackbar(login));
        assertNull(shadowOf(login).getNextStartedActivity());
        // An empty logout state means no login was stored.
        assertEquals("", new UserInfo(login).getlogoutstate());
    }

    @Test
    public void nonMemberOpensSearch() throws Exception {
        Login_new1 login = login("9988776655", "neha456");
        assertEquals(Search.class.getName(), waitForNext(login).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheAnswer() throws Exception {
        Login_new1 login = login("9876543210", "wrong");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid Mobile or Password...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", new UserInfo(login).getlogoutstate());
    }

    @Test
    public void emptyMobileSendsNoRequest() throws Exception {
        Login_new1 login = login("", "asha123");
        waitFor(() -> snackbar(login) != null);
        assertEquals("Please provide 10 digit Mobile Number", snackbar(login));
        // No recorded call shows that the mobile check runs before any request is made.
        assertTrue(service.calls.isEmpty());
    }
}
