/*
 * Hosts the React Native "quick_add_cart" screen as a dismissible sheet and connects it to native
 * pages, the presenter, analytics and app-wide events. setInitProperties turns the launching
 * Intent's extras, the user session, site settings and tag configuration into the component's
 * initial props. initComponent registers four result launchers, for the size guide, coupon,
 * pre-sale rule and similar-product pages, and reports the popup views. Each show method fades in
 * the dialog_rela overlay before or as it opens a page, and every launcher result fades it out
 * again. Presenter requests are answered through setCouponInfo, setWishResult and
 * setProductSimilarProduct, and login changes reach the JS side through EventBus and a device
 * event.
 */
package com.dravetra.dravetra.ui.quickAddCart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.AttentiveReportBean;
import com.dravetra.dravetra.core.bean.CommodityRecommendBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailCouponInfoResponse;
import com.dravetra.dravetra.core.bean.ProductTagDetail;
import com.dravetra.dravetra.core.bean.QuickAddEventBean;
import com.dravetra.dravetra.core.eventbus.AddCartEvent;
import com.dravetra.dravetra.core.eventbus.LoginStatusChangeEvent;
import com.dravetra.dravetra.core.eventbus.ProductWishEvent;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.DraggableFrameLayout;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.detail.ProductCouponDialogActivity;
import com.dravetra.dravetra.ui.detail.WebViewDialogStyleActivity;
import com.dravetra.dravetra.ui.dialog.PdpPreSalePriceDetailDialog;
import com.dravetra.dravetra.ui.service.TagListInternal;
import com.dravetra.dravetra.ui.similar.ProductSimilarActivity;
import com.dravetra.dravetra.ui.sizeguide.ProductDetailSizeGuideActivity;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

public class QuickAddCartReactActivity extends BaseAsyncReactActivity<QuickAddCartReactPresenter> implements QuickAddCartReactContract.View {
    /**
     * Dimming overlay over the React view while a child page is open; initComponent brings it to
     * the front, showAnimation fades it in and hideAnimation fades it out.
     */
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;

    /**
     * The four launchers stay null until initComponent registers them, so the show methods that
     * call launch() must not run before it.
     */
    private ActivityResultLauncher<Bundle> launcher;
    private ActivityResultLauncher<Bundle> promotionLauncher;
    private ActivityResultLauncher<Bundle> preSaleRuleLauncher;
    private ActivityResultLauncher<Bundle> showSimilarLauncher;

    /**
     * Saved by showSimilarView so that setProductSimilarProduct, which runs later when the
     * presenter answers, can put them into the similar-page bundle.
     */
    private String rnSkcCode;
    private String rnCategoryId;

    /**
     * Read from the Intent in initComponent and used only for the popup_view and popup_click
     * tracking, which is skipped when moduleId is empty.
     */
    private String moduleId;
    private String videoId;
    private String collectionId;

    /**
     * Also used in the tracking labels; set from the "skcCode" extra in initComponent.
     */
    private String skcCode;

    @Override
    protected void initData() {
    }

    /**
     * Most keys copy the Intent extra of the same name, so a missing extra becomes a null string
     * prop. cartId and token come from the presenter, and site and currency values come from
     * SiteLanguageUtil.
     */
    @Override
    protected Bundle setInitProperties() {
        Bundle bundle = new Bundle();
        bundle.putString("productData", getIntent().getStringExtra("productData"));
        bundle.putString("productId", getIntent().getStringExtra("productId"));
        bundle.putString("selectedSkuNum", getIntent().getStringExtra("selectedSkuNum"));
        bundle.putString("skuId", getIntent().getStringExtra("skuId"));
        bundle.putString("cartId", mPresenter.readUserCartId());
        bundle.putString("token", mPresenter.getUserToken());
        bundle.putString("lastPageName", getIntent().getStringExtra("lastPageName"));
        bundle.putString("moduleName", getIntent().getStringExtra("moduleName"));
        bundle.putString("currentCurrency", SiteLanguageUtil.getCurrencySymbolFallback());
        bundle.putString("mainSkcCode", getIntent().getStringExtra("mainSkcCode"));
        bundle.putString("skcCode", getIntent().getStringExtra("skcCode"));
        String skuCode = getIntent().getStringExtra("skuCode");

        // skuCode and viewType are added only when set or non-zero, so the JS side sees the key as
        // absent rather than empty or 0.
        if (!TextUtils.isEmpty(skuCode)) {
            bundle.putString("skuCode", skuCode);
        }

        bundle.putInt("isKol", getIntent().getIntExtra("isKol", 0));
        int showSimilayViewType = getIntent().getIntExtra("viewType", 0);
        if (showSimilayViewType != 0) {
            bundle.putInt("viewType", showSimilayViewType);
        }

        // These extras feed only the selfSiteReport JSON built below; collectionId here is a local
        // that hides the field of the same name.
        String eventName = getIntent().getStringExtra("eventName");
        String eventCategory = getIntent().getStringExtra("eventCategory");
        String abTestId = getIntent().getStringExtra("abtest_id");
        String abTestVariant = getIntent().getStringExtra("abtest_variant");
        String collectionId = getIntent().getStringExtra("collectionId");
        String positon = getIntent().getStringExtra("position");
        String is_specificproducts_totop = getIntent().getStringExtra("is_specificproducts_totop");
        String is_lock_product = getIntent().getStringExtra("is_lock_product");

        // Without an eventName, selfSiteReport is an empty string. Otherwise a QuickAddEventBean
        // is filled in and serialized with Gson.
        if (TextUtils.isEmpty(eventName)) {
            bundle.putString("selfSiteReport", "");
        } else {
            QuickAddEventBean quickAddEventBean = new QuickAddEventBean();
            quickAddEventBean.setEventName(eventName);
            quickAddEventBean.setEventCategory(eventCategory);

            if (!TextUtils.isEmpty(getIntent().getStringExtra("moduleName"))) {
                Map<String, String> eventTable = new HashMap<>();
                eventTable.put("module_name", getIntent().getStringExtra("moduleName"));
                quickAddEventBean.setEventLabel(eventTable);
            }

            // The A/B pair is stored only when the id is non-empty; the variant is copied even if
            // it is null.
            if (!TextUtils.isEmpty(abTestId)) {
                Map<String, String> eventUpload = new HashMap<>();
                eventUpload.put("abtest_id", abTestId);
                eventUpload.put("abtest_variant", abTestVariant);
                quickAddEventBean.setEventParam(eventUpload);
            }

            // collectionId and position merge into the same eventParam map and create it if the
            // A/B step did not. Example: abtest_id "a", variant "b", position "3" gives eventParam
            // {abtest_id:a, abtest_variant:b, position:3}.
            if (!TextUtils.isEmpty(collectionId)) {

                if (quickAddEventBean.getEventParam() != null) {
                    quickAddEventBean.getEventParam().put("collectionId", collectionId);
                } else {
                    Map<String, String> eventUpload = new HashMap<>();
                    eventUpload.put("collectionId", collectionId);
                    quickAddEventBean.setEventParam(eventUpload);
                }
            }

            if (!TextUtils.isEmpty(positon)) {
                if (quickAddEventBean.getEventParam() != null) {
                    quickAddEventBean.getEventParam().put("position", positon);
                } else {
                    Map<String, String> eventUpload = new HashMap<>();
                    eventUpload.put("position", positon);
                    quickAddEventBean.setEventParam(eventUpload);
                }
            }

            // The two product flags use the same create-or-merge pattern, but on the separate
            // skcEventParam map.
            if (!TextUtils.isEmpty(is_specificproducts_totop)) {

                if (quickAddEventBean.getSkcEventParam() != null) {
                    quickAddEventBean.getSkcEventParam().put("is_specificproducts_totop", is_specificproducts_totop);
                } else {
                    Map<String, String> eventUpload = new HashMap<>();
                    eventUpload.put("is_specificproducts_totop", is_specificproducts_totop);
                    quickAddEventBean.setSkcEventParam(eventUpload);
                }
            }
            if (!TextUtils.isEmpty(is_lock_product)) {

                if (quickAddEventBean.getSkcEventParam() != null) {
                    quickAddEventBean.getSkcEventParam().put("is_lock_product", is_lock_product);
                } else {
                    Map<String, String> eventUpload = new HashMap<>();
                    eventUpload.put("is_lock_product", is_lock_product);
                    quickAddEventBean.setSkcEventParam(eventUpload);
                }
            }

            bundle.putString("selfSiteReport", new Gson().toJson(quickAddEventBean));
        }
        // The three tag groups from TagListInternal are serialized with fastjson, not Gson, one
        // prop per group.
        bundle.putString("tagType1Config", JSON.toJSONString(TagListInternal.getInstance().getTopTags()));
        bundle.putString("tagType2Config", JSON.toJSONString(TagListInternal.getInstance().getSideTags()));
        bundle.putString("tagType3Config", JSON.toJSONString(TagListInternal.getInstance().getBottomTags()));
        bundle.putString("countryCode", SiteLanguageUtil.getIsoCode());
        bundle.putString("currency", SiteLanguageUtil.getCurrencyCode());
        bundle.putString("lang", SiteLanguageUtil.getCurrentLanguage());
        // showSscCode defaults to true when the extra is absent; usingSelfstation is sent as 1 or
        // 0, not as a boolean.
        bundle.putBoolean("showSscCode", getIntent().getBooleanExtra("showSscCode", true));
        bundle.putInt("usingSelfstation", SiteLanguageUtil.isEnabled() ? 1 : 0);
        return bundle;
    }

    /**
     * Returns the swipe-to-close container to the base class as a map with keys "view" and "type".
     * Drag offsets move the base parent layout, and a finished drag calls closePage, so swiping
     * away tracks and returns RESULT_OK like the other close paths.
     */
    @Override
    protected Map<String, Object> setScrollFinishView() {
        Map<String, Object> map = new HashMap<>();
        View v = LayoutInflater.from(this).inflate(R.layout.layout_scroller_finish, null);
        DraggableFrameLayout dfl = v.findViewById(R.id.dfl_content);
        dfl.setScrollChangeYListener(this::setBaseParentLayoutY);
        dfl.setOnFinishListener(this::closePage);
        map.put("view", dfl);
        map.put("type", -1);
        return map;
    }

    @Override
    protected View setTitleBarView() {
        return null;
    }

    /**
     * Builds the transparent strip above the sheet. Its height is 0.1 dp in pixels plus 10% of the
     * screen height, so on a 2000 px screen the second term is 200 px.
     */
    @Override
    protected View setTopMaskTransView() {
        View v = LayoutInflater.from(this).inflate(R.layout.layout_shipping_top_trans, null);
        View bgView = v.findViewById(R.id.view_bg);
        ViewGroup.LayoutParams params = bgView.getLayoutParams();
        int maskHeight = DensityUtil.dip2px(this, 0.1f) + (int) ((double) DensityUtil.getScreenHeight(this) * 0.1D);
        ((FrameLayout.LayoutParams) params).height = maskHeight;
        bgView.setLayoutParams(params);

        // Tapping the strip closes the page with the same popup_click event and RESULT_OK as
        // closePage. The label ends in "::null" and joins nulls as the text "null".
        v.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(moduleId)) {
                DravetraAnalysisManager.getFirebaseAnalysisFactory().trackEvent("product::" + moduleId, "popup_click", videoId + "::" + skcCode + "::" + collectionId + "::null", "Dravetra_Event");
            }
            setResult(RESULT_OK);
            finish();
        });
        return v;
    }

    @Nullable
    @Override
    protected String getMainComponentName() {
        // Has to match the component name that the JS bundle registers, or React Native cannot
        // start the screen.
        return "quick_add_cart";
    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    /**
     * Runs the setup in order: overlay on top, transparent status bar with dark icons, launchers,
     * EventBus registration, tracking fields, then the popup view reports.
     */
    @Override
    protected void initComponent(Bundle savedInstanceState) {
        dialog_rela.bringToFront();
        ImmersionBar.with(this).transparentBar().statusBarAlpha(0.0f).statusBarDarkFont(true).init();
        getIntent().getStringExtra("mainSkcCode");
        // registerForActivityResult has to be called before the activity reaches STARTED, which is
        // why all four launchers are set up here. Each contract copies the input Bundle into the
        // Intent extras and returns the result Intent whatever the result code, and each callback
        // only hides the overlay.
        launcher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle input) {
                Intent intent = new Intent(QuickAddCartReactActivity.this, ProductDetailSizeGuideActivity.class);
                intent.putExtras(input);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, @Nullable Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                hideAnimation();
            }
        });
        this.promotionLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle input) {
                Intent intent = new Intent(QuickAddCartReactActivity.this, ProductCouponDialogActivity.class);
                intent.putExtras(input);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, @Nullable Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                hideAnimation();
            }
        });
        this.preSaleRuleLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle input) {
                Intent intent = new Intent(QuickAddCartReactActivity.this, WebViewDialogStyleActivity.class);
                intent.putExtras(input);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, @Nullable Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                hideAnimation();
            }
        });
        this.showSimilarLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle input) {
                Intent intent = new Intent(QuickAddCartReactActivity.this, ProductSimilarActivity.class);
                intent.putExtras(input);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, @Nullable Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                hideAnimation();
            }
        });
        // Needed for the loginStatusChange subscriber; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        moduleId = getIntent().getStringExtra("moduleId");
        videoId = getIntent().getStringExtra("videoId");
        collectionId = getIntent().getStringExtra("collectionId");
        this.skcCode = getIntent().getStringExtra("skcCode");
        // The label joins videoId, skcCode and collectionId with "::". For videoId "v1", skcCode
        // "S1" and no collectionId it reads "v1::S1::null".
        if (!TextUtils.isEmpty(moduleId)) {
            DravetraAnalysisManager.getFirebaseAnalysisFactory().trackEvent("product::" + moduleId, "popup_view", videoId + "::" + skcCode + "::" + collectionId, "Dravetra_Event");
        }

        String productDetaiStr = getIntent().getStringExtra("productData");
        String skcCodeValue = getIntent().getStringExtra("skcCode");
        String moduleNameValue = getIntent().getStringExtra("moduleName");
        String lastPageNameValue = getIntent().getStringExtra("lastPageName");
        // The add_to_cart_popup view event is reported only when productData and skcCode are both
        // present, the JSON parses to commodities, a commodity with that skc exists, and a SKU can
        // be chosen. Each early return below skips just this report.
        if (!TextUtils.isEmpty(productDetaiStr) && !TextUtils.isEmpty(skcCodeValue)) {
            ProductDetailBean productDetailBean = new Gson().fromJson(productDetaiStr, ProductDetailBean.class);
            if (productDetailBean != null && productDetailBean.getCommodities() != null && productDetailBean.getCommodities().size() > 0) {
                ProductDetailBean.CommodityBean commdityBean = null;
                // Takes the first commodity whose skc equals the requested one; TextUtils.equals
                // treats two nulls as equal.
                for (int i = 0; i < productDetailBean.getCommodities().size(); i++) {
                    if (TextUtils.equals(productDetailBean.getCommodities().get(i).getSkcCode(), skcCodeValue)) {
                        commdityBean = productDetailBean.getCommodities().get(i);
                        break;
                    }
                }

                if (commdityBean == null) {
                    return;
                }
                // first image among the commodity's media
                String firstImg = null;
                // Picks the src of the first media item whose type is 1 for first_picture; it
                // stays null when there is none.
                if (commdityBean.getMedias() != null && commdityBean.getMedias().size() > 0) {
                    for (int i = 0; i < commdityBean.getMedias().size(); i++) {
                        if (commdityBean.getMedias().get(i).getType() == 1) {
                            firstImg = commdityBean.getMedias().get(i).getSrc();
                            break;
                        }
                    }
                }

                // With one skusList entry the first SKU of that entry is used. With several, the
                // first virtualSkuMap value marked selected is used, in the map's iteration order.
                // An empty list leaves it null and ends the method.
                ProductDetailBean.SkuBean selectedSkuBean = null;
                if (commdityBean.getSkusList().size() == 1) {
                    selectedSkuBean = commdityBean.getSkusList().get(0).getSkus().get(0);
                } else if (commdityBean.getSkusList().size() > 1) {
                    if (commdityBean.getVirtualSkuMap() != null) {
                        Iterator<Map.Entry<String, ProductDetailBean.SkuBean>> iterator = commdityBean.getVirtualSkuMap().entrySet().iterator();
                        while (iterator.hasNext()) {

                            Map.Entry<String, ProductDetailBean.SkuBean> next = iterator.next();
                            if (next.getValue() != null && next.getValue().isSelected()) {
                                selectedSkuBean = next.getValue();
                                break;
                            }
                        }
                    }
                }
                if (selectedSkuBean == null) {
                    return;
                }

                // Both prices are looked up by key in the SKU's multiPrices map; a missing key or
                // a missing map leaves that price null and its string empty.
                Map<String, ProductDetailBean.NewPriceBean> multiPrices = selectedSkuBean.getMultiPrices();
                ProductDetailBean.NewPriceBean currentPrice = null;
                ProductDetailBean.NewPriceBean originPrice = null;
                if (multiPrices != null && multiPrices.containsKey("discountPriceStr"))
                    currentPrice = multiPrices.get("discountPriceStr");
                if (multiPrices != null && multiPrices.containsKey("retailPriceStr"))
                    originPrice = multiPrices.get("retailPriceStr");

                String currentPriceStr = currentPrice != null ? currentPrice.getShowPriceWithCur() : "";
                String originPriceStr = originPrice != null ? originPrice.getShowPriceWithCur() : "";
                // The reported price is the discount price, or the retail price when no discount
                // string is present.
                String priceStr = TextUtils.isEmpty(currentPriceStr) ? originPriceStr : currentPriceStr;

                // sale is "1" only when both price strings are non-empty and differ. Example:
                // "$10" against "$15" gives price "$10", price_off "$15", sale "1"; retail "$15"
                // alone gives price "$15", sale "0".
                TrackEventBuilder trackEventBuilder = new TrackEventBuilder().withEventName("add_to_cart_popup").withEventAction("view")
                        .withEventCategory(moduleNameValue).withEventLabel("skccode", skcCodeValue).withEventParam("page_name", lastPageNameValue)
                        .withEventParam("module_name", moduleNameValue)
                        .withEventParam("skc_seotitle", commdityBean.getSeo() != null ? commdityBean.getSeo().getSeoTitle() : "")
                        .withEventParam("first_picture", firstImg)
                        .withEventParam("price", priceStr)
                        .withEventParam("price_off", originPriceStr)
                        .withEventParam("new", commdityBean.isNewProduct() ? "1" : "0")
                        .withEventParam("sale", (!TextUtils.isEmpty(currentPriceStr) && !TextUtils.isEmpty(originPriceStr) && !TextUtils.equals(currentPriceStr, originPriceStr)) ? "1" : "0")
                        .withEventParam("flashsale", commdityBean.isFlashSale() ? "1" : "0")
                        .withEventParam("fbc", mPresenter.getFbc()).withEventParam("fbp", mPresenter.getFbp())
                        .withEventParam("event_id", mPresenter.getEventId())
                        .withEventParam("currency", SiteLanguageUtil.getCurrencyCode());

                DravetraAnalysisManager.getDravetraAnalysisFactory().report(trackEventBuilder);
            }
        }
    }

    /**
     * Does nothing when all three size JSON strings are empty. Otherwise it passes them to the
     * size guide page as given, with a slide-in animation, and fades in the overlay that the
     * launcher callback later hides.
     */
    public void showSizeGuide(String productSizeConvertBean, String sizeGuideMeasureResponse, String bodySizeGuideMeasureResponse) {
        if (TextUtils.isEmpty(productSizeConvertBean) && TextUtils.isEmpty(sizeGuideMeasureResponse) && TextUtils.isEmpty(bodySizeGuideMeasureResponse)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("productSizeConvertBean", productSizeConvertBean);
        bundle.putString("sizeGuideMeasureResponse", sizeGuideMeasureResponse);
        bundle.putString("bodySizeGuideMeasureResponse", bodySizeGuideMeasureResponse);
        launcher.launch(bundle);
        overridePendingTransition(R.anim.right_activity_in, R.anim.right_activity_out);
        showAnimation();
    }

    /**
     * Shows loading and asks the presenter for coupons. The commodity is passed through so that
     * setCouponInfo gets it back together with the response.
     */
    public void showPromotionDialog(ProductDetailBean.CommodityBean mainCommdityByRecommendOrientative) {
        showDialogLoading();
        mPresenter.loadCouponInfo(mainCommdityByRecommendOrientative.getSkcCode(), mPresenter.getUserToken(), mainCommdityByRecommendOrientative);
    }

    @Override
    public void setCouponInfo(boolean isOk, ProductDetailCouponInfoResponse productDetailCouponInfoResponse, String skcCode, ProductDetailBean.CommodityBean mainCommdityByRecommendOrientative) {
        cancelDialogLoading();
        List<String> tags = mainCommdityByRecommendOrientative.getTags();
        List<ProductTagDetail> list = new ArrayList<>();
        if (tags != null) {
            List<ProductTagDetail> tagDetails = TagListInternal.getInstance().getTagList();
            for (int i = 0; i < tags.size(); i++) {
                for (int j = 0; j < tagDetails.size(); j++) {
                    if (TextUtils.equals(tagDetails.get(j).getName(), tags.get(i))) {
                        list.add(tagDetails.get(j));
                    }
                }
            }
        }
        Bundle b = new Bundle();
        b.putString("couponData", productDetailCouponInfoResponse == null ? "" : new Gson().toJson(productDetailCouponInfoResponse));
        b.putString("tagData", new Gson().toJson(list));
        b.putString("skcCode", mainCommdityByRecommendOrientative.getSkcCode());
        b.putString("pageName", "quick_add_cart");
        b.putString("exclusiveData", new Gson().toJson(mainCommdityByRecommendOrientative.getExclusiveActivityList()));
        // If launching throws, the exception is only printed and showAnimation is skipped, so the
        // overlay stays hidden.
        try {
            this.promotionLauncher.launch(b);
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            showAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void setWishResult(boolean isSuccess, String skc, boolean wishItem, com.facebook.react.bridge.Callback callback) {
        cancelDialogLoading();
        if (isSuccess) {
            vibrate(50L);
            WishListIdInternal.getInstance().updateWishListId(wishItem, skc);
            EventBus.getDefault().post(new ProductWishEvent(skc, wishItem));
            callback.invoke(true);
        }
    }

    @Override
    public void setProductSimilarProduct(List<CommodityRecommendBean.SkcBean> skcBeanList) {
        cancelDialogLoading();
        if (skcBeanList == null) {
            return;
        }
        Bundle b = new Bundle();
        b.putString("origionCategoryId", rnCategoryId);
        b.putString("skcCode", rnSkcCode);
        b.putString("skcData", new Gson().toJson(skcBeanList));
        this.showSimilarLauncher.launch(b);
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
        showAnimation();
    }

    @Override
    public void onEmptyPage() {

    }

    /**
     * Delivered on the main thread; it forwards the current session token to the JS side.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStatusChange(LoginStatusChangeEvent event) {
        noticeRnReLoad(mPresenter.getUserToken());
    }

    /**
     * Emits "loginSuccessNofi" with the token read from the presenter. If the React context does
     * not exist yet, nothing is sent.
     */
    public void noticeRnReLoad(String token) {
        if (getReactInstanceManager().getCurrentReactContext() != null) {
            WritableMap map = Arguments.createMap();
            map.putString("token", mPresenter.getUserToken());
            getReactInstanceManager().getCurrentReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("loginSuccessNofi", map);
        }
    }

    @Override
    protected void onReload() {
    }

    /**
     * Loads the JS bundle from an APK asset; the path and the URL name the same file.
     */
    @Override
    protected RnBundle getBundle() {
        RnBundle bundle = new RnBundle();
        bundle.scriptType = ScriptType.ASSET;
        bundle.scriptPath = "dravetra.quick_add_cart.bundle";
        bundle.scriptUrl = "dravetra.quick_add_cart.bundle";
        return bundle;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initComponent so EventBus no longer holds this activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        // The transition is overridden after super.finish(), so every close path, whether back,
        // mask tap or swipe, leaves with the bottom animation.
        super.finish();
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }

    /**
     * The work is posted to the UI thread because showing the loading dialog touches views. The JS
     * callback goes to the presenter and comes back in setWishResult.
     */
    public void addWish(boolean isWish, String productId, com.facebook.react.bridge.Callback callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialogLoading();
                mPresenter.addToWishlist(mPresenter.getUserToken(), productId, isWish, callback);
            }
        });
    }

    /**
     * From API 26 it uses a one-shot VibrationEffect with amplitude 1 on the 1 to 255 scale; older
     * devices use the plain duration overload.
     */
    public void vibrate(long milliseconds) {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, 1));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }

    /**
     * Returns only when both values are empty, so a request can go out with just one of them. The
     * values are saved before the request for 20 similar products so that the result handler can
     * read them.
     */
    public void showSimilarView(String skcCode, String categoryId) {
        if (TextUtils.isEmpty(skcCode) && TextUtils.isEmpty(categoryId)) {
            return;
        }
        showDialogLoading();
        this.rnSkcCode = skcCode;
        this.rnCategoryId = categoryId;
        mPresenter.loadSimilarProducts(mPresenter.getUserToken(), categoryId, skcCode, 20, mPresenter.getLanguageCode());
    }

    /**
     * An empty url opens nothing. Otherwise the web page gets a translated rule title and type 2,
     * and the launcher callback hides the overlay afterwards.
     */
    public void showPreSaleRuleDialog(String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Bundle b = new Bundle();
                b.putString("url", url);
                b.putString("title", LanguageChangeManager.getInstance().translate("account_app_order_detail_rule"));
                b.putInt("type", 2);
                preSaleRuleLauncher.launch(b);
                overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                showAnimation();
            }
        });
    }

    public void showPreSalePriceDialog(String finishPrice, String prePrice, String savePrice, String tickPirce) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The prices are passed as finish, save, pre, tick, which differs from this
                // method's own parameter order, so changing either signature must keep the two
                // aligned.
                PdpPreSalePriceDetailDialog preSalePriceDetailDialog = PdpPreSalePriceDetailDialog.create(finishPrice, savePrice, prePrice, tickPirce);
                preSalePriceDetailDialog.show(getSupportFragmentManager(), "preSaleDialog");
            }
        });
    }

    /**
     * Makes the overlay visible and fades it from 0 to 1 in 300 ms. Being clickable, it takes taps
     * so they do not reach the React view beneath.
     */
    public void showAnimation() {
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0f, 1f);
        fadeAnim.setDuration(300);
        fadeAnim.start();
        dialog_rela.setClickable(true);
    }

    /**
     * Fades out over 200 ms and sets GONE only when the animation ends, so the fade stays visible.
     * Clickability is dropped at once, so touches pass through while it fades.
     */
    public void hideAnimation() {
        ObjectAnimator anim = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1f, 0f);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dialog_rela.setVisibility(View.GONE);
            }
        });
        anim.setDuration(200);
        anim.start();
        dialog_rela.setClickable(false);
    }

    /**
     * Shared by the swipe-to-close listener. It sends the same popup_click event as the mask tap,
     * then finishes with RESULT_OK.
     */
    public void closePage() {
        if (!TextUtils.isEmpty(moduleId)) {
            DravetraAnalysisManager.getFirebaseAnalysisFactory().trackEvent("product::" + moduleId, "popup_click", videoId + "::" + skcCode + "::" + collectionId + "::null", "Dravetra_Event");
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * On the UI thread it sends a one-item add_to_cart report through the presenter and, only when
     * the app has a push type, a cart action with code "3". It then posts AddCartEvent for other
     * screens.
     */
    public void pushReport(String price, String skcCode, String spuCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<AttentiveReportBean> beanList = new ArrayList<>();
                AttentiveReportBean attentiveReportBean = new AttentiveReportBean();
                attentiveReportBean.setSpuCode(spuCode);
                attentiveReportBean.setPrice(price);
                attentiveReportBean.setSkcCode(skcCode);
                beanList.add(attentiveReportBean);
                mPresenter.addCartItems(mPresenter.getUserToken(), "add_to_cart", beanList);
                if (!TextUtils.isEmpty(App.getInstance().getPushType())) {
                    mPresenter.submitCartAction(App.getInstance().getPushType(), "3", mPresenter.getUserToken(), price);
                }
                EventBus.getDefault().post(new AddCartEvent());
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back returns the same RESULT_OK as the other close paths.
        setResult(RESULT_OK);
        // The result is set before super, so it is in place when the default back handling
        // finishes the activity.
        super.onBackPressed();
    }
}
