/*
 * Material tab layout that forwards every scroll change to one optional listener. This lets code
 * react as the tab strip scrolls horizontally, using the offsets given to onScrollChanged.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.NotNull;

public class MyTabLayout extends TabLayout {

    public MyTabLayout(@NonNull @NotNull Context context) {
        super(context);
    }

    public MyTabLayout(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTabLayout(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Single listener slot, replaced by each setter call. Null stops forwarding.
     */
    private OnMyScrollChangeListener scrollListener;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base tab strip updates first, then the listener gets the same new and old offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled(l, t, oldl, oldt);
        }
    }

    public void setOnMyScrollChangeListener(OnMyScrollChangeListener listener) {
        this.scrollListener = listener;
    }

    public interface OnMyScrollChangeListener {
        void onScrolled(int l, int t, int oldl, int oldt);
    }
}
