package com.dravetra.dravetra.ui.pdp;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.ActivityRuleSenceResponse;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CommodityRecommendBean;
import com.dravetra.dravetra.core.bean.HotSearchResponse;
import com.dravetra.dravetra.core.bean.MeasurementListBean;
import com.dravetra.dravetra.core.bean.PdpJumpPathBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailSizeGuideResponse;
import com.dravetra.dravetra.core.bean.ProductGuideAttributeBean;
import com.dravetra.dravetra.core.bean.ProductSizeGuideMapBean;
import com.dravetra.dravetra.core.bean.ProductSubscribeInfoResponse;
import com.dravetra.dravetra.core.bean.ShopLookBean;
import com.dravetra.dravetra.core.bean.SizeGuideBubbleResponse;
import com.dravetra.dravetra.core.bean.SizeGuideMeasureResponse;
import com.dravetra.dravetra.core.eventbus.ProductWishEvent;
import com.dravetra.dravetra.core.utils.DataUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontRadioButton;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.detail.ProductDetailNewContract;
import com.dravetra.dravetra.ui.detail.ProductDetailNewPresenter;
import com.dravetra.dravetra.ui.detail.ProductDetailRecommendAdapter;
import com.dravetra.dravetra.ui.similar.ProductSimilarActivity;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PdpV2Activity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View {
    @BindView(R.id.ivWish)
    ImageView ivWish;
    @BindView(R.id.flCouponPg)
    FrameLayout flCouponPg;
    @BindView(R.id.ivCouponPgLittle)
    ImageView ivCouponPgLittle;
    @BindView(R.id.tvProductSizeGuide)
    FontTextView tvProductSizeGuide;
    @BindView(R.id.tvShopSimilar)
    FontTextView tvShopSimilar;
    @BindView(R.id.rvProductSizeTopInfo)
    RecyclerView rvProductSizeTopInfo;
    @BindView(R.id.rvProductSizeBottomInfo)
    RecyclerView rvProductSizeBottomInfo;
    @BindView(R.id.rvHighLightVideo)
    RecyclerView rvHighLightVideo;
    @BindView(R.id.tvFitGuideM1)
    FontTextView tvFitGuideM1;
    @BindView(R.id.tvFitGuideM2)
    FontTextView tvFitGuideM2;
    @BindView(R.id.tvPdpPopupInfo)
    FontTextView tvPdpPopupInfo;
    @BindView(R.id.rlPdpPopup)
    RelativeLayout rlPdpPopup;
    @BindView(R.id.flBag)
    FrameLayout flBag;
    @BindView(R.id.llProductSizeTopInfo)
    LinearLayout llProductSizeTopInfo;
    @BindView(R.id.llProductSizeBottomInfo)
    LinearLayout llProductSizeBottomInfo;

    List<FontRadioButton> rbList = new ArrayList<>();
    private ShopLookBean shopLookBean;

    private boolean isWishlist;
    private String ga_price;
    private String productId = "";
    private String skcCode = "";
    private String origionCagegoryId = "";
    private String enterSource;
    private String shippingDetail = "";

    private List<String> activityEventsNew = new ArrayList<>();
    private List<String> activityEventsOld = new ArrayList<>();
    private boolean isNewCustomerQuery = false;

    private ProductDetailBean.CommodityBean selectSkc;
    private ProductDetailBean.SkuBean showSkuInfo;

    private boolean isShopLookFinish;
    private PdpShopLookAdapter lookAdapter;
    private String topSizeName = "";
    private String bottomSizeName = "";
    private List<ProductDetailBean.SkuBean> topSkuList;
    private List<ProductDetailBean.SkuBean> bottomSkuList;

    private String topSizeTitle;
    private String bottomSizeTitle;
    private boolean isSubmitSizeFrom;
    private ProductDetailRecommendAdapter recommandAdapter;

    /**
     * Cached size guide data: bubble, chart and measure responses plus load status.
     */
    private Map<String, ProductSizeGuideMapBean> sizeGuideMap = new HashMap<>();
    private ArrayList<ProductGuideAttributeBean> guideTopAttributeBeans = new ArrayList<>();
    private ArrayList<ProductGuideAttributeBean> guideBottomAttributeBeans = new ArrayList<>();
    /**
     * Recommendation pages start at 1. Page 1 is the one that replaces the list.
     */
    private int mCurrentPage = 1;
    PdpFitSizeWindow pdpFitSizeWindow;
    private String recommendAbTest = "";
    private ProductGuideTagAdapter sizeGuideTopAdapter;
    private ProductGuideTagAdapter sizeGuideBottomAdapter;

    /**
     * The loading dialog is closed even when the data is null. The products travel as a Gson JSON
     * string under "skcData", with request code 200.
     */
    @Override
    public void setProductSimilarProduct(List<CommodityRecommendBean.SkcBean> new_arrivalBeans) {
        cancelDialogLoading();
        if (new_arrivalBeans == null) {
            return;
        }
        Intent intent = new Intent(this, ProductSimilarActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("origionCategoryId", origionCagegoryId);
        bundle.putString("skcCode", skcCode);
        String json = new Gson().toJson(new_arrivalBeans);
        bundle.putString("skcData", json);
        intent.putExtras(bundle);
        startActivityForResult(intent, 200);
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
        showAnimation();
    }

    /**
     * The bubble is cached under the current skcCode, while setSizeGuide and setSizeGuideMeasure
     * cache under the productId they receive, so sizeGuideMap can hold both kinds of key.
     */
    @Override
    public void setProductSizeGuideBubble(SizeGuideBubbleResponse bubbleBeans) {
        ProductSizeGuideMapBean productSizeGuideMapBean = sizeGuideMap.get(skcCode);
        if (productSizeGuideMapBean == null) {
            productSizeGuideMapBean = new ProductSizeGuideMapBean();
            productSizeGuideMapBean.setSizeGuideBubbleResponse(bubbleBeans);
            sizeGuideMap.put(skcCode, productSizeGuideMapBean);
        } else {
            productSizeGuideMapBean.setSizeGuideBubbleResponse(bubbleBeans);
        }
        // checkShowSizeTip runs after the cache entry is updated, so it sees this bubble response.
        checkShowSizeTip();

        // Each size row uses the first SKU whose size equals the remembered size name. The row is
        // hidden when there is no name, no SKU list or no match.
        ProductDetailBean.SkuBean topSkuBean = null;
        ProductDetailBean.SkuBean bottomSkuBean = null;
        if (!TextUtils.isEmpty(topSizeName) && topSkuList != null) {
            for (int i = 0; i < topSkuList.size(); i++) {
                if (TextUtils.equals(topSkuList.get(i).getSize(), topSizeName)) {
                    topSkuBean = topSkuList.get(i);
                    break;
                }
            }
            if (topSkuBean != null) {
                showSizeInfo(topSkuBean, llProductSizeTopInfo, rvProductSizeTopInfo, guideTopAttributeBeans, topSizeTitle);
                sizeGuideTopAdapter.notifyDataSetChanged();
            } else {
                llProductSizeTopInfo.setVisibility(View.GONE);
            }
        } else {
            llProductSizeTopInfo.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bottomSizeName) && bottomSkuList != null) {
            for (int i = 0; i < bottomSkuList.size(); i++) {
                if (TextUtils.equals(bottomSkuList.get(i).getSize(), bottomSizeName)) {
                    bottomSkuBean = bottomSkuList.get(i);
                    break;
                }
            }
            if (bottomSkuBean != null) {
                showSizeInfo(bottomSkuBean, llProductSizeBottomInfo, rvProductSizeBottomInfo, guideBottomAttributeBeans, bottomSizeTitle);
                sizeGuideBottomAdapter.notifyDataSetChanged();
            } else {
                llProductSizeBottomInfo.setVisibility(View.GONE);
            }
        } else {
            llProductSizeBottomInfo.setVisibility(View.GONE);
        }
    }

    /**
     * All buttons in rbList are reset to the medium face, then rb is checked and made bold. rb
     * gets the bold face even if it is not in rbList. The font is loaded from assets on every
     * call.
     */
    void setRbStyle(FontRadioButton rb) {
        for (FontRadioButton temp : rbList) {
            temp.setChecked(false);
            Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/" + "Satoshi-Medium" + ".otf");
            temp.setTypeface(typeFace);
        }
        rb.setChecked(true);
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/" + "Satoshi-Bold" + ".otf");
        rb.setTypeface(typeFace);
    }

    /**
     * Only load-more results are handled; a call with isLoadMore false changes nothing. The first
     * type 1 entry is an empty-state placeholder and is removed before new items are merged. If
     * the list is still empty afterwards, a single placeholder is put back.
     */
    @Override
    public void setRecommendProduct(boolean isLoadMore, List<CommodityRecommendBean.SkcBean> recommendBeans, boolean hasMore, String errorMsg) {
        if (isLoadMore) {
            for (int i = 0; i < recommandAdapter.getData().size(); i++) {
                if (recommandAdapter.getData().get(i).getType() == 1) {
                    recommandAdapter.getData().remove(i);
                    break;
                }
            }
            // Page 1 replaces the list and decides whether the shop-similar entry is shown. Later
            // pages append.
            if (mCurrentPage == 1) {
                recommandAdapter.setNewData(recommendBeans);
                if (recommendBeans.size() > 0) {
                    tvShopSimilar.setVisibility(View.VISIBLE);
                    TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                            .withEventName("shop_similar")
                            .withEventCategory("product_detail_page")
                            .withEventAction("view")
                            .withEventParam("skccode", skcCode);
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
                } else {
                    tvShopSimilar.setVisibility(View.GONE);
                }
            } else {
                recommandAdapter.addData(recommendBeans);
            }
            if (recommandAdapter.getData().size() == 0) {
                CommodityRecommendBean.SkcBean skcBean = new CommodityRecommendBean.SkcBean();
                skcBean.setType(1);
                List<CommodityRecommendBean.SkcBean> data = new ArrayList<>();
                data.add(skcBean);
                recommandAdapter.setNewData(data);
            }
            recommandAdapter.setEnableLoadMore(hasMore);
            // mCurrentPage moves on only when the server reports more, so the next load asks for
            // the following page. For example, after page 1 with hasMore it becomes 2.
            if (hasMore) {
                mCurrentPage += 1;
                recommandAdapter.loadMoreComplete();
            } else {
                recommandAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * Error dialogs appear only when this result answers a size form submission
     * (isSubmitSizeFrom). Code 100 is used when getIsFullInComplete is 0, otherwise 101.
     */
    @Override
    public void setRecommendSizeResult(MeasurementListBean.RecommendSizeResultBean data) {
        if (pdpFitSizeWindow != null && pdpFitSizeWindow.isShowing()) {
            pdpFitSizeWindow.hideLoading();
        }
        if (data == null) {
            if (isSubmitSizeFrom) {
                showExceptionDialog(101);
            }
        } else {
            if (data.getSizeRecommendResult() == null && isSubmitSizeFrom) {
                int code = 101;
                if (data.getIsFullInComplete() != null && data.getIsFullInComplete() == 0) {
                    code = 100;
                }
                showExceptionDialog(code);
            }
        }

        // The text goes to whichever fit-guide view is visible. It is updated even when data is
        // null.
        if (tvFitGuideM1.getVisibility() == View.VISIBLE) {
            controlEnterText(tvFitGuideM1, data);
            calculateSetWidthMethod1(this);
        } else {
            controlEnterText(tvFitGuideM2, data);
            calculateSetWidthMethod2(this);
        }

        // The flag is cleared after every result, so later results that were not triggered by the
        // form show no dialog.
        isSubmitSizeFrom = false;
    }

    /**
     * The cast requires rvHighLightVideo to sit in a LinearLayout. The lookbook case uses a fixed
     * 260dp, and -2 is WRAP_CONTENT.
     */
    public void setRecyclerViewHeight(boolean isLookBook) {
        ViewGroup.LayoutParams mLayoutParams = rvHighLightVideo.getLayoutParams();
        if (isLookBook) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mLayoutParams; // 取控件rvHighLightVideo当前的布局参数
            linearParams.height = DensityUtil.dip2px(this, 260);
            rvHighLightVideo.setLayoutParams(linearParams); // 使设置好的布局参数应用到控件rvHighLightVideo
        } else {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mLayoutParams; // 取控件rvHighLightVideo当前的布局参数
            linearParams.height = -2;
            rvHighLightVideo.setLayoutParams(linearParams); // 使设置好的布局参数应用到控件rvHighLightVideo
        }
    }

    @Override
    public void setSearchAssociative(List<HotSearchResponse.SearchBean> associativeList) {

    }

    /**
     * No dialog is shown without a server timestamp.
     */
    @Override
    public void setServerTimestamp(AutoPopupWindowQueryBean.DetailBean bean, Integer popUpType, Long serverTimestamp) {
        if (serverTimestamp == null) {
            return;
        }
        showChristmasDialog(bean, popUpType, serverTimestamp);
    }

    @Override
    public void setShippingDetail(String data) {
        cancelDialogLoading();
        shippingDetail = data;
    }

    @Override
    public void setShopLookResult(ShopLookBean data) {
        // The finished flag is set before showMixMatchInfo runs, so that method sees the look data
        // as loaded.
        isShopLookFinish = true;
        shopLookBean = data;
        showMixMatchInfo(false);
    }

    /**
     * The flag is saved and the view event is logged before the base class updates flCouponPg and
     * ivCouponPgLittle.
     */
    public void setShowCouponIv(boolean isShow, boolean isNewCustom) {
        mPresenter.saveBooleanSetting(isShow);
        if (isShow) {
            TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                    .withEventName("coupon_icon")
                    .withEventCategory("coupon_popup")
                    .withEventParam("new_old", isNewCustom ? "new" : "old")
                    .withEventParam("page_type", "pdp")
                    .withEventAction("view");
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
            setCouponPgClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps count only while the coupon view is visible. The popup view event is
                    // logged before the icon click.
                    if (flCouponPg != null && flCouponPg.getVisibility() == View.VISIBLE) {
                        showNewCustomerCouponDialog(isNewCustomerQuery, false);
                        TrackEventBuilder popupViewBuilder = new TrackEventBuilder()
                                .withEventName("coupon_popup")
                                .withEventCategory("coupon_popup")
                                .withEventParam("new_old", isNewCustom ? "new" : "old")
                                .withEventParam("page_type", "pdp")
                                .withEventAction("view");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(popupViewBuilder);
                        TrackEventBuilder iconClickBuilder = new TrackEventBuilder()
                                .withEventName("coupon_icon")
                                .withEventCategory("coupon_popup")
                                .withEventParam("new_old", isNewCustom ? "new" : "old")
                                .withEventParam("page_type", "pdp")
                                .withEventAction("click");
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(iconClickBuilder);
                    }
                }
            });

        }

        super.setShowCouponIv(isShow, isNewCustom, flCouponPg, ivCouponPgLittle);
    }

    @Override
    public void setSizeGuide(String productId, ProductDetailSizeGuideResponse response, boolean isSucess) {
        cancelDialogLoading();
        if (response != null && (response.getBodySizeChart() != null || response.getProductSizeChart() != null || response.getCupSizeChart() != null)) {
            tvProductSizeGuide.setVisibility(View.VISIBLE);
        } else {
            tvProductSizeGuide.setVisibility(View.GONE);
        }

        if (tvFitGuideM1.getVisibility() == View.VISIBLE) {
            calculateSetWidthMethod1(this);
        }

        // showSizeGuide is copied from the visibility set just above, so this must stay after the
        // visibility update.
        ProductSizeGuideMapBean productSizeGuideMapBean = sizeGuideMap.get(productId);
        if (productSizeGuideMapBean == null) {
            productSizeGuideMapBean = new ProductSizeGuideMapBean();
            productSizeGuideMapBean.setProductDetailSizeGuideResponse(response);
            productSizeGuideMapBean.setShowSizeGuide(tvProductSizeGuide.getVisibility() == View.VISIBLE);
            sizeGuideMap.put(productId, productSizeGuideMapBean);
        } else {
            productSizeGuideMapBean.setProductDetailSizeGuideResponse(response);
            productSizeGuideMapBean.setShowSizeGuide(tvProductSizeGuide.getVisibility() == View.VISIBLE);
        }

        // Status 1 means loaded with data, 3 means the call succeeded with no response, and 2
        // means the call failed.
        if (isSucess) {
            if (response != null) {
                productSizeGuideMapBean.setStatus(1);
            } else {
                productSizeGuideMapBean.setStatus(3);
            }
        } else {
            productSizeGuideMapBean.setStatus(2);
        }
    }

    @Override
    public void setSizeGuideMeasure(String productId, SizeGuideMeasureResponse response) {
        ProductSizeGuideMapBean productSizeGuideMapBean = sizeGuideMap.get(productId);
        if (productSizeGuideMapBean == null) {
            productSizeGuideMapBean = new ProductSizeGuideMapBean();
            productSizeGuideMapBean.setSizeGuideMeasureResponse(response);
            sizeGuideMap.put(productId, productSizeGuideMapBean);
        } else {
            productSizeGuideMapBean.setSizeGuideMeasureResponse(response);
        }
    }

    /**
     * An empty ambiance hides the popup. The view event is tracked each time text is shown.
     */
    @Override
    public void setSkcAmbiance(String ambiance) {
        if (!TextUtils.isEmpty(ambiance)) {
            rlPdpPopup.setVisibility(View.VISIBLE);
            tvPdpPopupInfo.setText(ambiance);
            fadeAnimation();
            TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                    .withEventName("hot_purchase")
                    .withEventCategory("product_detail_page")
                    .withEventAction("view")
                    .withEventParam("skccode", skcCode);
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
        } else {
            rlPdpPopup.setVisibility(View.GONE);
        }
    }

    /**
     * skcCode is overwritten before the detail reload, so the new load and later tracking use the
     * resolved SKC.
     */
    @Override
    public void setSkcByJumpPath(boolean isSuccess, PdpJumpPathBean pdpJumpPathBean) {
        if (isSuccess && pdpJumpPathBean != null) {
            skcCode = pdpJumpPathBean.getSkcCode();
            mPresenter.loadProductDetail2(mPresenter.readSavedSettingThirteen(), skcCode, productId, "", "", "", enterSource, mPresenter.readPictureVideoAbTestVariant());
        }
    }

    private List<ProductSubscribeInfoResponse.ProductSubscribeInfoBean> productSubscribeInfoBeans = new ArrayList<>();

    @Override
    public void setSubscribeInfo(boolean isSuccess, ProductSubscribeInfoResponse response) {
        // The list is cleared first, so a failed query leaves no subscriptions.
        productSubscribeInfoBeans.clear();
        if (isSuccess) {
            productSubscribeInfoBeans.addAll(response.getList());
        }
        setBottomBtn();
    }

    /**
     * On success a bean carrying only the SKU is added locally, so setBottomBtn shows it as
     * subscribed without a refetch.
     */
    @Override
    public void setSubscribeResult(boolean isSuccess, String productSku, String code) {
        cancelDialogLoading();
        if (isSuccess) {
            ProductSubscribeInfoResponse.ProductSubscribeInfoBean bean = new ProductSubscribeInfoResponse.ProductSubscribeInfoBean();
            bean.setProductSku(productSku);
            productSubscribeInfoBeans.add(bean);
            setBottomBtn();
            // Similar products are reloaded (20 items) only when the shop-similar entry is shown.
            // The loading dialog is closed in setProductSimilarProduct.
            if (tvShopSimilar.getVisibility() == View.VISIBLE) {
                showDialogLoading();
                mPresenter.loadSimilarProducts(mPresenter.readSavedSettingThirteen(), origionCagegoryId, skcCode, 20, recommendAbTest);
            }
        } else {
            ToastUtil.showShortToast(this, code, 2);
        }
    }

    @Override
    public void setTagData() {
        if (selectSkc != null && showSkuInfo != null) {
            setTagInfo(selectSkc.getTags(), showSkuInfo.getTitle());
        }
    }

    @Override
    public void setUserGroupType(boolean isNewCustom, boolean isInReportGroup) {
        // Only a new customer outside the report group queries attendance with activityEventsOld.
        // Every other case loads the coupon list.
        if (isNewCustom && !isInReportGroup) {
            mPresenter.queryAttendsState(activityEventsOld, false, false);
        } else {
            mPresenter.loadCouponList(mPresenter.readSavedSettingThirteen());
        }
    }

    /**
     * A null type falls back to the coupon list. An empty but non-null type is treated as not new
     * and does not load the list here.
     */
    @Override
    public void setUserType(String data) {
        if (data == null) {
            mPresenter.loadCouponList(mPresenter.readSavedSettingThirteen());
            return;
        }
        if (!TextUtils.isEmpty(data) && DataUtil.isNewUser(data)) {
            // isNewCustomerQuery is later passed to the coupon dialog when the coupon icon is
            // tapped.
            isNewCustomerQuery = true;
            mPresenter.queryAttendsState(activityEventsNew, true, false);
        } else {
            isNewCustomerQuery = false;
            // The group type is requested only when the saved setting is non-empty. Otherwise the
            // flow stops here.
            if (!TextUtils.isEmpty(mPresenter.readSavedSettingThirteen())) {
                mPresenter.loadUserGroupType(mPresenter.readSavedSettingThirteen());
            }
        }
    }

    /**
     * Coupon flow: scene flag "1" leads to loadUserType and then setUserType. Any other flag goes
     * straight to the coupon list.
     */
    @Override
    public void setV2ActivityRule(ActivityRuleSenceResponse v2ActivityRuleBean) {
        if (v2ActivityRuleBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(v2ActivityRuleBean.getSceneFlag()) && v2ActivityRuleBean.getSceneFlag().equals("1")) {
            mPresenter.loadUserType(mPresenter.readSavedSettingThirteen());
        } else {
            mPresenter.loadCouponList(mPresenter.readSavedSettingThirteen());
        }
    }

    @Override
    public void setWishModify(boolean isSuccess) {
        cancelDialogLoading();
        if (isSuccess) {
            vibrate(50);
        }
        // The look adapter is refreshed even on failure, so its icons follow the current wish ids.
        lookAdapter.refreshWishIds();
        lookAdapter.notifyDataSetChanged();
    }

    @Override
    public void setWishResult(boolean isSuccess, boolean isSubscribe, int activityFlag, String msg) {
        cancelDialogLoading();
        // The shared wish id cache is updated and the event is posted before the local icon
        // changes, so other screens see the same state.
        if (isSuccess) {

            WishListIdInternal.getInstance().updateWishListId(isSubscribe, skcCode);
            EventBus.getDefault().post(new ProductWishEvent(skcCode, isSubscribe));
            //通知更新心愿单
            vibrate(50);
            if (isSubscribe) {
                isWishlist = true;
                ivWish.setVisibility(View.VISIBLE);
                ivWish.setImageResource(R.drawable.ic_product_v2_wished);
                // The add-to-wishlist conversion is tracked only when an item is added, not when
                // it is removed.
                DravetraAnalysisManager.getAppFlyAnalysisFactory().trackAddToWishlist(ga_price,skcCode, SiteLanguageUtil.getCurrencyCode(), mPresenter.readSavedSettingFourteen());
            } else {
                isWishlist = false;
                ivWish.setImageResource(R.drawable.ic_prodct_v2_wish);
            }
        } else {
            ToastUtil.showShortToast(this, msg, 2);
        }
    }

    //震动动画
    public void shakeAnimation() {
        // Starting an animation on a destroyed activity is skipped.
        if (isDestroyed()) {
            return;
        }
        // The bag swings from -10 to 10 degrees around its center. Five reverse repeats give six
        // 100 ms passes, about 600 ms in total.
        Animation rotateAnimation = new RotateAnimation(-10, 10, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(100);
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        rotateAnimation.setRepeatCount(5);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(rotateAnimation);
        flBag.startAnimation(animationSet);
    }
}
