package com.dravetra.dravetra.ui.collectionnew;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.ActivityRuleSenceResponse;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CollectionCountDownBean;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.eventbus.ProductWishEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.DataUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.functions.Consumer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 专题/集合
 */
public class CollectionNewActivity extends BaseAbsActivity<CollectionNewPresenter> implements CollectionNewContract.View {

    /**
     * This value is the Handler message code for the flash-sale tick, not a duration. The tick
     * delay is passed separately.
     */
    private static int FLASHSALECOUNTDOWN = 60000;

    @BindView(R.id.tb_bar)
    TopTitleBar ttbBar;

    @BindView(R.id.flash_sale)
    FrameLayout rlBanner;
    @BindView(R.id.flash_sale_img)
    ImageView ivBannerImg;
    @BindView(R.id.flash_sale_fl)
    FrameLayout flBanner;
    @BindView(R.id.fl_coupon_pg)
    FrameLayout flCouponPg;
    @BindView(R.id.iv_coupon_little)
    ImageView ivCouponPgLittle;


    private List<CollectionDetailResponse.FilterMapBean> filterDialogList;
    private List<CollectionDetailResponse.FilterTagsBean> filterTagList;
    private CollectionDetailResponse.FilterTagsBean localSaleBean;
    private CollectionNewAdapter mAdapter;
    private CollectionFilterTagAdapter tagAdapter;

    private CollectionDetailResponse.AreasBean collectionCountDownAreaBean;
    private CollectionCountDownBean collectionCountDownBean;

    private ActivityResultLauncher<Bundle> addBagLauncher;
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;

    private String collection_name;
    private String collection_id;
    private String collection_type;
    private String collectionurlname;
    private String skcFeedAbTestId;
    private String skcFeedAbTestVariant;

    private int recommendFlag;

    private TextPaint textPaint;

    @BindView(R.id.ll_filter_tag)
    LinearLayout llFilterTag;

    @BindView(R.id.ll_local_sale_for_filter)
    LinearLayout llLocalSale;
    @BindView(R.id.tv_local_sale)
    FontTextView tvLocalSale;

    @BindView(R.id.view_filter)
    View viewFilter;

    private List<String> activityEventsNew = new ArrayList<>();
    private List<String> activityEventsOld = new ArrayList<>();

    private boolean isNewCustomerQuery = false;

    private int spanCount = 2;
    private boolean isFirstIn = true;
    private boolean isFirstStartFinish =false;
    private boolean isFirstInitFinish =false;

    private long h = 3600000L;
    private long s = 1000L;


    @Override
    public void setCollectionDetailSuccess(CollectionDetailResponse response,
                                           List<CollectionDetailResponse.FilterMapBean> filterMapList,
                                           boolean isChangeFilter) {
        cancelDialogLoading();
        // Collection identity is captured from the first response only. The page view is sent here
        // only when isFirstStartFinish is already set, so the tracking fields above are filled
        // first.
        if (isFirstIn){
            isFirstIn = false;
            collection_id = response.getCollectionId();
            collection_name = response.getName();
            collection_type = response.getColType();
            if (response.getSeo() != null){
                collectionurlname = response.getSeo().getSeoUrl();
            }
            isFirstInitFinish = true;
            if (isFirstStartFinish){
                reportPageView();
            }
        }

        // A filter-change response leaves the filter dialog list, title and tags untouched. Only
        // the banner below is rebuilt.
        if (!isChangeFilter) {
            if (filterDialogList == null) {
                filterDialogList = new ArrayList<>();
            }
            filterDialogList.clear();
            filterDialogList.addAll(filterMapList);

            if (TextUtils.isEmpty(response.getName())) {
                ttbBar.setTitleName(LanguageChangeManager.getInstance().translate("app_collection_collection"));
            } else if (TextUtils.isEmpty(ttbBar.getTitleName())){
                ttbBar.setTitleName(response.getName());
            }

            filterTagList.clear();
            localSaleBean = null;
            if (response.getFilterTags() != null) {
                for (CollectionDetailResponse.FilterTagsBean tag : response.getFilterTags()) {
                    // Code 9996 tags go to the separate local-sale slot instead of the tag row. If
                    // several appear, the last one wins.
                    if (tag.getCode() == 9996) {
                        localSaleBean = tag;
                        continue;
                    }
                    filterTagList.add(tag);
                }
            }
            if (tagAdapter != null) {
                tagAdapter.notifyDataSetChanged();
            }

            if (filterTagList == null  || filterTagList.size() == 0) {
                llFilterTag.setVisibility(View.GONE);
            } else {
                llFilterTag.setVisibility(View.VISIBLE);
            }

            if (localSaleBean == null){
                llLocalSale.setVisibility(View.GONE);
            } else {
                llLocalSale.setVisibility(View.VISIBLE);
                tvLocalSale.setText(localSaleBean.getName());
                // This measures the combined sort, filter and local-sale labels with textPaint. If
                // the total is wider than 154 dp (462 px at density 3), viewFilter is shown.
                int all = (int) Layout.getDesiredWidth(LanguageChangeManager.getInstance().translate("app_collection_sort1")
                                + LanguageChangeManager.getInstance().translate("app_collection_filter")
                        + localSaleBean.getName(),
                        textPaint);

                if (all > DensityUtil.dp2px(this, 154.0F)){
                    viewFilter.setVisibility(View.VISIBLE);
                } else {
                    viewFilter.setVisibility(View.GONE);
                }

                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("collection_quickfilter")
                        .withEventAction("view")
                        .withEventCategory("product_listing_page")
                        .withEventParam("collection_seotitle",collectionurlname)
                        .withEventParam("collectionid",collection_id)
                        .withEventParam("collection_type",collection_type)
                        .withEventParam("quickfilter_name",localSaleBean == null ? "" : localSaleBean.getName());
                // Only one A/B pair is attached, and only when recommendFlag is 1. The checks run
                // in priority order: main test, then the 0904 test, then the feed test.
                // setQuickAddBag uses the same order.
                if (recommendFlag == 1 && checkAbSiteOpen()){
                    trackEventBuilder.withEventParam("abtest_id",mPresenter.getAbTestId());
                    trackEventBuilder.withEventParam("abtest_variant",mPresenter.getAbTestVariant());
                } else if (recommendFlag == 1 && check0904AbSiteOpen()){
                    trackEventBuilder.withEventParam("abtest_id",mPresenter.getAbTest0904Id());
                    trackEventBuilder.withEventParam("abtest_variant",mPresenter.getAbTest0904Variant());
                } else if (recommendFlag == 1 && checkFeedAbSiteOpen()){
                    trackEventBuilder.withEventParam("abtest_id",skcFeedAbTestId);
                    trackEventBuilder.withEventParam("abtest_variant",skcFeedAbTestVariant);
                }
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
            }

            if (filterTagList.size() > 0){
                for (int i =0 ;i < filterTagList.size();i++){
                    // One event is sent per tag, labelled "tagName_collectionId_collectionName".
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault(
                            "App_ProductList",
                            "view",
                            filterTagList.get(i).getName() + "_" + collection_id + "_" + collection_name,
                            "Dravetra_Event"
                    );
                }
            }
        }

        // Without a usable first banner URL, the banner is hidden and the method returns. No hot
        // zones or countdown area are set up.
        if (response.getBannerAppImageUrl() == null || response.getBannerAppImageUrl().isEmpty() || TextUtils.isEmpty(response.getBannerAppImageUrl().get(0).getBannerUrl())) {
            rlBanner.setVisibility(View.GONE);
            return;
        }
        ((FrameLayout.LayoutParams) ivBannerImg.getLayoutParams()).height = 28 * DensityUtil.getScreenWidth(this) / 75;

        rlBanner.setVisibility(View.VISIBLE);
        // When a banner is shown, the tag row is hidden even if tags were made visible above.
        llFilterTag.setVisibility(View.GONE);


        String url = response.getBannerAppImageUrl().get(0).getBannerUrl();
        // The webp suffix is added only to CDN-host png/jpg/jpeg URLs that do not already carry
        // it.
        ImageLoader.loadImage(this, !TextUtils.isEmpty(url) && url.contains("cdn-images.example") && (url.endsWith(".png") || url.endsWith(".jpg") || url.endsWith(".jpeg")) && !url.contains("?x-oss-process=image/format,webp") ? url + "?x-oss-process=image/format,webp" : url, ivBannerImg);

        // throttleFirst drops repeat taps that come within one second of the first.
        RxView.clicks(ivBannerImg).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!TextUtils.isEmpty(response.getBannerAppImageUrl().get(0).getPageUrl())) {
                    ARouterWithActionUtil.openUrl(CollectionNewActivity.this, response.getBannerAppImageUrl().get(0).getPageUrl());//跳转
                }
            }
        });

        TrackEventBuilder event = new TrackEventBuilder()
                .withEventName("collection_banner_top")
                .withEventCategory("product_listing_page")
                .withEventAction("view")
                .withEventLabel("module_name", "collectionbanner")
                .withEventParam("collectionid", collection_id)
                .withEventParam("jump_url", response.getBannerAppImageUrl().get(0).getPageUrl())
                .withEventParam("hotzone", new Gson().toJson(response.getBannerAppImageUrl().get(0).getAreas()));
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);

        // Old hot zones are removed so that repeated responses do not stack views.
        flBanner.removeAllViews();

        List<CollectionDetailResponse.AreasBean> areas = response.getBannerAppImageUrl().get(0).getAreas();

        if (areas == null || areas.size() == 0) {
            return;
        }

        int screenWidth = DensityUtil.getScreenWidth(this);

        // The design reference is a 1125 x 420 px banner, since 1125 × 28 / 75 = 420. Both scales
        // are rounded HALF_UP to two decimals: on a 1080 px screen, 1080 / 1125 = 0.96, and the
        // 403 px height gives 403 / 420 ≈ 0.9595, which rounds to 0.96.
        BigDecimal bgScaleX = new BigDecimal(screenWidth + "").divide(new BigDecimal(1125), 2, RoundingMode.HALF_UP);
        BigDecimal bgScaleY = new BigDecimal(((int) (28 * screenWidth / 75)) + "").divide(new BigDecimal(420), 2, RoundingMode.HALF_UP);

        for (int i = 0; i < areas.size(); i++) {
            final CollectionDetailResponse.AreasBean area = areas.get(i);
            // An eventType 5 area becomes a countdown, not a click zone. It is always stored, but
            // its view is added here only when countdown data has already arrived.
            if (area.getEventType() == 5) {
                //倒计时
                collectionCountDownAreaBean = area;
                if (collectionCountDownBean != null) {
                    addCollectionCountDownView();
                }
            } else {
                View areaView = new View(this);
                // The view is added before its params are read, because only then does it carry
                // FrameLayout.LayoutParams for the cast below.
                flBanner.addView(areaView);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) areaView.getLayoutParams();

                // Size is design size × banner scale × the area's own scale, truncated by
                // intValue(). For example, 300 × 0.96 × 1.0 gives a width of 288 px. Values pass
                // through strings so BigDecimal keeps their decimal form.
                params.width = new BigDecimal(area.getWidth() + "").multiply(bgScaleX).multiply(new BigDecimal(area.getScaleX() + "")).intValue();
                params.height = new BigDecimal(area.getHeight() + "").multiply(bgScaleY).multiply(new BigDecimal(area.getScaleY() + "")).intValue();

                // Offsets use only the banner scale, not the area's own scale, so a scaled area
                // grows from its top-left corner.
                params.setMargins(new BigDecimal(area.getLeft() + "").multiply(bgScaleX).intValue(), new BigDecimal(area.getTop() + "").multiply(bgScaleY).intValue(), 0, 0);
                RxView.clicks(areaView).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        clickAction(area);
                    }
                });
            }

        }
    }

    @Override
    public void setCollectionSkcDetail(boolean isSuccess, CollectionSkcBean skcBean, CollectionSpuBean spu, int skcPosition, int spuPosition) {
        cancelDialogLoading();
        if (isSuccess) {
            // Every skc is deselected before the loaded one replaces the entry at skcPosition,
            // which must be inside the list. Payload "2" asks the adapter for a partial rebind.
            for (int i = 0; i < spu.getSkcs().size(); i++) {
                spu.getSkcs().get(i).setSelect(false);
            }
            spu.getSkcs().set(skcPosition, skcBean);
            spu.getSkcs().get(skcPosition).setSelect(true);
            mAdapter.notifyItemChanged(spuPosition, "2");

            if (skcBean.getCountDown() != null){
                // Pending ticks are cleared first so only one countdown tick is ever queued.
                handler.removeMessages(FLASHSALECOUNTDOWN);
                handler.sendEmptyMessageDelayed(FLASHSALECOUNTDOWN,1000);
            }

        }
    }

    @Override
    public void setQuickAddBag(ProductDetailBean productDetailBean, String skcCode, boolean isExistSSCCode, int index, boolean isLockFlag, int position, int topFlag, int lockFlag) {
        cancelDialogLoading();
        if (productDetailBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("productData", new Gson().toJson(productDetailBean));
            bundle.putString("mainSkcCode", skcCode);
            bundle.putString("skcCode", skcCode);
            bundle.putString("lastPageName", "product_listing_page");
            // spanCount 2 is the default layout and 3 the pure layout. The labels below follow
            // that split.
            bundle.putString("moduleName", spanCount == 2 ? "default_mode" : "pure_mode");
            bundle.putString("eventName", "popup_add_to_cart");
            bundle.putString("eventCategory", "product_listing_page");

            if (this.recommendFlag == 1 && checkAbSiteOpen()){
                bundle.putString("abtest_id", mPresenter.getAbTestId());
                bundle.putString("abtest_variant",mPresenter.getAbTestVariant());
            } else if (this.recommendFlag == 1 && check0904AbSiteOpen()){
                bundle.putString("abtest_id", mPresenter.getAbTest0904Id());
                bundle.putString("abtest_variant",mPresenter.getAbTest0904Variant());
            } else if (this.recommendFlag == 1 && checkFeedAbSiteOpen()){
                bundle.putString("abtest_id", skcFeedAbTestId);
                bundle.putString("abtest_variant",skcFeedAbTestVariant);
            }
            bundle.putString("gaCategory", "App_ProductList");
            // Numeric tracking values are passed as strings.
            bundle.putString("position", "" + position);
            bundle.putString("is_specificproducts_totop", "" + topFlag);
            bundle.putString("is_lock_product", "" + lockFlag);
            bundle.putString("gaAction", spanCount == 3 ? "quick_cart_atw_collection_pure" : "quick_cart_atw_collection_default");
            bundle.putBoolean("showSscCode", isExistSSCCode);
            bundle.putInt("viewType", 2);
            bundle.putInt("isKol", 0);
            addBagLauncher.launch(bundle);
            // The slide-up transition is set right after launch so that it applies to the opened
            // screen.
            CollectionNewActivity.this.overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);

            showAnimation();
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault(
                    "App_ProductList",
                    spanCount == 3 ? "quick_cart_view_collection_pure" : "quick_cart_view_collection_default",
                    collection_id,
                    "Dravetra_Event");
        }
    }

    /**
     * Fades the overlay in over 300 ms and makes it clickable, so taps stop at the overlay.
     */
    public void showAnimation() {
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator ball_divide132 = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0, 1);
        ball_divide132.setDuration(300);
        ball_divide132.start();
        dialog_rela.setClickable(true);
    }

    @Override
    public void setQuickAddBagFailed(String msg) {
        cancelDialogLoading();
        ToastUtil.showToast(this, msg, 2);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_collection_new;
    }

    /**
     * The presenter is told about the icon state first. The click handler is set only for new
     * customers, while the base class is always called to apply the icon state.
     */
    public void setShowCouponIv(boolean isNewCustomer, boolean isFromDialog) {
        mPresenter.setCouponIconShown(isNewCustomer);
        if (isNewCustomer) {
            TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                    .withEventName("coupon_icon")
                    .withEventCategory("coupon_popup")
                    .withEventParam("new_old", isFromDialog ? "new" : "old")
                    .withEventParam("page_type", "collection")
                    .withEventAction("view");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);

            setCouponPgClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing unless the coupon icon is visible.
                    if (flCouponPg != null && flCouponPg.getVisibility() == View.VISIBLE){
                        showNewCustomerCouponDialog(isNewCustomerQuery,false);

                        TrackEventBuilder builder = new TrackEventBuilder()
                                .withEventName("coupon_popup")
                                .withEventCategory("coupon_popup")
                                .withEventParam("new_old", isFromDialog ? "new" : "old")
                                .withEventParam("page_type", "collection")
                                .withEventAction("view");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);

                        TrackEventBuilder event = new TrackEventBuilder()
                                .withEventName("coupon_icon")
                                .withEventCategory("coupon_popup")
                                .withEventParam("new_old", isFromDialog ? "new" : "old")
                                .withEventParam("page_type", "collection")
                                .withEventAction("click");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);
                    }
                }
            });
        }
        super.setShowCouponIv(isNewCustomer,isFromDialog,flCouponPg,ivCouponPgLittle);
    }

    @Override
    public void setServerTimestamp(AutoPopupWindowQueryBean.DetailBean detailBean, Integer status, Long timestamp) {
        // Without a server timestamp, no holiday dialog is shown.
        if (timestamp == null){
            return;
        }
        showChristmasDialog(detailBean,status,timestamp);
    }

    @Override
    public void setUserType(String userType) {
        // A null user type goes straight to the coupon list. A new customer queries activity state
        // with the new-customer events. Anyone else queries the group type, but only when the user
        // parameter is non-empty; otherwise nothing is queried.
        if (userType == null) {
            mPresenter.queryCouponList(mPresenter.getUserQueryParam());
            return;
        }
        if (!TextUtils.isEmpty(userType) && DataUtil.isNewCustomer(userType)) {
            isNewCustomerQuery = true;
            mPresenter.queryAttendsStateV2(activityEventsNew, true, false);
        } else {
            isNewCustomerQuery = false;
            if (!TextUtils.isEmpty(mPresenter.getUserQueryParam())) {
                mPresenter.queryUserGroupType(mPresenter.getUserQueryParam());
            }
        }

    }

    @Override
    public void setUserGroupType(boolean isAttends, boolean isNewCustomer) {
        // Only an attending customer who is not new checks the old-customer events. Everyone else
        // falls back to the coupon list.
        if (isAttends && !isNewCustomer) {
            mPresenter.queryAttendsStateV2(activityEventsOld, false, false);
        } else {
            mPresenter.queryCouponList(mPresenter.getUserQueryParam());
        }
    }

    @Override
    public void setV2ActivityRule(ActivityRuleSenceResponse detail) {
        if (detail == null) {
            return;
        }

        // Scene flag "1" continues the chain through queryUserType. Any other value goes straight
        // to the coupon list.
        if (!TextUtils.isEmpty(detail.getSceneFlag()) && detail.getSceneFlag().equals("1")) {
            mPresenter.queryUserType(mPresenter.getUserQueryParam());
        } else {
            mPresenter.queryCouponList(mPresenter.getUserQueryParam());
        }
    }

    @Override
    public void setWishResult(boolean isSuccess, boolean isWish, int spuPosition, int skcPosition, String errorMsg) {
        cancelDialogLoading();
        // skcCode is read before the success check, so both positions must be valid even on
        // failure.
        String skcCode = mAdapter.getData().get(spuPosition).getSkcs().get(skcPosition).getSkcCode();
        if (isSuccess) {
            EventBus.getDefault().post(new ProductWishEvent(skcCode, isWish));
            mAdapter.getData().get(spuPosition).getSkcs().get(skcPosition).setInWish(isWish);
            // Payload "1" asks the adapter for a partial rebind of the wish state.
            mAdapter.notifyItemChanged(spuPosition, "1");
            WishListIdInternal.getInstance().updateWishListId(isWish, skcCode);
            vibrate(50);
            CollectionSkcBean skcBean = mAdapter.getData().get(spuPosition).getSkcs().get(skcPosition);
            if (isWish) {
                // If there is no app skc price, "0" is reported as the price.
                String priceStr = "0";
                if (skcBean.getMultiPrices() != null && skcBean.getMultiPrices().get("appSkcPrice") != null && !TextUtils.isEmpty(skcBean.getMultiPrices().get("appSkcPrice").getShowPrice())) {
                    priceStr = skcBean.getMultiPrices().get("appSkcPrice").getShowPrice();
                }
                DravetraAnalysisManager.getAppFlyAnalysisFactory().trackAddToWishlist(
                        priceStr,
                        skcBean.getSkcCode(),
                        SiteLanguageUtil.getCurrencyCode(),
                        mPresenter.getAnalyticsUserParam());

                DravetraAnalysisManager.getFirebaseAnalysisFactory().logAddToWishlist(
                        skcBean.getSkcCode(),
                        skcBean.getTitle(),
                        "category",
                        priceStr,
                        "1",
                        "",
                        "CategoryActivity",
                        "App_ProductList",
                        "",
                        "add_to_wishlist_success");
            }

            TrackEventBuilder event = new TrackEventBuilder()
                    .withEventName("add_to_wishlist")
                    .withEventCategory("product_listing_page")
                    .withEventAction("click")
                    .withEventLabel("skccode", skcBean.getSkcCode())
                    .withEventParam("recommendId", skcBean.getRecommendationId())
                    .withEventParam("skccode", skcBean.getSkcCode())
                    .withEventParam("position", spuPosition + "")
                    .withEventParam("status", isWish ? "1" : "0")
                    .withEventParam("is_specificproducts_totop", skcBean.getTopFlag() + "")
                    .withEventParam("is_lock_product", skcBean.getLockFlag() + "")
                    .withEventParam("collectionid", collection_id);
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);
        } else {
            ToastUtil.showMessage(this, errorMsg, 2);
        }
    }

    @Override
    public void setTagData() {
        if (mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
    }

}
