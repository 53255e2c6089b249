package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A banner that only plays on its own: it takes no touches, so a drag can't page it and a tap
 * falls through to the view under it (the product card that holds it).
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
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }
}
