/*
 * Checks that a MaxHeightRecyclerView built with a maxHeight attribute caps its measured height,
 * while one built without it grows to fit its rows. Both lists go through the same helper, which
 * gives them five 60 px rows and an unbounded height, so the attribute is the only difference
 * between the two results.
 */
package com.dravetra.tasksdk.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.tasksdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MaxHeightRecyclerViewTest {

    @Test
    public void heightStopsAtTheMaxHeightAttribute() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The limit is given in px, not dp, so the expected 100 does not depend on the emulated
        // screen density.
        MaxHeightRecyclerView capped = new MaxHeightRecyclerView(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.maxHeight, "100px").build());
        MaxHeightRecyclerView plain = new MaxHeightRecyclerView(activity);

        assertEquals(100, measure(capped));
        // Five rows of 60 px each add up to 300 px; the capped list stops at its 100 px limit
        // instead.
        assertEquals(300, measure(plain));
    }

    /** Five 60 px rows, measured with all the height they want. */
    private static int measure(RecyclerView list) {
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        });
        // An UNSPECIFIED height lets the list ask for every row, so any cap seen comes from the
        // view itself; the exact 200 px width only sizes the MATCH_PARENT rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return list.getMeasuredHeight();
    }
}
