package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home page's banner pager. HomeBannerView pages it with its own timer, and HomeBannerIndicator
 * draws its position.
 */
public class MyBannerViewPager<T> extends BannerViewPager<T> {

    public MyBannerViewPager(Context context) {
        super(context);
    }

    public MyBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
