/*
 * Fills a dashboard grid with tiles built from a list of names and a list of image URLs that share
 * one index, with each image loaded through Picasso into the dashlist layout. The tile count is
 * fixed at eight regardless of the lists. Each bind tolerates short or missing lists by catching
 * the lookup failures. Tapping a tile runs an empty handler.
 */
package com.ixrivio.library.dashboard;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixrivio.library.Database.DatabaseHelper;
import com.ixrivio.library.R;
import com.ixrivio.library.preferences.UserInfo;

import java.util.ArrayList;

public class newDashBoardCustomAdapter extends RecyclerView.Adapter<newDashBoardCustomAdapter.ViewHolder> {
    ArrayList<String> item_name;
    ArrayList<String> item_image_path;
    Activity context;
    String error, msg, results;
    String strstudentid, strschoolid, strusertype;
    int listresponse;
    DatabaseHelper db;
    UserInfo userInfo;
    String selectedFromList;
    NotificationManager notificationManager;
    String salt = "";
    String api_key = "";
    String order_id = "";
    private LayoutInflater inflater;
    ArrayList<String> receiptno;
    ArrayList<String> Paid;
    ArrayList<String> Fromdate;
    ArrayList<String> Todate;
    ArrayList<String> Reason;
    ArrayList<String> status;
    ArrayList<String> UserType;
    ArrayList<String> feedate;
    ArrayList<String> leaveid;
    ArrayList<String> Month;

    /**
     * Keeps both lists by reference and takes the inflater from the Activity once for all rows.
     */
    public newDashBoardCustomAdapter(Activity context, ArrayList<String> item_name, ArrayList<String> item_image_path) {
        this.item_name = item_name;
        this.item_image_path = item_image_path;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);


    }

    @NonNull
    @Override
    public newDashBoardCustomAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.dashlist, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull newDashBoardCustomAdapter.ViewHolder holder, int i) {
        // A new UserInfo and DatabaseHelper are built on every bind.
        userInfo = new UserInfo(context);
        db = new DatabaseHelper(context);
        // If item_name has fewer than eight entries, or is null, the lookup throws and the tile is
        // shown with an empty title.
        try {
            holder.myTextView.setText(item_name.get(i));
        } catch (Exception e) {
            holder.myTextView.setText("");
        }
        String item_image_url = "";
        // A missing entry leaves item_image_url empty, and a null entry skips the load below.
        try {
            item_image_url = item_image_path.get(i);
        } catch (Exception e) {
        }
        if (item_image_url != null)
            try {
                Log.e("item_image_url=", item_image_url);
                // Any exception from Picasso, for example on an unusable URL, is caught. The
                // ImageView is then left as it was, which for a reused row can be the previous
                // tile's image.
                Picasso.with(context).load(item_image_url).into(holder.myImageView);
            } catch (Exception e) {
            }
        holder.dash_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });
    }


    @Override
    public int getItemCount() {
        // There are always eight tiles: entries past index 7 are never shown, and shorter lists
        // are covered by the catches in onBindViewHolder.
        return 8;
    }

    /**
     * Binds the dashlist views that onBindViewHolder sets.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView myTextView;
        LinearLayout dash_layout;
        ImageView myImageView;
        LinearLayout toolbar_linear_layout;
        RecyclerView listappdash;
        ArrayList<String> worldlist;
        ArrayList<String> classidlist;
        SharedPreferences pref;
        UserInfo userInfo;
        String strstudentid, strschoolid;
        String strschoolname, regmobileno;
        TextView notifycount;
        String stryearid = "", strusertype = "";
        int countusertype = 0, strstaffid = 0;
        String userid = "";
        ArrayList<String> modelist;
        ArrayList<String> modeid;
        View v;
        boolean isParent = false, isTeacher = false, isAdmin = false;

        /**
         * Only txtmaintitle, imgicon and dash_layout are bound, so the other holder fields stay at
         * their defaults.
         */
        public ViewHolder(View view) {
            super(view);
            myTextView = view.findViewById(R.id.txtmaintitle);
            myImageView = view.findViewById(R.id.imgicon);
            dash_layout = view.findViewById(R.id.dash_layout);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
