package com.ixrivio.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixrivio.library.dashboard.Dashboard;
import com.ixrivio.library.loginsection.Login_new1;
import com.ixrivio.library.preferences.UserInfo;
import com.ixrivio.library.search.Search;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends StandInTest {

    private Login_new1 login(String mobile, String password) {
        Login_new1 login = start(Login_new1.class);
        type(login, R.id.editTextEmail, mobile);
        type(login, R.id.editTextPassword, password);
        click(login, R.id.cirLoginButton);
        return login;
    }

    @Test
    public void memberOpensDashboard() throws Exception {
        Login_new1 login = login("9876543210", "asha123");
        Intent next = waitForNext(login);
        assertEquals(Dashboard.class.getName(), next.getComponent().getClassName());
        UserInfo userInfo = new UserInfo(login);
        assertEquals("Asha Verma", userInfo.Username());
        assertEquals("101", userInfo.UserId());
        assertEquals("LogIn", userInfo.getlogoutstate());
        assertTrue(login.isFinishing());
    }
}
