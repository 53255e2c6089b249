package com.dravetra.dravetra.ui.pdp;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.BffCollcetionListResponse;
import com.dravetra.dravetra.core.bean.CommodityLinkBean;
import com.dravetra.dravetra.core.bean.FreeReturnInfoBean;
import com.dravetra.dravetra.core.bean.KlarnaInfoBean;
import com.dravetra.dravetra.core.bean.MeasurementListBean;
import com.dravetra.dravetra.core.bean.MixMatchResponse;
import com.dravetra.dravetra.core.bean.PdpCountDownBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailCouponInfoResponse;
import com.dravetra.dravetra.core.bean.ProductSizeGuideMapBean;
import com.dravetra.dravetra.core.bean.ProductSubscribeInfoResponse;
import com.dravetra.dravetra.core.bean.SizeGuideMeasureResponse;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.eventbus.ActivitySwitchEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.imageloader.SvgSoftwareLayerSetter;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.detail.ProductDetailNewContract;
import com.dravetra.dravetra.ui.detail.ProductDetailNewPresenter;
import com.dravetra.dravetra.ui.newyear.NewYearActivity;
import com.dravetra.dravetra.ui.quickAddCart.QuickAddCartReactActivity;
import com.dravetra.dravetra.ui.support.CMSHalfScreenV2Activity;
import com.dravetra.dravetra.ui.support.SupportDetailActivity;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class PdpV2Activity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View {

    @BindView(R.id.tv_block_time)
    FontTextView tvBlackTime;
    @BindView(R.id.rl_return_new)
    RelativeLayout rlPdpReturnNew;
    @BindView(R.id.tv_return_check_login)
    FontTextView tvReturnUnLogin;
    @BindView(R.id.iv_klarna)
    ImageView ivKlarna;
    @BindView(R.id.iv_klarna_info)
    ImageView ivKlarnaInfo;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.iv_sale_img)
    ImageView ivSaleImg;
    @BindView(R.id.ll_after_pay)
    LinearLayout llAfterPay;
    @BindView(R.id.ll_klarna)
    LinearLayout llKlarna;
    @BindView(R.id.ll_lack)
    LinearLayout llLack;
    @BindView(R.id.ll_notification)
    LinearLayout llNotification;
    @BindView(R.id.ll_top_bar)
    LinearLayout llTopBar;
    @BindView(R.id.rl_lighting_deals)
    RelativeLayout rlLightingDeals;
    @BindView(R.id.rl_pay_later)
    RelativeLayout rlPayLater;
    @BindView(R.id.tv_add_bag)
    FontTextView tvAddBag;
    @BindView(R.id.tv_desc_black)
    FontTextView tvDescBlack;
    @BindView(R.id.tv_klarna_text)
    TextView tvKlarnaText;
    @BindView(R.id.tv_notification)
    FontTextView tvNotification;
    @BindView(R.id.tv_shop_similar)
    FontTextView tvShopSimilar;
    @BindView(R.id.tv_time_hour)
    FontTextView tvTimeHour;
    @BindView(R.id.tv_time_minute)
    FontTextView tvTimeMinute;
    @BindView(R.id.tv_time_seconds)
    FontTextView tvTimeSeconds;
    @BindView(R.id.tv_time_separate1)
    FontTextView tvTimeSeparate1;
    @BindView(R.id.tv_time_separate2)
    FontTextView tvTimeSeparate2;
    
    private String skcCode = "";

    private long bfCountDownTime;

    private List<ProductDetailBean.SkuBean> topSkuList;
    private List<ProductDetailBean.SkuBean> bottomSkuList;

    private ProductDetailCouponInfoResponse productDetailCouponInfoBeans;
    private HashMap<String, MixMatchResponse> mixMatchMap = new HashMap<>();
    private ProductDetailBean.CommodityBean selectSkc;
    private ProductDetailBean.SkuBean selectSku;

    private boolean isBag;
    private boolean isSubscribe;
    private PdpCountDownBean pdpCountDown;
    private ProductDetailSizeNewAdapter sizeTagBottomAdapter;
    private ProductDetailSizeNewAdapter sizeTagTopAdapter;
    private int couponInfoLoadingStatus = 0;
    private List<ProductSubscribeInfoResponse.ProductSubscribeInfoBean> productSubscribeInfoBeans = new ArrayList<>();
    private Map<String, ProductSizeGuideMapBean> sizeGuideMap = new HashMap<>();
    private boolean isActivityVisiable = false;

    @Override
    public void setActivityCountDown(PdpCountDownBean result) {
        handler.removeMessages(100007);
        this.pdpCountDown = result;
        // Drop any pending tick first, so a repeated call never runs two one-second countdown
        // loops at once.
        if(pdpCountDown != null && pdpCountDown.getCountDownStamp() != 0 && pdpCountDown.getCountdownType() == 3){
            rlLightingDeals.setVisibility(View.VISIBLE);
            rlLightingDeals.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // The countdown banner and the top bar are never both visible; showing the banner
            // hides the bar.
            llTopBar.setVisibility(View.GONE);
            // Color.parseColor throws IllegalArgumentException on a malformed string; the fallback
            // colors apply only when the server value is empty.
            rlLightingDeals.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(pdpCountDown.getBakPictureColor())?"#FFD700":pdpCountDown.getBakPictureColor()));
            tvDescBlack.setText(pdpCountDown.getTitle());
            tvDescBlack.setTextColor(TextUtils.isEmpty(pdpCountDown.getTitleColor())?Color.parseColor("#1F1F1F"):Color.parseColor(pdpCountDown.getTitleColor()));
            tvBlackTime.setText(pdpCountDown.getCountdownCopywriting());
            tvBlackTime.setTextColor(TextUtils.isEmpty(pdpCountDown.getCountdownCopywritingColor())?Color.parseColor("#1F1F1F"):Color.parseColor(pdpCountDown.getCountdownCopywritingColor()));
            ImageLoader.loadImage(PdpV2Activity.this,pdpCountDown.getImageUrl(),ivSaleImg);
            String dataTimeColor = TextUtils.isEmpty(pdpCountDown.getCountdownColor())?"#FFFFFF":pdpCountDown.getCountdownColor();
            String dataTimeBackgroudColor = TextUtils.isEmpty(pdpCountDown.getCountdownBakColor())?"#000000":pdpCountDown.getCountdownBakColor();
            tvTimeHour.setTextColor(Color.parseColor(dataTimeColor));
            tvTimeHour.setBackgroundColor(Color.parseColor(dataTimeBackgroudColor));
            tvTimeMinute.setTextColor(Color.parseColor(dataTimeColor));
            tvTimeMinute.setBackgroundColor(Color.parseColor(dataTimeBackgroudColor));
            tvTimeSeconds.setTextColor(Color.parseColor(dataTimeColor));
            tvTimeSeconds.setBackgroundColor(Color.parseColor(dataTimeBackgroudColor));
            tvTimeSeparate1.setTextColor(Color.parseColor(dataTimeColor));
            tvTimeSeparate2.setTextColor(Color.parseColor(dataTimeColor));
            // Seeds the countdown from the server stamp; the handler tick carries it on from here.
            bfCountDownTime = pdpCountDown.getCountDownStamp();
            // Draw the first value right away so the timer isn't blank for the first second before
            // the delayed message arrives.
            setCountDownFresh();
            handler.sendEmptyMessageDelayed(100007,1000);
            TrackEventBuilder builderFr = new TrackEventBuilder()
                    .withEventName("flash_sale_countdown")
                    .withEventCategory("product_detail_page")
                    .withEventAction("view")
                    .withEventParam("skccode", skcCode);
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builderFr);
        }else{
            rlLightingDeals.setVisibility(View.GONE);
        }
    }

    @Override
    public void setActivitySwitchResult() {
        EventBus.getDefault().post(new ActivitySwitchEvent());
    }

    @Override
    public void setAppTopBarInfo(TopPopInfoBean topPopInfoBean) {
        showTopBar(topPopInfoBean);
    }

    List<MeasurementListBean.MeasurementBean> measurements = new ArrayList<>();
    private String appSizeImgUrl = "";
    @Override
    public void setBodyMeasurementsInfo(MeasurementListBean measurementListBean) {
        if(measurementListBean == null){
            return;
        }
        // With hasConfig 0 the size guide entry is turned off, and appSizeImgUrl and measurements
        // keep their earlier values.
        if(measurementListBean.getHasConfig()==0){
            sizeGuideEnterByLanguage(false);
        }else{
            queryRecommendSizeBySizeList();
            // Item pattern 2 on either the pattern or the real pattern turns the entry off even
            // when measurements are configured.
            if(selectSkc != null && (selectSkc.getItemPattern() == 2 || selectSkc.getRealItemPattern() == 2)){
                sizeGuideEnterByLanguage(false);
            }else{
                sizeGuideEnterByLanguage(true);
            }
            appSizeImgUrl = measurementListBean.getAppUrl();
            measurements = measurementListBean.getMeasurementDTOS();
        }
    }

    /**
     * Results are cached per size name; a later result for the same size replaces the stored
     * response, and other data already on that entry stays.
     */
    @Override
    public void setBodySizeGuideMeasure(String sizeName, SizeGuideMeasureResponse result) {
        ProductSizeGuideMapBean newGuideMap = sizeGuideMap.get(sizeName);
        if(newGuideMap == null){
            newGuideMap = new ProductSizeGuideMapBean();
            newGuideMap.setBodySizeGuideMeasureResponse(result);
            sizeGuideMap.put(sizeName,newGuideMap);
        }else{
            newGuideMap.setBodySizeGuideMeasureResponse(result);
        }
    }

    private boolean isUnSale = false;
    /**
     * Off-shelf state takes priority over stock. With no SKU selected, the button stays on
     * add-to-bag.
     */
    public void setBottomBtn() {
        if (isUnSale) {
            llLack.setVisibility(View.GONE);
            tvAddBag.setVisibility(View.VISIBLE);
            tvAddBag.setText(LanguageChangeManager.getInstance().translate("pdp_detail_offtheshelf"));
            tvAddBag.setBackground(getResources().getDrawable(R.drawable.shape_corner_99999_black_4));
        } else {
            isBag = true;
            isSubscribe = false;
            if (selectSku != null && !selectSku.isHasInventory()) {
                isBag = false;
            }

            // Subscription is only looked up for an out-of-stock SKU. It matches on SKU code
            // against every subscription record, so duplicate records still give the same result.
            if (!isBag && selectSku != null) {
                for (ProductSubscribeInfoResponse.ProductSubscribeInfoBean bean : productSubscribeInfoBeans) {
                    if (selectSku.getSkuCode().equals(bean.getProductSku())) {
                        isSubscribe = true;
                    }
                }
            }
            if (isBag) {
                llLack.setVisibility(View.GONE);
                tvAddBag.setVisibility(View.VISIBLE);
                tvAddBag.setKeyText("pdp_detail_addtobag");
                tvAddBag.setBackground(getResources().getDrawable(R.drawable.shape_corner_btn_black_4));
            } else {
                //notify
                if (isSubscribe) {
                    llLack.setVisibility(View.VISIBLE);
                    tvAddBag.setVisibility(View.GONE);
                    tvNotification.setText(LanguageChangeManager.getInstance().translate("pdp_detail_subscribed"));
                    tvNotification.setTextColor(getResources().getColor(R.color.colorB5B5B5));
                    llNotification.setBackground(getResources().getDrawable(R.drawable.shape_corner_e5e5e5_4));
                    ivNotification.setImageDrawable(getResources().getDrawable(R.drawable.ic_pdp_notification_subscribed));
                } else {
                    llLack.setVisibility(View.VISIBLE);
                    tvAddBag.setVisibility(View.GONE);
                    tvNotification.setText(LanguageChangeManager.getInstance().translate("pdp_detail_notifyme"));
                    tvNotification.setTextColor(getResources().getColor(R.color.color1F1F1F));
                    llNotification.setBackground(getResources().getDrawable(R.drawable.shape_border_d8d8d8_4));
                    ivNotification.setImageDrawable(getResources().getDrawable(R.drawable.ic_pdp_notification));
                }
                // The shop-similar view event fires only if that view is already visible, so it
                // has to be made visible before this method runs.
                if (tvShopSimilar.getVisibility() == View.VISIBLE) {
                    TrackEventBuilder builderShopSimilar = new TrackEventBuilder()
                            .withEventName("biw_shop_similar")
                            .withEventCategory("product_detail_page")
                            .withEventAction("view")
                            .withEventParam("main_skccode", skcCode)
                            .withEventParam("main_skucode", selectSku == null ? "" : selectSku.getSkuCode());
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builderShopSimilar);
                }
                //埋点
                TrackEventBuilder builderNotify = new TrackEventBuilder()
                        .withEventName("bit_available_nofity")
                        .withEventCategory("product_detail_page")
                        .withEventAction("view")
                        .withEventParam("main_skccode", skcCode)
                        .withEventParam("main_skucode", selectSku == null ? "" : selectSku.getSkuCode());
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builderNotify);
            }
        }
    }

    private String color_image_url;

    /**
     * The popup only opens for a successful, non-empty result. If the screen isn't visible,
     * nothing is saved or shown.
     */
    @Override
    public void setCollectionData(boolean isSuccess, BffCollcetionListResponse data, String displayDesc ,String collectionId) {
        if (isSuccess && data != null &&
                data.getDataDetail() != null && data.getDataDetail().size() != 0) {
            if (!isActivityVisiable) {
                return;
            }

            // The timestamp is saved only when the popup really opens, because the visibility
            // check above returns first.
            mPresenter.saveLongSetting(Calendar.getInstance().getTimeInMillis());
            Intent intent = new Intent(this, NewYearActivity.class);
            intent.putExtra("displayDesc", displayDesc);
            intent.putExtra("data", new Gson().toJson(data));
            intent.putExtra("imageUrl", color_image_url);
            intent.putExtra("collectionId", collectionId);
            intent.putExtra("mainSkcCode", skcCode);
            startActivityForResult(intent, 200);
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            showAnimation();

            TrackEventBuilder builderCombo = new TrackEventBuilder()
                    .withEventName("add_on_popup")
                    .withEventCategory("product_detail_page")
                    .withEventAction("view")
                    .withEventParam("skccode", skcCode);
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builderCombo);
        }
    }

    public void setColorMap(Map<String, Integer> result) {

    }

    private CommodityLinkBean commodityLinkBean;
    @Override
    public void setCommodityLink(CommodityLinkBean commodityLinkBean) {
        // The link is stored even with no SKC selected, but the size lists are only extended once
        // one is.
        this.commodityLinkBean = commodityLinkBean;
        if(selectSkc != null && commodityLinkBean !=null){
            if(topSkuList!=null && commodityLinkBean.getSizeRanges()!=null && commodityLinkBean.getSizeRanges().size()>0){
                // Works on a copy, so topSkuList never holds the extra link entry and a later call
                // won't append it twice.
                List<ProductDetailBean.SkuBean> list = new ArrayList<>();
                list.addAll(topSkuList);
                ProductDetailBean.SkuBean commoditySku = new ProductDetailBean.SkuBean();
                commoditySku.setCommodityLink(true);
                // The first size range goes to the top list; the bottom list needs at least two
                // ranges and takes the second.
                commoditySku.setSize(commodityLinkBean.getSizeRanges().get(0));
                commoditySku.setSkcCode(commodityLinkBean.getSkcCode());
                list.add(commoditySku);
                sizeTagTopAdapter.setNewData(list);
            }
            if(bottomSkuList != null && commodityLinkBean.getSizeRanges()!=null && commodityLinkBean.getSizeRanges().size()>1){
                List<ProductDetailBean.SkuBean> list = new ArrayList<>();
                list.addAll(bottomSkuList);
                ProductDetailBean.SkuBean commoditySku1 = new ProductDetailBean.SkuBean();
                commoditySku1.setCommodityLink(true);
                commoditySku1.setSize(commodityLinkBean.getSizeRanges().get(1));
                commoditySku1.setSkcCode(commodityLinkBean.getSkcCode());
                list.add(commoditySku1);
                sizeTagBottomAdapter.setNewData(list);
            }
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_pdp_v2;
    }

    /**
     * Status is 1 on success and 2 on failure. At 3, a coupon dialog request is already waiting,
     * so the loading indicator is closed and the dialog is shown once the data is in.
     */
    @Override
    public void setCouponInfo(boolean isSuccess, ProductDetailCouponInfoResponse result, String msg) {
        this.productDetailCouponInfoBeans = result;
        if(couponInfoLoadingStatus == 3){
            couponInfoLoadingStatus = isSuccess?1:2;
            cancelDialogLoading();
            showCouponDialog();
        }else{
            couponInfoLoadingStatus = isSuccess?1:2;
        }
    }

    @Override
    public void setDataMsg() {
        cancelDialogLoading();
        ToastUtil.showShortToast(this, LanguageChangeManager.getInstance().translate("review_tips_try"), 2);
    }

    private FreeReturnInfoBean returnInfoBean;
    @Override
    public void setFreeReturnInfo(FreeReturnInfoBean result, boolean isShowTipShop) {
        cancelDialogLoading();
        // The tag is reset before the null check, so it is false after every call, even when there
        // is no data.
        tvReturnUnLogin.setTag(false);
        // With no data the section is hidden, and returnInfoBean keeps the previous value.
        if(result == null){
            rlPdpReturnNew.setVisibility(View.GONE);
            return;
        }
        this.returnInfoBean = result;
        if(isShowTipShop){
            Intent intent = new Intent(this, CMSHalfScreenV2Activity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", returnInfoBean.getTip());
            bundle.putString("name", returnInfoBean.getTitle());
            intent.putExtras(bundle);
            startActivityForResult(intent, 200);
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            showAnimation();
        }
        showReturn();
        // This runs after showReturn so the view event follows the visibility that call left
        // behind.
        if(rlPdpReturnNew.getVisibility() == View.VISIBLE){
            //埋点
            TrackEventBuilder builderReturnUnLog = new TrackEventBuilder()
                    .withEventName("returns_exchange")
                    .withEventCategory("product_detail_page")
                    .withEventAction("view")
                    .withEventLabel("skccode", skcCode);
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builderReturnUnLog);

        }

    }

    private KlarnaInfoBean klarnaInfoBean;
    @Override
    public void setKlarnaInfo(KlarnaInfoBean result) {
        this.klarnaInfoBean = result;
        // Both other pay-later rows are hidden on every call; only the Klarna row can be shown
        // from here.
        rlPayLater.setVisibility(View.GONE);
        llAfterPay.setVisibility(View.GONE);

        // A missing bean, content or node list hides the Klarna row and stops here, leaving the
        // text, image and click handler unchanged.
        if (klarnaInfoBean == null || klarnaInfoBean.getContent() == null || klarnaInfoBean.getContent().getNodes() == null) {
            llKlarna.setVisibility(View.GONE);
            return;
        } else {
            llKlarna.setVisibility(View.VISIBLE);
        }
        klarnaInfoBean.getImpression_url();
        String imageUrl = "";
        String impressionUrl = "";
        String klarnaText="";
        // When a type appears more than once, the last matching node wins for the text and for the
        // action URL.
        for (int i = 0; i < klarnaInfoBean.getContent().getNodes().size(); i++) {
            KlarnaInfoBean.KlarnaContentBean.NodesBean node = klarnaInfoBean.getContent().getNodes().get(i);
            if (TextUtils.equals("TEXT", node.getType()) &&
                    TextUtils.equals("TEXT_MAIN", node.getName())) {
                klarnaText = node.getValue();
            }
            if (TextUtils.equals("ACTION", node.getType())) {
                impressionUrl = node.getUrl();
            }
            if (TextUtils.equals("IMAGE", node.getType())) {
                imageUrl = "https://x.klarnacdn.net/payment-method/assets/badges/generic/white/klarna.svg";
            }
        }
        tvKlarnaText.setText(klarnaText);

        // SVG URLs go through Glide as a PictureDrawable with the SVG layer listener; anything
        // else, including an empty URL, goes to the usual image loader.
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.endsWith(".svg")) {
            Glide.with(this)
                    .as(PictureDrawable.class)
                    .listener(new SvgSoftwareLayerSetter())
                    .load(imageUrl)
                    .into(ivKlarna);
        } else {
            ImageLoader.loadImage(this, imageUrl, ivKlarna);
        }

        // Copied into a final local so the anonymous consumer below can capture it.
        String finalImpressionUrl = impressionUrl;
        RxView.clicks(ivKlarnaInfo)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("url", finalImpressionUrl);
                        bundle1.putString("name", "");
                        openActivity(SupportDetailActivity.class, bundle1);
                    }
                });
    }

    @Override
    public void setMixMatch(boolean onlyLoad, MixMatchResponse mixMatchResponse) {
        // Only an onlyLoad result with a non-empty product list is kept; every other case stores
        // null.
        if(onlyLoad && mixMatchResponse.getMixFlowProduct()!=null && !mixMatchResponse.getMixFlowProduct().isEmpty()){
            this.mixMatchResponse = mixMatchResponse;
        }else{
            this.mixMatchResponse = null;
        }
        // Cached per current skcCode. A null entry is stored too, so the map records the SKC as
        // loaded even when it has no mix-and-match data.
        mixMatchMap.put(skcCode,this.mixMatchResponse);
        showMixMatchInfo(true);
    }

    private MixMatchResponse mixMatchResponse;

    @Override
    public void setMixMatchProductDetail(ProductDetailBean bean, String addSscCode, boolean showSscCode, int isShowRowMore, String eventName, String eventCategory, String gaCategory, String gaAction, String moduleName) {
        // The loading indicator closes whether or not a bean came back. A null bean opens nothing.
        cancelDialogLoading();
        if(bean!=null){
            Intent intent = new Intent(this, QuickAddCartReactActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("productData", new Gson().toJson(bean));
            bundle.putString("mainSkcCode", skcCode);
            bundle.putString("skcCode", addSscCode);
            bundle.putString("lastPageName", "product_detail_page");
            bundle.putString("moduleName", moduleName);
            bundle.putBoolean("showSscCode", showSscCode);
            bundle.putString("eventName", eventName);
            bundle.putString("eventCategory", eventCategory);
            bundle.putString("gaCategory", gaCategory);
            bundle.putString("gaAction", gaAction);
            // View type 2 and isKol 0 are fixed for the mix-and-match entry point; the other
            // extras come from the caller.
            bundle.putInt("viewType", 2);
            bundle.putInt("isKol", 0);
            intent.putExtras(bundle);
            // Request code 200 is the same one used by the other bottom-sheet screens launched
            // from this activity.
            startActivityForResult(intent, 200);
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            showAnimation();
        }
    }

    @Override
    public void setMixMatchProductDetailFailed(String msg) {
        cancelDialogLoading();
        ToastUtil.showActivityToast(this,msg,2);
    }

}
