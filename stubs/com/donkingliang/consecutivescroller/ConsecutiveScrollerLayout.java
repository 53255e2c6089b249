// Stand-in for ConsecutiveScroller 4.x API (com.donkingliang.consecutivescroller, not served here): a
// vertical layout that scrolls its children, one under the other, as one list. A child that scrolls
// itself (RecyclerView, NestedScrollView, ScrollView, WebView, or the current page of a
// ConsecutiveViewPager) scrolls its own content while its top is at the top of the layout, then the
// layout scrolls on. A child whose layout params say app:layout_isSticky="true" sticks at the top
// once scrolled past, until the next sticky child pushes it away.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.OverScroller;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayDeque;

public class ConsecutiveScrollerLayout extends ViewGroup {

    // The scroll states handed to OnScrollChangeListener, the same numbers as RecyclerView's.
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;
    private static final int SCROLL_STATE_SETTLING = 2;

    private final OverScroller mScroller;
    private final int mTouchSlop;
    private final int mMinimumVelocity;
    private final int mMaximumVelocity;
    private VelocityTracker mVelocityTracker;

    private OnScrollChangeListener mOnScrollChangeListener;
    private OnStickyChangeListener mOnStickyChangeListener;
    private int mStickyOffset;
    private View mCurrentStickyView;

    private int mContentHeight;
    private int mScrollState = SCROLL_STATE_IDLE;
    private int mOldScrollOffset;
    private float mDownX;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private int mLastFlingY;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
        setChildrenDrawingOrderEnabled(true);
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener listener) {
        mOnScrollChangeListener = listener;
    }

    public void setOnStickyChangeListener(OnStickyChangeListener listener) {
        mOnStickyChangeListener = listener;
    }

    /** Sticky children stick this many pixels below the top (above it when negative). */
    public void setStickyOffset(int offset) {
        if (mStickyOffset != offset) {
            mStickyOffset = offset;
            updateSticky();
        }
    }

    public void scrollToChild(View view) {
        scrollToChildWithOffset(view, 0);
    }

    /** As scrollToChild; here the layout moves there at once rather than in steps. */
    public void smoothScrollToChild(View view) {
        scrollToChild(view);
    }

    /** Scrolls so that the view's top is offset pixels below the top, its own content at its start. */
    public void scrollToChildWithOffset(View view, int offset) {
        View child = view;
        int topInChild = 0;
        while (child != null && child.getParent() != this) {
            topInChild += child.getTop();
            ViewParent parent = child.getParent();
            child = parent instanceof View ? (View) parent : null;
        }
        if (child == null) {
            return;
        }
        stopFling();
        int index = indexOfChild(child);
        for (int i = index; i < getChildCount(); i++) {
            View target = getScrollTarget(getChildAt(i));
            if (target != null) {
                scrollTargetBy(target, -getTargetOffset(target));
            }
        }
        int top = getScrollTarget(child) != null && topInChild == 0 ? getAlignScrollY(child) : child.getTop() + topInChild;
        setSelfScrollY(Math.max(0, Math.min(getMaxSelfScrollY(), top - offset)));
        onScrolled();
    }

    /** The whole distance scrolled: the layout's own plus its children's. */
    @Override
    public int computeVerticalScrollOffset() {
        int offset = getScrollY();
        for (int i = 0; i < getChildCount(); i++) {
            View target = getScrollTarget(getChildAt(i));
            if (target != null) {
                offset += getTargetOffset(target);
            }
        }
        return offset;
    }

    /** Scrolls to the point whose whole scrolled distance (computeVerticalScrollOffset) is y. */
    @Override
    public void scrollTo(int x, int y) {
        stopFling();
        dispatchScroll(y - computeVerticalScrollOffset());
    }

    @Override
    public void scrollBy(int x, int y) {
        stopFling();
        dispatchScroll(y);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (direction < 0 && getScrollY() > 0 || direction > 0 && getScrollY() < getMaxSelfScrollY()) {
            return true;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View target = getScrollTarget(getChildAt(i));
            if (target != null && target.canScrollVertically(direction)) {
                return true;
            }
        }
        return false;
    }

    // ---- measure and layout: children one under the other ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean heightKnown = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int contentHeight = 0;
        int maxWidth = 0;
        int stickyHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int widthSpec = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
            // Room under the sticky child that would stick above this one.
            int room = Math.max(0, parentHeight - stickyHeight - lp.topMargin - lp.bottomMargin);
            int heightSpec;
            if (lp.height >= 0) {
                heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            } else if (!heightKnown) {
                heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else if (lp.height == LayoutParams.MATCH_PARENT) {
                heightSpec = MeasureSpec.makeMeasureSpec(room, MeasureSpec.EXACTLY);
            } else if (isScrollingChild(child)) {
                heightSpec = MeasureSpec.makeMeasureSpec(room, MeasureSpec.AT_MOST);
            } else {
                heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            child.measure(widthSpec, heightSpec);
            contentHeight += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            if (lp.isSticky) {
                stickyHeight = child.getMeasuredHeight();
            }
        }
        setMeasuredDimension(resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            y = top + child.getMeasuredHeight() + lp.bottomMargin;
        }
        mContentHeight = y + getPaddingBottom();
        if (getScrollY() > getMaxSelfScrollY()) {
            setSelfScrollY(getMaxSelfScrollY());
        }
        updateSticky();
    }

    private int getMaxSelfScrollY() {
        return Math.max(0, mContentHeight - getHeight());
    }

    private void setSelfScrollY(int y) {
        super.scrollTo(0, y);
    }

    // ---- children that scroll themselves ----

    private static boolean isScrollingChild(View child) {
        return child instanceof ConsecutiveViewPager || canScrollOwnContent(child);
    }

    private static boolean canScrollOwnContent(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView.LayoutManager manager = ((RecyclerView) view).getLayoutManager();
            return manager != null && manager.canScrollVertically();
        }
        return view instanceof ScrollingView || view instanceof ScrollView || view instanceof WebView;
    }

    /** The view whose content scrolls inside this child: the child, the pager's page's, or none. */
    private static View getScrollTarget(View child) {
        if (child.getVisibility() == GONE) {
            return null;
        }
        if (child instanceof ConsecutiveViewPager) {
            View page = ((ConsecutiveViewPager) child).getCurrentPage();
            return page == null ? null : findScrollingView(page);
        }
        return canScrollOwnContent(child) ? child : null;
    }

    private static View findScrollingView(View root) {
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view.getVisibility() != VISIBLE) {
                continue;
            }
            if (canScrollOwnContent(view)) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return null;
    }

    private static int getTargetOffset(View target) {
        if (target instanceof ScrollingView) {
            return ((ScrollingView) target).computeVerticalScrollOffset();
        }
        return target.getScrollY();
    }

    /** Scrolls the target's content; returns how far it went. */
    private static int scrollTargetBy(View target, int dy) {
        int before = getTargetOffset(target);
        target.scrollBy(0, dy);
        return getTargetOffset(target) - before;
    }

    /**
     * The layout's scroll at which a self-scrolling child scrolls its content: its top at the top,
     * under the sticky child that sticks above it, or the end of the layout's own scroll.
     */
    private int getAlignScrollY(View child) {
        int stickyHeight = 0;
        for (int i = 0; i < indexOfChild(child); i++) {
            View before = getChildAt(i);
            if (before.getVisibility() != GONE && ((LayoutParams) before.getLayoutParams()).isSticky) {
                stickyHeight = before.getHeight();
            }
        }
        return Math.min(child.getTop() - stickyHeight, getMaxSelfScrollY());
    }

    /** Scrolls by dy, the layout and its children in turn; returns how far it went. */
    private int dispatchScroll(int dy) {
        int total = 0;
        for (int guard = 0; dy != 0 && guard < 64; guard++) {
            int direction = dy > 0 ? 1 : -1;
            int scrollY = getScrollY();
            int consumed = 0;
            View aligned = null;
            int limit = dy > 0 ? getMaxSelfScrollY() : 0;
            for (int i = 0; i < getChildCount(); i++) {
                int index = dy > 0 ? i : getChildCount() - 1 - i;
                View child = getChildAt(index);
                View target = getScrollTarget(child);
                if (target == null || !target.canScrollVertically(direction)) {
                    continue;
                }
                int align = getAlignScrollY(child);
                if (align == scrollY) {
                    aligned = target;
                    break;
                }
                if (dy > 0 && align > scrollY) {
                    limit = Math.min(limit, align);
                    break;
                }
                if (dy < 0 && align < scrollY) {
                    limit = Math.max(limit, align);
                    break;
                }
            }
            if (aligned != null) {
                consumed = scrollTargetBy(aligned, dy);
            }
            if (consumed == 0) {
                int step = dy > 0 ? Math.min(dy, limit - scrollY) : Math.max(dy, limit - scrollY);
                if (step != 0 && (step > 0) == (dy > 0)) {
                    setSelfScrollY(scrollY + step);
                    consumed = step;
                }
            }
            if (consumed == 0) {
                break;
            }
            dy -= consumed;
            total += consumed;
        }
        if (total != 0) {
            onScrolled();
        }
        return total;
    }

    private void onScrolled() {
        updateSticky();
        int offset = computeVerticalScrollOffset();
        if (offset != mOldScrollOffset) {
            int oldOffset = mOldScrollOffset;
            mOldScrollOffset = offset;
            if (mOnScrollChangeListener != null) {
                mOnScrollChangeListener.onScrollChange(this, offset, oldOffset, mScrollState);
            }
        }
    }

    private void setScrollState(int state) {
        if (mScrollState == state) {
            return;
        }
        mScrollState = state;
        if (mOnScrollChangeListener != null) {
            int offset = computeVerticalScrollOffset();
            mOnScrollChangeListener.onScrollChange(this, offset, mOldScrollOffset, state);
        }
    }

    // ---- sticky children ----

    private void updateSticky() {
        View current = null;
        View next = null;
        int stickTop = getScrollY() + mStickyOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || !((LayoutParams) child.getLayoutParams()).isSticky) {
                continue;
            }
            child.setTranslationY(0);
            if (child.getTop() <= stickTop) {
                current = child;
                next = null;
            } else if (next == null) {
                next = child;
            }
        }
        if (current != null) {
            int y = stickTop;
            if (next != null) {
                y = Math.min(y, next.getTop() - current.getHeight());
            }
            current.setTranslationY(Math.max(0, y - current.getTop()));
        }
        if (current != mCurrentStickyView) {
            View old = mCurrentStickyView;
            mCurrentStickyView = current;
            invalidate();
            if (mOnStickyChangeListener != null) {
                mOnStickyChangeListener.onStickyChange(old, current);
            }
        }
    }

    /** The stuck child is drawn, and so touched, above the others. */
    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        int stickyIndex = mCurrentStickyView == null ? -1 : indexOfChild(mCurrentStickyView);
        if (stickyIndex < 0) {
            return drawingPosition;
        }
        if (drawingPosition == childCount - 1) {
            return stickyIndex;
        }
        return drawingPosition >= stickyIndex ? drawingPosition + 1 : drawingPosition;
    }

    // ---- touch: drag and fling ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                mDragging = false;
                if (!mScroller.isFinished()) {
                    // A touch stops the fling and takes the gesture.
                    stopFling();
                    startDrag();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                stopFling();
                return true;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                if (mDragging) {
                    int dy = (int) (mLastY - ev.getY());
                    if (dy != 0) {
                        dispatchScroll(dy);
                        mLastY -= dy;
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    int velocity = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinimumVelocity) {
                        fling(-velocity);
                    } else {
                        setScrollState(SCROLL_STATE_IDLE);
                    }
                }
                endTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    setScrollState(SCROLL_STATE_IDLE);
                }
                endTouch();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** A drag starts on a mostly vertical move past the slop. */
    private void checkDragStart(MotionEvent ev) {
        if (mDragging) {
            return;
        }
        float dy = ev.getY() - mDownY;
        float dx = ev.getX() - mDownX;
        if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
            mLastY = ev.getY();
            startDrag();
        }
    }

    private void startDrag() {
        mDragging = true;
        setScrollState(SCROLL_STATE_DRAGGING);
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    private void endTouch() {
        mDragging = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private void fling(int velocityY) {
        mLastFlingY = 0;
        mScroller.fling(0, 0, 0, velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        setScrollState(SCROLL_STATE_SETTLING);
        postInvalidateOnAnimation();
    }

    private void stopFling() {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            int dy = y - mLastFlingY;
            mLastFlingY = y;
            if (dy != 0 && dispatchScroll(dy) == 0) {
                mScroller.abortAnimation();
                setScrollState(SCROLL_STATE_IDLE);
                return;
            }
            postInvalidateOnAnimation();
        } else if (mScrollState == SCROLL_STATE_SETTLING) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    // ---- layout params ----

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    /** Margins, and app:layout_isSticky from the layout file. */
    private static final class LayoutParams extends MarginLayoutParams {
        boolean isSticky;

        LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("layout_isSticky".equals(attrs.getAttributeName(i))) {
                    isSticky = attrs.getAttributeBooleanValue(i, false);
                }
            }
        }

        LayoutParams(int width, int height) {
            super(width, height);
        }

        LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public interface OnScrollChangeListener {
        /**
         * scrollY and oldScrollY are whole scrolled distances (computeVerticalScrollOffset);
         * scrollState is 0 idle, 1 dragging, 2 settling after a fling.
         */
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }

    public interface OnStickyChangeListener {
        /** The stuck child changed from oldStickyView to newStickyView; null is none. */
        void onStickyChange(View oldStickyView, View newStickyView);
    }
}
