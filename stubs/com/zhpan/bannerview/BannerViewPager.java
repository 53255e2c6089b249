// Stand-in for BannerViewPager (com.zhpan.bannerview, not served here). A RelativeLayout holding a
// ViewPager2 that pages the items of a BaseBannerAdapter, with a row of dots along the bottom. Set up
// with setAdapter, the options below and create(); refreshData gives the items. By default it loops
// and plays on its own every setInterval ms (3000), pausing while the user drags and while detached;
// stopLoop stops it. Page-change callbacks, getCurrentItem and setCurrentItem use the item's own index.
// A banner keeps one page-change callback: registerOnPageChangeCallback replaces the one given before.
// setScrollDuration is the ms one automatic page change takes; setIndicatorSliderColor (normal, checked),
// setIndicatorSliderRadius (dot radius) and setIndicatorMargin (left, top, right, bottom) style the dots;
// setRoundCorner rounds the pages; setPageStyle gives the page style and the scale of the side pages
// (style 8 shows the neighbouring pages), setRevealWidth how far the neighbouring pages show on each
// side. As in the library, create(List) gives the items and creates, setCanLoop turns the
// endless paging off, startLoop starts the automatic paging again, and onPause / onResume / onDestroy
// pause, resume and stop it with the owner's lifecycle.
package com.zhpan.bannerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {

    /** Page style that shows the neighbouring pages, scaled by the page scale. */
    private static final int PAGE_STYLE_MULTI_PAGE_SCALE = 8;

    private static final int DEFAULT_INTERVAL = 3000;
    private static final int DEFAULT_DOT_RADIUS_DP = 3;
    private static final int DEFAULT_INDICATOR_MARGIN_DP = 10;

    private final ViewPager2 mViewPager;
    private final IndicatorView mIndicatorView;
    private final List<ViewPager2.OnPageChangeCallback> mCallbacks = new ArrayList<>();
    private BaseBannerAdapter<T> mAdapter;
    private OnPageClickListener mOnPageClickListener;
    private int mInterval = DEFAULT_INTERVAL;
    private boolean mAutoPlay = true;
    private boolean mCanLoop = true;
    private int mScrollDuration;
    private int mPageMargin;
    private int mPageStyle;
    private float mPageScale = 1f;
    private int mRevealLeft;
    private int mRevealRight;
    private boolean mCreated;
    private boolean mLooping;
    private ValueAnimator mScrollAnimator;

    private final Runnable mLoopTask = new Runnable() {
        @Override
        public void run() {
            if (mLooping && mAdapter != null && mAdapter.mList.size() > 1) {
                scrollToNextPage();
                postDelayed(this, mInterval);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicatorView = new IndicatorView(context);
        int margin = dp(DEFAULT_INDICATOR_MARGIN_DP);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.setMargins(margin, margin, margin, margin);
        addView(mIndicatorView, lp);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int real = getRealPosition(position);
                for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                    callback.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int real = getRealPosition(position);
                mIndicatorView.setCurrent(real);
                for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                    callback.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (!mViewPager.isFakeDragging()) {
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        pauseLoop();
                    } else if (state == ViewPager2.SCROLL_STATE_IDLE && mLooping) {
                        removeCallbacks(mLoopTask);
                        postDelayed(mLoopTask, mInterval);
                    }
                }
                for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                    callback.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return mAdapter;
    }

    public void create() {
        if (mAdapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        mAdapter.mCanLoop = mCanLoop;
        mAdapter.mPageClickListener = new OnPageClickListener() {
            @Override
            public void onPageClick(View clickedView, int position) {
                if (mOnPageClickListener != null) {
                    mOnPageClickListener.onPageClick(clickedView, position);
                }
            }
        };
        applyPageStyle();
        mViewPager.setAdapter(mAdapter);
        mCreated = true;
        showData();
    }

    public void create(List<T> data) {
        if (mAdapter != null) {
            mAdapter.setData(data);
        }
        create();
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        return this;
    }

    public void onPause() {
        pauseLoop();
    }

    public void onResume() {
        startLoop();
    }

    public void onDestroy() {
        stopLoop();
    }

    public void refreshData(List<T> list) {
        if (mAdapter == null) {
            return;
        }
        mAdapter.setData(list);
        if (mCreated) {
            showData();
        }
    }

    public List<T> getData() {
        return mAdapter != null ? mAdapter.mList : new ArrayList<T>();
    }

    public int getCurrentItem() {
        return getRealPosition(mViewPager.getCurrentItem());
    }

    public void setCurrentItem(int item) {
        if (mAdapter == null || mAdapter.mList.isEmpty()) {
            return;
        }
        int current = mViewPager.getCurrentItem();
        mViewPager.setCurrentItem(current + item - getRealPosition(current), true);
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        mCallbacks.clear();
        mCallbacks.add(callback);
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener onPageClickListener) {
        mOnPageClickListener = onPageClickListener;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        if (!autoPlay) {
            stopLoop();
        }
        return this;
    }

    public void stopLoop() {
        mLooping = false;
        removeCallbacks(mLoopTask);
    }

    public BannerViewPager<T> setOrientation(int orientation) {
        mViewPager.setOrientation(orientation);
        return this;
    }

    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        mScrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        mIndicatorView.setVisibility(visibility);
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mIndicatorView.mNormalColor = normalColor;
        mIndicatorView.mCheckedColor = checkedColor;
        mIndicatorView.invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderRadius(int radius) {
        mIndicatorView.mRadius = radius;
        mIndicatorView.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        LayoutParams lp = (LayoutParams) mIndicatorView.getLayoutParams();
        lp.setMargins(left, top, right, bottom);
        mIndicatorView.setLayoutParams(lp);
        return this;
    }

    public BannerViewPager<T> setRoundCorner(final int radius) {
        mViewPager.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        mViewPager.setClipToOutline(radius > 0);
        return this;
    }

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        mPageMargin = pageMargin;
        return this;
    }

    public BannerViewPager<T> setPageStyle(int pageStyle, float pageScale) {
        mPageStyle = pageStyle;
        mPageScale = pageScale;
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int revealLeft, int revealRight) {
        mRevealLeft = revealLeft;
        mRevealRight = revealRight;
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mCreated) {
            startLoop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        pauseLoop();
        super.onDetachedFromWindow();
    }

    private void showData() {
        int size = mAdapter.mList.size();
        mAdapter.notifyDataSetChanged();
        int start = 0;
        if (mAdapter.isLooping()) {
            // Start in the middle of the repeated data, on the first item.
            start = BaseBannerAdapter.LOOP_COUNT / 2;
            start -= start % size;
        }
        mViewPager.setCurrentItem(start, false);
        mIndicatorView.setCount(size);
        mIndicatorView.setCurrent(0);
        startLoop();
    }

    public void startLoop() {
        removeCallbacks(mLoopTask);
        mLooping = mAutoPlay && mAdapter != null && mAdapter.mList.size() > 1;
        if (mLooping) {
            postDelayed(mLoopTask, mInterval);
        }
    }

    /** Stops the automatic page changes for now; they come back when the drag ends or on attach. */
    private void pauseLoop() {
        removeCallbacks(mLoopTask);
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
    }

    private int getRealPosition(int position) {
        return mAdapter == null ? position : mAdapter.getRealPosition(position);
    }

    private void applyPageStyle() {
        View child = mViewPager.getChildAt(0);
        CompositePageTransformer transformer = new CompositePageTransformer();
        if (mPageMargin > 0) {
            transformer.addTransformer(new MarginPageTransformer(mPageMargin));
        }
        // Only style 8 changes the layout here. The library also shows the neighbouring pages for
        // its other multi-page styles: 2, and 4, where the pages overlap. With those styles this
        // stub keeps plain full-width pages and ignores the reveal width.
        if (mPageStyle == PAGE_STYLE_MULTI_PAGE_SCALE && child instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) child;
            int left = mRevealLeft + mPageMargin;
            int right = mRevealRight + mPageMargin;
            if (mViewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
                recyclerView.setPadding(left, 0, right, 0);
            } else {
                recyclerView.setPadding(0, left, 0, right);
            }
            recyclerView.setClipToPadding(false);
            mViewPager.setOffscreenPageLimit(1);
            if (mPageScale < 1f) {
                transformer.addTransformer(new ViewPager2.PageTransformer() {
                    @Override
                    public void transformPage(@NonNull View page, float position) {
                        float scale = 1f - (1f - mPageScale) * Math.min(1f, Math.abs(position));
                        if (mViewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
                            page.setScaleY(scale);
                        } else {
                            page.setScaleX(scale);
                        }
                    }
                });
            }
        }
        mViewPager.setPageTransformer(transformer);
    }

    private void scrollToNextPage() {
        View child = mViewPager.getChildAt(0);
        boolean horizontal = mViewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL;
        int pageSize = 0;
        if (child != null) {
            pageSize = horizontal ? child.getWidth() - child.getPaddingLeft() - child.getPaddingRight()
                    : child.getHeight() - child.getPaddingTop() - child.getPaddingBottom();
        }
        if (mScrollDuration <= 0 || pageSize <= 0 || !mViewPager.beginFakeDrag()) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            return;
        }
        // A fake drag over one page, so the change takes exactly mScrollDuration.
        final int[] dragged = {0};
        mScrollAnimator = ValueAnimator.ofInt(0, pageSize);
        mScrollAnimator.setDuration(mScrollDuration);
        mScrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                mViewPager.fakeDragBy(-(value - dragged[0]));
                dragged[0] = value;
            }
        });
        mScrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mViewPager.isFakeDragging()) {
                    mViewPager.endFakeDrag();
                }
            }
        });
        mScrollAnimator.start();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Told which page (the item's own index) was tapped. */
    public interface OnPageClickListener {

        void onPageClick(View clickedView, int position);
    }

    /** The row of dots: one per item, the current one in the checked colour. */
    private class IndicatorView extends View {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int mNormalColor = 0x88FFFFFF;
        int mCheckedColor = 0xFFFFFFFF;
        int mRadius = dp(DEFAULT_DOT_RADIUS_DP);
        private int mCount;
        private int mCurrent;

        IndicatorView(Context context) {
            super(context);
        }

        void setCount(int count) {
            mCount = count;
            requestLayout();
            invalidate();
        }

        void setCurrent(int current) {
            mCurrent = current;
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = mCount > 1 ? mCount * 2 * mRadius + (mCount - 1) * 2 * mRadius : 0;
            setMeasuredDimension(width, mCount > 1 ? 2 * mRadius : 0);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            for (int i = 0; i < mCount; i++) {
                mPaint.setColor(i == mCurrent ? mCheckedColor : mNormalColor);
                canvas.drawCircle(mRadius + i * 4 * mRadius, mRadius, mRadius, mPaint);
            }
        }
    }
}
