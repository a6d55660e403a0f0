/*
 * Adapter that lists library names in a RecyclerView and tracks one selected row. Tapping a row
 * stores its position in row_index and rebinds every row. The selected row gets a blue background
 * with white text, and binding it also shows the static button on NavSearch and wires it to open
 * Features. That intent carries the row's library id as "lid" and flag "0". row_index starts at 0,
 * so the first row is selected before any tap.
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

public class NavSearchAdapter extends RecyclerView.Adapter<NavSearchAdapter.MyViewHolder> {

    Context context;
    /**
     * Position of the highlighted row, shared by every bind; its default 0 preselects the first
     * row.
     */
    int row_index;
    List<Search_model> itemLIsts;
    Button bt_book;
    public NavSearchAdapter(Context context, List<Search_model> itemLIsts,Button bt_book) {
        this.context = context;
        this.itemLIsts = itemLIsts;
        this.bt_book=bt_book;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates list_item without attaching it, since RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final Search_model itemList=itemLIsts.get(position);
        holder.txtproductname.setText(itemList.getLibname());
        // Marks the holder non-recyclable, so it keeps its own listeners and colours while on
        // screen.
        holder.setIsRecyclable(false);
        holder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping row 3, for example, sets row_index to 3, and the full rebind then
                // colours row 3 blue and all others white.
                row_index=position;
                notifyDataSetChanged();
            }
        });

        if(row_index==position){
            holder.layout_content.setBackgroundColor(Color.parseColor("#0099CC"));
            holder.txtproductname.setTextColor(Color.parseColor("#ffffff"));
            if(row_index == position)
            {
                // Acts on the static NavSearch.bt_book field; once shown it stays visible, because
                // the unselected branch never hides it.
                NavSearch.bt_book.setVisibility(View.VISIBLE);
                NavSearch.bt_book.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the item captured at bind time, so the button opens Features for
                        // the row that was selected at the last rebind.
                        Intent in=new Intent(context, Features.class);
                        in.putExtra("lid",itemList.getLibid());
                        in.putExtra("flag","0");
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
        // An empty list binds no rows, so this adapter never shows or wires the button.
        return itemLIsts.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtproductname;
        LinearLayout layout_content,layout_parent;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // Both ids must exist in list_item, or these fields are null and binding fails.
            txtproductname=itemView.findViewById(R.id.product_name);
            layout_content=itemView.findViewById(R.id.layout_content);
        }
    }
}
