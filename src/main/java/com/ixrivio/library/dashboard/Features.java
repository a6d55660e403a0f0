/*
 * Shows the features of one library, given by the "lid" intent extra, in a three-column grid,
 * together with seat counts, fees and coin amount for that library. onCreate binds the views
 * through setGui, then feature() passes the company, library and member ids to Web_Json. The
 * response text goes to parsebooklib, which rebuilds bookitem, fills the header from the last
 * parsed entry and sets a new FeatureViewListAdapter. The fee, coin and discount amounts kept from
 * that parse are what the join or back button passes on to PlanDetails, unless the available-seat
 * text is "0".
 */
package com.ixrivio.library.dashboard;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrivio.library.Database.DatabaseHelper;
import com.ixrivio.library.R;
import com.ixrivio.library.Webservices.Base_url_service;
import com.ixrivio.library.daynightmode.NightModeHelper;
import com.ixrivio.library.interfce.RequestCallbacks;
import com.ixrivio.library.json.Web_Json;
import com.ixrivio.library.preferences.UserInfo;
import com.ixrivio.library.search.LeadDetailModel;
import com.ixrivio.library.transaction.PlanDetails;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Features  extends AppCompatActivity {
    ImageButton button_back;
    DrawerLayout drawer;
    NavigationView navigationView;
    TextView user_name_ac,activity_name;
    private NightModeHelper mNightModeHelper;
    private SharedPreferences config;
    RecyclerView recyclerView;
    RecyclerView.Adapter recyclerViewadapter;
    RecyclerView.LayoutManager layoutManager;
    ArrayList<LeadDetailModel> bookitem;
    LeadDetailModel leadDetailModel;
    DatabaseHelper db;
    ListView lv;
    /**
     * id holds the library id from the launching intent. It is sent as libraryid and passed on to
     * PlanDetails as lid.
     */
    String id,student_name="";
    /**
     * Replaced in onCreate by the "flag" intent extra, which decides which of the two action
     * buttons shows.
     */
    String flag=" ";
    Button bt_join,bt_back,bt_total;
    TextView bt_avaliable;
    SwipeRefreshLayout swip_layout;
    TextView libfet,libnane,notify_count_tv,txtfdetails,schoolname,username,useremail;
    /**
     * Set only by parsebooklib from the last parsed feature, and null until a response has been
     * parsed.
     */
    String feeamt,coinamt,disamt;
    UserInfo userInfo;
    ImageView user_imageview;
    ActionBarDrawerToggle mDrawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_bar_feature);
        // userInfo has to exist before setGui runs, because setGui reads the stored user name and
        // parent text from it.
        userInfo = new UserInfo(Features.this);
        setGui();
        bookitem = new ArrayList<>();
        bookitem.clear();
        Intent intent = getIntent();
        // Both extras are expected. With no "flag" extra, flag is null and the check below throws.
        id = intent.getStringExtra("lid");
        flag = intent.getStringExtra("flag");
        if (flag.equalsIgnoreCase("0")) {
            bt_back.setVisibility(View.VISIBLE);
            bt_join.setVisibility(View.GONE);
        }
        // This if/else runs after the "0" check and has the final say: "1" shows only the join
        // button, and every other value, "0" included, shows only the back button.
        if (flag.equalsIgnoreCase("1")) {
            bt_back.setVisibility(View.GONE);
            bt_join.setVisibility(View.VISIBLE);
        } else {
            bt_back.setVisibility(View.VISIBLE);
            bt_join.setVisibility(View.GONE);
        }
        feature();
        swip_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The indicator is switched off as soon as feature() returns, without waiting for
                // parsebooklib.
                feature();
                swip_layout.setRefreshing(false);
            }
        });
        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bt_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check compares the available-seat text as shown, so it works only after
                // parsebooklib has set it. Before that, it is whatever the layout holds.
                if (bt_avaliable.getText().toString().equalsIgnoreCase("0")) {
                    Toast.makeText(Features.this, "Seat Not Avaliable check other Libray", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(Features.this, PlanDetails.class);
                    intent.putExtra("amt", feeamt);
                    intent.putExtra("camt", coinamt);
                    intent.putExtra("damt", disamt);
                    intent.putExtra("lid", id);
                    startActivity(intent);
                }
            }
        });
        // Does the same as the join button; flag only decides which of the two is visible.
        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bt_avaliable.getText().toString().equalsIgnoreCase("0")) {
                    Toast.makeText(Features.this, "Seat Not Avaliable check other Libray", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(Features.this, PlanDetails.class);
                    intent.putExtra("amt", feeamt);
                    intent.putExtra("camt", coinamt);
                    intent.putExtra("damt", disamt);
                    intent.putExtra("lid", id);
                    startActivity(intent);
                }
            }
        });
    }

    public void feature() {
        // The map passed to Web_Json carries the company id and member id from UserInfo and the
        // library id from the intent.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("compid", (String.valueOf(userInfo.getCompid())));
        maps.put("libraryid", id);
        maps.put("mid", String.valueOf(userInfo.EmpId()));
        // Only success is handled here. Any exception out of parsebooklib is caught and not
        // reported, so a failed parse leaves whatever it had done up to that point.
        Web_Json web_json = new Web_Json(Features.this, new RequestCallbacks() {
            @Override
            public void success(String Response) {
                try {
                    parsebooklib(Response);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }, maps);
        // The endpoint is the service base URL constant joined with the library-feature path.
        web_json.execute(Base_url_service.Toppers_Library + Base_url_service.w_libfeature);
    }

    private void parsebooklib(String Response) {
        JSONArray jsonArray;
        int k = 0;
        // Clearing first means a refresh replaces the list instead of appending to it, and a null
        // Response ends with an empty grid.
        bookitem.clear();
        if (Response != null) {
            try {
                // The response must be a JSON array. Anything else jumps to the catch below, which
                // shows a dialog that closes the screen.
                jsonArray = new JSONArray(Response);
                for (k = 0; k < jsonArray.length(); k++) {
                    Log.d("length", "length" + jsonArray.length());
                    JSONObject subObj;
                    try {
                        subObj = jsonArray.getJSONObject(k);
                        // error counts as true when its text contains "true". Such entries, and
                        // any entry missing one of the keys read here, are skipped without
                        // stopping the loop.
                        boolean error = subObj.getString("error").contains("true");
                        String message = subObj.getString("message");
                        String result = subObj.getString("result");
                        if (error) {
                        } else {
                            subObj.getString("message");
                            subObj.getString("result");
                            leadDetailModel = new LeadDetailModel();
                            // The library name is stored through setCompmobileno and read back
                            // through getCompmobileno for the header and the parent value, while
                            // setCompname holds the library id.
                            leadDetailModel.setCompname(subObj.getString("libraryid"));
                            leadDetailModel.setCompmobileno(subObj.getString("libraryname"));
                            leadDetailModel.setLibraryfet(subObj.getString("LibraryFeatures"));
                            leadDetailModel.setTotalseat(subObj.getString("TotalSeat"));
                            leadDetailModel.setAvailable(subObj.getString("available"));
                            leadDetailModel.setFeeamt(subObj.getString("FeeAmount"));
                            leadDetailModel.setCoinamount(subObj.getString("coinamount"));
                            leadDetailModel.setFeaturedetails(subObj.getString("featuresdetail"));
                            leadDetailModel.setDisamount(subObj.getString("Amountafterdiscount"));
                            leadDetailModel.setImg(subObj.getString("featuresimage"));
                            bookitem.add(leadDetailModel);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The header fields come from leadDetailModel, the last object that parsed. With
                // three features, for example, the seat counts and fees shown are those of the
                // third. With none, the header is left as it was.
                if (leadDetailModel != null) {
                    feeamt = leadDetailModel.getFeeamt();
                    bt_total.setText(leadDetailModel.getTotalseat());
                    bt_avaliable.setText(leadDetailModel.getAvailable());
                    libfet.setText(leadDetailModel.getLibraryfet());
                    libnane.setText(leadDetailModel.getCompmobileno());
                    coinamt = leadDetailModel.getCoinamount();
                    disamt = leadDetailModel.getDisamount();
                    user_name_ac.setText(userInfo.Username()+"("+leadDetailModel.getCompmobileno()+")");
                    // setGui builds the header text from getParent, the value set here.
                    userInfo.setParent(leadDetailModel.getCompmobileno());
                    activity_name.setText("Features");
                    notify_count_tv.setText(leadDetailModel.getCoinamount());
                }
            } catch (JSONException e) {
                // The dialog cannot be cancelled, so OK, which finishes the activity, is the only
                // way out.
                new AlertDialog.Builder(this)
                        .setTitle("")
                        .setMessage("Uh-Oh something went wrong, please try again later")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Features.this.finish();
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setCancelable(false)
                        .show();
                e.printStackTrace();
            }
        }
        // A fresh adapter is set on every parse over the same bookitem list, including after a
        // null or unparseable response.
        recyclerViewadapter = new FeatureViewListAdapter(Features.this, bookitem);
        recyclerView.setAdapter(recyclerViewadapter);
        recyclerViewadapter.notifyDataSetChanged();
    }

    public void setGui() {
        button_back = findViewById(R.id.button_back);
        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        libfet = findViewById(R.id.libfet);
        libnane = findViewById(R.id.libname);
        // The library-name view is hidden, though parsebooklib still sets its text.
        libnane.setVisibility(View.GONE);
        bt_total = findViewById(R.id.bt_total);
        bt_avaliable = findViewById(R.id.bt_avl);
        bt_join = findViewById(R.id.bt_join);
        bt_back = findViewById(R.id.bt_back);
        swip_layout = findViewById(R.id.swip_layout);
        activity_name = findViewById(R.id.activity_name);
        user_name_ac = findViewById(R.id.user_name_ac);
        txtfdetails = findViewById(R.id.txtsubfeatures);
        notify_count_tv = findViewById(R.id.notify_count_tv);
        activity_name = findViewById(R.id.activity_name);
        user_name_ac = findViewById(R.id.user_name_ac);
        // Before any response, the header shows the stored parent value. parsebooklib later
        // overwrites it with the library name.
        user_name_ac.setText(userInfo.Username()+"("+userInfo.getParent()+")");
        activity_name.setText("Features");
        recyclerView = findViewById(R.id.recyclerview_fet);
        // Fixed size tells the RecyclerView that its own size doesn't depend on the adapter's
        // contents.
        recyclerView.setHasFixedSize(true);
        // Three features per row.
        recyclerView.setLayoutManager(new GridLayoutManager(Features.this, 3));
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
