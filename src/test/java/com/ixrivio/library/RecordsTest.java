package com.ixrivio.library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixrivio.library.preferences.UserInfo;
import com.ixrivio.library.refer.Refer;
import com.ixrivio.library.transaction.AttendanceDetails;
import com.ixrivio.library.transaction.TransactionDetails;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class RecordsTest extends StandInTest {

    /**
     * Stores the user id, starts the screen, waits until the service has seen exactly one call,
     * then idles so the answer is bound into the list. Because waitFor checks for a count of
     * exactly one, a screen that sent two requests on start would time out here.
     */
    private Activity records(Class<? extends Activity> screen, String userid) throws Exception {
        new UserInfo(RuntimeEnvironment.getApplication()).UserId(userid);
        Activity records = start(screen);
        waitFor(() -> service.calls.size() == 1);
        idle();
        return records;
    }

    private static String row(Activity records, int position, int field) {
        RecyclerView list = records.findViewById(R.id.recyclerview);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // works only for positions the RecyclerView has already bound, such as the first few rows
        // used here.
        return text(list.findViewHolderForAdapterPosition(position).itemView, field);
    }

    @Test
    public void transactionsListTheUsersPayments() throws Exception {
        Activity transactions = records(TransactionDetails.class, "101");
        RecyclerView list = transactions.findViewById(R.id.recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("PAY502", row(transactions, 1, R.id.txtmaintitle));
        assertEquals("1000", row(transactions, 1, R.id.txtdiscription));
        assertEquals("2026-12-01", row(transactions, 1, R.id.txtdate));
        assertEquals(View.GONE, transactions.findViewById(R.id.txt_details).getVisibility());
    }

    @Test
    public void noPaymentsShowTheEmptyText() throws Exception {
        Activity transactions = records(TransactionDetails.class, "103");
        assertEquals(View.VISIBLE, transactions.findViewById(R.id.txt_details).getVisibility());
    }

    @Test
    public void refreshReplacesTheRows() throws Exception {
        TransactionDetails transactions = (TransactionDetails) records(TransactionDetails.class, "101");
        RecyclerView list = transactions.findViewById(R.id.recyclerview);
        UserInfo userInfo = new UserInfo(transactions);
        userInfo.UserId("103");
        // tras_details is called directly to refresh. The call count climbs from 1 to 2 and then
        // to 3, so each waitFor waits for the new request rather than accepting an old answer.
        transactions.tras_details();
        waitFor(() -> service.calls.size() == 2);
        idle();
        assertEquals(View.VISIBLE, transactions.findViewById(R.id.txt_details).getVisibility());
        // A child count of 0 shows the old rows were removed, not just hidden behind the empty
        // text.
        assertEquals(0, list.getChildCount());
        userInfo.UserId("101");
        transactions.tras_details();
        waitFor(() -> service.calls.size() == 3);
        idle();
        assertEquals(View.GONE, transactions.findViewById(R.id.txt_details).getVisibility());
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void attendanceListsTheUsersVisits() throws Exception {
        Activity attendance = records(AttendanceDetails.class, "101");
        RecyclerView list = attendance.findViewById(R.id.recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("V3", row(attendance, 2, R.id.txtmaintitle));
        assertEquals("5.5", row(attendance, 2, R.id.txtdiscription));
        assertEquals("2026-12-03", row(attendance, 2, R.id.txtdate));
        assertEquals("Attendance Details", text(attendance, R.id.activity_name));
    }

    @Test
    public void whatsAppLinkCarriesTheReferralCode() throws Exception {
        // Reaches the refer screen the way a user would: log in, open the screen the login starts,
        // then pick the nav_gallery drawer item. The expected code M1001 belongs to that logged-in
        // user's data.
        Activity refer = open(drawer(loginAs("9876543210", "asha123"), R.id.nav_gallery));
        click(refer, R.id.layout_whatapp);
        Intent whatsapp = shadowOf(refer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsapp.getAction());
        assertEquals("api.whatsapp.com", whatsapp.getData().getHost());
        // The message is read back from the text query parameter in decoded form, so the check
        // covers both newlines and the store link exactly.
        assertEquals("Toppers library ! Hi friends Use my referal code and earn 100 rupess now\n"
                        + "Your referral code is M1001\n" + Refer.GOOGLE_PLAY_STORE_URI,
                whatsapp.getData().getQueryParameter("text"));
    }

    @Test
    public void tooShortNumberGivesTheToast() {
        // Only a five-digit stored mobile number is set. No login or service call is needed for
        // the refer screen to refuse it with a toast.
        new UserInfo(RuntimeEnvironment.getApplication()).setmobileno("98765");
        Refer refer = start(Refer.class);
        click(refer, R.id.layout_whatapp);
        assertEquals("Contact No not valid", ShadowToast.getTextOfLatestToast());
    }
}
