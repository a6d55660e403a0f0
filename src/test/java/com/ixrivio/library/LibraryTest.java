/*
 * Drives the search screens and Features against the test service, with a member id stored before
 * each test. Each search screen must list two libraries, show Book once a row is picked, and start
 * Features with the library id and that screen's flag. Features must fill its grid and header,
 * show an empty grid for an unknown library, open PlanDetails from Join, and refuse when no seat
 * is free. loaded() waits for a drawn row, because the lists fill only after the web answer
 * arrives.
 */
package com.ixrivio.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixrivio.library.dashboard.Features;
import com.ixrivio.library.preferences.UserInfo;
import com.ixrivio.library.search.NavSearch;
import com.ixrivio.library.search.Search;
import com.ixrivio.library.search.ViewPlan;
import com.ixrivio.library.transaction.PlanDetails;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LibraryTest extends StandInTest {

    @Before
    public void member() {
        // Runs before each test, so every screen starts with employee id 101 stored.
        new UserInfo(RuntimeEnvironment.getApplication()).EmpId(101);
    }

    private static RecyclerView loaded(Activity screen, int list) throws InterruptedException {
        RecyclerView recyclerView = screen.findViewById(list);
        // Waits for both an adapter and at least one child, because the list is filled only after
        // the web answer is handled.
        waitFor(() -> recyclerView.getAdapter() != null && recyclerView.getChildCount() > 0);
        return recyclerView;
    }

    private static Features features(String libraryid, String flag) throws InterruptedException {
        // lid and flag are the extras the search screens put on their Book intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Features.class)
                .putExtra("lid", libraryid).putExtra("flag", flag);
        Features features = start(Features.class, intent);
        loaded(features, R.id.recyclerview_fet);
        return features;
    }

    @Test
    public void searchScreensBookTheSelectedLibrary() throws Exception {
        // Each search screen paired with the flag it must put on the Book intent.
        Object[][] screens = {{Search.class, "1"}, {NavSearch.class, "0"}, {ViewPlan.class, "2"}};
        for (Object[] screen : screens) {
            Activity search = start(((Class<?>) screen[0]).asSubclass(Activity.class));
            RecyclerView list = loaded(search, R.id.recyclerview);
            assertEquals(2, list.getAdapter().getItemCount());
            // The second row is library id 2, which the Book intent must carry.
            list.getChildAt(1).performClick();
            // idle() is called so the click is handled before the button's visibility is read.
            idle();
            assertEquals(View.VISIBLE, search.findViewById(R.id.bt_book).getVisibility());
            click(search, R.id.bt_book);
            Intent book = shadowOf(search).getNextStartedActivity();
            assertEquals(Features.class.getName(), book.getComponent().getClassName());
            assertEquals("2", book.getStringExtra("lid"));
            assertEquals(screen[1], book.getStringExtra("flag"));
        }
    }

    @Test
    public void featuresShowTheGridAndHeader() throws Exception {
        // Library 1 with flag 1, the flag Search uses.
        Features features = features("1", "1");
        RecyclerView grid = features.findViewById(R.id.recyclerview_fet);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("3", text(features, R.id.bt_total));
        assertEquals("2", text(features, R.id.bt_avl));
        assertEquals("150", text(features, R.id.notify_count_tv));
        // With flag 1, Join shows and Back is hidden, while noSeatLeftGivesTheToast uses flag 0
        // and clicks Back.
        assertEquals(View.VISIBLE, features.findViewById(R.id.bt_join).getVisibility());
        assertEquals(View.GONE, features.findViewById(R.id.bt_back).getVisibility());
        // Tapping the first grid item must open a dialog titled with that feature's name.
        grid.getChildAt(0).performClick();
        AlertDialog detail = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Wi-Fi", shadowOf(detail).getTitle().toString());
    }

    @Test
    public void unknownLibraryShowsAnEmptyGrid() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Features.class)
                .putExtra("lid", "9").putExtra("flag", "1");
        Features features = start(Features.class, intent);
        RecyclerView grid = features.findViewById(R.id.recyclerview_fet);
        // Only the adapter is awaited, because an empty grid never gets a child for loaded() to
        // see.
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void joinOpensPlanDetailsWithTheAmounts() throws Exception {
        Features features = features("1", "1");
        // Join starts PlanDetails, whose text must match what the dashboard's plan link shows.
        click(features, R.id.bt_join);
        Intent plan = shadowOf(features).getNextStartedActivity();
        assertEquals(PlanDetails.class.getName(), plan.getComponent().getClassName());
        assertEquals("Library : City Study Library\nFee : 1200\nAmount after discount : 1000\nCoin balance : 150",
                text(open(plan), R.id.txt_details));
    }

    @Test
    public void noSeatLeftGivesTheToast() throws Exception {
        // Library 2 with flag 0 has no free seat, so Back must show the toast and start nothing.
        Features features = features("2", "0");
        assertEquals("0", text(features, R.id.bt_avl));
        click(features, R.id.bt_back);
        assertEquals("Seat Not Avaliable check other Libray", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(features).getNextStartedActivity());
    }
}
