/*
 * Shows the logged-in user's payment history as a vertical list that can be refreshed by swiping.
 * onCreate builds the views through setGui, then tras_details sends the user's company and user
 * ids to the service. The callback hands the reply to parsecustomer, which rebuilds the shared
 * listModels list and either swaps in a new TrackViewListAdapter or shows the empty-state text.
 * The UserInfo instance must exist before setGui runs, because setGui reads the user's name from
 * it.
 */
package com.ixrivio.library.transaction;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivio.library.R;
import com.ixrivio.library.Webservices.Base_url_service;
import com.ixrivio.library.interfce.RequestCallbacks;
import com.ixrivio.library.json.Web_Json;
import com.ixrivio.library.preferences.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represents transaction details.
 */

public class TransactionDetails extends AppCompatActivity {

    ListView listView;
    ImageButton button_back;

    RecyclerView recyclerView;
    RecyclerView.Adapter recyclerViewadapter;
    RecyclerView.LayoutManager layoutManager;
    Wallet_model itemListModel;
    TextView txt_details;
    ArrayList<Wallet_model> listModels;
    SwipeRefreshLayout swip_layout;

    TextView user_name_ac;
    UserInfo userInfo;
    DrawerLayout drawer;
    NavigationView navigationView;
    TextView txt_walletamt;
    TextView activity_name;
    ActionBarDrawerToggle mDrawerToggle;

    String flag;
    // The service method and the three fields each row shows; AttendanceDetails lists visits
    // through the same code.
    String method = Base_url_service.paymentdetail;
    /**
     * Order matters here: parsecustomer reads element 0 as the row id, element 1 as the credited
     * amount and element 2 as the date, so reordering this array swaps those columns on screen.
     */
    String[] fields = {"paymentid", "Amount", "paymentdate"};

    /**
     * @param savedInstanceState
     * <p>
     * In this method , initially transaction details ui componentents were initialized.
     * Transaction details obtains webservice call.
     * </p>
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.app_bar_trans);

        // Created before setGui because setGui reads the user name and parent from it; moving this
        // line below setGui would throw a NullPointerException.
        userInfo = new UserInfo(this);

        setGui();

        // button_back is only assigned inside setGui, so these calls depend on setGui having run
        // first.
        button_back.setVisibility(View.VISIBLE);
        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        listModels = new ArrayList<Wallet_model>();
        tras_details();

        swip_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                tras_details();
                // The spinner is cleared as soon as tras_details returns, not when parsecustomer
                // finishes, so it does not track the arrival of the reply.
                swip_layout.setRefreshing(false);
            }
        });
    }

    /**
     * Transction details should obtain webservice call.
     */

    public void tras_details() {

        HashMap<String, String> hashMap = new HashMap<>();
        // String.valueOf turns the company id into text, because the request map holds only
        // strings.
        hashMap.put("compid", String.valueOf(userInfo.getCompid()));
        hashMap.put("userid", userInfo.UserId());


        Web_Json web_json = new Web_Json(this, new RequestCallbacks() {

            @Override
            public void success(String result) {
                // Any exception that escapes parsecustomer is caught and discarded here, so such a
                // failure leaves the screen as it was.
                try {
                    parsecustomer(result);
                } catch (Exception ex) {
                    ex.getMessage();
                }
            }
        }, hashMap);
        // The full address is the shared base plus the method field, so changing method alone
        // points this screen at another service call.
        web_json.execute(Base_url_service.Toppers_Library + method);
    }


    /**
     * This method gets Json response but from this parsing should be done in order to extract response.
     *
     * @param result
     */

    private void parsecustomer(String result) {

        // A null reply is ignored entirely: the list, the adapter and the empty-state text keep
        // their previous state.
        if (result != null) {

            try {

                JSONArray jsonArray = new JSONArray(result);

                String message = null;
                String strresult = null;

                // Cleared before the loop so that a refresh replaces the rows from the last load
                // instead of appending to them.
                listModels.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        // A missing key, including error itself, throws inside this inner try;
                        // only that element is skipped and the rest of the array still loads.
                        JSONObject jobject = jsonArray.getJSONObject(i);

                        // An object whose error value contains the text true adds no row. For
                        // example, a reply of three objects where one carries error true yields
                        // two rows.
                        if (jobject.getString("error").contains("true")) {
                            message = jobject.getString("message");
                            strresult = jobject.getString("result");
                        } else {

                            message = jobject.getString("message");
                            strresult = jobject.getString("result");

                            String paymentid = jobject.getString(fields[0]);
                            String Amount = jobject.getString(fields[1]);
                            String paymentdate = jobject.getString(fields[2]);

                            itemListModel = new Wallet_model();
                            itemListModel.setTranid(paymentid);
                            itemListModel.setCr(Amount);
                            itemListModel.setFlag(flag);
                            itemListModel.setTrans_date(paymentdate);
                            listModels.add(itemListModel);
                        }

                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }

                // In the empty case the adapter is not replaced; the one from an earlier load is
                // told that its rows are gone.
                if (listModels.size() == 0) {
                    txt_details.setVisibility(View.VISIBLE);
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                } else {
                    txt_details.setVisibility(View.GONE);
                    // A fresh adapter is built over the same listModels list each time the reply
                    // contains rows.
                    recyclerViewadapter = new TrackViewListAdapter(TransactionDetails.this, listModels);
                    recyclerView.setAdapter(recyclerViewadapter);
                    recyclerViewadapter.notifyDataSetChanged();
                }


            } catch (JSONException e) {

                // This dialog is reached only when the reply is not a JSON array, since
                // per-element errors are caught inside the loop. The OK button just closes the
                // dialog.
                new AlertDialog.Builder(TransactionDetails.this)
                        .setTitle("")
                        .setMessage("OOpss somthing went wrong, please try again later")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();

                e.printStackTrace();

            }
        }
    }

    /**
     * In this method all the ui componentents were initialized.
     */

    public void setGui() {
        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        activity_name = findViewById(R.id.activity_name);
        user_name_ac = findViewById(R.id.user_name_ac);

        // Shows the user name followed by the parent value in parentheses, so a name X with parent
        // Y reads X(Y).
        user_name_ac.setText(userInfo.Username() + "(" + userInfo.getParent() + ")");
        activity_name.setText("Transaction Details");

        button_back = findViewById(R.id.button_back);
        swip_layout = findViewById(R.id.swip_layout);

        txt_details = findViewById(R.id.txt_details);

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // onCreate assigns a new list again after setGui returns, so the list that parsecustomer
        // fills is the one created there.
        listModels = new ArrayList<Wallet_model>();
        listModels.clear();
    }//end setGuimethod

}//end class
