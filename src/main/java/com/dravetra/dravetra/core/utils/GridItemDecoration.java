/*
 * Computes per-item offsets from the layout manager's column and row, and optionally paints those
 * offsets. Grids, regular and staggered, and vertical lists share one path that gives each cell an
 * equal share of horizontal space; horizontal linear lists take a separate path with leading and
 * trailing margins. The public constructor converts Builder dp to pixels; the protected one takes
 * pixels and a header flag for subclasses.
 */
package com.dravetra.dravetra.core.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Spacing for grid and linear lists: a gap between columns, a gap between rows, and optional
 * outer margins. Cells of a row keep equal widths: the gaps and side margins are shared out over
 * the columns. The row gap goes below every row but the last unless showLastDivider is set.
 * Builder sizes are in dp. A non-zero color paints the gaps.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final int leftMargin;
    private final int rightMargin;
    private final int topMargin;
    private final boolean showLastDivider;
    private final boolean hasHeader;
    /**
     * Null when color is 0, which turns painting off.
     */
    private final Paint paint;

    public GridItemDecoration(Builder builder) {
        this(builder.px(builder.horizontalSpacing), builder.px(builder.verticalSpacing),
                builder.px(builder.leftMargin), builder.px(builder.rightMargin), builder.px(builder.topMargin),
                builder.showLastDivider, false, builder.color);
    }

    protected GridItemDecoration(int horizontalSpacing, int verticalSpacing, int leftMargin, int rightMargin,
                                 int topMargin, boolean showLastDivider, boolean hasHeader, int color) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        this.topMargin = topMargin;
        this.showLastDivider = showLastDivider;
        this.hasHeader = hasHeader;
        if (color != 0) {
            paint = new Paint();
            paint.setColor(color);
        } else {
            paint = null;
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // An item being removed has no adapter position; it gets no offsets.
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The header gets no offsets, and position and count are shifted so the first item after
        // it is position 0.
        if (hasHeader) {
            if (position == 0) {
                return;
            }
            position--;
            itemCount--;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int spanCount = 1;
        int column;
        int row;
        int lastRow;
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            spanCount = glm.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = glm.getSpanSizeLookup();
            // SpanSizeLookup works on adapter positions, so the header offset is added back; rows
            // are counted from the group of the first item after the header.
            int offset = hasHeader ? 1 : 0;
            column = lookup.getSpanIndex(position + offset, spanCount);
            row = lookup.getSpanGroupIndex(position + offset, spanCount) - lookup.getSpanGroupIndex(offset, spanCount);
            lastRow = lookup.getSpanGroupIndex(itemCount - 1 + offset, spanCount) - lookup.getSpanGroupIndex(offset, spanCount);
        } else if (lm instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) lm).getSpanCount();
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            // Staggered rows are estimated from the position; the column comes from the item's own
            // layout params.
            row = position / spanCount;
            lastRow = (itemCount - 1) / spanCount;
        } else {
            if (lm instanceof LinearLayoutManager
                    && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL) {
                // Horizontal lists: leftMargin before the first item, rightMargin after the last,
                // the column gap after every other item, and topMargin above all items.
                outRect.left = position == 0 ? leftMargin : 0;
                outRect.right = position == itemCount - 1 ? rightMargin : horizontalSpacing;
                outRect.top = topMargin;
                return;
            }
            // Vertical lists and other managers are treated as one column with one row per item.
            column = 0;
            row = position;
            lastRow = itemCount - 1;
        }
        // Each cell gives up the same width; walk the columns so neighbours add up to the gap.
        int share = (leftMargin + rightMargin + (spanCount - 1) * horizontalSpacing) / spanCount;
        // Example, 3 columns, margins 16, gap 8: share = (16+16+16)/3 = 16. Column 0 gets left 16,
        // right 0; column 1 left 8 - (16-16) = 8, right 8; column 2 left 8 - (16-8) = 0, right 16.
        // Adjacent right+left pairs sum to 8 and every cell loses 16. share is rounded down by
        // integer division.
        int left = leftMargin;
        for (int c = 0; c < column; c++) {
            left = horizontalSpacing - (share - left);
        }
        outRect.left = left;
        outRect.right = share - left;
        // topMargin goes only above the first row; the row gap goes below the last row as well
        // only when showLastDivider is set.
        outRect.top = row == 0 ? topMargin : 0;
        outRect.bottom = (row < lastRow || showLastDivider) ? verticalSpacing : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (paint == null) {
            return;
        }
        Rect bounds = new Rect();
        // Paints each visible child's offset area: full-height strips to its left and right, then
        // top and bottom strips only as wide as the child so the corners are not painted twice.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            c.drawRect(bounds.left, bounds.top, child.getLeft(), bounds.bottom, paint);
            c.drawRect(child.getRight(), bounds.top, bounds.right, bounds.bottom, paint);
            c.drawRect(child.getLeft(), bounds.top, child.getRight(), child.getTop(), paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), bounds.bottom, paint);
        }
    }

    public static class Builder {
        /**
         * Read once at construction; the setters keep dp values until the decoration converts
         * them.
         */
        private final float density;
        private float horizontalSpacing;
        private float verticalSpacing;
        private float leftMargin;
        private float rightMargin;
        private float topMargin;
        private boolean showLastDivider;
        private int color;

        public Builder(Context context) {
            this.density = context.getResources().getDisplayMetrics().density;
        }

        int px(float dp) {
            // Rounds half up for non-negative values: at density 2.75, 5 dp is 13.75 px, plus 0.5
            // gives 14.25, truncated to 14.
            return (int) (dp * density + 0.5f);
        }

        /** Same gap between columns and between rows. */
        public Builder setSpacing(float spacing) {
            horizontalSpacing = spacing;
            verticalSpacing = spacing;
            return this;
        }

        public Builder setHorizontalSpacing(float spacing) {
            horizontalSpacing = spacing;
            return this;
        }

        public Builder setVerticalSpacing(float spacing) {
            verticalSpacing = spacing;
            return this;
        }

        /**
         * Aliases that screens use for the same two setters above.
         */
        public Builder horizontalSpacing(float spacing) {
            return setHorizontalSpacing(spacing);
        }

        public Builder verticalSpacing(float spacing) {
            return setVerticalSpacing(spacing);
        }

        public Builder setHorizontalSpace(float spacing) {
            return setHorizontalSpacing(spacing);
        }

        public Builder setVerticalSpace(float spacing) {
            return setVerticalSpacing(spacing);
        }

        public Builder setHorizontalSpan(float spacing) {
            return setHorizontalSpacing(spacing);
        }

        public Builder setVerticalSpan(float spacing) {
            return setVerticalSpacing(spacing);
        }

        public Builder horSize(float spacing) {
            return setHorizontalSpacing(spacing);
        }

        public Builder verSize(float spacing) {
            return setVerticalSpacing(spacing);
        }

        /** Same margin left and right of the outer columns. */
        public Builder setPaddingLR(float padding) {
            leftMargin = padding;
            rightMargin = padding;
            return this;
        }

        /**
         * Unlike setPaddingLR this also sets the top margin, which goes above the first row only.
         */
        public Builder margin(float left, float right, float top) {
            leftMargin = left;
            rightMargin = right;
            topMargin = top;
            return this;
        }

        public Builder showLastDivider(boolean show) {
            showLastDivider = show;
            return this;
        }

        /**
         * 0, the default, leaves the gaps unpainted.
         */
        public Builder setColor(int color) {
            this.color = color;
            return this;
        }
    }
}
