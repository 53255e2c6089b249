/*
 * Adds vertical spacing to RecyclerView items: every item gets space pixels below it, and only the
 * item at position 0 also gets space above, so the list has equal gaps between items and at both
 * ends.
 */
package com.dravetra.dravetra.ui.navigation;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CategorySpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public CategorySpacesItemDecoration(int space) {
         this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        if (parent.getChildPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
