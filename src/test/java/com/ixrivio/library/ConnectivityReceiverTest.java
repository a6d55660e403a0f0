/*
 * Checks that a connectivity-change broadcast shows a toast only when there is no active network.
 * It sends the same broadcast twice, first with the default network and then with none.
 */
package com.ixrivio.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityReceiverTest {

    @Test
    public void broadcastWhileOfflineShowsTheToast() {
        Application application = RuntimeEnvironment.getApplication();
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        application.sendBroadcast(change);
        // Idling the main looper delivers the broadcast before the toast is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is the offline case, so the second broadcast must produce the
        // toast text.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        application.sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No Internet connection!", ShadowToast.getTextOfLatestToast());
    }
}
