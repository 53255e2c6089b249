/*
 * Draws a page indicator for a horizontally paged RecyclerView: a row of small round dots with one
 * wide rounded bar marking the current page. attachToRecyclerView registers a scroll listener that
 * accumulates horizontal scroll, turns it into a 0..1 offset relative to the snapped item's width,
 * and locks a swipe direction for each drag. onDraw reads currentPosition, orientation and
 * scrollOffset to shrink the bar and grow a neighbouring dot toward the bar's size. The listener
 * calls selectListener when the settled page changes. setProgress can fill the bar partly, but
 * every scroll event resets that fill to zero.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PdpIndicator extends View {
    private static final Logger LOG = LoggerFactory.getLogger(PdpIndicator.class);

    /**
     * Swipe direction locked at the start of a drag: RTL means content moves left toward the next
     * item (dx > 0), LTR toward the previous one, NONE when settled.
     */
    enum ORIENTATION {
        LTR, RTL, NONE
    }

    Context context;
    RecyclerView recyclerView;
    int itemCount;
    /**
     * Used as the gap between neighbouring dots, not as a dot diameter; dots are dotHeight wide,
     * so the pitch is dotSize + dotHeight (6dp + 4dp = 10dp by default).
     */
    int dotSize = dpToPx(6);
    int indicatorWidth = dpToPx(30);
    int dotHeight;
    int dotRadius;
    int cornerRadius;

    Paint dotPaint;
    Paint selectedPaint;
    Paint progressPaint;

    RectF indicatorRect;
    RectF movingRect;
    RectF progressRect;
    int currentPosition;
    /**
     * Fraction of one item width scrolled since the last settle, e.g. 540 px of a 1080 px item
     * gives 0.5.
     */
    float scrollOffset;
    int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * Sum of dx since the last settle; reset to zero whenever the list comes to rest or the ratio
     * reaches zero.
     */
    int scrollDistance;
    /**
     * Percent fill of the current bar, kept within 0..100 by setProgress.
     */
    long progress;

    public interface ISelect {
        void onSelected(int position);
    }

    ISelect selectListener;
    ORIENTATION orientation = ORIENTATION.NONE;
    DrawFilter drawFilter;

    public PdpIndicator(Context context) {
        this(context, null);
    }

    public PdpIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The dot height sets both the dot radius (half of it) and the bar corner radius.
     */
    public PdpIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int dh = dpToPx(4);
        int dr = dh / 2;
        int cr = dh;
        dotHeight = dh;
        dotRadius = dr;
        cornerRadius = cr;
        scrollState = 0;
        this.context = context;
        initAttributes(attrs);
        initPaints();
        // With itemCount still zero, this moves currentPosition to -1 and hides the view until
        // setItemCount supplies more than one item.
        updateItemState();
    }

    /**
     * Rounds to the nearest pixel, e.g. 6dp at density 2.75 gives 16.5 + 0.5 = 17. Field
     * initializers can call this because they run after the View constructor has stored the
     * context.
     */
    private int dpToPx(float dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    void initAttributes(AttributeSet attrs) {

    }

    void initPaints() {
        // Applied to the canvas in onDraw, so bitmap filtering and anti-aliasing are added to
        // every paint used there.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        dotPaint = new Paint();
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(Color.parseColor("#80FFFFFF"));

        selectedPaint = new Paint();
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(Color.parseColor("#FFFFFFFF"));

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(Color.parseColor("#FFFFFF"));

        indicatorRect = new RectF();
        movingRect = new RectF();
        progressRect = new RectF();
    }

    /**
     * The snap helper decides which item counts as current, both when scrolling settles and while
     * it is still moving.
     */
    public void attachToRecyclerView(final RecyclerView recyclerView, final PagerStartSnapHelper snapHelper) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;
                // On settling, the snapped view's adapter position becomes the new current page,
                // and the listener fires only if that position differs from the previous one.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    orientation = ORIENTATION.NONE;
                    View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
                    ViewGroup.LayoutParams layoutParams = snapView.getLayoutParams();
                    int i = ((RecyclerView.LayoutParams) layoutParams).getAbsoluteAdapterPosition();
                    if (currentPosition != i) {
                        Log.d("<<<<<<", "onScrollStateChanged: " + currentPosition);
                        selectListener.onSelected(i);
                    }
                    currentPosition = i;
                    scrollDistance = 0;
                    invalidate();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollDistance += dx;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
                ViewGroup.LayoutParams layoutParams = snapView.getLayoutParams();
                int i = ((RecyclerView.LayoutParams) layoutParams).getAbsoluteAdapterPosition();
                // The snapped item's own width is the unit for the scroll ratio.
                int w = layoutManager.findViewByPosition(i).getWidth();
                float ratio = (float) Math.abs(scrollDistance) / w;

                // Any scroll clears the progress fill, so the next page's bar starts empty until
                // setProgress is called again.
                progress = 0;

                // Direction is set only while dragging and only once per gesture, so a later fling
                // keeps the same direction until the list is idle again.
                if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING && orientation == ORIENTATION.NONE) {
                    if (dx > 0) {
                        //从右往左滑动
                        Log.d("PdpIndicator", "<<<<<<<< 开始左滑 ");
                        orientation = ORIENTATION.RTL;
                    } else if (dx < 0) {
                        //从左往右滑动
                        Log.d("PdpIndicator", ">>>>>>>> 开始右滑 ");
                        orientation = ORIENTATION.LTR;
                    }
                } else if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    orientation = ORIENTATION.NONE;
                }
                scrollOffset = ratio;

                // A zero ratio means the list is exactly aligned again without waiting for the
                // idle state, so the page is settled here as well.
                if (ratio == 0) {
                    orientation = ORIENTATION.NONE;
                    if (currentPosition != i) {
                        Log.d("<<<<<<", "onScrolled: " + currentPosition);
                        selectListener.onSelected(i);
                    }
                    currentPosition = i;
                    scrollDistance = 0;
                }
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        // Dots left of the current page sit at pitch * i; dots to its right are pushed past the
        // wide bar. Example in dp, cp = 1 with a 30dp bar: dot 0 at 0, bar 10..40, dot 2 at 6*2 +
        // 30 + 4 = 46, which leaves a 6dp gap after the bar.
        for (int i = 0; i < itemCount; i++) {
            int x = 0;
            int cp = currentPosition;
            ORIENTATION o = orientation;
            if (i < cp) {
                // While moving back, the previous dot stretches to the right from dotHeight up to
                // indicatorWidth * scrollOffset, e.g. 15dp at half a page.
                if (o == ORIENTATION.LTR && i == cp - 1) {
                    x = (dotSize + dotHeight) * i;
                    movingRect.set(x, 0, x + Math.max(dotHeight, indicatorWidth * scrollOffset), dotHeight);
                    canvas.drawRoundRect(movingRect, cornerRadius, cornerRadius, dotPaint);
                } else {
                    x = (dotSize + dotHeight) * i;
                    canvas.drawCircle(x + dotRadius, dotRadius, dotRadius, dotPaint);
                }
            } else if (i == cp) {
                if (o == ORIENTATION.NONE) {
                    x = cp * (dotSize + dotHeight);
                    indicatorRect.set(x, 0, x + indicatorWidth, dotHeight);
                    // When progress is shown, the bar's background uses the dim dot colour and the
                    // progress fill is drawn over it.
                    canvas.drawRoundRect(indicatorRect, cornerRadius, cornerRadius,
                            hasProgress() ? dotPaint : selectedPaint);
                } else if (o == ORIENTATION.LTR) {
                    x = cp * (dotSize + dotHeight);
                    // The left edge moves right with the scroll but stops dotHeight short of the
                    // right end, so the bar never gets narrower than a dot.
                    indicatorRect.set(Math.min(x + indicatorWidth - dotHeight, x + indicatorWidth * scrollOffset),
                            0, x + indicatorWidth, dotHeight);
                    canvas.drawRoundRect(indicatorRect, cornerRadius, cornerRadius, selectedPaint);
                } else if (o == ORIENTATION.RTL) {
                    x = cp * (dotSize + dotHeight);
                    // Shrinks from the right toward a dot-sized minimum as the next page slides
                    // in.
                    indicatorRect.set(x, 0, x + Math.max(dotHeight, indicatorWidth * (1 - scrollOffset)), dotHeight);
                    canvas.drawRoundRect(indicatorRect, cornerRadius, cornerRadius, selectedPaint);
                }
                if (hasProgress()) {
                    // Fill width scales with progress, e.g. 40 on a 30dp bar covers the left 12dp.
                    progressRect.set(indicatorRect.left,
                            indicatorRect.top,
                            indicatorRect.left + (indicatorRect.right - indicatorRect.left) * progress / 100f,
                            indicatorRect.bottom);
                    canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint);
                }
            } else {
                if (o == ORIENTATION.RTL && i == cp + 1) {
                    // The right edge of dot cp + 1 is pitch * i + indicatorWidth, the same edge
                    // the resting dot has, so the growing rectangle extends leftward from there.
                    x = (dotSize + dotHeight) * i + indicatorWidth;
                    movingRect.set(x - Math.max(dotHeight, indicatorWidth * scrollOffset),
                            0, x, dotHeight);
                    canvas.drawRoundRect(movingRect, cornerRadius, cornerRadius, dotPaint);
                } else {
                    x = dotSize * i + indicatorWidth + (i - 1) * dotHeight;
                    canvas.drawCircle(x + dotRadius, dotRadius, dotRadius, dotPaint);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The last dot's right edge: one bar plus one pitch for each remaining item, e.g. 3 items
        // give 30 + 2 * 10 = 50dp.
        int w = indicatorWidth + (itemCount - 1) * (dotSize + dotHeight);
        int h = dotHeight;
        setMeasuredDimension(w, h);
    }

    public void setISelect(ISelect selectListener) {
        this.selectListener = selectListener;
    }

    public void setItemCount(int count) {
        itemCount = count;
        updateItemState();
        requestLayout();
        invalidate();
    }

    public void setProgress(long progress) {
        // Clamps out-of-range values, e.g. 150 becomes 100 and -5 becomes 0.
        this.progress = Math.min(100, Math.max(progress, 0));
        invalidate();
    }

    private boolean hasProgress() {
        return progress > 0;
    }

    /**
     * Keeps currentPosition inside the new count; a single page or none hides the indicator
     * entirely.
     */
    void updateItemState() {
        if (currentPosition >= itemCount) {
            currentPosition = itemCount - 1;
        }
        setVisibility(itemCount <= 1 ? GONE : VISIBLE);
    }
}
