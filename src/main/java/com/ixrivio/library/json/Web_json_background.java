/*
 * Follows the same request flow as Web_Json but shows no progress UI. doInBackground passes the
 * URL from the first execute argument and the constructor's parameter map to
 * Http_converter.serverData on a worker thread. onPostExecute, on the main thread, logs the result
 * and passes it to the callback's success. Nothing appears before or during the request, so the
 * screen stays usable while it runs.
 */
package com.ixrivio.library.json;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ixrivio.library.http_converter.Http_converter;
import com.ixrivio.library.interfce.RequestCallbacks;

import java.util.HashMap;

public class Web_json_background extends AsyncTask<String, Void, String> {
    private final RequestCallbacks requestCallbacks;
    private ProgressDialog pDialog;
    private Context activity;
    HashMap<String, String> postparamtr = new HashMap<String, String>();
    AlertDialog.Builder alertdilog;
    AlertDialog ad;
    boolean bol1;

    public Web_json_background(Context activity, RequestCallbacks requestCallbacks, HashMap<String, String> postparamtr) {
        this.activity = activity;
        this.requestCallbacks = requestCallbacks;
        this.postparamtr = postparamtr;
    }

    String response = "";

    @Override
    protected String doInBackground(String... params) {

        Http_converter http_converter = new Http_converter();
        // Only params[0] is used; the map is the one given to the constructor.
        response = http_converter.serverData(params[0], postparamtr);
        return response;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    //this method is invoked in the main thread
    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        Log.e("resonse====", result);
        requestCallbacks.success(result);
    }

    //this method is used to perform operation such as printing progress in the main thread
    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }

}
