// Stand-in for Skeleton 1.1.x API (com.ethanhua.skeleton, not served here): shows count placeholder
// rows in a RecyclerView in place of its adapter; hide puts the real adapter back.
package com.ethanhua.skeleton;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Builder.show() builds the screen, which swaps the list's adapter for a SkeletonAdapter of count
 * rows made by Skeleton.createSkeletonView, each row's shimmer started on bind, and, when frozen,
 * adds a listener intercepting every touch; hide() removes that listener and sets the builder's
 * adapter again.
 */
public class RecyclerViewSkeletonScreen {

    private final RecyclerView mRecyclerView;
    private final RecyclerView.Adapter mActualAdapter;
    private final SkeletonAdapter mSkeletonAdapter;
    private final boolean mFrozen;

    /** Swallows the list's touches while a frozen skeleton shows, so it does not scroll. */
    private final RecyclerView.OnItemTouchListener mFreezer = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            return true;
        }
    };

    private RecyclerViewSkeletonScreen(Builder builder) {
        mRecyclerView = builder.mRecyclerView;
        mActualAdapter = builder.mActualAdapter;
        mFrozen = builder.mFrozen;
        mSkeletonAdapter = new SkeletonAdapter(builder);
    }

    private void show() {
        mRecyclerView.setAdapter(mSkeletonAdapter);
        if (mFrozen) {
            mRecyclerView.addOnItemTouchListener(mFreezer);
        }
    }

    public void hide() {
        mRecyclerView.removeOnItemTouchListener(mFreezer);
        mRecyclerView.setAdapter(mActualAdapter);
    }

    public static class Builder {
        private final RecyclerView mRecyclerView;
        private RecyclerView.Adapter mActualAdapter;
        private int mItemCount = 10;
        private int mItemLayout;
        private boolean mShimmer = true;
        private int mColorRes;
        private int mDuration = 1000;
        private int mAngle = 20;
        private boolean mFrozen = true;

        public Builder(RecyclerView recyclerView) {
            mRecyclerView = recyclerView;
        }

        /** The real adapter, put back by hide. */
        public Builder adapter(RecyclerView.Adapter adapter) {
            mActualAdapter = adapter;
            return this;
        }

        public Builder count(int itemCount) {
            mItemCount = itemCount;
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

        public Builder color(@ColorRes int shimmerColor) {
            mColorRes = shimmerColor;
            return this;
        }

        public Builder angle(int shimmerAngle) {
            mAngle = shimmerAngle;
            return this;
        }

        /** The layout of one placeholder row. */
        public Builder load(@LayoutRes int skeletonLayoutResID) {
            mItemLayout = skeletonLayoutResID;
            return this;
        }

        /** true: the list does not scroll while the skeleton shows. */
        public Builder frozen(boolean frozen) {
            mFrozen = frozen;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }

    private static final class SkeletonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int mItemCount;
        private final int mLayout;
        private final boolean mShimmer;
        private final int mColorRes;
        private final int mAngle;
        private final int mDuration;

        SkeletonAdapter(Builder builder) {
            mItemCount = builder.mItemCount;
            mLayout = builder.mItemLayout;
            mShimmer = builder.mShimmer;
            mColorRes = builder.mColorRes;
            mAngle = builder.mAngle;
            mDuration = builder.mDuration;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = Skeleton.createSkeletonView(parent, mLayout, mShimmer, mColorRes, mAngle, mDuration);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder.itemView instanceof ShimmerLayout) {
                ((ShimmerLayout) holder.itemView).startShimmerAnimation();
            }
        }

        @Override
        public int getItemCount() {
            return mItemCount;
        }
    }
}
