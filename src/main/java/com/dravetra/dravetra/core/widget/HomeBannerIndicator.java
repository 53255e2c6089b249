/*
 * Draws a banner page indicator: a row of small dots in which the slot at currentPosition is a
 * rounded bar whose width and offset move between a 4dp dot and a 24dp strip. bindPager stores the
 * banner list and registers a ViewPager2 callback. Its select, scroll and idle events update
 * selectedPosition, scroll fields and direction, then move or animate the bar through
 * indicatorWidth and indicatorOffset. setItemCount resets positions and picks the first bar shape.
 * setProgress fills the strip as a 0–100 percent overlay. Items with style 3 or 4 get the strip,
 * others the plain dot, and onDraw reads these shared fields every frame.
 */
package com.dravetra.dravetra.core.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.home.home.model.HomeCommonModel;
import com.zhpan.bannerview.MyBannerViewPager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeBannerIndicator extends View {
    private static final Logger LOGGER = LoggerFactory.getLogger(HomeBannerIndicator.class);
    //滑动方向
    enum ORIENTATION {
        LTR,//从左到右 往右边滑动
        RTL,//从右到左 往左边滑动
        NONE
    }

    /**
     * Paint for unselected dots, and for the bar itself when the current item has style 3 or 4.
     */
    Paint inactivePaint;
    Paint dotPaint;
    Paint progressPaint;
    //占位点个数
    int itemCount;
    //点之间的间隔
    int dotSpacing = dpToPx(6);
    //大点的宽度
    int indicatorWidth = dpToPx(24);
    //大点的偏移量
    int indicatorOffset = 0;
    //点大小
    int dotSize = dpToPx(6/1.5f);
    //点的半径
    int dotRadius = dotSize / 2;
    //大点的圆角
    int cornerRadius = dotSize;
    DrawFilter drawFilter;
    RectF selectedRect;
    RectF secondaryRect;
    RectF progressRect;
    //当前大点所在位置
    int currentPosition;
    //当前页面
    int selectedPosition;
    //手势的方向
    HomeBannerIndicator.ORIENTATION orientation = HomeBannerIndicator.ORIENTATION.NONE;
    //当前滑动的进度
    float progressFraction;
    /**
     * Strip fill percentage, kept in 0–100 by setProgress and set back to 0 by every
     * onPageScrolled call.
     */
    long progress;
    //滚动状态
    int scrollState = 0;
    Context context;
    //滑动页面的偏移量
    int scrollOffset;
    //页面宽度
    int pageWidth;

    private List banners;
    private HomeCommonModel model;
    private String topTab;
    private String themeType;

    public HomeBannerIndicator(Context context) {
        this(context, null);
    }

    public HomeBannerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBannerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initAttributes(attrs);

        initPaints();

        refreshState();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 6dp at density 2.75 gives
     * 16.5 + 0.5 = 17px; dotSize uses 6/1.5f, which is 4dp.
     */
    private int dpToPx(float dp) {
        return (int)(dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * True only when currentPosition indexes into banners and that item's style is 3 or 4, so an
     * out-of-range position yields false; every element is cast to HomeCommonModuleBean.
     */
    private boolean isSpecialStyle(){
        if(banners != null && banners.size() > currentPosition){
            if(((HomeModuleBean.HomeCommonModuleBean)banners.get(currentPosition)).getStyle() == 3 || ((HomeModuleBean.HomeCommonModuleBean)banners.get(currentPosition)).getStyle() == 4){
                return true;
            }
        }
        return false;
    }

    public void bindPager(MyBannerViewPager viewPager, final List banners, HomeCommonModel model,String topTab,String themeType) {
        // A null list returns before anything is stored or registered, so the indicator then
        // receives no page events.
        if(banners == null){
            return;
        }
        this.banners = banners;
        this.model = model;
        this.topTab = topTab;
        this.themeType = themeType;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                scrollState = state;
                // On settling, the bar jumps to a newly selected style 3/4 item and expands.
                // Otherwise, if the item being left is style 3/4, the strip shrinks and only moves
                // when the shrink ends. Otherwise it simply jumps as a plain dot.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    orientation = HomeBannerIndicator.ORIENTATION.NONE;
                    // -1 marks the offset as not captured, so the next drag records its first
                    // non-zero pixel offset.
                    scrollOffset = -1;
                    if(banners != null && banners.size() > selectedPosition && (((HomeModuleBean.HomeCommonModuleBean)banners.get(selectedPosition)).getStyle() == 3 ||((HomeModuleBean.HomeCommonModuleBean)banners.get(selectedPosition)).getStyle() == 4)){
                        currentPosition = selectedPosition;
                        HomeBannerIndicator.this.startExpandAnimation();
                        return;
                    }else if(banners != null && banners.size() > currentPosition && (((HomeModuleBean.HomeCommonModuleBean)banners.get(currentPosition)).getStyle() == 3 ||((HomeModuleBean.HomeCommonModuleBean)banners.get(currentPosition)).getStyle() == 4)){
                        HomeBannerIndicator.this.startShrinkAnimation();
                        return;
                    }

                    currentPosition = selectedPosition;
                    indicatorWidth = dpToPx(4);
                    indicatorOffset = dpToPx(10);
                    invalidate();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                // Zeroing progress hides the strip fill while the pager is moving.
                progress = 0;
                if (scrollOffset == -1 && positionOffsetPixels != 0) {
                    scrollOffset = positionOffsetPixels;
                }
                // Direction is chosen once per drag from the captured offset: under 500 pixels
                // counts as RTL, anything else LTR.
                if (scrollState == ViewPager2.SCROLL_STATE_DRAGGING && orientation == HomeBannerIndicator.ORIENTATION.NONE) {
                    if (scrollOffset < 500) {
                        Log.d("PdpIndicator", "<<<<<<<< 开始左滑 ");
                        orientation = HomeBannerIndicator.ORIENTATION.RTL;
                    } else {
                        Log.d("PdpIndicator", ">>>>>>>> 开始右滑 ");
                        orientation = HomeBannerIndicator.ORIENTATION.LTR;
                    }
                } else if (scrollState == ViewPager2.SCROLL_STATE_IDLE) {
                    orientation = HomeBannerIndicator.ORIENTATION.NONE;
                }

                // A RTL drag that reports offset 0 after an offset was captured is treated as
                // complete; otherwise the fraction is pixels over screen width, e.g. 540 / 1080 =
                // 0.5.
                if (orientation == HomeBannerIndicator.ORIENTATION.RTL && scrollOffset != -1 && positionOffsetPixels == 0) {
                    progressFraction = 1;
                } else {
                    progressFraction = (positionOffsetPixels * 1.0f) / pageWidth;
                }

                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectedPosition = position;
                // The listener fires before the bounds check, so it also hears positions outside
                // banners.
                if(HomeBannerIndicator.this.pageSelectListener != null){
                    HomeBannerIndicator.this.pageSelectListener.onPageSelected2(position);
                }

                if(HomeBannerIndicator.this.banners == null || position >= HomeBannerIndicator.this.banners.size()){
                    return;
                }

                final HomeModuleBean.HomeCommonModuleBean item = (HomeModuleBean.HomeCommonModuleBean)HomeBannerIndicator.this.banners.get(position);
                if(item == null){
                    return;
                }
                // The item's report flag limits the view event to once per item object, not once
                // per selection.
                if(!item.isReport()){
                    item.setReport(true);
                    TrackEventBuilder builder = new TrackEventBuilder()//
                            .withEventName("homebanner")
                            .withEventCategory("home_page")//
                            .withEventAction("view")//
                            .withEventLabel("name", item.getName())
                            .withEventLabel("module_name", "homebanner")
                            .withEventParam("position", position + "")
                            .withEventParam("requestSiteId", HomeBannerIndicator.this.model == null? "" : HomeBannerIndicator.this.model.getRequestSiteId())
                            .withEventParam("image_url", item.getImageUrl())
                            .withEventParam("jump_url", item.getLinkUrl())
                            .withEventParam("top_tab",HomeBannerIndicator.this.topTab)
                            .withEventParam("collectionid",item.getCollectionId())
                            .withEventParam("hotzone",item.getBannerExt())
                            .withUserParam("theme_type",HomeBannerIndicator.this.themeType);
                    // resource_id is the external material id only when the external source equals
                    // "materialDemandManage"; any other or empty source sends the item id.
                    builder.withEventParam("resource_id", !TextUtils.isEmpty(item.getExternalMaterialSource()) && TextUtils.equals(item.getExternalMaterialSource(), "materialDemandManage")?item.getExternalMaterialId():item.getId());
                    DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                }
            }
        });
    }

    /**
     * Clamps both positions to the last item; with zero items both become -1, and one or no item
     * hides the view.
     */
    void refreshState() {
        if (currentPosition >= itemCount) {
            currentPosition = itemCount - 1;
            selectedPosition = itemCount - 1;
        }
        if (itemCount <= 1)
            setVisibility(View.GONE);
        else
            setVisibility(View.VISIBLE);
    }

    /**
     * Built once and reused; each start animates 24dp to 4dp over 150 ms. The offset is (24dp −
     * width) × 10dp / 20dp, so the bar stays centred in its 24dp slot; at density 1, width 14
     * gives (24 − 14) × 10 / 20 = 5. currentPosition moves to selectedPosition only on the update
     * that lands exactly on 4dp.
     */
    public void startShrinkAnimation() {
        if(shrinkAnimator == null){
            shrinkAnimator = ValueAnimator.ofInt(dpToPx(24),dpToPx(4));
            shrinkAnimator.setDuration(150);
            shrinkAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    indicatorWidth = (int)animation.getAnimatedValue();
                    indicatorOffset = new BigDecimal(dpToPx(24) - indicatorWidth).multiply(new BigDecimal(dpToPx(10))).divide(new BigDecimal(dpToPx(20)),2, RoundingMode.HALF_UP).intValue();
                    if(indicatorWidth == dpToPx(4)){
                        currentPosition = selectedPosition;
                    }
                    postInvalidate();
                }
            });
        }
        shrinkAnimator.start();
    }

    private ValueAnimator shrinkAnimator;
    private ValueAnimator expandAnimator;

    void initAttributes(AttributeSet attrs) {

    }

    void initPaints() {
        // Screen width is the divisor for progressFraction.
        pageWidth = DensityUtil.getScreenWidth(context);

        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG);

        inactivePaint = new Paint();
        inactivePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setAntiAlias(true);
        inactivePaint.setColor(Color.parseColor("#80FFFFFF"));

        dotPaint = new Paint();
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(Color.WHITE);

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(Color.WHITE);


        selectedRect = new RectF();
        secondaryRect = new RectF();
        progressRect = new RectF();
    }

    /**
     * Mirror of the shrink: 4dp to 24dp over 150 ms, with offset 10dp − (width − 4dp) × 10dp /
     * 20dp, going from 10 at 4dp down to 0 at 24dp.
     */
    public void startExpandAnimation() {
        if(expandAnimator == null){
            expandAnimator = ValueAnimator.ofInt(dpToPx(4),dpToPx(24));
            expandAnimator.setDuration(150);
            expandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    indicatorWidth = (int)animation.getAnimatedValue();
                    indicatorOffset = dpToPx(10) - new BigDecimal(indicatorWidth - dpToPx(4)).multiply(new BigDecimal(dpToPx(10))).divide(new BigDecimal(dpToPx(20)),2, RoundingMode.HALF_UP).intValue();
                    postInvalidate();
                }
            });
        }
        expandAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.setDrawFilter(drawFilter);

        // At density 1 (dot 4, gap 6), dots before the bar start at 10·i, and dots after start at
        // indicatorWidth + 6i + 4(i − 1), all shifted by indicatorOffset. With 3 items and current
        // 1, the plain bar (4, offset 10) gives 10–14, bar 20–24 and 30–34. The strip (24, offset
        // 0) gives 0–4, 10–34 and 40–44. Both fill the 44px measured width.
        for (int i = 0; i < itemCount; i++) {
            int dotCenterX = 0;
            if (i < currentPosition) {
                dotCenterX = (dotSpacing + dotSize) * i;
            } else if (i == currentPosition) {
                //画当前选中
                selectedRect.set(currentPosition * (dotSpacing + dotSize) + indicatorOffset, 0, currentPosition * (dotSpacing + dotSize) + indicatorOffset + indicatorWidth, dotSize);
                canvas.drawRoundRect(selectedRect, cornerRadius, cornerRadius, isSpecialStyle() ? inactivePaint : dotPaint);

                //画进度下面并且是特殊样式(轮播图)的条  处于时间流逝的动画效果
                //progress默认是0 如果有设置并且当前效果是轮播图的效果  则画
                if(isSpecialStyle() && progress != 0){
                    // Fill width is a percentage of the bar, e.g. progress 50 on a 24px strip
                    // gives 12px.
                    float width = progress * (selectedRect.right - selectedRect.left) / 100f;

                    // A fill narrower than cornerRadius is drawn as a circle of that diameter at
                    // the bar's left end instead of a rounded rect, e.g. progress 10 gives 2.4px.
                    if(width >= cornerRadius){
                        progressRect.set(selectedRect.left, selectedRect.top, selectedRect.left + progress * (selectedRect.right - selectedRect.left) / 100f, selectedRect.bottom);
                        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint);
                    }else{
                        canvas.drawCircle(selectedRect.left + (width / 2), dotRadius, width / 2, progressPaint);
                    }
                }
                continue;
            } else {
                dotCenterX = indicatorWidth + dotSpacing * i + (i - 1) * dotSize;
            }
            canvas.drawCircle(dotCenterX + dotRadius + indicatorOffset, dotRadius, dotRadius, inactivePaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Always measures for the 24dp strip layout, whatever the specs say, so the view size
        // stays fixed while the bar animates; the height is one dot.
        int desiredWidth = dpToPx(24) + (itemCount - 1) * (dotSpacing + dotSize);
        int desiredHeight = dotSize;
        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    /**
     * The first-banner style check needs the list stored by bindPager; without it the plain 4dp
     * dot with 10dp offset is used.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        selectedPosition = 0;
        currentPosition = 0;
        //如果第一个轮播是特殊样式(3或4) 那么初始化的时候 大点就显示为长条 否则是圆点
        //其它情况下都默认是圆点
        if(banners != null && banners.size() > 0 && (((HomeModuleBean.HomeCommonModuleBean)banners.get(0)).getStyle() == 3 ||((HomeModuleBean.HomeCommonModuleBean)banners.get(0)).getStyle() == 4)){
            indicatorWidth = dpToPx(24);
            indicatorOffset = 0;
        }else{
            indicatorWidth = dpToPx(4);
            indicatorOffset = dpToPx(10);
        }
        refreshState();
        requestLayout();
        invalidate();
    }

    public void setOnPageSelectListener(OnPageSelectListener pageSelectListener){
        this.pageSelectListener = pageSelectListener;
    }

    public void setProgress(long progress){
        // Clamped to 0–100, e.g. 150 becomes 100 and −5 becomes 0.
        this.progress = Math.min(100, Math.max(progress, 0));
        invalidate();
    }

    private OnPageSelectListener pageSelectListener;

    public interface OnPageSelectListener{
        void onPageSelected2(int position);
    }
}
