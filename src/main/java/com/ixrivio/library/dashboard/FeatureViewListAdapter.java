/*
 * Shows each LeadDetailModel as a tile with its feature title and an image fetched by Picasso, and
 * opens a dialog with the feature's HTML details when a tile is tapped. The adapter keeps the list
 * reference its caller passes in, so Features fills that list and then hands it over. The row
 * count is always the list's current size.
 */
package com.ixrivio.library.dashboard;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixrivio.library.R;
import com.ixrivio.library.search.LeadDetailModel;

import java.util.List;

public class FeatureViewListAdapter extends RecyclerView.Adapter<FeatureViewListAdapter.MyViewHolder> {
    /**
     * Must not be null, because it is read on every bind and size query. Edits to it show only
     * after the adapter is notified.
     */
    List<LeadDetailModel> itemLIsts;
    Context context;


    /**
     * Only txtmaintitle, imageview and dash_layout are bound from the row layout, so the other
     * fields stay null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageview;
        TextView txtmaintitle,txtleadger,txtvouchertype,txtnarration,txtparticuler,txtdebit;
        TextView txtcredit,txtfromdate,txttodate,txtvoucherdate;
        LinearLayout dash_layout;

        public MyViewHolder(@NonNull View view) {
            super(view);
            // The tile title goes into this view.
            txtmaintitle= view.findViewById(R.id.txtmaintitle);
            imageview= view.findViewById(R.id.imgicon);
            dash_layout= view.findViewById(R.id.dash_layout);

        }
    }

    public FeatureViewListAdapter(Context context, List<LeadDetailModel> itemLIsts) {
        this.context = context;
        this.itemLIsts = itemLIsts;
    }

    @NonNull
    @Override
    public FeatureViewListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row uses the dashlist layout, which must contain txtmaintitle, imgicon and
        // dash_layout because the holder binds those.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dashlist, viewGroup, false);

        return new FeatureViewListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FeatureViewListAdapter.MyViewHolder holder, int i) {
        LeadDetailModel item = itemLIsts.get(i);
        holder.txtmaintitle.setText(item.getLibraryfet());
        // centerCrop with fit scales the image to the ImageView's measured size and crops the
        // overflow.
        Picasso.with(context).load(item.getImg()).centerCrop().fit().into(holder.imageview);
        // Marking the holder non-recyclable keeps this row's views out of the reuse pool.
        holder.setIsRecyclable(false);
        holder.dash_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                alertDialog.setTitle(item.getLibraryfet());
                WebView wv = new WebView(context);
                // The details string is rendered as HTML with no base URL, so relative links or
                // images in it have nothing to resolve against. A null value would render as the
                // text null.
                wv.loadDataWithBaseURL(null, String.format(" %s ", item.getFeaturedetails()) ,"text/html", "utf-8", null);
                wv.setPadding(20, 15, 10, 10);
                alertDialog.setView(wv);
                alertDialog.setIcon(R.drawable.tickmark);
                // The OK listener does nothing, and the dialog closes on its own when a button is
                // pressed.
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alertDialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemLIsts.size();
    }
}
