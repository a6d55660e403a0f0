/*
 * Shows a list of feed posts, each row giving a heading, a description and a posting date from
 * three parallel string lists that share one index. The row count comes from the date list, so the
 * heading and description lists must be at least as long, or binding throws an index error.
 */
package com.ixrivio.library.dashboard;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivio.library.R;
import com.ixrivio.library.preferences.UserInfo;

import java.util.ArrayList;

public class NewDashboadFeedsAdapter extends RecyclerView.Adapter<NewDashboadFeedsAdapter.ViewHolder> {
    ArrayList<String> feeds_logo;
    ArrayList<String> feeds_date;
    ArrayList<String> feeds_heading;
    ArrayList<String> feeds_discription;
    Activity context;
    String error, msg, results;
    int listresponse;
    UserInfo userInfo;
    private LayoutInflater inflater;

    /**
     * The lists are kept by reference, not copied. feeds_logo is not set here and stays null.
     */
    public NewDashboadFeedsAdapter(ArrayList<String> feeds_date, ArrayList<String> feeds_heading, ArrayList<String> feeds_discription, Activity context) {
        this.feeds_date = feeds_date;
        this.feeds_heading = feeds_heading;
        this.feeds_discription = feeds_discription;
        this.context = context;
        // The inflater comes from the Activity's system service once and is reused for every row.
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.feedslayout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        userInfo = new UserInfo(context);

        holder.txtmaintitle.setText(feeds_heading.get(i));
        holder.txtdiscription.setText(feeds_discription.get(i));
        // For a date string d, the row shows "Posted on : " followed by d.
        holder.txtdate.setText("Posted on : " + feeds_date.get(i));

        // The row's click listener does nothing, so tapping a feed has no effect.
        holder.ln_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return feeds_date.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtmaintitle;
        TextView txtdiscription;
        TextView txtdate;
        ImageView myImageView;
        LinearLayout ln_layout;
        TextView notifycount;
        View v;

        public ViewHolder(View itemView) {
            super(itemView);
            myImageView = itemView.findViewById(R.id.imgicon);
            txtmaintitle = itemView.findViewById(R.id.txtmaintitle);
            txtdiscription = itemView.findViewById(R.id.txtdiscription);
            txtdate = itemView.findViewById(R.id.txtdate);
            // feedslayout must contain these ids. ln_layout in particular is used unchecked when
            // binding.
            ln_layout = itemView.findViewById(R.id.ln_layout);


        }


        @Override
        public void onClick(View view) {
        }
    }
}
