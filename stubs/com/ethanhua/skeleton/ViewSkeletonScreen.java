// Stand-in for Skeleton 1.1.x API (com.ethanhua.skeleton, not served here): puts a placeholder layout
// in a view's place in its parent (same index and layout params); hide puts the view back.
package com.ethanhua.skeleton;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * show() swaps the view for a placeholder at the same index with the view's layout params and
 * starts its shimmer, doing nothing without a parent; hide() stops the shimmer, puts the view back
 * in the placeholder's slot and clears it, so a second hide does nothing.
 */
public class ViewSkeletonScreen {

    private final View mActualView;
    private final Builder mBuilder;
    private View mSkeletonView;

    private ViewSkeletonScreen(Builder builder) {
        mActualView = builder.mView;
        mBuilder = builder;
    }

    private void show() {
        ViewGroup parent = (ViewGroup) mActualView.getParent();
        if (parent == null || mSkeletonView != null) {
            return;
        }
        int index = parent.indexOfChild(mActualView);
        ViewGroup.LayoutParams params = mActualView.getLayoutParams();
        mSkeletonView = Skeleton.createSkeletonView(parent, mBuilder.mSkeletonLayout, mBuilder.mShimmer,
                mBuilder.mColorRes, mBuilder.mAngle, mBuilder.mDuration);
        parent.removeView(mActualView);
        parent.addView(mSkeletonView, index, params);
        if (mSkeletonView instanceof ShimmerLayout) {
            ((ShimmerLayout) mSkeletonView).startShimmerAnimation();
        }
    }

    public void hide() {
        if (mSkeletonView == null) {
            return;
        }
        if (mSkeletonView instanceof ShimmerLayout) {
            ((ShimmerLayout) mSkeletonView).stopShimmerAnimation();
        }
        ViewGroup parent = (ViewGroup) mSkeletonView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(mSkeletonView);
            ViewGroup.LayoutParams params = mSkeletonView.getLayoutParams();
            parent.removeView(mSkeletonView);
            parent.addView(mActualView, index, params);
        }
        mSkeletonView = null;
    }

    public static class Builder {
        private final View mView;
        private int mSkeletonLayout;
        private boolean mShimmer = true;
        private int mColorRes;
        private int mDuration = 1000;
        private int mAngle = 20;

        public Builder(View view) {
            mView = view;
        }

        /** The placeholder layout shown in the view's place. */
        public Builder load(@LayoutRes int skeletonLayoutResID) {
            mSkeletonLayout = skeletonLayoutResID;
            return this;
        }

        public Builder color(@ColorRes int shimmerColor) {
            mColorRes = shimmerColor;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            mShimmer = shimmer;
            return this;
        }

        public Builder duration(int shimmerDuration) {
            mDuration = shimmerDuration;
            return this;
        }

        public Builder angle(int shimmerAngle) {
            mAngle = shimmerAngle;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
