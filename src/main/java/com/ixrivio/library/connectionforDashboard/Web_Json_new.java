/*
 * Sends a parameter map to one URL through Http_converter on a background thread and hands the raw
 * reply text to a callback. The caller passes the context, callback and parameters to the
 * constructor, then calls execute with the URL. onPreExecute shows a non-cancelable progress
 * dialog on the UI thread, and onPostExecute dismisses it before calling success, also on the UI
 * thread.
 */
package com.ixrivio.library.connectionforDashboard;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ixrivio.library.http_converter.Http_converter;
import com.ixrivio.library.interfce.RequestCallbacks;
import com.ixrivio.library.json.TransparentProgressDialog;

import java.util.HashMap;

public class Web_Json_new extends AsyncTask<String, Void, String> {
    private final RequestCallbacks requestCallbacks;
    private final Context activity;
    String response = "";
    HashMap<String, String> postparamtr = new HashMap<>();
    private TransparentProgressDialog pDialog;

    public Web_Json_new(Context context, RequestCallbacks requestCallbacks, HashMap<String, String> postparamtr) {
        this.activity = context;
        this.requestCallbacks = requestCallbacks;
        this.postparamtr = postparamtr;
    }

    @Override
    protected String doInBackground(String... urls) {
        // Only the first URL argument is used; any further ones are ignored.
        response = new Http_converter().serverData(urls[0], postparamtr);
        return response;
    }

    @Override
    protected void onPreExecute() {


        super.onPreExecute();
        pDialog = new TransparentProgressDialog(activity);
        pDialog.setTitle("Loading");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);


    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (activity != null) {
            pDialog.dismiss();

        }
        Log.e("resonse====", result);
        // The reply is passed on unparsed, so checking it for errors is left to the callback.
        requestCallbacks.success(result);

    }
}
