package com.ixrivio.library.search;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * The library list opened from the drawer's plan item; Book opens Features with flag "2".
 */
public class ViewPlan extends Search {

    @Override
    RecyclerView.Adapter adapter(List<Search_model> libraries) {
        // The list is the same as in Search; only the adapter, and so what Book opens, differs.
        return new ViewPlanWithoutRegister(this, libraries, bt_book);
    }
}
