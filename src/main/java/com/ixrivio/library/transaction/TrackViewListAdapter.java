/*
 * Adapter over a list it keeps by reference and reads at bind time, so later changes to that list
 * show once the adapter is notified. Each row inflates feedslayout, and its holder looks up the
 * three text views once, so binding only sets text.
 */
package com.ixrivio.library.transaction;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivio.library.R;

import java.util.List;

/**
 * Transaction list: one feedslayout row per Wallet_model, with its id, amount and date.
 */
public class TrackViewListAdapter extends RecyclerView.Adapter<TrackViewListAdapter.MyViewHolder> {
    List<Wallet_model> itemLIsts;
    Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txttranid, txtamount, txtdate;

        public MyViewHolder(@NonNull View view) {
            super(view);
            // The layout ids are reused: the transaction id goes in the title view and the amount
            // in the description view.
            txttranid = view.findViewById(R.id.txtmaintitle);
            txtamount = view.findViewById(R.id.txtdiscription);
            txtdate = view.findViewById(R.id.txtdate);
        }
    }

    public TrackViewListAdapter(Context context, List<Wallet_model> itemLIsts) {
        this.context = context;
        // The list is stored as given, not copied.
        this.itemLIsts = itemLIsts;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.feedslayout, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        Wallet_model item = itemLIsts.get(i);
        holder.txttranid.setText(item.getTranid());
        holder.txtamount.setText(item.getCr());
        holder.txtdate.setText(item.getTrans_date());
    }

    @Override
    public int getItemCount() {
        // The list must not be null; the count is its current size.
        return itemLIsts.size();
    }
}
