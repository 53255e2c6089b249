/*
 * Builder values pass straight to the protected pixel constructor without density conversion, and
 * the gaps are never painted since the color passed is always 0.
 */
package com.dravetra.dravetra.core.utils;

import android.content.Context;

/**
 * GridItemDecoration with sizes given in pixels, built by its Builder. isExistHead leaves the
 * first item (a full-width header) without spacing and counts the grid from the next one;
 * setIncludeEdge puts the column gap on the outer sides too.
 */
public class GridItemDecoration2 extends GridItemDecoration {

    private GridItemDecoration2(Builder b) {
        // With includeEdge the outer margins equal the column gap, the top margin equals the row
        // gap, and the last-row gap is forced on, so every outer edge matches the inner gaps;
        // margin() values are then ignored.
        super(b.horizontalSpacing, b.verticalSpacing,
                b.includeEdge ? b.horizontalSpacing : b.leftMargin,
                b.includeEdge ? b.horizontalSpacing : b.rightMargin,
                b.includeEdge ? b.verticalSpacing : 0,
                b.showLastDivider || b.includeEdge, b.existHead, 0);
    }

    public static class Builder {
        private int horizontalSpacing;
        private int verticalSpacing;
        private int leftMargin;
        private int rightMargin;
        private boolean showLastDivider;
        private boolean existHead;
        private boolean includeEdge;

        /**
         * The context is not read; sizes are taken as pixels.
         */
        public Builder(Context context) {
        }

        public Builder horSize(int px) {
            horizontalSpacing = px;
            return this;
        }

        public Builder verSize(int px) {
            verticalSpacing = px;
            return this;
        }

        /**
         * Aliases of horSize and verSize.
         */
        public Builder setHorizontalSpacing(int px) {
            return horSize(px);
        }

        public Builder setVerticalSpacing(int px) {
            return verSize(px);
        }

        /**
         * Left and right outer margins in pixels, used only when includeEdge is off.
         */
        public Builder margin(int left, int right) {
            leftMargin = left;
            rightMargin = right;
            return this;
        }

        public Builder showLastDivider(boolean show) {
            showLastDivider = show;
            return this;
        }

        public Builder isExistHead(boolean existHead) {
            this.existHead = existHead;
            return this;
        }

        public Builder setIncludeEdge(boolean includeEdge) {
            this.includeEdge = includeEdge;
            return this;
        }

        public GridItemDecoration2 build() {
            return new GridItemDecoration2(this);
        }
    }
}
