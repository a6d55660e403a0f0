/*
 * Runs one network request off the main thread while a progress dialog covers the screen, then
 * hands the response text to the caller. The constructor takes the context for the dialog, the
 * callback and the parameter map, and execute takes the URL as its first argument. onPreExecute
 * shows the dialog on the main thread. doInBackground passes the URL and map to
 * Http_converter.serverData on a worker thread. onPostExecute closes the dialog, logs the result
 * and calls success with it.
 */
package com.ixrivio.library.json;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ixrivio.library.http_converter.Http_converter;
import com.ixrivio.library.interfce.RequestCallbacks;

import java.util.HashMap;

public class Web_Json extends AsyncTask<String, Void, String> {
    private final RequestCallbacks requestCallbacks;
    private TransparentProgressDialog pDialog;
    private final Context activity;
    HashMap<String,String> postparamtr = new HashMap<String, String>();
    public Web_Json(Context activity, RequestCallbacks requestCallbacks, HashMap<String,String> postparamtr) {
        this.activity=activity;
        this.requestCallbacks=requestCallbacks;
        this.postparamtr=postparamtr;
   }

    String response = "";
    @Override
    protected String doInBackground(String... params) {

        Http_converter http_converter = new Http_converter();
        // Only params[0] is read, so any further arguments to execute are ignored.
        response = http_converter.serverData(params[0], postparamtr);
        return response;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        pDialog = new TransparentProgressDialog(activity);
        pDialog.setTitle("Loading");
        // Not cancelable, so the back key can't close the dialog while the request runs.
        pDialog.setCancelable(false);
        pDialog.show();

    }

    //this method is invoked in the main thread
    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (activity != null) {
            pDialog.dismiss();
        }
        Log.e("resonse====", result);
        requestCallbacks.success(result);
    }

    //this method is used to perform operation such as printing progress in the main thread
    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }

}
