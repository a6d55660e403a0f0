/*
 * Logs in through the StandInTest helpers and checks the dashboard. It covers the figures and
 * feeds from the answer, offline and server-error starts that keep the values the first login
 * stored, each drawer item opening its screen, logout clearing the stored state, and Profile
 * showing the stored profile. figures() takes a snapshot of ten texts so that two dashboards can
 * be compared as one list.
 */
package com.ixrivio.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixrivio.library.dashboard.Dashboard;
import com.ixrivio.library.loginsection.Login_new1;
import com.ixrivio.library.loginsection.ResetPassword;
import com.ixrivio.library.preferences.UserInfo;
import com.ixrivio.library.profile.Profile;
import com.ixrivio.library.refer.Refer;
import com.ixrivio.library.search.NavSearch;
import com.ixrivio.library.search.ViewPlan;
import com.ixrivio.library.transaction.AttendanceDetails;
import com.ixrivio.library.transaction.PlanDetails;
import com.ixrivio.library.transaction.TransactionDetails;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class DashboardTest extends StandInTest {
    /**
     * These views are compared in this order, and figures() appends exp_day after them, so a
     * snapshot has FIGURES.length + 1 = 10 entries.
     */
    private static final int[] FIGURES = {R.id.lib_name, R.id.bt_id, R.id.bt_seat, R.id.bt_totaldays,
            R.id.bt_hours, R.id.avg_id, R.id.bt_join, R.id.notify_count_tv, R.id.user_name_ac};

    private static String[] figures(Activity dashboard) {
        // One slot more than FIGURES, for the expiry text.
        String[] shown = new String[FIGURES.length + 1];
        for (int i = 0; i < FIGURES.length; i++) {
            shown[i] = text(dashboard, FIGURES[i]);
        }
        shown[FIGURES.length] = text(dashboard, R.id.exp_day);
        return shown;
    }

    @Test
    public void showsFiguresAndFeedsFromTheService() throws Exception {
        Activity dashboard = loginAs("9876543210", "asha123");
        // Ten values in FIGURES order, with the exp_day text last.
        assertEquals(Arrays.asList("City Study Library", "M1001", "A1", "3", "16.0", "5.3", "100%", "150",
                "Asha Verma(City Study Library)", "Exp Date - 2027-06-30"), Arrays.asList(figures(dashboard)));
        RecyclerView feeds = dashboard.findViewById(R.id.feed_recycler_view);
        // Two feed rows come from the service answer.
        assertEquals(2, feeds.getAdapter().getItemCount());

        // bal_day_link starts PlanDetails, and that intent is then opened to check the text built
        // from its extras and the stored library name.
        click(dashboard, R.id.bal_day_link);
        Intent plan = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(PlanDetails.class.getName(), plan.getComponent().getClassName());
        assertEquals("Library : City Study Library\nFee : 1200\nAmount after discount : 1000\nCoin balance : 150",
                text(open(plan), R.id.txt_details));
    }

    @Test
    public void offlineShowsTheStoredValues() throws Exception {
        // The first login stores the values that the offline dashboard must show again, all ten
        // unchanged.
        String[] online = figures(loginAs("9876543210", "asha123"));
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the dashboard must show the toast and fall back on stored
        // values.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Dashboard offline = start(Dashboard.class);
        assertEquals(Arrays.asList(online), Arrays.asList(figures(offline)));
        assertEquals("Internet Connection not avilable ! Check your Internet Settings!!!!",
                ShadowToast.getTextOfLatestToast());
        // A single FillDashBoard call, the one from login's dashboard, shows that the offline
        // start made no request.
        assertEquals(1, service.calls.stream().filter("FillDashBoard"::equals).count());
    }

    @Test
    public void serverErrorKeepsTheStoredValues() throws Exception {
        String[] online = figures(loginAs("9876543210", "asha123"));
        // Stores user id 999, which the service doesn't know, so the next FillDashBoard gets an
        // error answer.
        new UserInfo(RuntimeEnvironment.getApplication()).UserId("999");
        Dashboard dashboard = start(Dashboard.class);
        // Waits for the second FillDashBoard call and a toast, so the answer is handled before the
        // figures are compared.
        waitFor(() -> service.calls.stream().filter("FillDashBoard"::equals).count() == 2
                && ShadowToast.getLatestToast() != null);
        assertEquals(Arrays.asList(online), Arrays.asList(figures(dashboard)));
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        Activity dashboard = loginAs("9876543210", "asha123");
        // Each pair is a drawer item id and the screen class it must start.
        Object[][] items = {{R.id.nav_home, Profile.class}, {R.id.nav_gallery, Refer.class},
                {R.id.nav_slideshow, AttendanceDetails.class}, {R.id.nav_tools, NavSearch.class},
                {R.id.nav_reset, ResetPassword.class}, {R.id.nav_trans, TransactionDetails.class},
                {R.id.nav_plan, ViewPlan.class}};
        for (Object[] item : items) {
            Intent next = drawer(dashboard, (Integer) item[0]);
            assertEquals(((Class<?>) item[1]).getName(), next.getComponent().getClassName());
        }
        // The share item starts a chooser whose wrapped intent carries the link text.
        Intent share = drawer(dashboard, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("https://play.google.com/"));
    }

    @Test
    public void logoutClearsStoredValuesAndOpensLogin() throws Exception {
        Activity dashboard = loginAs("9876543210", "asha123");
        // The logout item must start Login_new1 as well as clear the stored values.
        assertEquals(Login_new1.class.getName(), drawer(dashboard, R.id.nav_send).getComponent().getClassName());
        // A new UserInfo reads what was stored, not what the screen holds.
        UserInfo userInfo = new UserInfo(dashboard);
        assertEquals("Logout", userInfo.getlogoutstate());
        assertEquals("", userInfo.Username());
        assertTrue(userInfo.get_slider_link_list().isEmpty());
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void profileShowsWhatLoginStored() throws Exception {
        // Opens the Profile intent started by the nav_home drawer item.
        Activity profile = open(drawer(loginAs("9876543210", "asha123"), R.id.nav_home));
        assertEquals("Name : Asha Verma\nMobile : 9876543210\nEmail : asha@example.com\nAddress : 12 Park Street"
                        + "\nFather's Name : Ravi Verma\nQualification : B.Sc\nArea of Interest : Civil services",
                text(profile, R.id.txt_details));
    }
}
