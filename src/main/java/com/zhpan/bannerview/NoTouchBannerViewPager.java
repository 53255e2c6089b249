package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Banner of the tags on a product card. It pages on its own only: touches are not handed to its
 * pages, so a tap or swipe goes to the card underneath.
 */
public class NoTouchBannerViewPager<T> extends BannerViewPager<T> {

    public NoTouchBannerViewPager(Context context) {
        super(context);
    }

    public NoTouchBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoTouchBannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Kept from the pages, which would otherwise start paging on a swipe.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Not consumed, so the card underneath gets the tap.
        return false;
    }
}
