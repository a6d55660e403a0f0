/*
 * RecyclerView adapter that lists library names and highlights one chosen row. A tap saves the
 * row's position in row_index and rebinds all rows. The chosen row turns blue with white text and
 * shows the button handed to the constructor. That button is wired to open Features with the row's
 * library id as "lid" and flag "2". Since row_index starts at 0, the first row is chosen before
 * any tap.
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

public class ViewPlanWithoutRegister extends RecyclerView.Adapter<ViewPlanWithoutRegister.MyViewHolder> {

    Context context;
    /**
     * Holds the selected position for all binds; its default 0 means row 0 starts selected.
     */
    int row_index;
    List<Search_model> itemLIsts;
    /**
     * The button shown and rewired whenever the selected row is bound; the caller owns it and
     * passes it in.
     */
    Button bt_book;
    public ViewPlanWithoutRegister(Context context, List<Search_model> itemLIsts, Button bt_book) {
        this.context = context;
        this.itemLIsts = itemLIsts;
        this.bt_book=bt_book;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Row views come from list_item and are not attached here, because RecyclerView does that.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final Search_model itemList=itemLIsts.get(position);
        holder.txtproductname.setText(itemList.getLibname());
        // Each holder is kept out of the recycle pool, so its listeners and colours are not reused
        // by another position.
        holder.setIsRecyclable(false);
        holder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping row 1, for example, stores 1 and forces every row to rebind, so only row
                // 1 ends up blue.
                row_index=position;
                notifyDataSetChanged();
            }
        });

        if(row_index==position){
            holder.layout_content.setBackgroundColor(Color.parseColor("#0099CC"));
            holder.txtproductname.setTextColor(Color.parseColor("#ffffff"));
            if(row_index == position)
            {
                // Once shown, the button stays visible, because the unselected branch leaves it
                // alone.
                bt_book.setVisibility(View.VISIBLE);
                bt_book.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The captured item is the selected row at the last rebind, so its id is
                        // the one passed to Features.
                        Intent in=new Intent(context, Features.class);
                        in.putExtra("lid",itemList.getLibid());
                        in.putExtra("flag","2");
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
        // An empty list binds nothing, so the button is never shown or wired by this adapter.
        return itemLIsts.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtproductname;
        LinearLayout layout_content,layout_parent;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // Both ids are looked up once per holder and must exist in list_item.
            txtproductname=itemView.findViewById(R.id.product_name);
            layout_content=itemView.findViewById(R.id.layout_content);
        }
    }
}
