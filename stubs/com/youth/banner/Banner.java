// Stand-in for the youth Banner 1.4.x library (com.youth.banner, not served here; the app's version also
// has setScales and a two-number setBannerStyle). A looping androidx ViewPager of images: setImages and
// setImageLoader give the pages, start() builds them and starts auto play (every setDelayTime ms, 2000
// by default) when there is more than one; startAutoPlay/stopAutoPlay follow the screen. Taps go to the
// OnBannerListener and page changes to the OnPageChangeListener, both with the image's own index (0 for
// the first). With BannerConfig.CIRCLE_INDICATOR a row of dots sits along the bottom; setBannerStyle(size,
// bottomMargin) sets their size and distance from the bottom in px. setScales gives each image a height of
// width * scale (top-aligned), leaving the rest of the banner to the dots.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final int DEFAULT_DELAY_TIME = 2000;
    private static final int NOT_INDICATOR = 0;
    private static final int DEFAULT_INDICATOR_SIZE_DP = 6;
    private static final int DEFAULT_INDICATOR_MARGIN_DP = 8;
    private static final int INDICATOR_COLOR_SELECTED = Color.WHITE;
    private static final int INDICATOR_COLOR_NORMAL = 0x88FFFFFF;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final List<View> mPages = new ArrayList<>();
    private List<?> mImageUrls = new ArrayList<>();
    private List<Double> mScales;
    private ImageLoader mImageLoader;
    private OnBannerListener mOnBannerListener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private int mBannerStyle = NOT_INDICATOR;
    private int mIndicatorGravity = BannerConfig.CENTER;
    private int mIndicatorSize;
    private int mIndicatorMargin;
    private int mDelayTime = DEFAULT_DELAY_TIME;
    private boolean mAutoPlay = true;
    private int mCount;
    private int mSelected = -1;

    /**
     * Unlike the library Banner, which stops auto play when a finger goes down and starts it again
     * when the finger lifts, this stub has no touch handling, so the task keeps paging while the
     * user drags.
     */
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mCount > 1 && mAutoPlay) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mIndicatorSize = Math.round(DEFAULT_INDICATOR_SIZE_DP * density);
        mIndicatorMargin = Math.round(DEFAULT_INDICATOR_MARGIN_DP * density);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        addView(mIndicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOnPageChangeListener != null && mCount > 0) {
                    mOnPageChangeListener.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int real = toRealPosition(position);
                if (real == mSelected) {
                    // The jump from a copy page back to its real page selects the same image again.
                    return;
                }
                mSelected = real;
                selectIndicator(real);
                if (mOnPageChangeListener != null && mCount > 0) {
                    mOnPageChangeListener.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE && mCount > 1) {
                    // The first and last pages are copies: jump to the real page they stand for.
                    int current = mViewPager.getCurrentItem();
                    if (current == 0) {
                        mViewPager.setCurrentItem(mCount, false);
                    } else if (current == mCount + 1) {
                        mViewPager.setCurrentItem(1, false);
                    }
                }
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public Banner setImages(List<?> imageUrls) {
        mImageUrls = imageUrls != null ? imageUrls : new ArrayList<>();
        return this;
    }

    public Banner setScales(List<Double> scales) {
        mScales = scales;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        return this;
    }

    public Banner setBannerStyle(int indicatorSize, int indicatorMargin) {
        mIndicatorSize = indicatorSize;
        mIndicatorMargin = indicatorMargin;
        return this;
    }

    public Banner setIndicatorGravity(int indicatorGravity) {
        mIndicatorGravity = indicatorGravity;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mOnBannerListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        mOnPageChangeListener = onPageChangeListener;
    }

    public Banner start() {
        stopAutoPlay();
        mCount = mImageUrls.size();
        mPages.clear();
        if (mCount > 1) {
            mPages.add(createPage(mCount - 1));
        }
        for (int i = 0; i < mCount; i++) {
            mPages.add(createPage(i));
        }
        if (mCount > 1) {
            mPages.add(createPage(0));
        }
        // The first image is shown, not selected: the change listener hears of later pages only.
        mSelected = 0;
        mViewPager.setAdapter(new BannerPagerAdapter());
        mViewPager.setCurrentItem(mCount > 1 ? 1 : 0, false);
        buildIndicator();
        selectIndicator(0);
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        mAutoPlay = true;
        removeCallbacks(mAutoPlayTask);
        if (mCount > 1) {
            postDelayed(mAutoPlayTask, mDelayTime);
        }
    }

    public void stopAutoPlay() {
        mAutoPlay = false;
        removeCallbacks(mAutoPlayTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    private int toRealPosition(int position) {
        if (mCount <= 1) {
            return 0;
        }
        int real = (position - 1) % mCount;
        return real < 0 ? real + mCount : real;
    }

    private View createPage(final int realPosition) {
        Context context = getContext();
        ImageView imageView = mImageLoader != null ? mImageLoader.createImageView(context) : new ImageView(context);
        if (mImageLoader != null) {
            mImageLoader.displayImage(context, mImageUrls.get(realPosition), imageView);
        }
        double scale = mScales != null && realPosition < mScales.size() && mScales.get(realPosition) != null
                ? mScales.get(realPosition) : 0;
        ScaledPage page = new ScaledPage(context, scale);
        page.addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        page.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBannerListener != null) {
                    mOnBannerListener.OnBannerClick(realPosition);
                }
            }
        });
        return page;
    }

    private void buildIndicator() {
        mIndicator.removeAllViews();
        // Only style 1 shows dots here. In the library, styles 4 and 5 also show the circle
        // indicator, together with a title, and styles 2 and 3 show a number indicator such as
        // 1/3. This stub draws none of those, so for those styles the indicator stays hidden.
        boolean show = mBannerStyle == BannerConfig.CIRCLE_INDICATOR && mCount > 1;
        mIndicator.setVisibility(show ? VISIBLE : GONE);
        if (!show) {
            return;
        }
        LayoutParams lp = (LayoutParams) mIndicator.getLayoutParams();
        // Any gravity other than 6 puts the dots at the start here. In the library, 5 places them
        // on the left and 7 on the right.
        lp.gravity = Gravity.BOTTOM | (mIndicatorGravity == BannerConfig.CENTER ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        lp.bottomMargin = mIndicatorMargin;
        mIndicator.setLayoutParams(lp);
        for (int i = 0; i < mCount; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(mIndicatorSize, mIndicatorSize);
            dotLp.leftMargin = mIndicatorSize / 2;
            dotLp.rightMargin = mIndicatorSize / 2;
            mIndicator.addView(dot, dotLp);
        }
    }

    private void selectIndicator(int realPosition) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == realPosition ? INDICATOR_COLOR_SELECTED : INDICATOR_COLOR_NORMAL);
            mIndicator.getChildAt(i).setBackground(dot);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = mPages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** One page: its image is width * scale high when a scale is given, else as high as the page. */
    private static class ScaledPage extends FrameLayout {

        private final double mScale;

        ScaledPage(Context context, double scale) {
            super(context);
            mScale = scale;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (mScale > 0 && getChildCount() > 0) {
                int height = (int) Math.round(MeasureSpec.getSize(widthMeasureSpec) * mScale);
                if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                    height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
                }
                getChildAt(0).getLayoutParams().height = height;
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
