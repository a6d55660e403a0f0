/*
 * Checks newDashBoardCustomAdapter with a bare Activity rather than a screen of the app. A tile
 * binds the name at its position, positions past the two names bind empty text, and the adapter
 * reports eight items whatever the length of the lists.
 */
package com.ixrivio.library.dashboard;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class newDashBoardCustomAdapterTest {

    @Test
    public void tilesBindTheirNamesAndStayEmptyPastTheList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        newDashBoardCustomAdapter adapter = new newDashBoardCustomAdapter(activity,
                new ArrayList<>(Arrays.asList("Seat", "Plan")), new ArrayList<>(Arrays.asList("", "")));
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        newDashBoardCustomAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals("Plan", holder.myTextView.getText().toString());
        // Position 5 is past both two-element lists. Binding it must not throw and must overwrite
        // the earlier text with an empty one.
        adapter.onBindViewHolder(holder, 5);
        assertEquals("", holder.myTextView.getText().toString());
        assertEquals(8, adapter.getItemCount());
    }
}
