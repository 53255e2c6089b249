package com.dravetra.dravetra.ui.collection;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.autopup.manager.AutoPopupWindowManager;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.ActivitySwitchBean;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CollectionCountDownBean;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.eventbus.ActivitySwitchEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class CollectionActivity extends BaseAbsActivity<CollectionPresenter> implements CollectionContract.View {

    @BindView(R.id.ll_sort_layout)
    LinearLayout llSortLayout;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.tv_sort)
    TextView tvSort;//排序1
    @BindView(R.id.iv_sort2)
    ImageView ivSort2;
    @BindView(R.id.tv_sort2)
    FontTextView tvSort2;//排序2
    @BindView(R.id.fl_banner)
    FrameLayout flBanner;
    @BindView(R.id.fl_top)
    FrameLayout flTop;
    @BindView(R.id.cfd_filter)
    CollectionFilterDialogView cfdFilter;
    @BindView(R.id.fl_activity)
    FrameLayout flActivity;
    @BindView(R.id.iv_activity_picture)
    ImageView ivActivityPicture;
    @BindView(R.id.iv_activity_close)
    ImageView ivActivityClose;

    String collectionurlname;
    String collection_type;
    String collection_id;
    int recommendFlag;

    private long s = 1000;
    /**
     * True when the filter dialog hid flTop while it was visible.
     */
    private boolean isTopLastShow = false;

    private CollectionSortListAdapter mSortsAdapter;

    private CollectionCountDownBean collectionCountDownBean; // 倒计时对象
    private CollectionDetailResponse.AreasBean collectionCountDownAreaBean;
    private FontTextView tvCountDay, tvCountHour, tvCountMinute, tvCountSecond; // 倒计时天时分秒
    /**
     * The message code for countdown ticks sent through handler.
     */
    private static int COLLECTIONCOUNTDOWN = 40000;
    private long collectionCountDownTime;

    private List<CollectionDetailResponse.FilterMapBean> filterDialogList;
    private ActivitySwitchBean switchBean;

    private boolean isShowAutoPopup = false;

    /**
     * Site ids are comma separated and compared exactly, so "1, 2" does not match site "2" because
     * of the space. A null or empty list yields false. So does a list made only of commas, which
     * splits into zero entries.
     */
    final boolean checkAbSiteOpen() {
        String adElements = mPresenter.getAbTestSiteIds();
        String currentSiteId = SiteLanguageUtil.getCurrentSiteId();
        if (!TextUtils.isEmpty(adElements)) {
            String[] split = adElements.split(",");
            if (split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    if (TextUtils.equals(currentSiteId, split[i])) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Opens the filter dialog. An open sort list is closed first; its label stays bold if an
     * option is selected and is medium otherwise. If there is no filter data, nothing opens and no
     * event is logged.
     */
    private void checkFilterLayout() {
        if (llSortLayout.getVisibility() == View.VISIBLE) {
            if (mSortsAdapter.getSelectedPosition() >= 0) {
                tvSort.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
                tvSort2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
            } else {
                tvSort.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
                tvSort2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
            }
            ivSort.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_top));
            ivSort2.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_top));
            isShowSortLayout(false);
        }
        hideFilterMapLayout();
        if (filterDialogList == null) {
            return;
        }
        cfdFilter.setData(filterDialogList);
        cfdFilter.setViewVisibility(View.VISIBLE);
        // flTop is hidden while the dialog is shown. isTopLastShow records that it was visible
        // before the dialog opened.
        if (flTop.getVisibility() == View.VISIBLE) {
            isTopLastShow = true;
            flTop.setVisibility(View.GONE);
        }
        //筛选打点
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_ProductListPage_Filter", "View", "FilterPopUp_View", "Dravetra_Event");
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("collection_subfilter")
                .withEventAction("click")
                .withEventCategory("product_listing_page")
                .withEventParam("collection_seotitle", collectionurlname)
                .withEventParam("collectionid", collection_id)
                .withEventParam("collection_type", collection_type);
        // The AB test parameters are attached only when recommendFlag is 1 and the current site is
        // in the AB test site list.
        if (recommendFlag == 1 && checkAbSiteOpen()) {
            trackEventBuilder.withEventParam("abtest_id", mPresenter.getAbTestId());
            trackEventBuilder.withEventParam("abtest_variant", mPresenter.getAbTestVariant());
        }
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
    }

    /**
     * Toggles the sort list, hiding any filter map layout first in both cases. Opening always sets
     * bold labels and the down arrow. Closing sets the weight from the current selection and
     * restores the up arrow.
     */
    private void checkSortLayout() {
        hideFilterMapLayout();
        if (llSortLayout.getVisibility() == View.VISIBLE) {
            if (mSortsAdapter.getSelectedPosition() >= 0) {
                tvSort.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
                tvSort2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
            } else {
                tvSort.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
                tvSort2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
            }
            ivSort.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_top));
            ivSort2.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_top));
            isShowSortLayout(false);
        } else {
            tvSort.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
            tvSort2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
            ivSort.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_down));
            ivSort2.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_down));
            isShowSortLayout(true);
        }
    }

    private void addCollectionCountDownView() {
        if (collectionCountDownBean == null || collectionCountDownAreaBean==null) {
            return;
        }
        // The countdown is drawn only while startTime <= currentTime < endTime, all taken from the
        // bean. Before the start, or once the end is reached, nothing is added to the banner.
        if (collectionCountDownBean.getStartTime() > collectionCountDownBean.getCurrentTime() ||
                collectionCountDownBean.getCurrentTime() >= collectionCountDownBean.getEndTime()) {
            return;
        }
        // This is the remaining time, in the same unit as the bean's timestamps. It is the
        // starting value for the countdown messages sent at the end of this method.
        collectionCountDownTime = collectionCountDownBean.getEndTime() - collectionCountDownBean.getCurrentTime();
        int width = DensityUtil.getScreenWidth(this);
        // scale factor relative to a 1125px wide design
        BigDecimal widthBigDecimal = new BigDecimal("" + width).divide(new BigDecimal(1125), 2, BigDecimal.ROUND_HALF_UP);
        LinearLayout linearLayout = new LinearLayout(this);
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(params);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        flBanner.addView(linearLayout);
        // The cast only holds because the layout was already added to flBanner. A FrameLayout
        // converts the LinearLayout.LayoutParams it is given into its own
        // FrameLayout.LayoutParams, so reading the params before addView would throw a
        // ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
        // Offsets are in design pixels and intValue() truncates them. On a 1080 px screen a left
        // of 150 becomes 150 × 0.96 = 144 px.
        int left = new BigDecimal("" + collectionCountDownAreaBean.getLeft()).multiply(widthBigDecimal).intValue();
        int top = new BigDecimal("" + collectionCountDownAreaBean.getTop()).multiply(widthBigDecimal).intValue();
        layoutParams.setMargins(left, top, 0, 0);

        //布局
        FontTextView fontTextView = new FontTextView(this);
        // The size is in raw pixels, not sp, so it follows screen width and ignores the system
        // font scale. A font size of 36 becomes 36 × 0.96 = 34.56, truncated to 34 px.
        fontTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(widthBigDecimal).intValue());
        fontTextView.setText(LanguageChangeManager.getInstance().translate("homepage_endsin"));
        fontTextView.setGravity(Gravity.CENTER_VERTICAL);
        fontTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
        fontTextView.setTextColor(Color.parseColor(collectionCountDownBean.getTextColor()));
        linearLayout.addView(fontTextView);
        // getLayoutParams() is null until a view is added to its parent, so every margin here is
        // set after addView. At that point the LinearLayout supplies default wrap_content params,
        // and these are changed in place.
        LinearLayout.LayoutParams fontTextViewLayoutParams = (LinearLayout.LayoutParams) fontTextView.getLayoutParams();
        fontTextViewLayoutParams.setMargins(DensityUtil.dip2px(this, 6), 0, 0, 0);

        //天
        tvCountDay = new FontTextView(this);
        tvCountDay.setTextSize(TypedValue.COMPLEX_UNIT_PX, new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(widthBigDecimal).intValue());
        tvCountDay.setTextColor(Color.parseColor(collectionCountDownBean.getFontColor()));
        tvCountDay.setGravity(Gravity.CENTER_VERTICAL);
        String backColor = collectionCountDownBean.getBackColor();
        // #RRGGBBAA -> #AARRGGBB
        if (!TextUtils.isEmpty(backColor) && backColor.length() == 9) {
            // For example, "#11223380" gives alpha "80" and becomes "#80112233", the ARGB order
            // Color.parseColor reads. Only 9-character values are reordered; a 7-character
            // "#RRGGBB" passes through unchanged.
            String alpha = backColor.substring(7, 9);
            String rgb = backColor.substring(0, 7).replace("#", "#" + alpha);
            backColor = rgb;
        }
        // Color.parseColor throws on an unknown or null colour string. Catching it leaves the
        // digit without a background instead of aborting the rest of the countdown view.
        try {
            tvCountDay.setBackgroundColor(Color.parseColor(backColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvCountDay.setPadding(DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2));
        tvCountDay.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
        linearLayout.addView(tvCountDay);
        LinearLayout.LayoutParams dayLayoutParams = (LinearLayout.LayoutParams) tvCountDay.getLayoutParams();
        dayLayoutParams.setMargins(DensityUtil.dip2px(this, 8), 0, 0, 0);

        FontTextView dayFontTextView = new FontTextView(this);
        dayFontTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(widthBigDecimal).intValue());
        dayFontTextView.setText(LanguageChangeManager.getInstance().translate("public_date_d"));
        dayFontTextView.setGravity(Gravity.CENTER_VERTICAL);
        dayFontTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
        dayFontTextView.setTextColor(Color.parseColor(collectionCountDownBean.getTextColor()));
        linearLayout.addView(dayFontTextView);
        LinearLayout.LayoutParams dayFontTextViewLayoutParams = (LinearLayout.LayoutParams) dayFontTextView.getLayoutParams();
        dayFontTextViewLayoutParams.setMargins(DensityUtil.dip2px(this, 2), 0, 0, 0);

        //天 : 时
        FontTextView maoyuan = new FontTextView(this);
        maoyuan.setTextSize(TypedValue.COMPLEX_UNIT_PX, new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(widthBigDecimal).intValue());
        maoyuan.setText(":");
        maoyuan.setGravity(Gravity.CENTER_VERTICAL);
        maoyuan.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
        maoyuan.setTextColor(Color.parseColor(collectionCountDownBean.getTextColor()));
        linearLayout.addView(maoyuan);
        LinearLayout.LayoutParams maoyuanLayoutParams = (LinearLayout.LayoutParams) maoyuan.getLayoutParams();
        maoyuanLayoutParams.setMargins(0, 0, DensityUtil.dip2px(this, 2), 0);

        //时
        tvCountHour = new FontTextView(this);
        tvCountHour.setTextSize(TypedValue.COMPLEX_UNIT_PX, new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(widthBigDecimal).intValue());
        tvCountHour.setTextColor(Color.parseColor(collectionCountDownBean.getFontColor()));
        tvCountHour.setGravity(Gravity.CENTER_VERTICAL);
        try {
            tvCountHour.setBackgroundColor(Color.parseColor(backColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvCountHour.setPadding(DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2));
        tvCountHour.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
        linearLayout.addView(tvCountHour);

        FontTextView hourFontTextView = new FontTextView(this);
        hourFontTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(widthBigDecimal).intValue());
        hourFontTextView.setText(LanguageChangeManager.getInstance().translate("public_date_h"));
        hourFontTextView.setGravity(Gravity.CENTER_VERTICAL);
        hourFontTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
        hourFontTextView.setTextColor(Color.parseColor(collectionCountDownBean.getTextColor()));
        linearLayout.addView(hourFontTextView);
        LinearLayout.LayoutParams hourFontTextViewLayoutParams = (LinearLayout.LayoutParams) hourFontTextView.getLayoutParams();
        hourFontTextViewLayoutParams.setMargins(DensityUtil.dip2px(this, 2), 0, 0, 0);

        //时 : 分
        FontTextView hourMinuteMaoyuan = new FontTextView(this);
        hourMinuteMaoyuan.setTextSize(TypedValue.COMPLEX_UNIT_PX, new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(widthBigDecimal).intValue());
        hourMinuteMaoyuan.setText(":");
        hourMinuteMaoyuan.setGravity(Gravity.CENTER_VERTICAL);
        hourMinuteMaoyuan.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
        hourMinuteMaoyuan.setTextColor(Color.parseColor(collectionCountDownBean.getTextColor()));
        linearLayout.addView(hourMinuteMaoyuan);
        LinearLayout.LayoutParams hourMinuteMaoyuanLayoutParams = (LinearLayout.LayoutParams) hourMinuteMaoyuan.getLayoutParams();
        hourMinuteMaoyuanLayoutParams.setMargins(0, 0, DensityUtil.dip2px(this, 2), 0);

        //分
        tvCountMinute = new FontTextView(this);
        tvCountMinute.setTextSize(TypedValue.COMPLEX_UNIT_PX, new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(widthBigDecimal).intValue());
        tvCountMinute.setTextColor(Color.parseColor(collectionCountDownBean.getFontColor()));
        tvCountMinute.setGravity(Gravity.CENTER_VERTICAL);
        try {
            tvCountMinute.setBackgroundColor(Color.parseColor(backColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvCountMinute.setPadding(DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2));
        tvCountMinute.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
        linearLayout.addView(tvCountMinute);

        FontTextView minuteFontTextView = new FontTextView(this);
        minuteFontTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(widthBigDecimal).intValue());
        minuteFontTextView.setText(LanguageChangeManager.getInstance().translate("public_date_m"));
        minuteFontTextView.setGravity(Gravity.CENTER_VERTICAL);
        minuteFontTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
        minuteFontTextView.setTextColor(Color.parseColor(collectionCountDownBean.getTextColor()));
        linearLayout.addView(minuteFontTextView);
        LinearLayout.LayoutParams minuteFontTextViewLayoutParams = (LinearLayout.LayoutParams) minuteFontTextView.getLayoutParams();
        minuteFontTextViewLayoutParams.setMargins(DensityUtil.dip2px(this, 2), 0, 0, 0);

        //分 : 秒
        FontTextView minuteSecondMaoyuan = new FontTextView(this);
        minuteSecondMaoyuan.setTextSize(TypedValue.COMPLEX_UNIT_PX, new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(widthBigDecimal).intValue());
        minuteSecondMaoyuan.setText(":");
        minuteSecondMaoyuan.setGravity(Gravity.CENTER_VERTICAL);
        minuteSecondMaoyuan.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
        minuteSecondMaoyuan.setTextColor(Color.parseColor(collectionCountDownBean.getTextColor()));
        linearLayout.addView(minuteSecondMaoyuan);
        LinearLayout.LayoutParams minuteSecondMaoyuanLayoutParams = (LinearLayout.LayoutParams) minuteSecondMaoyuan.getLayoutParams();
        minuteSecondMaoyuanLayoutParams.setMargins(0, 0, DensityUtil.dip2px(this, 2), 0);

        //秒
        tvCountSecond = new FontTextView(this);
        tvCountSecond.setTextSize(TypedValue.COMPLEX_UNIT_PX, new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(widthBigDecimal).intValue());
        tvCountSecond.setTextColor(Color.parseColor(collectionCountDownBean.getFontColor()));
        tvCountSecond.setGravity(Gravity.CENTER_VERTICAL);
        try {
            tvCountSecond.setBackgroundColor(Color.parseColor(backColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvCountSecond.setPadding(DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2));
        tvCountSecond.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
        linearLayout.addView(tvCountSecond);

        FontTextView secondFontTextView = new FontTextView(this);
        secondFontTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(widthBigDecimal).intValue());
        secondFontTextView.setText(LanguageChangeManager.getInstance().translate("public_date_s"));
        secondFontTextView.setGravity(Gravity.CENTER_VERTICAL);
        secondFontTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
        secondFontTextView.setTextColor(Color.parseColor(collectionCountDownBean.getTextColor()));
        linearLayout.addView(secondFontTextView);
        LinearLayout.LayoutParams secondFontTextViewLayoutParams = (LinearLayout.LayoutParams) secondFontTextView.getLayoutParams();
        secondFontTextViewLayoutParams.setMargins(DensityUtil.dip2px(this, 2), 0, 0, 0);
        // Pending COLLECTIONCOUNTDOWN messages are dropped before a new one is sent. This keeps a
        // single tick chain running if this method is called again.
        handler.removeMessages(COLLECTIONCOUNTDOWN);
        handler.obtainMessage();
        handler.sendEmptyMessage(COLLECTIONCOUNTDOWN);
    }

    /**
     * Dispatches on the popup style code; bean and its detail must be non-null. Style 9 shows
     * nothing here and asks the presenter for the server time instead. Style codes not listed are
     * ignored.
     */
    private void checkAutoPopupWindow(AutoPopupWindowQueryBean bean, Integer pageId) {
        int style = bean.getDetail().getStyle();
        if (style == 0) {
            showAutoPushDialog(bean.getDetail(), pageId);
        } else if (style == 1) {
            showAutoPushWindow(bean.getDetail(), pageId);
        } else if (style == 3) {
            showAutoPopupWindow(bean.getDetail(), pageId);
        } else if (style == 4) {
            showAutoPopupDialog(bean.getDetail(), pageId);
        } else if (style == 8) {
            showTabChangeDialog(bean.getDetail(), pageId);
        } else if (style == 9) {
            mPresenter.queryServerTimestamp(bean.getDetail(), pageId);
        }
    }

    /**
     * Synchronized together with isShowAutoPopup. Once the flag is set, later calls return at
     * once, so only one popup is handled.
     */
    private synchronized void checkPopupWindowRecord(String eventName, String eventValue, Integer pageId, AutoPopupWindowQueryBean bean) {
        if (isShowAutoPopup) {
            return;
        }
        // a tab change popup for another event is not shown here; look for other popups instead
        if (!TextUtils.equals(eventName, mPresenter.getCurrentEventName()) && bean != null && bean.getDetail() != null && bean.getDetail().getStyle() == 8) {
            checkAutoPopupConditions();
            return;
        }
        // The flag is set before the popup is shown, so a call that arrives during the show is
        // rejected. The event is then reported and the rule is marked shown for this page id.
        isShowAutoPopup = true;
        checkAutoPopupWindow(bean, pageId);
        mPresenter.reportEvent(eventName, eventValue, pageId);
        AutoPopupWindowManager.getInstance().markRuleShown(pageId);
    }

    /**
     * The entrance banner is shown only when the switch JSON parses, its status is non-zero, the
     * cached flag is true and showPage contains "2". Every other case hides it, including
     * malformed JSON.
     */
    private void checkShowActivity() {
        String activitySwitch = mPresenter.getActivitySwitchJson();
        if (TextUtils.isEmpty(activitySwitch)) {
            flActivity.setVisibility(View.GONE);
            return;
        }
        switchBean = null;
        try {
            switchBean = new Gson().fromJson(activitySwitch, ActivitySwitchBean.class);
        } catch (JsonSyntaxException e) {
            switchBean = null;
        }
        boolean cachedFlag = mPresenter.getCachedFlag();
        if (switchBean == null || switchBean.getStatus() == 0 || !cachedFlag) {
            flActivity.setVisibility(View.GONE);
            return;
        }
        if (switchBean.getShowPage() == null || switchBean.getShowPage().size() == 0) {
            flActivity.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < switchBean.getShowPage().size(); i++) {
            String page = switchBean.getShowPage().get(i);
            if (!TextUtils.equals(page, "2")) {
                continue;
            }
            flActivity.setVisibility(View.VISIBLE);
            ivActivityClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    flActivity.setVisibility(View.GONE);
                    // Closing stores false for the current site and posts ActivitySwitchEvent for
                    // subscribers elsewhere.
                    mPresenter.setCachedFlag(SiteLanguageUtil.getCurrentSiteId(), false);
                    EventBus.getDefault().post(new ActivitySwitchEvent());
                }
            });
            ImageLoader.loadImage(CollectionActivity.this, switchBean.getAppImgUrl(), ivActivityPicture);
            // throttleFirst passes the first tap and drops further taps for 500 ms, so a double
            // tap opens the entrance URL only once.
            RxView.clicks(ivActivityPicture)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            // The switchBean field is read at click time, so the URL comes from
                            // the most recent parse.
                            ARouterWithActionUtil.openUrl(CollectionActivity.this, switchBean.getEntranceUrl());
                        }
                    });
            return;
        }
        flActivity.setVisibility(View.GONE);
    }
}
