package com.ixrivio.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ixrivio.library.dashboard.Dashboard;
import com.ixrivio.library.loginsection.Login_new1;
import com.ixrivio.library.preferences.UserInfo;
import com.ixrivio.library.search.Search;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends StandInTest {

    @Test
    public void memberOpensDashboard() throws Exception {
        Login_new1 login = login("9876543210", "asha123");
        assertEquals(Dashboard.class.getName(), waitForNext(login).getComponent().getClassName());
        UserInfo userInfo = new UserInfo(login);
        assertEquals("Asha Verma", userInfo.Username());
        assertEquals("101", userInfo.UserId());
        assertEquals("LogIn", userInfo.getlogoutstate());
        assertTrue(login.isFinishing());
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
        assertTrue(service.calls.isEmpty());
    }
}
