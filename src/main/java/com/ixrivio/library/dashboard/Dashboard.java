/*
 * Home screen of a signed-in member: it fetches the dashboard from the server, or shows the copy
 * cached in UserInfo when offline or when the server reports an error, covering seat, library,
 * expiry, usage figures, coins and a feed list. onCreate must call setGui first, since both
 * loaders need the lists, views and progress dialog it creates. A successful parse refills the
 * lists and writes them back to UserInfo, which the offline path reads later. A drawer opens the
 * other screens, and two back presses within two seconds leave the app.
 */
package com.ixrivio.library.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.ixrivio.library.Database.DatabaseHelper;
import com.ixrivio.library.R;
import com.ixrivio.library.Webservices.Base_url_service;
import com.ixrivio.library.conectivity_reciver.ConnectivityReceiver;
import com.ixrivio.library.connectionforDashboard.Web_Json_new;
import com.ixrivio.library.interfce.RequestCallbacks;
import com.ixrivio.library.json.TransparentProgressDialog;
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

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Dashboard extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    DrawerLayout drawer;
    Button bt_avaliable, bt_total, bt_join, bt_per;
    ImageButton button_back;
    TextView schoolname, libnane, activity_name, user_name_ac, username, useremail;
    TextView bal_day_link, exp_day, bt_seatno, bt_days, bt_hours, bt_avg, bt_mid;
    ImageView logo;
    ImageView user_imageview;
    UserInfo userInfo;
    RecyclerView feed_recycler_view;
    RecyclerView list_menu_items;
    /**
     * Filled together during a parse, one entry per dashboard row, and shown joined with commas,
     * so several rows appear as comma-separated values in a single view.
     */
    ArrayList<String> menu_item_seatno, menu_item_name_list, menu_id_list, newmenu_id_list, menu_item_lbname, menu_item_lbexpdate, menu_item_balday, menu_item_flag;
    /**
     * Feed lists hold one entry per feed item and feed the adapter; the slider lists hold one
     * entry per usage summary: total days, hours, daily average and performance.
     */
    ArrayList<String> feed_entrydate_list, feeds_heading_list, feeds_description_list, feedslogo, slider_list, slider_link_list, slider_link_dailyavg, slider_link_performance;
    /**
     * These keep the values of the last dashboard row parsed; the offline path blanks the flag,
     * amount and library id but leaves str_pid and str_disamt as they were.
     */
    String id, str_lib_flag, strlibamt, str_lib_id, str_pid, str_disamt;
    SwipeRefreshLayout swip_layout;
    DatabaseHelper db;
    ActionBarDrawerToggle mDrawerToggle;
    String student_name="";
    NavigationView navigationView;

    /**
     * Set by the first back press and cleared by a delayed task two seconds later.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Coin amount from the last dashboard row, also saved to UserInfo, whose stored value is what
     * notify_count_tv shows.
     */
    int str_coinamt = 0;
    TextView notify_count_tv;
    /**
     * Activity-level loading dialog shown for each server fetch; Web_Json_new shows its own dialog
     * as well, so two are open during a request.
     */
    private TransparentProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        userInfo = new UserInfo(Dashboard.this);

        Toolbar toolbar = findViewById(R.id.toolbar);
         // The title uses the name and coin amount already stored in UserInfo, so it shows values
         // from an earlier parse, not from the fetch started below.
         toolbar.setTitle("Welcome  "  + userInfo.Username()+ "("+userInfo.getcointamt()+")");
        setSupportActionBar(toolbar);
        // Must run before either loader, because they clear and fill the lists and use pDialog,
        // all of which setGui creates.
        setGui();
        // An offline start shows cached data and two toasts: one from isConnected and one here.
        if (ConnectivityReceiver.isConnected(Dashboard.this))
            {
            LoadCustomDashboard();
        }
        else {
            Offline_LoadCustomDashboard();
            Toast.makeText(Dashboard.this,"Internet Connection not avilable ! Check your Internet Settings!!!!",Toast.LENGTH_SHORT).show();
            Log.v("Home","############################You are not online!!!!");
        }

        // The plan screen gets the amount, coin count, discounted amount, plan id and library id
        // from the last dashboard row parsed; before any parse these are null or 0.
        bal_day_link.setOnClickListener(view -> {
            Intent intent = new Intent(Dashboard.this, PlanDetails.class);
            intent.putExtra("amt",strlibamt);
            intent.putExtra("camt",String.valueOf(str_coinamt));
            intent.putExtra("damt",str_disamt);
            intent.putExtra("pid",str_pid);
            intent.putExtra("lid",str_lib_id);
            startActivity(intent);
        });
        // The spinner is stopped at once because LoadCustomDashboard only starts an asynchronous
        // request; the progress dialogs cover the wait.
        swip_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LoadCustomDashboard();
                swip_layout.setRefreshing(false);
            }
        });
        toolbar.setOverflowIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.menu_icon));
        // Links the drawer to the toolbar's home button; syncState makes the icon match the
        // drawer's current open or closed state.
        mDrawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.app_name, R.string.app_name);
        mDrawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
        drawer.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();

        // The drawer header shows the cached name, the library name with the seat number, and the
        // logo, which Picasso loads only when a non-empty logo URL is stored.
        View headerview = navigationView.getHeaderView(0);
        user_imageview = headerview.findViewById(R.id.imageView);
        username = headerview.findViewById(R.id.studentname);
        schoolname = headerview.findViewById(R.id.schoolname);
        useremail = headerview.findViewById(R.id.user_email);
        username.setText(userInfo.Username());
        useremail.setText(userInfo.getlibname() + "(" + userInfo.getseatno() + ")");
        String scl_logo = userInfo.getSchoollogo();

        if (scl_logo != null && !scl_logo.isEmpty()) {
            Picasso.with(this).load(userInfo.getSchoollogo()).into(user_imageview);
        }
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);
        // The offline loader may already have attached an adapter; the list lays out its items
        // once this manager is set.
        feed_recycler_view.setLayoutManager(new LinearLayoutManager(Dashboard.this));

    }


    /**
     * Posts the company, branch, user and member ids from UserInfo to the dashboard endpoint; the
     * views change only when the callback later runs parseDashBoardData on the UI thread.
     */
    private void LoadCustomDashboard() {
        // Dismissed in parseDashBoardData on an error object, after each non-error object, or when
        // a JSONException is caught.
        pDialog.show();
        HashMap<String,String> postparamtr = new HashMap<>();
        postparamtr.put("compid",String.valueOf(userInfo.getCompid()));
        postparamtr.put("branchid",String.valueOf(userInfo.getbranchid()));
        postparamtr.put("userid",userInfo.UserId());
        postparamtr.put("mid",String.valueOf(userInfo.EmpId()));
        Web_Json_new web_json_new = new Web_Json_new(
                Dashboard.this, new RequestCallbacks() {
            @Override
            public void success(String response) {
                parseDashBoardData(response);
            }
        }, postparamtr);
        // The URL is the base address joined with the dashboard path, both taken from
        // Base_url_service.
        web_json_new.execute(Base_url_service.Toppers_Library + Base_url_service.w_FillDashBoard);

    }

    /**
     * Expects a JSON array of objects, each with string fields error, message and result; a
     * non-error object also carries dashboard, feeds and slider, each read as text and parsed
     * again as a JSON array.
     */
    private void parseDashBoardData(String response) {
        // A null response changes nothing, so the values from the previous load stay on screen.
        if (response != null)
        {
            try
            {
                JSONArray jarray = new JSONArray(response);
                // Clearing before the loop means a new response replaces the previous one, while
                // rows from several objects in the same response pile up in the lists.
                menu_item_seatno.clear();
                menu_item_name_list.clear();
                menu_id_list.clear();
                newmenu_id_list.clear();

                menu_item_lbexpdate.clear();
                menu_item_lbname.clear();
                menu_item_flag.clear();
                feed_entrydate_list.clear();
                feeds_heading_list.clear();
                feeds_description_list.clear();

                slider_list.clear();
                slider_link_list.clear();
                slider_link_dailyavg.clear();
                slider_link_performance.clear();
                feedslogo.clear();
                for (int i = 0; i < jarray.length(); i++)
                {
                    JSONObject jobject = jarray.getJSONObject(i);
                    String error = jobject.getString("error");
                    // Matched by substring and case: an error value of "true" or "istrue" takes
                    // this branch, while "TRUE" does not.
                    if (error.contains("true")) {
                        String message = jobject.getString("message");
                        String result = jobject.getString("result");
                        Toast.makeText(Dashboard.this, message, Toast.LENGTH_SHORT).show();
                        pDialog.dismiss();
                        Offline_LoadCustomDashboard();
                        // The cached values stay on screen; the cleared lists below would blank them.
                        return;
                    }
                    else {
                        String message = jobject.getString("message");
                        String result = jobject.getString("result");
                        JSONArray dashboardjarr = new JSONArray(jobject.getString("dashboard"));
                        for (int j = 0; j < dashboardjarr.length(); j++)
                        {
                            JSONObject jsonobj = dashboardjarr.getJSONObject(j);
                            // Each row appends to every list, while the scalar fields below are
                            // overwritten, so with two rows the plan amount, ids and coin amount
                            // all come from row two.
                            menu_item_name_list.add(jsonobj.getString("Name"));
                            menu_id_list.add(jsonobj.getString("MID"));
                            newmenu_id_list.add(jsonobj.getString("membershipid"));
                            menu_item_seatno.add(jsonobj.getString("SeatNo"));
                            menu_item_lbname.add(jsonobj.getString("LibraryName"));
                            menu_item_lbexpdate.add(jsonobj.getString("ExpiryDate"));
                            menu_item_balday.add(jsonobj.getString("baldays"));
                            menu_item_flag.add(jsonobj.getString("flag"));
                            str_lib_flag=jsonobj.getString("activeflag");
                            strlibamt=jsonobj.getString("FeeAmount");
                            str_lib_id=jsonobj.getString("libraryid");
                            str_pid=jsonobj.getString("planid");
                            // getInt also accepts a numeric string; any other value throws a
                            // JSONException, which ends the parse in the catch block.
                            str_coinamt=jsonobj.getInt("coinamount");
                            str_disamt=jsonobj.getString("Amountafterdiscount");
                        }
                        JSONArray feedsarr = new JSONArray(jobject.getString("feeds"));
                        for (int k = 0; k < feedsarr.length(); k++) {
                            JSONObject jsonobj = feedsarr.getJSONObject(k);
                            feed_entrydate_list.add(jsonobj.getString("entrydate"));
                            // The feed heading is taken from the id field and the description from
                            // the value field.
                            feeds_heading_list.add(jsonobj.getString("id"));
                            feeds_description_list.add(jsonobj.getString("value"));
                        }
                        JSONArray sliderarr = new JSONArray(jobject.getString("slider"));
                        for (int l = 0; l < sliderarr.length(); l++)
                        {
                            JSONObject jsonobj = sliderarr.getJSONObject(l);
                            slider_list.add(jsonobj.getString("TotalDays"));
                            slider_link_list.add(jsonobj.getString("Totalhours"));
                            slider_link_dailyavg.add(jsonobj.getString("Dailyaverage"));
                            slider_link_performance.add(jsonobj.getString("better"));
                        }
                        // Saved after every non-error object; Offline_LoadCustomDashboard reads
                        // these same keys back.
                        userInfo.setMenu_id_list(menu_id_list);
                        userInfo.setnewMenu_id_list(newmenu_id_list);
                        userInfo.setMenu_name_list(menu_item_name_list);
                        userInfo.setMenu_item_list(menu_item_seatno);
                        userInfo.set_slider_list(slider_list);
                        userInfo.set_slider_link_list(slider_link_list);
                        userInfo.set_slider_link_average(slider_link_dailyavg);
                        userInfo.set_slider_link_per(slider_link_performance);
                        userInfo.set_menu_item_lbname(menu_item_lbname);
                        userInfo.set_expdate(menu_item_lbexpdate);
                        userInfo.setfeed_entrydate(feed_entrydate_list);
                        userInfo.setfeeds_heading(feeds_heading_list);
                        userInfo.setfeeds_description(feeds_description_list);
                        userInfo.setcoinamt(str_coinamt);
                        // A new adapter is built from the current lists for each non-error object.
                        NewDashboadFeedsAdapter newDashboadFeedsAdapter = new NewDashboadFeedsAdapter(feed_entrydate_list, feeds_heading_list, feeds_description_list,Dashboard.this);
                        feed_recycler_view.setAdapter(newDashboadFeedsAdapter);

                        pDialog.dismiss();
                    }
                }
                // Joined display: list ["Central", "East"] prints as "[Central, East]", and
                // stripping the brackets gives "Central, East"; a single row shows just its value.
                libnane.setText(menu_item_lbname.toString().replace("[", "").replace("]", ""));
                bt_mid.setText(newmenu_id_list.toString().replace("[", "").replace("]", ""));
                userInfo.setAdmin(menu_id_list.toString().replace("[", "").replace("]", ""));
                // Reads the seat list back from UserInfo; leading spaces are added only when the
                // joined text equals Not Assigned ignoring case, which two joined rows can never
                // match.
                if (userInfo.getMenu_item_list().toString().replace("[", "")
                        .replace("]", "").equalsIgnoreCase("Not Assigned"))
                {
                    bt_seatno.setText("            " + userInfo.getMenu_item_list().toString()
                            .replace("[", "").replace("]", ""));
                } else {
                    bt_seatno.setText(userInfo.getMenu_item_list().toString().replace("[", "")
                            .replace("]", ""));
                }
                bt_days.setText(slider_list.toString().replace("[", "").replace("]", ""));
                bt_hours.setText(slider_link_list.toString().replace("[", "").replace("]", ""));
                bt_avg.setText(slider_link_dailyavg.toString().replace("[", "").replace("]", ""));
                bt_per.setText(slider_link_performance.toString().replace("[", "").replace("]", ""));

                String baldays = menu_item_flag.toString().replace("[", "").replace("]", "");
                // Taken from the last row's activeflag; with no rows it keeps its previous value,
                // or null before any row was parsed.
                userInfo.setuserType(str_lib_flag);
                // Log.d throws on a null message, and the flag stays null when the dashboard array
                // is empty.
                Log.d("flag",""+str_lib_flag);

                exp_day.setText("Exp Date - " + menu_item_lbexpdate.toString().replace("[", "").replace("]", ""));

                    // The header reads as the name followed by the joined library names in
                    // parentheses, for example Name(Central, East), and the same joined text is
                    // stored with setParent.
                    user_name_ac.setText(userInfo.Username()+"("+menu_item_lbname.toString().replace("[", "").replace("]", "")+")");
                    userInfo.setParent(menu_item_lbname.toString().replace("[", "").replace("]", ""));
                     notify_count_tv.setText(""+userInfo.getcointamt());

                if (baldays.equalsIgnoreCase("0")) {
                    bal_day_link.setVisibility(View.VISIBLE);
                } else
                    bal_day_link.setVisibility(View.VISIBLE);
            }
            catch(JSONException e)
            {
                // A malformed or missing field stops the parse where it is: the lists keep
                // whatever was added, views keep their old text, and UserInfo is saved only if
                // that step was reached.
                pDialog.dismiss();
            }
        }
    }
    /**
     * Rebuilds the screen from UserInfo without a network call. After clearing, the seat, name and
     * library-name lists and the feed lists are replaced by the lists UserInfo returns, so later
     * clears in parseDashBoardData act on those lists; slider values and expiry are shown straight
     * from UserInfo.
     */
    private void Offline_LoadCustomDashboard() {

        menu_item_seatno.clear();
        menu_item_name_list.clear();
        menu_id_list.clear();
        menu_item_lbname.clear();
        menu_item_lbexpdate.clear();
        menu_item_balday.clear();
        menu_item_flag.clear();
        // Blanking these means the plan screen opened from bal_day_link gets an empty amount and
        // library id and a coin amount of 0 while offline.
        str_lib_flag="";
        strlibamt="";
        str_lib_id="";
        str_coinamt=0;
        feed_entrydate_list.clear();
        feeds_heading_list.clear();
        feeds_description_list.clear();
        feedslogo.clear();

        menu_item_seatno = userInfo.getMenu_item_list();
        Log.e("menu_item_image=", String.valueOf(userInfo.getMenu_item_list()));
        menu_item_name_list = userInfo.getMenu_name_list();
        Log.e("menu_item_image=", String.valueOf(menu_item_seatno));
        menu_item_lbname = userInfo.get_menu_item_lbname();
        Log.e("menu_label=", String.valueOf(menu_item_lbname));


        libnane.setText(menu_item_lbname.toString().replace("[", "").replace("]", ""));
        bt_mid.setText(userInfo.getnewMenu_id_list().toString().replace("[", "").replace("]", ""));
        // Same seat formatting rule as the online path, applied to the cached list.
        if (userInfo.getMenu_item_list().toString().replace("[", "")
                .replace("]", "").equalsIgnoreCase("Not Assigned"))
        {
            bt_seatno.setText("            " + userInfo.getMenu_item_list().toString()
                    .replace("[", "").replace("]", ""));
        } else {
            bt_seatno.setText("" + userInfo.getMenu_item_list().toString().replace("[", "")
                    .replace("]", ""));
        }
        bt_days.setText(userInfo.get_slider_list().toString().replace("[", "").replace("]", ""));
        bt_hours.setText(userInfo.get_slider_link_list().toString().replace("[", "").replace("]", ""));
        bt_avg.setText(userInfo.get_slider_link_average().toString().replace("[", "").replace("]", ""));
        bt_per.setText(userInfo.get_slider_link_per().toString().replace("[", "").replace("]", ""));

        exp_day.setText("Exp Date - " + userInfo.get_expdate().toString().replace("[", "").replace("]", ""));

        user_name_ac.setText(userInfo.Username()+"("+menu_item_lbname.toString().replace("[", "").replace("]", "")+")");

        feed_entrydate_list = userInfo.getfeed_entrydate();
        feeds_heading_list = userInfo.getfeeds_heading();
        feeds_description_list = userInfo.getfeeds_description();

        userInfo.getcointamt();
        notify_count_tv.setText(""+userInfo.getcointamt());
        // The feed adapter is rebuilt from the cached feed lists.
        NewDashboadFeedsAdapter newDashboadFeedsAdapter = new NewDashboadFeedsAdapter(feed_entrydate_list, feeds_heading_list, feeds_description_list,Dashboard.this);
        feed_recycler_view.setAdapter(newDashboadFeedsAdapter);

    }

    /**
     * Binds the views and creates every list and the progress dialog, so it must run before any
     * loader or listener setup in onCreate; it also replaces userInfo with a new instance and
     * loads the cached logo into the dashboard header.
     */
    public void setGui() {
        userInfo = new UserInfo(Dashboard.this);
        activity_name = findViewById(R.id.activity_name);
        swip_layout = findViewById(R.id.swip_layout);
        libnane = findViewById(R.id.lib_name);
        activity_name = findViewById(R.id.activity_name);
        user_name_ac = findViewById(R.id.user_name_ac);
        activity_name.setText("Dash board");
        logo =findViewById(R.id.school_logo);
        String scl_logo = userInfo.getSchoollogo();
        if (scl_logo != null && !scl_logo.isEmpty()) {
            Picasso.with(this).load(userInfo.getSchoollogo()).into(logo);
        }
        feed_recycler_view = findViewById(R.id.feed_recycler_view);
        feed_recycler_view.setNestedScrollingEnabled(false);
        menu_item_seatno = new ArrayList<String>();
        menu_item_name_list = new ArrayList<String>();
        menu_id_list = new ArrayList<String>();
        newmenu_id_list = new ArrayList<String>();
        menu_item_lbname = new ArrayList<String>();
        menu_item_lbname.clear();
        menu_item_lbexpdate = new ArrayList<String>();
        menu_item_lbexpdate.clear();
        menu_item_balday = new ArrayList<String>();
        menu_item_balday.clear();
        menu_item_flag = new ArrayList<String>();
        menu_item_flag.clear();
        feed_entrydate_list = new ArrayList<String>();
        feeds_heading_list = new ArrayList<String>();
        feeds_description_list = new ArrayList<String>();
        feedslogo = new ArrayList<String>();
        slider_list = new ArrayList<String>();
        slider_link_list = new ArrayList<String>();
        slider_link_dailyavg = new ArrayList<String>();
        slider_link_performance = new ArrayList<String>();
        // Created here but not shown; LoadCustomDashboard shows it for each request.
        pDialog = new TransparentProgressDialog(Dashboard.this);
        pDialog.setTitle("Loading");
        pDialog.setCancelable(false);
        drawer =  findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        bt_days = findViewById(R.id.bt_totaldays);
        bt_mid = findViewById(R.id.bt_id);
        bt_seatno = findViewById(R.id.bt_seat);
        bt_hours = findViewById(R.id.bt_hours);
        bt_avg = findViewById(R.id.avg_id);
        bt_per = findViewById(R.id.bt_join);
        bal_day_link = findViewById(R.id.bal_day_link);
        exp_day = findViewById(R.id.exp_day);
        notify_count_tv = findViewById(R.id.notify_count_tv);


    }

    /**
     * Opens the screen for the chosen drawer item. Search, plan and logout also finish the
     * dashboard, while the others open on top so back returns here; the drawer closes for every
     * item, and returning true marks it handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_home)
        {
            startActivity(new Intent(this, Profile.class));

        }
        else if (id == R.id.nav_gallery) {
            startActivity(new Intent(this, Refer.class));
        }
        else if (id == R.id.nav_slideshow) {
            startActivity(new Intent(this, AttendanceDetails.class));
        }
        else if (id == R.id.nav_tools) {
            startActivity(new Intent(this, NavSearch.class));
            finish();
        }
        else if (id == R.id.nav_share)
        {
            // Sends the store link as plain text through a chooser titled with the send_to string.
            Intent sIntent = new Intent();
            sIntent.setAction(Intent.ACTION_SEND);
            sIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.library.myapplication");
            sIntent.setType("text/plain");
            startActivity(Intent.createChooser(sIntent, getResources().getText(R.string.send_to)));

        }
        else if (id == R.id.nav_send)
        {
            // Logout clears all cached user data and sets the logout state before returning to
            // login.
            userInfo.clearAll();
            userInfo.setLogoutstate("Logout");
            startActivity(new Intent(this, Login_new1.class));
            finish();
        }
        else if (id == R.id.nav_reset) {
            startActivity(new Intent(this, ResetPassword.class));
        }
        else if (id == R.id.nav_trans) {
            startActivity(new Intent(this, TransactionDetails.class));
        }
        else if (id == R.id.nav_plan) {
            startActivity(new Intent(this, ViewPlan.class));
            finish();
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * The first press sets the flag, shows a toast and schedules a reset after 2000 ms. A second
     * press in that window closes the drawer if it is open, otherwise runs the default back and
     * then AppExit; presses at 0 and 1500 ms with the drawer closed exit, while presses at 0 and
     * 2500 ms only arm the flag again.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (doubleBackToExitPressedOnce) {

            // A press that only closes the drawer does not exit.
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
                return;
            } else {
                super.onBackPressed();
            }
            AppExit();

            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit Apps", Toast.LENGTH_SHORT).show();
        // A Handler made here uses the main thread's looper, so the reset runs on the UI thread.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * finishAffinity closes this activity and those below it in the task that share its affinity.
     */
    public void AppExit() {
        finishAffinity();
        super.finish();
    }
}
