package com.ixrivio.library.search;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * The library list opened from the dashboard's drawer; Book opens Features with flag "0".
 */
public class NavSearch extends Search {

    @Override
    RecyclerView.Adapter adapter(List<Search_model> libraries) {
        // The list and Book button are the same as in Search; only the adapter differs.
        return new NavSearchAdapter(this, libraries, bt_book);
    }
}
