/*
 * Sets the left offset of each item in a staggered grid from its span column, giving alternating
 * columns different left gaps.
 */
package com.dravetra.dravetra.ui.communityCommon;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int spaceLeft;
    private int spaceRight;

    public SpacesItemDecoration(int spaceLeft, int spaceRight) {
        this.spaceLeft = spaceLeft;
        this.spaceRight = spaceRight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast assumes a StaggeredGridLayoutManager; other layout params throw
        // ClassCastException.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // Even span indexes take spaceLeft and odd ones take spaceRight. Span 0 gives (0+1)%2=1
        // and so spaceLeft, while span 1 gives 0 and so spaceRight. Only the left side is set.
        if ((layoutParams.getSpanIndex() + 1) % 2 == 1) {
            outRect.left = spaceLeft;
        } else {
            outRect.left = spaceRight;
        }
    }
}
