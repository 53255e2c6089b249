package com.dravetra.dravetra.ui.detail;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.autopup.manager.AutoPopupWindowManager;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.ActivitySwitchBean;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.MixMatchResponse;
import com.dravetra.dravetra.core.bean.ModelResponse;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailCouponInfoResponse;
import com.dravetra.dravetra.core.bean.ProductDetailVideoPlayTimeBean;
import com.dravetra.dravetra.core.bean.ProductVideoImgBean;
import com.dravetra.dravetra.core.eventbus.ActivitySwitchEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.utils.TypefaceSpanFactory;
import com.dravetra.dravetra.core.utils.FontCompatHelper;
import com.dravetra.dravetra.core.widget.CenterVerticalSpan;
import com.dravetra.dravetra.core.widget.MyWebView;
import com.dravetra.dravetra.core.widget.ProductDetailTagSpan;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.functions.Consumer;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * @Desc :商品详情页
 */
public class ProductDetailNewActivity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View {

    @BindView(R.id.tv_circle)
    FontTextView tvCircle;

    @BindView(R.id.rv_banner)
    RecyclerView rvBanner;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_coupon_point)
    FontTextView tvCouponPoint;

    @BindView(R.id.wv_afterPay)
    MyWebView wvAfterPay;

    @BindView(R.id.iv_place_holder)
    ImageView ivPlaceHolder;

    @BindView(R.id.rv_data)
    RecyclerView rvData;

    @BindView(R.id.ll_klarna)
    LinearLayout llKlarna;

    @BindView(R.id.fl_activity)
    FrameLayout flActivity;
    @BindView(R.id.iv_activity_picture)
    ImageView ivActivityPicture;
    @BindView(R.id.iv_activity_close)
    ImageView ivActivityClose;

    private String skcCode = "";
    //顶部选中的尺码
    private String topSizeName = "";
    //底部尺码备用
    private List<ProductDetailBean.SkuBean> bottomSkuList;
    /**
     * Keyed by top size + splicer + bottom size, as built in checkBottomSizeInventory.
     */
    private Map<String, ProductDetailBean.SkuBean> virtualSkuMap;
    private String splicer;
    ///底部尺码适配器
    private ProductDetailSizeAdapter sizeTagBottomAdapter;

    private List<ProductVideoImgBean> videoImgBeanList;
    /**
     * Keyed by skc code, and holds video and watch durations recorded when the colour changes.
     */
    private Map<String, ProductDetailVideoPlayTimeBean> timeBeanMap;
    private ProductDetailImgAdapter detailImgAdapter;
    private ProductDetailBean.CommodityBean selectSkc;

    //当前颜色的图片地址
    private String color_image_url;
    //优惠券信息
    private ProductDetailCouponInfoResponse productDetailCouponInfoBeans;
    //mixMatch映射数据
    private HashMap<String, MixMatchResponse> mixMatchMap = new HashMap<>();
    //mixMatch数据返回的bean
    private MixMatchResponse mixMatchResponse;
    //当前skc的模特信息列表
    private List<ModelResponse> modelResponseList;
    //modelResponse映射数据
    private HashMap<String, List<ModelResponse>> modelMap = new HashMap<>();
    //优惠券信息加载状态
    private int couponInfoLoadingStatus = 0;
    //afterPay最低金额
    private String afterPayMinAmount;
    //afterPay最高金额
    private String afterPayMaxAmount;
    //支付方式
    private int showPayMethod = -1;
    //活动开关
    private ActivitySwitchBean switchBean;
    //是否已展示自动弹窗
    private boolean isShowAutoPopup;

    //给商品添加right标签
    private void addProductSpecialTag(String textLeft, String textRight) {
        // sp starts with textLeft, so indexOf(textLeft) is always 0. Every span below covers only
        // the left text, and the right text keeps the default style.
        String sp = textLeft + " " + textRight;
        SpannableString spannableString = new SpannableString(sp);
        ProductDetailTagSpan backgroundColorSpan = new ProductDetailTagSpan(this, 0f);
        AbsoluteSizeSpan absoluteSizeSpans = new AbsoluteSizeSpan(DensityUtil.dip2px(this, 10));
        CenterVerticalSpan centerVerticalSpan = new CenterVerticalSpan();
        // Below API 28 the left text still gets the tag background, size and centering, only
        // without the custom font.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            FontCompatHelper.prepare();
            spannableString.setSpan(TypefaceSpanFactory.create(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf")), sp.indexOf(textLeft), sp.indexOf(textLeft) + textLeft.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        spannableString.setSpan(backgroundColorSpan, sp.indexOf(textLeft), sp.indexOf(textLeft) + textLeft.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(absoluteSizeSpans, sp.indexOf(textLeft), sp.indexOf(textLeft) + textLeft.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(centerVerticalSpan, sp.indexOf(textLeft), sp.indexOf(textLeft) + textLeft.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvName.setText(spannableString);
    }

    /**
     * 根据当前选中的commodity 更新轮播图、优惠券与支付信息
     */
    private void changeInfo(ProductDetailBean.CommodityBean commodity, ProductDetailBean.SkuBean skuBean) {
        // With no media, nothing below runs. The banner, video state, coupon and payment info keep
        // showing the previous skc.
        if (commodity == null || commodity.getMedias() == null || commodity.getMedias().isEmpty()) {
            return;
        }
        String img = "";
        // The first type 1 media becomes the colour image. If there is none, color_image_url keeps
        // its old value.
        for (int i = 0; i < commodity.getMedias().size(); i++) {
            if (commodity.getMedias().get(i).getType() == 1) {
                img = commodity.getMedias().get(i).getSrc();
                break;
            }
        }
        if (!TextUtils.isEmpty(img)) {
            color_image_url = img;
        }
        //记录当前视频的播放进度并释放播放器
        if (videoImgBeanList != null) {
            for (int i = 0; i < videoImgBeanList.size(); i++) {
                if (videoImgBeanList.get(i).getVideoPlayer() != null) {
                    // Players with zero duration are released without recording any time.
                    // timeBeanMap must be non-null whenever a player exists.
                    if (videoImgBeanList.get(i).getVideoPlayer().getDuration() != 0) {
                        // Times are stored under the current skcCode.
                        if (timeBeanMap.containsKey(skcCode)) {
                            ProductDetailVideoPlayTimeBean timeBean = timeBeanMap.get(skcCode);
                            if (timeBean == null) {
                                timeBean = new ProductDetailVideoPlayTimeBean();
                            }
                            timeBean.setVideo_duration(videoImgBeanList.get(i).getVideoPlayer().getDuration());
                            timeBean.setWatch_duration(videoImgBeanList.get(i).getVideoPlayer().getCurrentPositionWhenPlaying() + timeBean.getVideo_duration());
                        } else {
                            ProductDetailVideoPlayTimeBean timeBean = new ProductDetailVideoPlayTimeBean();
                            timeBean.setVideo_duration(videoImgBeanList.get(i).getVideoPlayer().getDuration());
                            timeBean.setWatch_duration(videoImgBeanList.get(i).getVideoPlayer().getCurrentPositionWhenPlaying());
                            timeBeanMap.put(skcCode, timeBean);
                        }
                    }
                    videoImgBeanList.get(i).getVideoPlayer().release();
                }
            }
        }
        if (videoImgBeanList == null) {
            videoImgBeanList = new ArrayList<>();
        }
        // The same list instance is cleared and refilled, so the adapter always receives this one
        // object.
        videoImgBeanList.clear();
        boolean flag = false;
        // Type 1 becomes an image item (type 0) and type 2 a video item (type 1). Only the first
        // video is kept, other types are skipped, and media order is preserved.
        for (int i = 0; i < commodity.getMedias().size(); i++) {
            //判断为图片
            ProductVideoImgBean bean = new ProductVideoImgBean();
            if (commodity.getMedias().get(i).getType() == 1) {
                bean.setType(0);
                bean.setImgUrl(commodity.getMedias().get(i).getSrc());
                videoImgBeanList.add(bean);
            } else if (commodity.getMedias().get(i).getType() == 2) {
                //只取第一个视频
                if (!flag) {
                    bean.setType(1);
                    flag = true;
                    bean.setVideoPath(commodity.getMedias().get(i).getSrc());
                    bean.setVideoBitmap(commodity.getMedias().get(i).getCoverImage());
                    videoImgBeanList.add(bean);
                }
            }
        }
        if (videoImgBeanList.size() != 0) {
            ivPlaceHolder.setVisibility(View.GONE);
            tvCircle.setVisibility(View.VISIBLE);
            rvBanner.setVisibility(View.VISIBLE);
            rvBanner.scrollToPosition(0);
            // Three images and one video give "1/4". The scroll to position 0 keeps the banner in
            // line with the "1".
            tvCircle.setText("1/" + videoImgBeanList.size());
        } else {
            ivPlaceHolder.setVisibility(View.VISIBLE);
            tvCircle.setVisibility(View.GONE);
            rvBanner.setVisibility(View.GONE);
        }
        detailImgAdapter.setNewData(videoImgBeanList);
        // Coupon state is cleared before reloading, so the previous skc's coupon is not shown
        // while the request runs.
        couponInfoLoadingStatus = 0;
        productDetailCouponInfoBeans = null;
        mPresenter.loadCouponInfo(skcCode, mPresenter.readSavedSettingThirteen());
        //klarna重新调用
        String showPrice = "0";
        if (skuBean.getMultiPrices() != null && skuBean.getMultiPrices().get("discountPrice") != null && !TextUtils.isEmpty(skuBean.getMultiPrices().get("discountPrice").getShowPrice())) {
            showPrice = skuBean.getMultiPrices().get("discountPrice").getShowPrice();
        } else if (skuBean.getMultiPrices() != null && skuBean.getMultiPrices().get("retailPrice") != null && !TextUtils.isEmpty(skuBean.getMultiPrices().get("retailPrice").getShowPrice())) {
            showPrice = skuBean.getMultiPrices().get("retailPrice").getShowPrice();
        }
        if (showPayMethod == 2) {
            llKlarna.setVisibility(View.GONE);
            // Klarna takes the amount in minor units. "19.99" times 100 gives "1999.00", because
            // BigDecimal keeps the scale of 2. showPrice must be a plain decimal string, or new
            // BigDecimal throws NumberFormatException.
            BigDecimal price = new BigDecimal(showPrice);
            BigDecimal bigDecimal = new BigDecimal(100);
            showPrice = "" + price.multiply(bigDecimal);
            mPresenter.loadKlarnaInfo(SiteLanguageUtil.getSiteTier(), SiteLanguageUtil.getSiteUuid(), "credit-promotion-badge", "app", SiteLanguageUtil.getLocaleTag(), showPrice);
        } else if (showPayMethod == 1) {
            // AfterPay gets showPrice in major units, not multiplied by 100. With showPayMethod
            // still -1, neither payment widget is refreshed.
            wvAfterPay.loadUrl("https://api.storefront.example/help/afterpay-temp.html?dataMin=" + afterPayMinAmount + "&dataMax=" + afterPayMaxAmount + "&dataLocale=" + SiteLanguageUtil.getLocaleCode() + "&dataCurrency=" + SiteLanguageUtil.getSiteCurrencyCode() + "&dataAmount=" + showPrice);
        }
    }

    /**
     * 改变mixMatch数据
     */
    private void changeMixMatchInfo() {
        // Cached skc data is shown at once. A cache miss only starts a request.
        if (mixMatchMap.containsKey(skcCode)) {
            mixMatchResponse = mixMatchMap.get(skcCode);
            showMixMatchInfo(true);
        } else {
            String skc = "";
            // The buy-it-with argument is sent only for configured sites, otherwise it is an empty
            // string.
            if (checkBuyItWithAbSiteOpen()) {
                skc = mPresenter.readSavedSettingThirtyOne();
            }
            mPresenter.loadMixMatch(SiteLanguageUtil.getCurrencyCode(), skcCode, skc);
        }
    }

    /**
     * 改变模特试穿信息
     */
    private void changeModelInfo() {
        if (modelMap.containsKey(skcCode)) {
            modelResponseList = modelMap.get(skcCode);
        } else {
            //请求模特信息
            if (selectSkc.getModelCodes() != null && selectSkc.getModelCodes().size() > 0) {
                mPresenter.loadModelDetail(selectSkc.getModelCodes());
                // Returns before showModelInfo, so modelResponseList keeps its previous value
                // while the request runs.
                return;
            }
            modelResponseList = null;
            // A null entry records that this skc has no model codes, so containsKey stops later
            // calls from checking again.
            modelMap.put(skcCode, null);
        }
        showModelInfo();
    }

    /**
     * 校验当前子站点是否在配置表中
     *
     * @return true 表示当前在配置表的子站点中 ，false表示不在
     */
    private boolean checkAbSiteOpen() {
        //配置的子站点列表，逗号分隔
        String sites = mPresenter.readSavedSettingEight();
        //子站点是否在配置中
        boolean tips = false;
        String subSiteId = SiteLanguageUtil.getCurrentSiteId();
        if (!TextUtils.isEmpty(sites)) {
            // Entries are compared exactly, with no trimming. In "1, 2" the second entry is " 2",
            // which does not match site "2". An empty config always gives false.
            String[] split = sites.split(",");
            if (split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    if (TextUtils.equals(subSiteId, split[i])) {
                        tips = true;
                        break;
                    }
                }
            }
        }
        return tips;
    }

    //根据弹窗样式展示对应的自动弹窗
    private void checkAutoPopupWindow(AutoPopupWindowQueryBean bean, Integer integer) {
        // bean and its detail must be non-null. Styles other than 0, 1, 3, 4, 8 and 9 show
        // nothing, and style 9 is left to the presenter.
        int style = bean.getDetail().getStyle();
        if (style == 0) {
            showAutoPushDialog(bean.getDetail(), integer);
            return;
        }
        if (style == 1) {
            showAutoPushWindow(bean.getDetail(), integer);
            return;
        }
        if (style == 3) {
            showAutoPopupWindow(bean.getDetail(), integer);
            return;
        }
        if (style == 4) {
            showAutoPopupDialog(bean.getDetail(), integer);
            return;
        }
        if (style == 8) {
            showTabChangeDialog(bean.getDetail(), integer);
            return;
        }
        if (style == 9) {
            mPresenter.handleAutoPopupDetail(bean.getDetail(), integer);
        }
    }

    /**
     * 根据顶部选中的尺码，更新底部尺码的库存状态
     */
    private void checkBottomSizeInventory() {
        //只有一个尺码
        if (selectSkc.getSkusList().size() == 1) {
            return;
        }
        if (bottomSkuList == null || TextUtils.isEmpty(topSizeName) || virtualSkuMap == null) {
            return;
        }
        for (int i = 0; i < bottomSkuList.size(); i++) {
            // The lookup key is the top size, then splicer, then the bottom size. With splicer
            // "_", top "M" and bottom "L" look up "M_L". A missing key marks that bottom size as
            // out of stock.
            String colorSize = topSizeName + splicer + bottomSkuList.get(i).getSize();
            ProductDetailBean.SkuBean sku = virtualSkuMap.get(colorSize);
            if (sku != null && sku.isHasInventory()) {
                bottomSkuList.get(i).setHasInventory(true);
            } else {
                bottomSkuList.get(i).setHasInventory(false);
            }
        }
        sizeTagBottomAdapter.setNewData(bottomSkuList);
    }

    /**
     * 校验当前子站点是否在Buy it with的配置表中
     *
     * @return true 表示当前在配置表的子站点中 ，false表示不在
     */
    private boolean checkBuyItWithAbSiteOpen() {
        //配置的子站点列表，逗号分隔
        String sites = mPresenter.readSavedSettingThirty();
        //子站点是否在配置中
        boolean tips = false;
        String subSiteId = SiteLanguageUtil.getCurrentSiteId();
        if (!TextUtils.isEmpty(sites)) {
            // Same exact comma-separated match as checkAbSiteOpen, but against a different
            // setting.
            String[] split = sites.split(",");
            if (split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    if (TextUtils.equals(subSiteId, split[i])) {
                        tips = true;
                        break;
                    }
                }
            }
        }
        return tips;
    }

    /**
     * 优惠券积分活动
     */
    //根据当前选中的skc显示积分活动信息
    private void checkPoint() {
        if (selectSkc == null) {
            return;
        }
        if (selectSkc.getPointsActivity() == null) {
            tvCouponPoint.setVisibility(View.GONE);
        } else {
            tvCouponPoint.setVisibility(View.VISIBLE);
            String showDesc = selectSkc.getPointsActivity().getShowDesc();
            String showPoints = selectSkc.getPointsActivity().getShowPoints();
            String price = selectSkc.getPointsActivity().getMultiPrices().get("showAmount").getShowPriceWithCur();
            String endDate = selectSkc.getPointsActivity().getEdTime();
            if (!TextUtils.isEmpty(showDesc)) {
                //替换文案中的 ${} 占位符
                showDesc = showDesc.replace("${points}", showPoints).replace("${price}", price).replace("${edTime}", endDate);
                SpannableString spannableString = new SpannableString(showDesc);
                // Custom typeface spans apply only on API 28 and above. Older devices show the
                // text in the view's own font.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    FontCompatHelper.prepare();
                    // Each bold span uses indexOf, so it lands on the first occurrence of the
                    // value in the text. The value must occur in the text, or indexOf returns -1
                    // and setSpan throws.
                    spannableString.setSpan(TypefaceSpanFactory.create(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Black.otf")), showDesc.indexOf(showPoints), showDesc.indexOf(showPoints) + showPoints.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    FontCompatHelper.prepare();
                    spannableString.setSpan(TypefaceSpanFactory.create(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Black.otf")), showDesc.indexOf(price), showDesc.indexOf(price) + price.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    FontCompatHelper.prepare();
                    spannableString.setSpan(TypefaceSpanFactory.create(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Black.otf")), showDesc.indexOf(endDate), showDesc.indexOf(endDate) + endDate.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                tvCouponPoint.setText(spannableString);
            }
        }
    }

    //弹窗处理
    private synchronized void checkPopupWindowRecord(String siteGroup, String skcCode, Integer status, AutoPopupWindowQueryBean bean) {
        // synchronized plus this flag allow at most one auto popup per activity instance. The flag
        // is set before the popup is shown, so a second call is blocked.
        if (isShowAutoPopup) {
            return;
        }
        //style 8 的弹窗在分组不一致时重新校验弹窗条件
        if (!TextUtils.equals(siteGroup, mPresenter.readSavedSettingTwentyNine()) && bean != null && bean.getDetail() != null && bean.getDetail().getStyle() == 8) {
            checkAutoPopupConditions();
        } else {
            isShowAutoPopup = true;
            checkAutoPopupWindow(bean, status);
            mPresenter.submitSilently(siteGroup, skcCode, status);
            AutoPopupWindowManager.getInstance().markRuleShown(status);
        }
    }

    /**
     * 当前选中的skc是否处于预售状态
     *
     * @return true 预售  false 当前没有预售
     */
    private boolean checkPreSale() {
        if (selectSkc == null) {
            return false;
        }
        // A skc-level presale activity wins. Otherwise the sku flags are scanned, from
        // virtualSkuMap once it exists and from the raw skus before that.
        if (selectSkc.getPreSaleActivity() != null) {
            return true;
        }
        if (virtualSkuMap == null) {
            if (selectSkc.getSkus() != null) {
                for (int i = 0; i < selectSkc.getSkus().size(); i++) {
                    if (selectSkc.getSkus().get(i).getPreSaleFlag() == 1) {
                        return true;
                    }
                }
            }
        } else {
            Iterator<Map.Entry<String, ProductDetailBean.SkuBean>> iterator = virtualSkuMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, ProductDetailBean.SkuBean> map = iterator.next();
                // virtualSkuMap values must be non-null.
                if (map.getValue().getPreSaleFlag() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    //推荐列表可见时上报一次曝光
    private synchronized void checkRecommendVisible() {
        Rect rect = new Rect();
        if (rvData.getGlobalVisibleRect(rect)) {
            // The tag holds whether the list was visible at the last check. A null tag counts as
            // not visible. The event fires only when the list goes from hidden to visible, so
            // scrolling away and back reports it again.
            if (rvData.getTag() == null || !(boolean) rvData.getTag()) {
                TrackEventBuilder baseEvent = new TrackEventBuilder().
                        withEventName("you_may_also_like").
                        withEventCategory("product_detail_page").
                        withEventAction("view").
                        withEventLabel("main_skccode", skcCode);
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(baseEvent);
            }
            rvData.setTag(true);
        } else {
            rvData.setTag(false);
        }
    }

    /**
     * 活动开关
     */
    private void checkShowActivity() {
        String switchJson = mPresenter.readSavedSettingSixteen();
        //为空则不显示
        if (TextUtils.isEmpty(switchJson)) {
            flActivity.setVisibility(View.GONE);
            return;
        }
        switchBean = null;
        try {
            switchBean = new Gson().fromJson(switchJson, ActivitySwitchBean.class);
        } catch (JsonSyntaxException ignored) {
            switchBean = null;
        }
        boolean closed = mPresenter.readSavedFlagThree();
        // The banner shows only when status is non-zero and readSavedFlagThree returns true.
        if (switchBean == null || switchBean.getStatus() == 0 || !closed) {
            flActivity.setVisibility(View.GONE);
            return;
        }
        if (switchBean.getShowPage() == null || switchBean.getShowPage().size() == 0) {
            flActivity.setVisibility(View.GONE);
            return;
        }
        boolean show = false;
        for (int i = 0; i < switchBean.getShowPage().size(); i++) {
            // The banner shows only if showPage contains the entry "3".
            if (TextUtils.equals(switchBean.getShowPage().get(i), "3")) {
                show = true;
                break;
            }
        }
        if (!show) {
            flActivity.setVisibility(View.GONE);
        } else {
            flActivity.setVisibility(View.VISIBLE);
            ivActivityClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    flActivity.setVisibility(View.GONE);
                    // Closing saves false for the current site and posts ActivitySwitchEvent.
                    mPresenter.saveSwitchState(SiteLanguageUtil.getCurrentSiteId(), false);
                    EventBus.getDefault().post(new ActivitySwitchEvent());
                }
            });
            ImageLoader.display(this, switchBean.getAppImgUrl(), ivActivityPicture);
            // throttleFirst ignores repeat taps within 500 ms of the first one.
            RxView.clicks(ivActivityPicture).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object obj) {
                            ARouterWithActionUtil.openUrl(ProductDetailNewActivity.this, switchBean.getEntranceUrl());
                        }
                    });
        }
    }
}
