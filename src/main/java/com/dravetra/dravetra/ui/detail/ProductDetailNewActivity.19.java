package com.dravetra.dravetra.ui.detail;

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
import com.dravetra.dravetra.core.bean.ModelResponse;
import com.dravetra.dravetra.core.bean.PdpCountDownBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailCouponInfoResponse;
import com.dravetra.dravetra.core.bean.ProductDetailShippingBean;
import com.dravetra.dravetra.core.bean.ProductSizeGuideMapBean;
import com.dravetra.dravetra.core.bean.ProductSubscribeInfoResponse;
import com.dravetra.dravetra.core.bean.SettingInfoResponse;
import com.dravetra.dravetra.core.bean.SizeGuideMeasureResponse;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.eventbus.ActivitySwitchEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.imageloader.SvgSoftwareLayerSetter;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.newyear.NewYearActivity;
import com.dravetra.dravetra.ui.quickAddCart.QuickAddCartReactActivity;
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

public class ProductDetailNewActivity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View {

    @BindView(R.id.rl_lighting_deals)
    RelativeLayout rlLightingDeals;
    @BindView(R.id.tv_desc_black)
    FontTextView tvDescBlack;
    @BindView(R.id.tv_black_time)
    FontTextView tvBlackTime;
    @BindView(R.id.iv_sale_img)
    ImageView ivSaleImg;


    @BindView(R.id.ll_klarna)
    LinearLayout llKlarna;
    @BindView(R.id.iv_klarna)
    ImageView ivKlarna;
    @BindView(R.id.iv_klarna_info)
    ImageView ivKlarnaInfo;
    @BindView(R.id.tv_klarna_text)
    TextView tvKlarnaText;
    @BindView(R.id.ll_after_pay)
    LinearLayout llAfterPay;
    @BindView(R.id.rl_pay_later)
    RelativeLayout rlPayLater;
    @BindView(R.id.iv_2_new)
    ImageView iv2New;
    @BindView(R.id.tv_return_new)
    FontTextView tvReturnNew;
    @BindView(R.id.rl_pdpReturn_new)
    RelativeLayout rlPdpReturnNew;
    @BindView(R.id.detail_product_add_tv)
    FontTextView detail_product_add_tv;
    @BindView(R.id.ll_preSale_btn)
    LinearLayout llPreSaleBtn;

    @BindView(R.id.tv_tag_return)
    TextView tvTagReturn;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.tv_time_hour)
    FontTextView tvTimeHour;
    @BindView(R.id.tv_time_minute)
    FontTextView tvTimeMinute;
    @BindView(R.id.tv_time_seconds)
    FontTextView tvTimeSeconds;
    @BindView(R.id.tv_time_separate_1)
    FontTextView tvTimeSeparate1;
    @BindView(R.id.tv_time_separate_2)
    FontTextView tvTimeSeparate2;


    private ProductDetailSizeAdapter sizeTagBottomAdapter;
    private ProductDetailSizeAdapter sizeTagTopAdapter;


    private String skcCode = "";
    private boolean isUnSale;
    private boolean isBag;
    private boolean isSubscribe;
    /**
     * Gates the collection popup, which opens only while this flag is true.
     */
    private boolean isActivityVisiable = false;

    private long bfCountDownTime;
    private PdpCountDownBean pdpCountDown;
    private ProductDetailCouponInfoResponse productDetailCouponInfoBeans;

    private HashMap<String, MixMatchResponse> mixMatchMap = new HashMap<>();
    private HashMap<String, List<ModelResponse>> modelMap = new HashMap<>();


    private MixMatchResponse mixMatchResponse;

    private List<ModelResponse> modelResponseList;

    private Map<String, ProductDetailShippingBean> settingInfoMap = new HashMap<>();

    private String color_image_url;

    private FreeReturnInfoBean returnInfoBean;

    /**
     * 0 until the first coupon result arrives; then 1 for success, 2 for failure, or 3 while the
     * coupon dialog waits for it.
     */
    private int couponInfoLoadingStatus = 0;

    private List<ProductSubscribeInfoResponse.ProductSubscribeInfoBean> productSubscribeInfoBeans = new ArrayList<>();
    private List<ProductDetailBean.SkuBean> topSkuList;
    private List<ProductDetailBean.SkuBean> bottomSkuList;
    private ProductDetailBean.SkuBean selectSku;
    private ProductDetailBean.CommodityBean selectSkc;
    private KlarnaInfoBean klarnaInfoBean;
    private CommodityLinkBean commodityLinkBean;

    private Map<String, ProductSizeGuideMapBean> sizeGuideMap = new HashMap<>();
    private boolean isShippingTitle = false;

    @Override
    public void setActivityCountDown(PdpCountDownBean pdpCountDownBean) {
        // Pending ticks are removed before anything else, so a repeated call, or a bean that hides
        // the banner, never leaves an older countdown chain running beside the new one.
        handler.removeMessages(100007);
        this.pdpCountDown = pdpCountDownBean;
        // The banner shows only for countdown type 3 with a non-zero stamp. A null bean, a zero
        // stamp or any other type hides it, and since the ticks were already removed, the timer
        // stops.
        if (this.pdpCountDown == null || this.pdpCountDown.getCountDownStamp() == 0 || this.pdpCountDown.getCountdownType() != 3) {
            rlLightingDeals.setVisibility(View.GONE);
            return;
        } else {
            rlLightingDeals.setVisibility(View.VISIBLE);
        }

        // Empty colours fall back to fixed defaults, but a non-empty value that Color.parseColor
        // cannot read throws IllegalArgumentException. Server colours must be "#RRGGBB",
        // "#AARRGGBB" or a colour name Color knows.
        rlLightingDeals.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(pdpCountDown.getBakPictureColor()) ? "#FFD700" : pdpCountDown.getBakPictureColor()));
        tvDescBlack.setText(pdpCountDown.getTitle());
        tvDescBlack.setTextColor(TextUtils.isEmpty(pdpCountDown.getTitleColor()) ? Color.parseColor("#1F1F1F") : Color.parseColor(pdpCountDown.getTitleColor()));
        tvBlackTime.setText(pdpCountDown.getCountdownCopywriting());
        tvBlackTime.setTextColor(TextUtils.isEmpty(pdpCountDown.getCountdownCopywritingColor()) ? Color.parseColor("#1F1F1F") : Color.parseColor(pdpCountDown.getCountdownCopywritingColor()));
        ImageLoader.loadImage(this, pdpCountDown.getImageUrl(), ivSaleImg);

        String timeColor = TextUtils.isEmpty(pdpCountDown.getCountdownColor()) ? "#FFFFFF" : pdpCountDown.getCountdownColor();
        String timeBkgColor = TextUtils.isEmpty(pdpCountDown.getCountdownBakColor()) ? "#000000" : pdpCountDown.getCountdownBakColor();
        tvTimeHour.setTextColor(Color.parseColor(timeColor));
        tvTimeHour.setBackgroundColor(Color.parseColor(timeBkgColor));
        tvTimeMinute.setTextColor(Color.parseColor(timeColor));
        tvTimeMinute.setBackgroundColor(Color.parseColor(timeBkgColor));
        tvTimeSeconds.setTextColor(Color.parseColor(timeColor));
        tvTimeSeconds.setBackgroundColor(Color.parseColor(timeBkgColor));
        tvTimeSeparate1.setTextColor(Color.parseColor(timeColor));
        tvTimeSeparate2.setTextColor(Color.parseColor(timeColor));

        // The first frame is drawn at once and the next tick is posted one second later, so the
        // timer is never blank during its first second.
        bfCountDownTime = pdpCountDown.getCountDownStamp();
        setCountDownFresh();
        handler.sendEmptyMessageDelayed(100007, 1000L);
    }

    @Override
    public void setActivitySwitchResult() {
        EventBus.getDefault().post(new ActivitySwitchEvent());
    }

    @Override
    public void setAppTopBarInfo(TopPopInfoBean topPopInfoBean) {
        showTopBar(topPopInfoBean);
    }

    @Override
    public void setBodyMeasurementsInfo(MeasurementListBean measurementListBean) {

    }

    @Override
    public void setBodySizeGuideMeasure(String key, SizeGuideMeasureResponse sizeGuideMeasureResponse) {
        // The first call for a key creates the holder. Later calls replace only the measure
        // response and keep the holder's other fields.
        ProductSizeGuideMapBean productSizeGuideMapBean = sizeGuideMap.get(key);
        if (productSizeGuideMapBean == null) {
            productSizeGuideMapBean = new ProductSizeGuideMapBean();
            productSizeGuideMapBean.setBodySizeGuideMeasureResponse(sizeGuideMeasureResponse);
            sizeGuideMap.put(key, productSizeGuideMapBean);
        } else {
            productSizeGuideMapBean.setBodySizeGuideMeasureResponse(sizeGuideMeasureResponse);
        }
    }


    public void setBottomBtn() {
        // Off-shelf wins over every other state. isBag and isSubscribe keep whatever the previous
        // call left in them.
        if (isUnSale) {
            llPreSaleBtn.setVisibility(View.GONE);
            detail_product_add_tv.setText(LanguageChangeManager.getInstance().translate("pdp_detail_offtheshelf"));
            detail_product_add_tv.setBackgroundColor(Color.parseColor("#999999"));
        } else {
            // isBag starts true, so with no SKU selected the button offers add-to-bag. Only a
            // selected SKU without inventory switches to subscribe or subscribed.
            isBag = true;
            isSubscribe = false;
            if (selectSku != null) {
                if (!selectSku.isHasInventory()) {
                    isBag = false;
                }
            }

            if (!isBag) {
                if (selectSku != null) {
                    for (ProductSubscribeInfoResponse.ProductSubscribeInfoBean productSubscribeInfoBean : productSubscribeInfoBeans) {
                        // A selected SKU code matching any subscription entry marks it subscribed.
                        // The loop does not stop at the first match, so duplicate entries change
                        // nothing.
                        if (selectSku.getSkuCode().equals(productSubscribeInfoBean.getProductSku())) {
                            isSubscribe = true;
                        }
                    }
                }
            }

            if (isBag) {
                checkShowPreSale();
                detail_product_add_tv.setKeyText("pdp_detail_addtobag");
                detail_product_add_tv.setBackgroundColor(Color.parseColor("#000000"));
            } else {
                if (isSubscribe) {
                    llPreSaleBtn.setVisibility(View.GONE);
                    detail_product_add_tv.setText(LanguageChangeManager.getInstance().translate("pdp_detail_subscribed"));
                    detail_product_add_tv.setBackgroundColor(Color.parseColor("#999999"));
                } else {
                    llPreSaleBtn.setVisibility(View.GONE);
                    detail_product_add_tv.setText(LanguageChangeManager.getInstance().translate("pdp_detail_subscribe"));
                    detail_product_add_tv.setBackgroundColor(Color.parseColor("#000000"));
                }
            }
        }
    }


    @Override
    public void setCollectionData(boolean isSuccess, BffCollcetionListResponse data, String displayDesc, String collectionId) {
        // Failed or empty results are dropped, as is a result arriving while the screen is not
        // visible. In neither case is the time saved.
        if (!isSuccess || data == null || data.getDataDetail() == null || data.getDataDetail().size() == 0) {
            return;
        }
        if (!isActivityVisiable) {
            return;
        }
        // The current time is saved only when the popup is actually opened.
        mPresenter.saveLongSetting(Calendar.getInstance().getTimeInMillis());

        Intent intent1 = new Intent(this, NewYearActivity.class);
        intent1.putExtra("displayDesc", displayDesc);
        // The collection travels as a Gson JSON string, so the receiving activity has to decode it
        // into the same bean shape.
        intent1.putExtra("data", new Gson().toJson(data));
        intent1.putExtra("imageUrl", color_image_url);
        intent1.putExtra("collectionId", collectionId);
        intent1.putExtra("mainSkcCode", skcCode);
        startActivityForResult(intent1, 200);
        // overridePendingTransition applies to the transition just started, so it must directly
        // follow startActivityForResult.
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
        showAnimation();

        TrackEventBuilder eventBuilder = new TrackEventBuilder()
                .withEventName("add_on_popup")
                .withEventCategory("product_detail_page")
                .withEventAction("view")
                .withEventParam("skccode", skcCode);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
    }

    public void setColorMap(Map<String, Integer> map) {
    }

    @Override
    public void setCommodityLink(CommodityLinkBean commodityLinkBean) {
        this.commodityLinkBean = commodityLinkBean;
        // The link is stored before the null check, so the field holds the latest link even when
        // nothing can be drawn.
        if (selectSkc == null || commodityLinkBean == null) return;
        // Size range 0 is appended to the top list and range 1 to the bottom list. With a single
        // range, only the top list gets a link entry.
        if (topSkuList != null && this.commodityLinkBean.getSizeRanges() != null && this.commodityLinkBean.getSizeRanges().size() > 0) {
            List<ProductDetailBean.SkuBean> beanList = new ArrayList<>();
            // The list is copied so topSkuList keeps only real SKUs. The link entry, which carries
            // only a size label, the linked skcCode and the commodityLink flag, lives only in the
            // adapter's data.
            beanList.addAll(topSkuList);
            ProductDetailBean.SkuBean skuBean = new ProductDetailBean.SkuBean();
            skuBean.setCommodityLink(true);
            skuBean.setSize(this.commodityLinkBean.getSizeRanges().get(0));
            skuBean.setSkcCode(this.commodityLinkBean.getSkcCode());
            beanList.add(skuBean);
            sizeTagTopAdapter.setNewData(beanList);
        }

        if (bottomSkuList != null && this.commodityLinkBean.getSizeRanges() != null && this.commodityLinkBean.getSizeRanges().size() > 1) {
            List<ProductDetailBean.SkuBean> beanList = new ArrayList<>();
            beanList.addAll(bottomSkuList);
            ProductDetailBean.SkuBean skuBean = new ProductDetailBean.SkuBean();
            skuBean.setCommodityLink(true);
            skuBean.setSize(this.commodityLinkBean.getSizeRanges().get(1));
            skuBean.setSkcCode(this.commodityLinkBean.getSkcCode());
            beanList.add(skuBean);
            sizeTagBottomAdapter.setNewData(beanList);
        }
        // This view event fires whenever selectSkc and the link are non-null, even if neither list
        // received a link entry.
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_ProductDetailPage", "View",
                "sizeLink_PDP_view_" + selectSkc.getSkcCode() + "_" + selectSkc.getSscSkc(), "Dravetra_Event");
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_product_detail_new;
    }

    @Override
    public void setCouponInfo(boolean isSuccess, ProductDetailCouponInfoResponse result, String msg) {
        // Stored whatever isSuccess is, so the dialog always sees the latest response.
        productDetailCouponInfoBeans = result;
        // 3: the coupon dialog is waiting for this result
        if (couponInfoLoadingStatus == 3) {
            // The status is set before showCouponDialog runs, so the dialog reads the final 1
            // (loaded) or 2 (failed), never the waiting value 3.
            couponInfoLoadingStatus = isSuccess ? 1 : 2;
            cancelDialogLoading();
            showCouponDialog();
        } else {
            couponInfoLoadingStatus = isSuccess ? 1 : 2;
        }
    }


    @Override
    public void setDataMsg() {
        cancelDialogLoading();
        ToastUtil.showShortToast(this, LanguageChangeManager.getInstance().translate("review_tips_try"), 2);
    }

    @Override
    public void setFreeReturnInfo(FreeReturnInfoBean info, boolean listener) {
        cancelDialogLoading();
        if (info == null) {
            llReturn.setVisibility(View.GONE);
            rlPdpReturnNew.setVisibility(View.GONE);
        } else {
            // When info is null, returnInfoBean keeps its previous value.
            this.returnInfoBean = info;
            // When listener is true, the tip popup also opens, independent of the rows below.
            if (listener) {
                String tip = this.returnInfoBean.getTip();
                String title = this.returnInfoBean.getTitle();
                showWebPop(tip, title);
            }

            if (selectSkc.getReturnActivity() != null) {
                // returnType 2 shows the cannot-return icon and the no-refund text in both rows.
                // Any other type shows only the new row, with the return title.
                if (2 == selectSkc.getReturnActivity().getReturnType()) {
                    iv2New.setImageResource(R.drawable.icon_pdp_cannot_return);
                    tvReturnNew.setText(selectSkc.getNoRefundDesc());
                    llReturn.setVisibility(View.VISIBLE);
                    rlPdpReturnNew.setVisibility(View.VISIBLE);
                    tvTagReturn.setText(selectSkc.getNoRefundDesc());
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logEventWithExtra("App_ProductDetailPage", "View",
                            "Returns_View", "Dravetra_Event", mPresenter.readSavedSettingFifteen());
                } else {
                    iv2New.setImageResource(R.drawable.icon_pdp_return_new);
                    tvReturnNew.setText(this.returnInfoBean.getTitle());
                    rlPdpReturnNew.setVisibility(View.VISIBLE);
                    llReturn.setVisibility(View.GONE);
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logEventWithExtra("App_ProductDetailPage", "View",
                            "Returns_View", "Dravetra_Event", mPresenter.readSavedSettingFifteen());
                }
            } else {
                llReturn.setVisibility(View.GONE);
                rlPdpReturnNew.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setKlarnaInfo(KlarnaInfoBean klarnaInfoBean) {
        this.klarnaInfoBean = klarnaInfoBean;
        // The pay-later and after-pay rows are always hidden here; only llKlarna is toggled.
        rlPayLater.setVisibility(View.GONE);
        llAfterPay.setVisibility(View.GONE);

        if (this.klarnaInfoBean != null && this.klarnaInfoBean.getContent() != null
                && this.klarnaInfoBean.getContent().getNodes() != null) {
            llKlarna.setVisibility(View.VISIBLE);

            String actionUrl = "";
            // 1、动态处理文字、图片。2、区分内容
            String image = "";
            String title = "";
            // Later nodes override earlier ones: the last TEXT_MAIN text and the last ACTION url
            // win. An IMAGE node's own value is ignored; any IMAGE node selects the fixed SVG
            // badge.
            for (int i = 0; i < this.klarnaInfoBean.getContent().getNodes().size(); i++) {
                KlarnaInfoBean.KlarnaContentBean.NodesBean nodesBean = this.klarnaInfoBean.getContent().getNodes().get(i);

                // "TEXT", "IMAGE", "ACTION"
                if (TextUtils.equals("TEXT", nodesBean.getType()) && TextUtils.equals("TEXT_MAIN", nodesBean.getName())) {
                    title = nodesBean.getValue();
                }
                if (TextUtils.equals("ACTION", nodesBean.getType())) {
                    actionUrl = nodesBean.getUrl();
                }
                if (TextUtils.equals("IMAGE", nodesBean.getType())) {
                    image = "https://x.klarnacdn.net/payment-method/assets/badges/generic/white/klarna.svg";
                }
            }
            tvKlarnaText.setText(title);

            // An SVG has to be decoded into a PictureDrawable through Glide. Everything else,
            // including the empty string when no IMAGE node exists, goes through ImageLoader.
            if (!TextUtils.isEmpty(image) && image.endsWith(".svg")) {
                Glide.with(this)
                        .as(PictureDrawable.class)
                        .listener(new SvgSoftwareLayerSetter())
                        .load(image)
                        .into(ivKlarna);
            } else {
                ImageLoader.loadImage(this, image, ivKlarna);
            }

            // Copied into an effectively final local so the anonymous Consumer can capture it.
            String finalActionUrl = actionUrl;
            // throttleFirst keeps only the first click in each one-second window, so rapid taps
            // open one page.
            RxView.clicks(ivKlarnaInfo)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", finalActionUrl);
                            bundle.putString("name", "");
                            openActivity(SupportDetailActivity.class, bundle);
                        }
                    });
        } else {
            llKlarna.setVisibility(View.GONE);
        }
    }

    @Override
    public void setMixMatch(boolean isSuccess, MixMatchResponse mixMatchResponse) {
        // A failure or an empty mix-flow list caches null, recording this skcCode as having no
        // mix-match.
        if (isSuccess && mixMatchResponse.getMixFlowProduct() != null && !mixMatchResponse.getMixFlowProduct().isEmpty()) {
            this.mixMatchResponse = mixMatchResponse;
        } else {
            this.mixMatchResponse = null;
        }
        // Cached under the current skcCode field, not under a code taken from the response.
        mixMatchMap.put(skcCode, this.mixMatchResponse);
        showMixMatchInfo(true);
    }

    @Override
    public void setMixMatchProductDetail(ProductDetailBean productDetailBean, String skcCode,
                                         boolean isMixFlowAlso, int viewType, String eventName,
                                         String eventCategory, String gaCategory, String gaAction,
                                         String moduleName) {
        cancelDialogLoading();
        if (productDetailBean != null) {

            Intent intent1 = new Intent(this, QuickAddCartReactActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("productData", new Gson().toJson(productDetailBean));
            // mainSkcCode is this page's own code, while skcCode is the parameter for the item
            // being added.
            bundle.putString("mainSkcCode", this.skcCode);
            bundle.putString("skcCode", skcCode);
            bundle.putString("lastPageName", "product_detail_page");
            bundle.putString("moduleName", moduleName);
            bundle.putBoolean("showSscCode", isMixFlowAlso);
            bundle.putString("eventName", eventName);
            bundle.putString("eventCategory", eventCategory);
            bundle.putString("gaCategory", gaCategory);
            bundle.putString("gaAction", gaAction);
            bundle.putInt("viewType", 2);
            bundle.putInt("isKol", 0);
            intent1.putExtras(bundle);
            startActivityForResult(intent1, 200);
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            showAnimation();
        }
    }

    @Override
    public void setMixMatchProductDetailFailed(String msg) {
        cancelDialogLoading();
        ToastUtil.showActivityToast(this, msg, 2);
    }

    @Override
    public void setModelDetail(boolean isSuccess, List<ModelResponse> modelResponseList) {
        if (isSuccess) {
            this.modelResponseList = modelResponseList;
        } else {
            this.modelResponseList = null;
        }
        // As with mix-match, a failed call caches null for the current skcCode.
        modelMap.put(skcCode, this.modelResponseList);
        showModelInfo();
    }


    @Override
    public void setNewSettingInfo(boolean result, SettingInfoResponse.SettingInfo settingInfo, int type) {
        // Type 1 sets the shipping-title flag whether or not the request succeeded.
        if (type == 1){
            isShippingTitle = true;
        }
        if (result) {
            // Only settings of type 1 are stored. The entry for the selected SKC is created on the
            // first result and updated in place afterwards. showSettingInfo runs in every case.
            if (settingInfo.getType() == 1) {
                if (settingInfoMap.get(selectSkc.getSkcCode()) == null) {
                    ProductDetailShippingBean settingInfoBean = new ProductDetailShippingBean();
                    settingInfoBean.setShippingInfo(settingInfo);
                    settingInfoBean.setShippingLoad(true);
                    settingInfoMap.put(selectSkc.getSkcCode(), settingInfoBean);
                } else {
                    settingInfoMap.get(selectSkc.getSkcCode()).setShippingLoad(true);
                    settingInfoMap.get(selectSkc.getSkcCode()).setShippingInfo(settingInfo);
                }
            }
        }
        showSettingInfo();
    }
}
