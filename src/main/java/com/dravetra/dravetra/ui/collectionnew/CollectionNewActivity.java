package com.dravetra.dravetra.ui.collectionnew;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CategorySortsBean;
import com.dravetra.dravetra.core.bean.CollectionCountDownBean;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.bean.CollectionFilterReqBean;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.utils.CollectionScrollCalculatorHelper;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.MySmartRefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.ui.dialog.CouponV4Dialog;
import com.dravetra.dravetra.ui.home.home.HomeBannerViewAdapter;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.zhpan.bannerview.BannerViewPager;
import io.supercharge.shimmerlayout.ShimmerLayout;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Collection product list with sort and filter bars, a top banner, an optional "ends in"
 * countdown, flash-sale countdowns, video autoplay and timed popups. All timed behaviour is driven
 * by the single handler below.
 */
public class CollectionNewActivity extends BaseAbsActivity<CollectionNewPresenter> implements CollectionNewContract.View {
    private String collection_id;
    private String collection_name;
    private String autoPopupActivityEvent;
    private boolean isHomeFrom;
    private boolean isBagFrom;
    private boolean isReportPageViewAgain;
    private String collection_type;
    private String collectionurlname;
    private String seoUrl;
    private List<String> activityEventsNew = new ArrayList<>();
    private List<String> activityEventsOld = new ArrayList<>();
    private boolean isShowNewCustomerCouponDialog = false;
    private boolean isNewCustomerQuery = false;
    CouponV4Dialog couponV4Dialog = null;
    private boolean myCouponPopup = false;
    // 是否是自动弹窗
    private boolean isShowAutoPopup;
    private Dialog addCartPopDialog;
    // 任务事件ID
    private int taskId;
    // 任务响应页面
    private String taskUrl;

    @BindView(R.id.tt_bar)
    TopTitleBar ttbBar;
    @BindView(R.id.ttb_bar_shim_2)
    TopTitleBar ttbBarShim2;
    @BindView(R.id.ttb_bar_shim_3)
    TopTitleBar ttbBarShim3;
    @BindView(R.id.csl_content)
    ConsecutiveScrollerLayout cslContent;
    @BindView(R.id.ll_fail)
    LinearLayout llFail;
    @BindView(R.id.tv_try_again)
    FontTextView tvTryAgain;
    @BindView(R.id.ll_no_products)
    LinearLayout llNoProducts;

    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.tv_sort)
    FontTextView tvSort;
    @BindView(R.id.sv_filter)
    HorizontalScrollView svFilter;
    @BindView(R.id.rv_filter_tag)
    RecyclerView rvFilterTag;
    @BindView(R.id.ll_filter_tag)
    LinearLayout llFilterTag;
    @BindView(R.id.view_filter)
    View viewFilter;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tv_filter)
    FontTextView tvFilter;
    @BindView(R.id.tv_local_sale)
    FontTextView tvLocalSale;
    @BindView(R.id.ll_local_sale)
    LinearLayout llLocalSale;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.fl_coupon_pg)
    FrameLayout flCouponPg;
    @BindView(R.id.iv_coupon_pg_little)
    ImageView ivCouponPgLittle;
    @BindView(R.id.rl_banner)
    FrameLayout rlBanner;
    @BindView(R.id.ll_top_bar)
    LinearLayout llTopBar;
    @BindView(R.id.shimmer_3)
    ShimmerLayout shimmer3;
    @BindView(R.id.ll_shimmer_3)
    LinearLayout llShimmer3;
    @BindView(R.id.shimmer_2)
    ShimmerLayout shimmer2;
    @BindView(R.id.ll_shimmer_2)
    LinearLayout llShimmer2;
    @BindView(R.id.iv_banner_img)
    ImageView ivBannerImg;
    @BindView(R.id.fl_banner)
    FrameLayout flBanner;

    @BindView(R.id.auto_push_ll)
    LinearLayout llAutoPush;
    @BindView(R.id.iv_auto_push)
    ImageView ivAutoPush;
    @BindView(R.id.tv_auto_push)
    FontTextView tvAutoPush;
    @BindView(R.id.tv_auto_push_des)
    FontTextView tvAutoPushDes;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.mSmartRefreshLayout)
    MySmartRefreshLayout refreshLayout;
    // banner
    @BindView(R.id.bvp_top_bar)
    BannerViewPager<TopPopInfoBean.TopBarItemBean> bvpTopBar;
    @BindView(R.id.ll_popup)
    LinearLayout llPopup;
    @BindView(R.id.iv_popup_close)
    ImageView ivPopupClose;
    @BindView(R.id.iv_span_2)
    ImageView ivSpan2;
    @BindView(R.id.iv_span_3)
    ImageView ivSpan3;
    @BindView(R.id.tv_popup_desc)
    FontTextView tvPopupDesc;
    @BindView(R.id.tv_popup_btn)
    FontTextView tvPopupBtn;
    @BindView(R.id.rl_shimmer_2_content)
    RelativeLayout rlShimmer2Content;
    @BindView(R.id.ll_shimmer_3_content)
    LinearLayout llShimmer3Content;
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;
    private List<CategorySortsBean.SortsBean> sortList;
    private CollectionFilterDialog collectionFilterDialog;
    private List<CollectionDetailResponse.FilterTagsBean> filterTagList;//分类
    private List<CollectionDetailResponse.FilterMapBean> filterDialogList;//弹窗
    private CollectionFilterTagAdapter tagAdapter;
    private CollectionNewAdapter mAdapter;
    private StaggeredGridLayoutManager gridLayoutManager;
    private CollectionDetailResponse.FilterTagsBean localSaleBean;//local sale
    private int mCurrentPage = 1;
    private String categoryId;
    private String sortType = "";//默认排序
    private ArrayList<CollectionFilterReqBean> filterList = new ArrayList<>();
    /**
     * The product grid starts with two columns.
     */
    private int spanCount = 2;
    private boolean isFirstIn = true;//第一次进入页面
    private boolean isFirstStartFinish = false;
    private boolean isFirstInitFinish = false;
    /**
     * Page size for product requests; paging starts at mCurrentPage 1.
     */
    private static final int PAGESIZE = 14;
    private CollectionCountDownBean collectionCountDownBean;
    private long collectionCountDownTime;
    private FontTextView tvCountDay;
    private FontTextView tvCountHour;
    private FontTextView tvCountMinute;
    private FontTextView tvCountSecond;
    private CollectionDetailResponse.AreasBean collectionCountDownAreaBean;
    private FontTextView tvHour1;
    private FontTextView tvHour2;
    private FontTextView tvMinute1;
    private FontTextView tvMinute2;
    /**
     * Durations in milliseconds: 86400000 per day, 3600000 per hour, 60000 per minute and 1000 per
     * second.
     */
    private long day = (long) (1 * 24 * 60 * 60 * 1000);
    private long h = (long) (1 * 60 * 60 * 1000);
    private long m = (long) (1 * 60 * 1000);
    private long s = (long) (1 * 1000);
    private String needAnim = "1"; //是否需要动画,0代表不需要,1代表需要
    private ActivityResultLauncher<Bundle> launcher;
    private ActivityResultLauncher<Bundle> addBagLauncher;
    private boolean isBackGround = false;
    private CollectionDetailResponse.SectionBean skcPriceAgree;
    private String totalNum;
    private CollectionScrollCalculatorHelper calculatorHelper;
    private HomeBannerViewAdapter bannerViewAdapter;
    private long bannerCurrentTime;

    private static final int BANNER_REFRESH = 100004;
    private static final String PAGETAG = "collection";
    private String SOURCE_MEDIA;
    /**
     * Every timed job on this screen is a message code on this one handler. Each branch re-posts
     * itself to keep its loop alive. Handler() binds to the looper of the thread building the
     * activity, so these branches can touch views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The banner clock advances by one per tick and re-posts only while the banner has
            // data and an adapter. If either is missing, the loop ends.
            if (msg.what == BANNER_REFRESH) {
                if (bvpTopBar != null && bvpTopBar.getData() != null && bvpTopBar.getData().size() > 0) {
                    if (bannerViewAdapter != null) {
                        bannerCurrentTime = bannerCurrentTime + 1;
                        bannerViewAdapter.setCurrentTime(bannerCurrentTime);
                        bannerViewAdapter.notifyDataSetChanged();
                        this.sendEmptyMessageDelayed(BANNER_REFRESH, 1000);
                    }
                }
            }

            if (msg.what == COLLECTIONCOUNTDOWN) {
                // Subtract before drawing, and keep ticking only while at least 1000 ms remain.
                // Starting from 3500, the values shown are 2500, 1500 and finally 500, then the
                // loop stops.
                collectionCountDownTime -= 1000;
                //更新倒计时
                setCountDownTime(collectionCountDownTime);
                if (collectionCountDownTime >= 1000) {
                    this.obtainMessage();
                    this.sendEmptyMessageDelayed(COLLECTIONCOUNTDOWN, 1000);
                } else {
                    this.removeMessages(COLLECTIONCOUNTDOWN);
                }
            } else if (msg.what == FLASHSALECOUNTDOWN) {
                //结束倒计时
                if (mAdapter.getData() == null || mAdapter.getData().size() <= 0) {
                    return;
                }
                // The loop stays alive while any SKC has a non-null countdown; the value itself is
                // never compared with zero. Each tick takes 1000 ms off every such countdown.
                boolean needRefresh = false;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    CollectionSpuBean spuBean = mAdapter.getData().get(i);
                    //先校验第一层的数据
                    if (spuBean != null && spuBean.getSkcs() != null && spuBean.getSkcs().size() > 0) {
                        for (CollectionSkcBean skcBean : spuBean.getSkcs()
                        ) {
                            if (skcBean.getCountDown() != null) {
                                skcBean.setCountDown(skcBean.getCountDown() - 1000);
                                needRefresh = true;
                            }
                        }
                    }
                }
                if (!needRefresh) {
                    //不需要刷新（从true>false的那一次），关闭循环
                    this.removeMessages(FLASHSALECOUNTDOWN);
                } else {
                    // Passing a payload lets the adapter rebind items partially instead of doing a
                    // full rebind.
                    mAdapter.notifyItemRangeChanged(0, mAdapter.getData().size(), "8");
                    this.sendEmptyMessageDelayed(FLASHSALECOUNTDOWN, 1000);
                }
            } else if (msg.what == COLLECTIONVIDEOMSG) {
                // The video check re-posts every second even when the list or the helper is null,
                // so this loop runs until its messages are removed.
                if (rvProduct != null && calculatorHelper != null) {
                    calculatorHelper.checkPlayVideo(rvProduct);
                }
                this.sendEmptyMessageDelayed(COLLECTIONVIDEOMSG, 1000);
            } else if (msg.what == POPUP_COUNT_DOWN) {
                popupCountDownTime--;
                // 当前计算流行弹窗时间
                setPopupCountTime();
                // The next tick is posted before the zero check, so the removeMessages call below
                // is what cancels it. Only a non-null dialog stops the loop at zero; otherwise the
                // count keeps going below zero.
                handler.sendEmptyMessageDelayed(POPUP_COUNT_DOWN, 1000);
                if (popupCountDownTime <= 0) {
                    if (null != addCartPopDialog) {
                        addCartPopDialog.dismiss();
                        // 关闭倒计时
                        removeMessages(POPUP_COUNT_DOWN);
                        // 更新弹窗字段
                        isShowAutoPopup = false;
                        // 允许下个page继续展示
                        checkAutoPopupConditions();
                    }
                }
            } else if (msg.what == COLLECTIONBANNERMSG) {
                // Banner exposure is checked every 3 seconds, not every second.
                checkTagBanner(rvProduct);
                this.sendEmptyMessageDelayed(COLLECTIONBANNERMSG, 3000);
            }
        }
    };
    //主动触发banner的曝光
    private static int COLLECTIONBANNERMSG = 100000;
    private static int COLLECTIONCOUNTDOWN = 40000;
    private static int COLLECTIONVIDEOMSG = 80000;
    private static int FLASHSALECOUNTDOWN = 60000;
    private static final int POPUP_COUNT_DOWN = 1000009;
    private boolean needTask;
    private int popupCountDownTime;
    private String skcFeedAbTestVariant;
    private String skcFeed;
    private String skcApp;
    private String skcFeedAbTestId;
    private int recommendFlag;
    private TextPaint textPaint;

    /**
     * Builds the "ends in" row on the banner: label, then day, hour, minute and second cells each
     * with a unit, with ":" before hour, minute and second. The cells are stored in fields so the
     * countdown tick can update them.
     */
    private void addCollectionCountDownView() {
        // The countdown is built only while start <= current < end. Outside that window, or with
        // either bean null, nothing is added and no countdown message is sent.
        if (collectionCountDownBean != null && collectionCountDownAreaBean != null && collectionCountDownBean.getStartTime() <= collectionCountDownBean.getCurrentTime() && collectionCountDownBean.getCurrentTime() < collectionCountDownBean.getEndTime()) {
            // 添加“倒计时”控件
            collectionCountDownTime = collectionCountDownBean.getEndTime() - collectionCountDownBean.getCurrentTime();
            int screenWidth = DensityUtil.getScreenWidth(this);
            // 要计算当前bitmap转为 1125的宽度的比例
            BigDecimal fontFactor = new BigDecimal("" + screenWidth).divide(new BigDecimal(1125), 2, RoundingMode.HALF_UP);
            LinearLayout linearLayout = new LinearLayout(this);
            LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(flp);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            flBanner.addView(linearLayout);
            ViewGroup.MarginLayoutParams layoutParams;
            // Read the margins only after addView: the FrameLayout swaps in its own
            // FrameLayout.LayoutParams when the child is added, so casting before that would fail.
            layoutParams = ((FrameLayout.LayoutParams) linearLayout.getLayoutParams());
            // Design left and top are scaled and then truncated by intValue, e.g. left 100 at 0.96
            // gives 96 px.
            layoutParams.setMargins(new BigDecimal("" + collectionCountDownAreaBean.getLeft()).multiply(fontFactor).intValue(), new BigDecimal("" + collectionCountDownAreaBean.getTop()).multiply(fontFactor).intValue(), 0, 0);

            FontTextView fontTextView0 = new FontTextView(this);
            // The size is in raw pixels, not sp, so it follows the screen width only, e.g. font
            // size 36 at 0.96 is 34.56, truncated to 34 px.
            fontTextView0.setTextSize(TypedValue.COMPLEX_UNIT_PX, (new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(fontFactor).intValue()));
            fontTextView0.setText(LanguageChangeManager.getInstance().translate("homepage_endsin"));
            fontTextView0.setGravity(Gravity.CENTER_VERTICAL);
            fontTextView0.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + "Satoshi-Medium.otf"));
            // Color.parseColor throws IllegalArgumentException for a value it cannot read.
            fontTextView0.setTextColor(Color.parseColor(collectionCountDownBean.getTextColor()));
            linearLayout.addView(fontTextView0);
            // addView without params gives each child default LinearLayout.LayoutParams, which is
            // why each cast and setMargins call comes after its addView.
            layoutParams = ((LinearLayout.LayoutParams) fontTextView0.getLayoutParams());
            layoutParams.setMargins(DensityUtil.dip2px(this, 6), 0, 0, 0);

            tvCountDay = new FontTextView(this);
            tvCountDay.setTextSize(TypedValue.COMPLEX_UNIT_PX, (new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(fontFactor).intValue()));
            tvCountDay.setTextColor(Color.parseColor(collectionCountDownBean.getFontColor()));
            tvCountDay.setGravity(Gravity.CENTER_VERTICAL);

            // #RRGGBBAA 转为 #AARRGGBB
            String backColor = collectionCountDownBean.getBackColor();
            if (!TextUtils.isEmpty(backColor) && backColor.length() == 9) {
                String alpha = backColor.substring(7, 9);
                backColor = backColor.substring(0, 7).replace("#", "#" + alpha);
            }
            // A colour that cannot be parsed is swallowed here and the cell keeps its default
            // background. The text colours above are not wrapped, so a bad text or font colour
            // throws out of this method.
            try {
                tvCountDay.setBackgroundColor(Color.parseColor(backColor));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            tvCountDay.setPadding(DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2));
            tvCountDay.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + "Satoshi-Bold.otf"));
            linearLayout.addView(tvCountDay);
            layoutParams = ((LinearLayout.LayoutParams) tvCountDay.getLayoutParams());
            layoutParams.setMargins(DensityUtil.dip2px(this, 8), 0, 0, 0);

            FontTextView fontTextView1 = new FontTextView(this);
            fontTextView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, (new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(fontFactor).intValue()));
            fontTextView1.setText(LanguageChangeManager.getInstance().translate("public_date_d"));
            fontTextView1.setGravity(Gravity.CENTER_VERTICAL);
            fontTextView1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + "Satoshi-Medium.otf"));
            fontTextView1.setTextColor(Color.parseColor(collectionCountDownBean.getTextColor()));
            linearLayout.addView(fontTextView1);
            layoutParams = ((LinearLayout.LayoutParams) fontTextView1.getLayoutParams());
            layoutParams.setMargins(DensityUtil.dip2px(this, 2), 0, 0, 0);

            FontTextView fontTextView2 = new FontTextView(this);
            fontTextView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(fontFactor).intValue()));
            fontTextView2.setText(":");
            fontTextView2.setGravity(Gravity.CENTER_VERTICAL);
            fontTextView2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + "Satoshi-Bold.otf"));
            fontTextView2.setTextColor(Color.parseColor(collectionCountDownBean.getTextColor()));
            linearLayout.addView(fontTextView2);
            layoutParams = ((LinearLayout.LayoutParams) fontTextView2.getLayoutParams());
            layoutParams.setMargins(0, 0, DensityUtil.dip2px(this, 2), 0);

            tvCountHour = new FontTextView(this);
            tvCountHour.setTextSize(TypedValue.COMPLEX_UNIT_PX, (new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(fontFactor).intValue()));
            tvCountHour.setTextColor(Color.parseColor(collectionCountDownBean.getFontColor()));
            tvCountHour.setGravity(Gravity.CENTER_VERTICAL);
            try {
                tvCountHour.setBackgroundColor(Color.parseColor(backColor));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            tvCountHour.setPadding(DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2));
            tvCountHour.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + "Satoshi-Bold.otf"));
            linearLayout.addView(tvCountHour);

            FontTextView fontTextView3 = new FontTextView(this);
            fontTextView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, (new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(fontFactor).intValue()));
            fontTextView3.setText(LanguageChangeManager.getInstance().translate("public_date_h"));
            fontTextView3.setGravity(Gravity.CENTER_VERTICAL);
            fontTextView3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + "Satoshi-Medium.otf"));
            fontTextView3.setTextColor(Color.parseColor(collectionCountDownBean.getTextColor()));
            linearLayout.addView(fontTextView3);
            layoutParams = ((LinearLayout.LayoutParams) fontTextView3.getLayoutParams());
            layoutParams.setMargins(DensityUtil.dip2px(this, 2), 0, 0, 0);

            FontTextView fontTextView4 = new FontTextView(this);
            fontTextView4.setTextSize(TypedValue.COMPLEX_UNIT_PX, (new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(fontFactor).intValue()));
            fontTextView4.setText(":");
            fontTextView4.setGravity(Gravity.CENTER_VERTICAL);
            fontTextView4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + "Satoshi-Bold.otf"));
            fontTextView4.setTextColor(Color.parseColor(collectionCountDownBean.getTextColor()));
            linearLayout.addView(fontTextView4);
            layoutParams = ((LinearLayout.LayoutParams) fontTextView4.getLayoutParams());
            layoutParams.setMargins(0, 0, DensityUtil.dip2px(this, 2), 0);

            tvCountMinute = new FontTextView(this);
            tvCountMinute.setTextSize(TypedValue.COMPLEX_UNIT_PX, (new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(fontFactor).intValue()));
            tvCountMinute.setTextColor(Color.parseColor(collectionCountDownBean.getFontColor()));
            tvCountMinute.setGravity(Gravity.CENTER_VERTICAL);
            try {
                tvCountMinute.setBackgroundColor(Color.parseColor(backColor));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            tvCountMinute.setPadding(DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2));
            tvCountMinute.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + "Satoshi-Bold.otf"));
            linearLayout.addView(tvCountMinute);

            FontTextView fontTextView5 = new FontTextView(this);
            fontTextView5.setTextSize(TypedValue.COMPLEX_UNIT_PX, (new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(fontFactor).intValue()));
            fontTextView5.setText(LanguageChangeManager.getInstance().translate("public_date_m"));
            fontTextView5.setGravity(Gravity.CENTER_VERTICAL);
            fontTextView5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + "Satoshi-Medium.otf"));
            fontTextView5.setTextColor(Color.parseColor(collectionCountDownBean.getTextColor()));
            linearLayout.addView(fontTextView5);
            layoutParams = ((LinearLayout.LayoutParams) fontTextView5.getLayoutParams());
            layoutParams.setMargins(DensityUtil.dip2px(this, 2), 0, 0, 0);

            FontTextView fontTextView6 = new FontTextView(this);
            fontTextView6.setTextSize(TypedValue.COMPLEX_UNIT_PX, (new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(fontFactor).intValue()));
            fontTextView6.setText(":");
            fontTextView6.setGravity(Gravity.CENTER_VERTICAL);
            fontTextView6.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + "Satoshi-Bold.otf"));
            fontTextView6.setTextColor(Color.parseColor(collectionCountDownBean.getTextColor()));
            linearLayout.addView(fontTextView6);
            layoutParams = ((LinearLayout.LayoutParams) fontTextView6.getLayoutParams());
            layoutParams.setMargins(0, 0, DensityUtil.dip2px(this, 2), 0);

            tvCountSecond = new FontTextView(this);
            tvCountSecond.setTextSize(TypedValue.COMPLEX_UNIT_PX, (new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(fontFactor).intValue()));
            tvCountSecond.setTextColor(Color.parseColor(collectionCountDownBean.getFontColor()));
            tvCountSecond.setGravity(Gravity.CENTER_VERTICAL);
            try {
                tvCountSecond.setBackgroundColor(Color.parseColor(backColor));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            tvCountSecond.setPadding(DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2), DensityUtil.dip2px(this, 2));
            tvCountSecond.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + "Satoshi-Bold.otf"));
            linearLayout.addView(tvCountSecond);

            FontTextView fontTextView7 = new FontTextView(this);
            fontTextView7.setTextSize(TypedValue.COMPLEX_UNIT_PX, (new BigDecimal("" + collectionCountDownBean.getFontSize()).multiply(fontFactor).intValue()));
            fontTextView7.setText(LanguageChangeManager.getInstance().translate("public_date_s"));
            fontTextView7.setGravity(Gravity.CENTER_VERTICAL);
            fontTextView7.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + "Satoshi-Medium.otf"));
            fontTextView7.setTextColor(Color.parseColor(collectionCountDownBean.getTextColor()));
            linearLayout.addView(fontTextView7);
            layoutParams = ((LinearLayout.LayoutParams) fontTextView7.getLayoutParams());
            layoutParams.setMargins(DensityUtil.dip2px(this, 2), 0, 0, 0);


            // 开始倒计时
            handler.removeMessages(COLLECTIONCOUNTDOWN);
            handler.obtainMessage();
            handler.sendEmptyMessage(COLLECTIONCOUNTDOWN);
        }
    }

}
