package com.dravetra.dravetra.ui.detail;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CommodityLinkBean;
import com.dravetra.dravetra.core.bean.FreeReturnInfoBean;
import com.dravetra.dravetra.core.bean.PriceProtectRulesBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailShippingBean;
import com.dravetra.dravetra.core.bean.ProductGuideAttributeBean;
import com.dravetra.dravetra.core.bean.ProductSizeGuideMapBean;
import com.dravetra.dravetra.core.bean.ShippingLineBean;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ProductDetailNewActivity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View {
    @BindView
    LinearLayout llSizeGuideBottom;
    @BindView
    RecyclerView rvSizeGuideInfoBottom;
    @BindView
    LinearLayout llPreOrderBottom;
    @BindView
    TextView tvPreOrderBottom;
    @BindView
    View viewPreOrderBottom;
    @BindView
    LinearLayout llSizeInfoTop;

    @BindView
    ImageView pdpEcoImg;

    @BindView
    FontTextView tvEcoInfo;

    @BindView
    RecyclerView rvSizeGuideTop;
    @BindView
    LinearLayout llPreOrderTop;
    @BindView
    TextView tvPreOrderTop;
    @BindView
    View viewPreOrderTop;
    @BindView
    TextView tvSizeGuide;
    @BindView
    FontTextView tvTopTip;
    @BindView
    FontTextView tvBottomTip;
    @BindView
    RecyclerView rvSizeBottom;
    @BindView
    RelativeLayout rlPdpPriceProtection;
    @BindView
    RelativeLayout rlWash;
    @BindView
    RelativeLayout rlProductInstructions;
    @BindView
    LinearLayout llReviews;
    @BindView
    LinearLayout llMixMatch;

    private String productId = "";
    private String skcCode = "";
    private String origionCagegoryId = "";
    private String returnType = "";
    private List<ProductDetailBean.SkuBean> topSkuList;
    private List<ProductDetailBean.SkuBean> bottomSkuList;
    private Map<String, ProductDetailBean.SkuBean> virtualSkuMap;
    private ProductDetailSizeAdapter sizeTagTopAdapter, sizeTagBottomAdapter;
    private ProductDetailBean.SkuBean showSkuInfo;
    private ProductDetailBean.SkuBean selectSku;
    private ProductDetailBean.SkuBean selectBottomSkuItem;
    private ShippingLineBean lineBean;
    private ArrayList<ProductGuideAttributeBean> guideTopAttributeBeans = new ArrayList<>();
    private ArrayList<ProductGuideAttributeBean> guideBottomAttributeBeans = new ArrayList<>();
    private String topSizeName = "";
    private String bottomSizeName = "";
    private String topSizeTitle;
    private String bottomSizeTitle;
    private boolean isUnSale;
    private boolean isShopLookFinish;
    private ProductDetailBean.CommodityBean selectSkc;
    private boolean isVirtual;
    private String shareLink;
    private String splicer;
    private String ga_price;
    private String name;
    private PriceProtectRulesBean priceProtectRulesBean;
    private ProductDetailBean.ProtectActivityBean protectActivityBean;
    private FreeReturnInfoBean returnInfoBean;
    private Map<String, ProductDetailShippingBean> settingInfoMap = new HashMap();
    private Map<String, ProductSizeGuideMapBean> sizeGuideMap = new HashMap();
    private CommodityLinkBean commodityLinkBean;
    private ActivityResultLauncher<Bundle> washLauncher;
    private ActivityResultLauncher<Bundle> instructionLauncher;
    private boolean isQueryShippingLine = false;
    private boolean isShippingTitle = false;
    private int mCurrentPage = 1;
    private String recommendAbTest = "";
    private String currentSku = "";

    /**
     * Rebuilds all per-SKC state when a colour SKC is shown: it picks the SKU to display, refills
     * both size rows and starts this SKC's requests. Earlier choices survive only through
     * topSizeName and bottomSizeName, and only when the new SKC has a size with the same name.
     */
    private void checkShowSku(final ProductDetailBean.CommodityBean bean) {
        // Needs a non-empty first size group; otherwise the whole call does nothing and the screen
        // keeps the previous SKC's views.
        if (bean.getSkusList() == null || bean.getSkusList().size() == 0 || bean.getSkusList().get(0) == null || bean.getSkusList().get(0).getSkus().size() == 0) {
            return;
        }
        if (bean.getWashLabels() == null || bean.getWashLabels().size() == 0) {
            rlWash.setVisibility(View.GONE);
        } else {
            rlWash.setVisibility(View.VISIBLE);
            // throttleFirst lets through only the first tap in each 500 ms window, so rapid taps
            // open the sheet once.
            RxView.clicks(rlWash)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            Bundle bundlePic = new Bundle();
                            // Labels are passed as JSON under "washStr".
                            bundlePic.putString("washStr",
                                    new Gson().toJson(bean.getWashLabels()));
                            washLauncher.launch(bundlePic);
                            // Called right after launch so the opened screen uses the bottom slide
                            // animation.
                            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);

                            showAnimation();
                            TrackEventBuilder builder = new TrackEventBuilder()
                                    .withEventName("care_instruction")
                                    .withEventCategory("product_detail_page")
                                    .withEventAction("click");

                            DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                        }
                    });
        }

        if (bean.getInstructions() == null || bean.getInstructions().size() == 0) {
            rlProductInstructions.setVisibility(View.GONE);
        } else {
            rlProductInstructions.setVisibility(View.VISIBLE);
            RxView.clicks(rlProductInstructions)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            Bundle bundlePic = new Bundle();
                            bundlePic.putString("instructionStr",
                                    new Gson().toJson(bean.getInstructions()));
                            instructionLauncher.launch(bundlePic);
                            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);

                            showAnimation();
                            TrackEventBuilder builder = new TrackEventBuilder()
                                    .withEventName("product_instruction")
                                    .withEventCategory("product_detail_page")
                                    .withEventAction("click");

                            DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
                        }
                    });
        }
        selectBottomSkuItem = null;
        // Status 0 means the SKC is not on sale: stock tags, mix-and-match and reviews are hidden.
        isUnSale = (bean.getStatus() == 0);

        selectSkc = bean;
        // selectSkc is assigned before this check and everything below runs.
        checkShowPreSale();
        if (selectSkc.getEnvironmentalFlag() == 1) {
            pdpEcoImg.setVisibility(View.VISIBLE);
            tvEcoInfo.setVisibility(View.VISIBLE);
        } else {
            pdpEcoImg.setVisibility(View.GONE);
            tvEcoInfo.setVisibility(View.GONE);
        }
        //初始化,颜色SKC
        skcCode = bean.getSkcCode();
        origionCagegoryId = bean.getCategoryId();
        shareLink = bean.getShareLink();
        productId = bean.getProductId();
        // Clears everything derived from the previous SKC; each branch below refills only what its
        // mode uses. With several groups but no virtual map, neither branch runs, showSkuInfo
        // stays null and the method returns below.
        showSkuInfo = null;
        selectSku = null;
        topSkuList = null;
        bottomSkuList = null;
        virtualSkuMap = null;
        if (bean.getSkusList().size() == 1) {
            tvTopTip.setVisibility(View.GONE);
            tvBottomTip.setVisibility(View.GONE);
            rvSizeBottom.setVisibility(View.GONE);
            isVirtual = false;
            topSizeTitle = null;

            //如果没有,证明已经不是第一个SKC了,就重置,如果还有就保持尺码在锁定的那一个
            if (bean.getSkus() != null && bean.getSkus().size() > 0) {
                topSkuList = bean.getSkus();
                if (!TextUtils.isEmpty(topSizeName)) {
                    for (int i = 0; i < topSkuList.size(); i++) {
                        if (TextUtils.equals(topSizeName, topSkuList.get(i).getSize())) {
                            selectSku = topSkuList.get(i);
                            showSkuInfo = topSkuList.get(i);
                            break;
                        }
                    }
                    // The remembered size does not exist in this SKC, so it is dropped;
                    // TextUtils.isEmpty treats null and "" alike.
                    if (showSkuInfo == null) {
                        topSizeName = null;
                    }
                }
                // Falls back to the first SKU for display only; selectSku stays null until a size
                // name matches.
                if (showSkuInfo == null) {
                    showSkuInfo = bean.getSkus().get(0);
                }
            } else {
                // No plain SKUs: returns after the wash and instruction rows and the cleared
                // fields have already been updated.
                return;
            }
        } else if (bean.getSkusList().size() > 1 && bean.getVirtualSkuMap() != null) {
            tvTopTip.setVisibility(View.VISIBLE);
            tvBottomTip.setVisibility(View.VISIBLE);
            rvSizeBottom.setVisibility(View.VISIBLE);
            virtualSkuMap = bean.getVirtualSkuMap();
            topSkuList = bean.getSkusList().get(0).getSkus();
            bottomSkuList = bean.getSkusList().get(1).getSkus();
            topSizeTitle = bean.getSkusList().get(0).getTitle();
            bottomSizeTitle = bean.getSkusList().get(1).getTitle();
            isVirtual = true;
            if (!TextUtils.isEmpty(topSizeName)
                    && !TextUtils.isEmpty(bottomSizeName)
                    && virtualSkuMap != null
            ) {
                // The combined SKU is keyed by top size name, splicer and bottom size name joined
                // in that order, so for "M" and "L" the key is "M", then splicer, then "L".
                // splicer must be set before this runs; a null splicer is joined as the text
                // "null" and the lookup misses.
                String sizeNameKey = topSizeName + splicer + bottomSizeName;
                ProductDetailBean.SkuBean mSku = virtualSkuMap.get(sizeNameKey);
                if (mSku != null) {
                    showSkuInfo = mSku;
                    selectSku = showSkuInfo;
                } else {
                    // When the remembered pair has no combined SKU, the first entry marked
                    // selected is shown, but selectSku stays null, so nothing counts as chosen.
                    // Which entry wins depends on the map's iteration order.
                    for (Map.Entry<String, ProductDetailBean.SkuBean> entry : virtualSkuMap.entrySet()) {
                        if (entry.getValue() == null || !entry.getValue().isSelected()) {
                            continue;
                        }
                        showSkuInfo = entry.getValue();
                        break;
                    }
                }
            } else {
                for (Map.Entry<String, ProductDetailBean.SkuBean> entry : virtualSkuMap.entrySet()) {
                    if (entry.getValue() == null || !entry.getValue().isSelected()) {
                        continue;
                    }

                    showSkuInfo = entry.getValue();
                    break;
                }
            }
        }
        // Nothing to show: returns before the adapters are refilled or any request is sent, so the
        // size rows keep their old data.
        if (showSkuInfo == null) {
            return;
        }
        checkSkuPreSale();
        currentSku = showSkuInfo.getSkuCode();
        // ga_price is only overwritten when a retail price exists; otherwise it keeps the previous
        // value.
        if (showSkuInfo.getMultiPrices() != null && showSkuInfo.getMultiPrices().get("retailPrice") != null) {
            ga_price = showSkuInfo.getMultiPrices().get("retailPrice").getShowPrice();
        }
        name = showSkuInfo.getTitle();

        // Flags are set before setNewData so the new lists bind with them. In single-group mode
        // bottomSkuList is null here.
        sizeTagTopAdapter.setStockHidden(isUnSale);
        sizeTagTopAdapter.setPreOrderHidden(isVirtual);
        sizeTagTopAdapter.setNewData(topSkuList);
        sizeTagBottomAdapter.setStockHidden(isUnSale);
        sizeTagBottomAdapter.setPreOrderHidden(isVirtual);
        sizeTagBottomAdapter.setNewData(bottomSkuList);
        showProductInfo(showSkuInfo);
        checkPoint();
        boolean isHaveTopSize = false;
        // A row's size-guide panel is shown only when the remembered size is present in that row's
        // list; otherwise it is hidden.
        if (!TextUtils.isEmpty(topSizeName) && topSkuList != null) {
            ProductDetailBean.SkuBean skuBean = null;
            for (int i = 0; i < topSkuList.size(); i++) {
                if (TextUtils.equals(topSkuList.get(i).getSize(), topSizeName)) {
                    skuBean = topSkuList.get(i);
                    break;
                }
            }
            if (skuBean != null) {
                isHaveTopSize = true;
                showSizeGuideAndPreOrder(skuBean, llPreOrderTop, tvPreOrderTop, viewPreOrderTop,
                        llSizeInfoTop, rvSizeGuideTop, guideTopAttributeBeans, topSizeTitle);
            }
        }
        if (!isHaveTopSize) {
            llSizeInfoTop.setVisibility(View.GONE);
        }
        boolean isHaveBottomSize = false;
        if (!TextUtils.isEmpty(bottomSizeName) && bottomSkuList != null) {
            ProductDetailBean.SkuBean skuBean = null;
            for (int i = 0; i < bottomSkuList.size(); i++) {
                if (TextUtils.equals(bottomSkuList.get(i).getSize(), bottomSizeName)) {
                    skuBean = bottomSkuList.get(i);
                    break;
                }
            }
            if (skuBean != null) {
                isHaveBottomSize = true;
                // The only place selectBottomSkuItem is set; it was cleared at the start of this
                // method.
                selectBottomSkuItem = skuBean;
                showSizeGuideAndPreOrder(skuBean, llPreOrderBottom, tvPreOrderBottom, viewPreOrderBottom,
                        llSizeGuideBottom, rvSizeGuideInfoBottom, guideBottomAttributeBeans, bottomSizeTitle);
            }
        }
        if (!isHaveBottomSize) {
            llSizeGuideBottom.setVisibility(View.GONE);
        }

        // 价保
        protectActivityBean = selectSkc.getProtectActivity();
        boolean isHaveProtectActivity = protectActivityBean != null && protectActivityBean.isAttend();
        rlPdpPriceProtection.setVisibility(isHaveProtectActivity ? View.VISIBLE : View.GONE);
        if (isHaveProtectActivity) {
            // The cached rules belong to the previous SKC, so they are cleared before this SKC's
            // rules are requested.
            priceProtectRulesBean = null;
            mPresenter.loadPriceProtectRules(selectSkc.getSkcCode(), false);
        }
        // 退换货
        returnInfoBean = null;
        mPresenter.loadFreeReturnInfo(selectSkc.getSkcCode(), returnType, false);
        isShopLookFinish = false;
        setTagInfo(selectSkc.getTags(), showSkuInfo.getTitle());
        changeInfo(bean, showSkuInfo);
        if (isUnSale) {
            //无货,不显示混搭信息&评论
            llMixMatch.setVisibility(View.GONE);
            llReviews.setVisibility(View.GONE);
        } else {
            changeMixMatchInfo();
            llReviews.setVisibility(View.VISIBLE);
        }
        changeModelInfo();
        setBottomBtn();
        boolean isLocalSale = checkShowLocalSale();
        isQueryShippingLine = false;
        // Shipping line state is reset before the new query. Item type goes as a string, and the
        // local-sale and pre-sale flags as "1" or "0".
        lineBean = null;
        mPresenter.loadShippingLine(mPresenter.readSavedSettingThirteen(), selectSkc.getItemType() + "", isLocalSale ? "1" : "0", checkPreSale() ? "1" : "0");
        commodityLinkBean = null;
        if (!TextUtils.isEmpty(selectSkc.getSscSkc())) {
            mPresenter.loadCommodityLink(selectSkc.getSscSkc());
        }
        // Size-guide data are cached per SKC code; the four requests go out only when this SKC has
        // no entry yet. Without a product type the size-guide link is hidden.
        ProductSizeGuideMapBean productMapBean = sizeGuideMap.get(skcCode);
        if (productMapBean == null) {
            if (selectSkc.getProductType() != null) {
                mPresenter.loadSizeGuide(skcCode, selectSkc.getProductType().getProductTypeName());
                mPresenter.loadSizeGuideBubble(skcCode, selectSkc.getProductType().getProductTypeName(),
                        selectSkc.getItemPattern());
                mPresenter.loadSizeGuideMeasure(skcCode, origionCagegoryId);
                mPresenter.loadBodySizeGuideMeasure(skcCode, selectSkc.getProductType().getProductTypeName());
            } else {
                tvSizeGuide.setVisibility(View.GONE);
                checkShowSizeTip();
            }
        } else {
            tvSizeGuide.setVisibility(productMapBean.isShowSizeGuide() ? View.VISIBLE : View.GONE);
            checkShowSizeTip();
        }

        // Recommendations restart at page 1 with 20 per page for each SKC. The two AB-site values
        // are sent only when checkAbSiteOpen() is true, otherwise as empty strings.
        mCurrentPage = 1;
        mPresenter.loadRecommendProducts(mPresenter.readSavedSettingThirteen(), origionCagegoryId, skcCode, mCurrentPage,
                20, recommendAbTest, checkAbSiteOpen() ? mPresenter.readSavedSettingNine() : "",
                checkAbSiteOpen() ? mPresenter.readSavedSettingTwo() : "", mPresenter.readSavedSettingSeven(),
                mPresenter.readSavedSettingSix(), mPresenter.readSavedSettingFive(), selectSkc == null ? "" : selectSkc.getSecondaryCategoryId(),
                selectSkc == null ? "" : selectSkc.getPrimaryCategoryId());
        mPresenter.loadPdpFirst(skcCode, mPresenter.readSavedSettingThirteen());
        mPresenter.loadHotMedia(skcCode);
        mPresenter.loadShopLook("1", "12", skcCode, mPresenter.readSavedSettingOne());

        if (selectSkc.isFlashSale()) {
            mPresenter.loadPriceChange(skcCode, mPresenter.readSavedSettingThirteen());
        } else {
            // Without a flash sale no request is made; the result handler is called with null so
            // both cases pass through the same handler.
            queryPriceChangeResult(null);
        }

        isShippingTitle = false;
        // Shipping settings already loaded for this SKC are reused; otherwise they are requested
        // again.
        if (settingInfoMap.get(selectSkc.getSkcCode()) != null && settingInfoMap.get(selectSkc.getSkcCode()).isShippingLoad()) {
            isShippingTitle = true;
        } else {
            mPresenter.loadSettingInfo(1);
        }
        productPageView();
    }

    /**
     * 选择尺码后,单独检测
     */
    private void checkSizeSku() {
        if (selectSkc == null) {
            return;
        }
        showSkuInfo = null;
        selectSku = null;
        ProductDetailBean.SkuBean mSkuItem = null;
        // Single group: an unmatched topSizeName leaves showSkuInfo null and the method stops
        // below; an empty one shows the first SKU of group 0 without selecting it.
        if (selectSkc.getSkusList().size() == 1) {
            if (!TextUtils.isEmpty(topSizeName)) {
                for (int i = 0; i < topSkuList.size(); i++) {
                    if (TextUtils.equals(topSizeName, topSkuList.get(i).getSize())) {
                        selectSku = topSkuList.get(i);
                        mSkuItem = topSkuList.get(i);
                        showSkuInfo = mSkuItem;
                        break;
                    }
                }
            } else {
                //默认第一个
                List<ProductDetailBean.SkuListBean> mSkuListBean = selectSkc.getSkusList();
                List<ProductDetailBean.SkuBean> skus = mSkuListBean.get(0).getSkus();
                mSkuItem = skus.get(0);
                showSkuInfo = skus.get(0);
            }
        } else if (selectSkc.getSkusList().size() > 1 && selectSkc.getVirtualSkuMap() != null) {
            if (!TextUtils.isEmpty(topSizeName) &&
                    !TextUtils.isEmpty(bottomSizeName) &&
                    virtualSkuMap != null
            ) {
                String sizeNameKey = topSizeName + splicer + bottomSizeName;
                ProductDetailBean.SkuBean mSku = virtualSkuMap.get(sizeNameKey);
                if (mSku != null) {
                    mSkuItem = mSku;
                    showSkuInfo = mSkuItem;
                    selectSku = showSkuInfo;
                } else {
                    for (Map.Entry<String, ProductDetailBean.SkuBean> entry : virtualSkuMap.entrySet()) {
                        if (entry.getValue() != null && entry.getValue().isSelected()) {
                            mSkuItem = entry.getValue();
                            break;
                        }
                    }
                    showSkuInfo = mSkuItem;
                }
            } else {
                for (Map.Entry<String, ProductDetailBean.SkuBean> entry : virtualSkuMap.entrySet()) {
                    if (entry.getValue() != null && entry.getValue().isSelected()) {
                        mSkuItem = entry.getValue();
                        break;
                    }
                }
                showSkuInfo = mSkuItem;
            }
        }
        // Runs even when no SKU was resolved, since it comes before the null check.
        checkShowLocalSale();
        if (showSkuInfo == null) {
            return;
        }
        currentSku = showSkuInfo.getSkuCode();
        if (showSkuInfo.getMultiPrices() != null && showSkuInfo.getMultiPrices().get("retailPrice") != null) {
            ga_price = showSkuInfo.getMultiPrices().get("retailPrice").getShowPrice();
        }
        name = showSkuInfo.getTitle();

        // Runs last, after the SKU code, price and name above are updated.
        checkSkuPreSale();
    }

}
