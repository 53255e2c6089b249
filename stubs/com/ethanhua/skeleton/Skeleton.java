// Stand-in for Skeleton 1.1.x API (com.ethanhua.skeleton, not served here): placeholder screens shown
// while content loads, for a RecyclerView (placeholder rows in place of its adapter) or for any view
// (a placeholder layout in its place).
package com.ethanhua.skeleton;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class Skeleton {

    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }

    /**
     * The placeholder layout, inflated for parent, inside a ShimmerLayout when shimmer is on.
     * colorRes 0 gives a light grey shimmer.
     */
    static View createSkeletonView(ViewGroup parent, int layoutRes, boolean shimmer,
                                   int colorRes, int angle, int duration) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        if (!shimmer) {
            return view;
        }
        ShimmerLayout shimmerLayout = new ShimmerLayout(context);
        shimmerLayout.setShimmerColor(colorRes == 0 ? Color.argb(0x88, 0xEE, 0xEE, 0xEE) : ContextCompat.getColor(context, colorRes));
        shimmerLayout.setShimmerAngle(angle);
        shimmerLayout.setShimmerAnimationDuration(duration);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        shimmerLayout.setLayoutParams(lp);
        shimmerLayout.addView(view, new FrameLayout.LayoutParams(lp.width, lp.height));
        return shimmerLayout;
    }
}
