/*
 * Adapter that shows library names in a RecyclerView and keeps one row selected. A tap stores that
 * row's position in row_index and triggers a rebind of all rows. The selected row turns blue with
 * white text, and its bind shows the static Search.bt_book button. The button is wired to open
 * Features with the row's library id as "lid" and flag "1". Because row_index defaults to 0, row 0
 * is selected before any tap.
 */
package com.ixrivio.library.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivio.library.R;
import com.ixrivio.library.dashboard.Features;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.MyViewHolder> {

    Context context;
    /**
     * Shared selection state read by every bind; 0 until a row is tapped.
     */
    int row_index;
    List<Search_model> itemLIsts;
    Button bt_book;
    public SearchAdapter(Context context, List<Search_model> itemLIsts,Button bt_book) {
        this.context = context;
        this.itemLIsts = itemLIsts;
        this.bt_book=bt_book;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The parent is passed with attach set to false, since the RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final Search_model itemList=itemLIsts.get(position);
        holder.txtproductname.setText(itemList.getLibname());
        // Holders are not reused, so each keeps the listener and colours set here.
        holder.setIsRecyclable(false);
        holder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After tapping row 2, for example, notifyDataSetChanged rebinds everything, so
                // row 2 is drawn selected and the previously selected row reverts to white with
                // black text.
                row_index=position;
                notifyDataSetChanged();
            }
        });

        if(row_index==position){
            holder.layout_content.setBackgroundColor(Color.parseColor("#0099CC"));
            holder.txtproductname.setTextColor(Color.parseColor("#ffffff"));
            if(row_index == position)
            {
                // Works on the static field of Search; this adapter only makes the button visible
                // and never hides it.
                Search.bt_book.setVisibility(View.VISIBLE);
                Search.bt_book.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The intent uses the item captured for this position, so it targets the
                        // most recently bound selected row.
                        Intent in=new Intent(context, Features.class);
                        in.putExtra("lid",itemList.getLibid());
                        in.putExtra("flag","1");
                        context.startActivity(in);
                    }
                });
            }
        }
        else
        {
            holder.layout_content.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.txtproductname.setTextColor(Color.parseColor("#000000"));

        }

    }

    @Override
    public int getItemCount() {
        // With an empty list, no bind runs and the button is left untouched.
        return itemLIsts.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtproductname;
        LinearLayout layout_content,layout_parent;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // Looks up both views once per holder; they must exist in list_item.
            txtproductname=itemView.findViewById(R.id.product_name);
            layout_content=itemView.findViewById(R.id.layout_content);
        }
    }
}
