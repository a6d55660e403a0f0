/*
 * Callback for a click on a list item, given its view and position.
 */
package com.ixrivio.library.interfce;

import android.view.View;

public interface OnRecyclerView {
    public void onClick(View view, int position);
}
