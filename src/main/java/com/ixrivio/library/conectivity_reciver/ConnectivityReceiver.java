/*
 * Reports whether the device has a usable network, both as a static check other screens call
 * directly and as a broadcast receiver that runs the same check and logs the result.
 */
package com.ixrivio.library.conectivity_reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Returns true only when an active network exists and is both connected and available;
     * otherwise it shows a long toast, so every failed check is visible to the user, including one
     * made from onReceive.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo simNetInfo = connectivity.getActiveNetworkInfo();
        if (simNetInfo != null && simNetInfo.isConnected()&& simNetInfo.isAvailable()) {

            return true;
        }
        Toast.makeText(context,"No Internet connection!",Toast.LENGTH_LONG).show();
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Both outcomes are logged at error level, and the toast from isConnected is the only
        // effect the user sees.
        if (isConnected(context))
        {
            Log.e("connected", "yes internet is connected");
        }
        else
        {
            Log.e("connected", "internet is disconnected please check your internet connection");
        }

    }
}
