/*
 * Callback given a view and a position when a swipe touch happens.
 */
package com.ixrivio.library.interfce;

import android.view.View;

public interface Ontouchlistner {
    public void OnSwipeTouchListener(View view, int position);
}
