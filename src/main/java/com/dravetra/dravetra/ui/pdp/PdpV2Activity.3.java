package com.dravetra.dravetra.ui.pdp;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dravetra.dravetra.R;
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
import com.dravetra.dravetra.ui.detail.ProductDetailNewContract;
import com.dravetra.dravetra.ui.detail.ProductDetailNewPresenter;
import com.dravetra.dravetra.ui.pdp.details.DetailsHelper;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Product detail page screen. It keeps the currently shown skc and sku and their size selections
 * in fields, and re-requests every dependent section from the presenter whenever the shown skc
 * changes.
 */
public class PdpV2Activity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View {

    @BindView(R.id.rl_pdp_price_protection)
    RelativeLayout rlPdpPriceProtection;
    @BindView(R.id.details_sub_title)
    FontTextView detailsSubTitle;
    @BindView(R.id.ll_mix_match)
    LinearLayout llMixMatch;
    @BindView(R.id.ll_reviews)
    LinearLayout llReviews;
    @BindView(R.id.ll_high_light)
    LinearLayout llHighLight;
    @BindView(R.id.nsv_high_light)
    NestedScrollView nsvHighLight;
    @BindView(R.id.rv_high_light_vidio_list)
    RecyclerView rvHighLightVideo;
    @BindView(R.id.rv_high_light)
    RecyclerView rvHighLight;
    @BindView(R.id.tv_high_light_view_more)
    FontTextView tvHighLightViewMore;
    @BindView(R.id.tv_high_light_view_less)
    FontTextView tvHighLightViewLess;
    @BindView(R.id.rv_product_size_top)
    RecyclerView rvProductSizeTopInfo;
    @BindView(R.id.rv_product_size_bottom)
    RecyclerView rvProductSizeBottom;
    @BindView(R.id.rv_product_size_bottom_info)
    RecyclerView rvProductSizeBottomInfo;

    /**
     * isUnSale is true when the skc status is 0. isVirtual is true when sizes come as two groups
     * (top and bottom) combined through virtualSkuMap.
     */
    private boolean isUnSale, isVirtual;
    private CommodityLinkBean commodityLinkBean;

    private String productId = "";  // pdp页面的productId
    @BindView(R.id.ll_product_size_top_info)
    LinearLayout llProductSizeTopInfo;
    @BindView(R.id.ll_product_size_bottom_info)
    LinearLayout llProductSizeBottomInfo;
    @BindView(R.id.tv_product_size_top_tip)
    FontTextView tvProductSizeTopTip;
    @BindView(R.id.tv_product_size_bottom_tip)
    FontTextView tvProductSizeBottomTip;
    @BindView(R.id.tv_product_size_guide)
    FontTextView tvProductSizeGuide;
    DetailsHelper detailsHelper;
    private Map<String, ProductDetailBean.SkuBean> virtualSkuMap;
    private List<ProductDetailBean.SkuBean> topSkuList, bottomSkuList;
    /**
     * splicer joins a top and a bottom size name into a virtualSkuMap key. For example, "S" and
     * "M" give "S" + splicer + "M".
     */
    private String splicer, topSizeTitle, bottomSizeTitle;
    private ProductGuideTagAdapter sizeGuideTopAdapter, sizeGuideBottomAdapter;
    private ArrayList<ProductGuideAttributeBean> guideTopAttributeBeans = new ArrayList<>();
    private ArrayList<ProductGuideAttributeBean> guideBottomAttributeBeans = new ArrayList<>();

    private List<ProductDetailBean.HighLightBean> highLightList;
    private ProductHighLightAdapter highLightAdapter;

    private List<String> starSkcCodeList;
    @BindView(R.id.tv_fit_guide_m1)
    FontTextView tvFitGuideM1;
    private ShippingLineBean lineBean;
    private Map<String, ProductDetailShippingBean> settingInfoMap = new HashMap<>();
    private boolean isQueryShippingLine = false;//标记是否查询过shipping
    private boolean isShippingTitle = false;//标记shipping标题是否加载
    private String ga_price;
    private String name;
    private Map<String, ProductSizeGuideMapBean> sizeGuideMap = new HashMap<>();
    private PriceProtectRulesBean priceProtectRulesBean;
    private ProductDetailBean.ProtectActivityBean protectActivityBean;
    @BindView(R.id.tv_size_select_tip)
    FontTextView tvSizeSelectTip;
    /**
     * Recommendation page index. It is reset to 1 whenever a new skc is shown.
     */
    private int mCurrentPage = 1;
    private String recommendAbTest="";
    private FreeReturnInfoBean returnInfoBean;
    private String returnType="";
    private String origionCagegoryId = ""; // 原始分类id
    private String bottomSizeName=""; // 底部横向选中size
    private String topSizeName=""; // 顶部横向选中size
    private String shareLink; // 分享链接
    private String skcCode = ""; // pdp页面的skcCode
    private ProductDetailBean.CommodityBean selectSkc;//当前显示的商品
    private ProductDetailBean.SkuBean selectSku;//当前选中的商品
    private ProductDetailSizeNewAdapter sizeTagTopAdapter, sizeTagBottomAdapter;

    private ProductDetailBean.SkuBean showSkuInfo;
    private boolean isShopLookFinish;

    /**
     * Applies skc to the page. It does nothing unless skusList has at least one group and the
     * first group has skus. The other early returns leave the skc fields assigned above already
     * updated.
     */
    private void checkShowSku(ProductDetailBean.CommodityBean skc) {
        if (null == skc.getSkusList() || skc.getSkusList().size() == 0) {

        } else if (null == skc.getSkusList().get(0) || skc.getSkusList().get(0).getSkus().size() == 0) {

        } else {
            // Wash labels and instructions are only written when present, so a skc without them
            // leaves the helper holding the previous values.
            if (null != skc.getWashLabels() && !skc.getWashLabels().isEmpty()) {
                detailsHelper.PDP_DETAILS_CI = new Gson().toJson(skc.getWashLabels());
                detailsHelper.setSubTitle(detailsSubTitle, "pdp_detail_careinfo");
            }
            if (null != skc.getInstructions() && !skc.getInstructions().isEmpty()) {
                detailsHelper.PDP_DETAILS_PI = new Gson().toJson(skc.getInstructions());
                detailsHelper.setSubTitle(detailsSubTitle, "pdp_product_instructions");
            }

            isUnSale = skc.getStatus() == 0;
            selectSkc = skc;
            skcCode = selectSkc.getSkcCode();
            origionCagegoryId = selectSkc.getCategoryId();
            shareLink = skc.getShareLink();
            productId = skc.getProductId();

            // Clear the previous skc's selection and lists first, so nothing stale survives when
            // the new skc takes a different branch below.
            showSkuInfo = null;
            selectSku = null;
            topSkuList = null;
            bottomSkuList = null;
            virtualSkuMap = null;

            // One size group: the skus come from skc.getSkus(), not from skusList. The bottom list
            // and tips are hidden.
            if (skc.getSkusList().size() == 1) {
                tvProductSizeTopTip.setVisibility(View.GONE);
                tvProductSizeBottomTip.setVisibility(View.GONE);
                rvProductSizeBottom.setVisibility(View.GONE);
                isVirtual = false;
                topSizeTitle = null;
                if (skc.getSkus() != null && skc.getSkus().size() > 0) {
                    topSkuList = skc.getSkus();
                    // 设置当前列表数据
                    if (!TextUtils.isEmpty(topSizeName)) {
                        for (int i = 0; i < topSkuList.size(); i++) {
                            if (TextUtils.equals(topSizeName, topSkuList.get(i).getSize())) {
                                selectSku = topSkuList.get(i);
                                showSkuInfo = topSkuList.get(i);
                                break;
                            }
                        }
                        // 如果没找到topsize ，则展示第一个
                        if (null == showSkuInfo) {
                            // The remembered size does not exist on this skc. Clearing it also
                            // keeps the top size info panel hidden further down.
                            topSizeName = null;
                        }
                    }

                    // 是默认sku
                    if (null == showSkuInfo) {
                        // Falls back to the first sku for display only. selectSku stays null, so
                        // no size counts as chosen.
                        showSkuInfo = skc.getSkus().get(0);
                    }
                } else {
                    return;
                }
            } else if (skc.getSkusList().size() > 1) {
                if (null != skc.getVirtualSkuMap()) {
                    tvProductSizeTopTip.setVisibility(View.VISIBLE);
                    tvProductSizeBottomTip.setVisibility(View.VISIBLE);
                    rvProductSizeBottom.setVisibility(View.VISIBLE);
                    virtualSkuMap = skc.getVirtualSkuMap();
                    topSkuList = skc.getSkusList().get(0).getSkus();
                    bottomSkuList = skc.getSkusList().get(1).getSkus();
                    topSizeTitle = skc.getSkusList().get(0).getTitle();
                    bottomSizeTitle = skc.getSkusList().get(1).getTitle();
                    isVirtual = true;
                    // 判断是否记录过尺码，有尺码选中的，若未选中，则选中默认
                    if (TextUtils.isEmpty(topSizeName) || TextUtils.isEmpty(bottomSizeName) || virtualSkuMap == null) {
                        // 如果无选中sku，根据默认sku选中
                        for (Map.Entry<String, ProductDetailBean.SkuBean> entry : virtualSkuMap.entrySet()) {
                            if (entry.getValue() != null && entry.getValue().isSelected()) {
                                showSkuInfo = entry.getValue();
                                break;
                            }
                        }
                    } else {
                        // 有尺码选中的，若未选中，则选中默认
                        String key = topSizeName + splicer + bottomSizeName;
                        // A size is counted as chosen only when the exact top+bottom combination
                        // exists. Otherwise the sku flagged selected in the map is only displayed,
                        // and selectSku stays null.
                        ProductDetailBean.SkuBean bean = virtualSkuMap.get(key);
                        if (bean != null) {
                            // 在全部的集合中，找到选中的项目
                            showSkuInfo = bean;
                            selectSku = bean;
                        } else {
                            // 如果无选中sku，根据默认sku选中
                            for (Map.Entry<String, ProductDetailBean.SkuBean> entry : virtualSkuMap.entrySet()) {
                                if (entry.getValue() != null && entry.getValue().isSelected()) {
                                    showSkuInfo = entry.getValue();
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    return;
                }
            } else {
                return;
            }

            // No sku to display, for example when no virtual entry is flagged selected. Adapters
            // and sections are left untouched.
            if (showSkuInfo == null){
                return;
            }
            // A virtual skc without a chosen combination leaves the inventory tip as it is. The
            // tip only changes when a sku is actually chosen.
            if (virtualSkuMap != null && selectSku == null){
            } else {
                if (selectSku != null) {
                    if (!TextUtils.isEmpty(selectSku.getInventoryAlert())) {
                        leftRightShakeTips(selectSku.getInventoryAlert());
                    } else {
                        tvSizeSelectTip.setVisibility(View.GONE);
                    }
                }
            }
            // ga_price is only replaced when a retail price exists. Otherwise it keeps the
            // previous value.
            if (showSkuInfo.getMultiPrices()!=null&&showSkuInfo.getMultiPrices().get("retailPrice")!=null){
                ga_price=showSkuInfo.getMultiPrices().get("retailPrice").getShowPrice();
            }
            name=showSkuInfo.getTitle();

            // 更新size列表
            sizeTagTopAdapter.setSoldOut(isUnSale);
            sizeTagTopAdapter.setHideQuickShip(isVirtual);
            sizeTagTopAdapter.setNewData(topSkuList);
            sizeTagBottomAdapter.setSoldOut(isUnSale);
            sizeTagBottomAdapter.setHideQuickShip(isVirtual);
            sizeTagBottomAdapter.setNewData(bottomSkuList);
            showProductInfo(showSkuInfo);

            // The size info panel shows only when the remembered size name matches an entry in the
            // current list.
            if (TextUtils.isEmpty(topSizeName) || topSkuList == null) {
                llProductSizeTopInfo.setVisibility(View.GONE);
            } else {
                ProductDetailBean.SkuBean bean = null;
                for (int i = 0; i < topSkuList.size(); i++) {
                    if (TextUtils.equals(topSkuList.get(i).getSize(), topSizeName)) {
                        bean = topSkuList.get(i);
                        break;
                    }
                }
                if (bean != null) {
                    showSizeInfo(bean, llProductSizeTopInfo, rvProductSizeTopInfo, guideTopAttributeBeans, topSizeTitle);
                    sizeGuideTopAdapter.notifyDataSetChanged();
                } else {
                    llProductSizeTopInfo.setVisibility(View.GONE);
                }
            }

            if (TextUtils.isEmpty(bottomSizeName) || bottomSkuList == null) {
                llProductSizeBottomInfo.setVisibility(View.GONE);
            } else {
                ProductDetailBean.SkuBean bean = null;
                for (int i = 0; i < bottomSkuList.size(); i++) {
                    if (TextUtils.equals(bottomSkuList.get(i).getSize(), bottomSizeName)) {
                        bean = bottomSkuList.get(i);
                        break;
                    }
                }
                if (bean != null) {
                    showSizeInfo(bean, llProductSizeBottomInfo, rvProductSizeBottomInfo, guideBottomAttributeBeans, bottomSizeTitle);
                    sizeGuideBottomAdapter.notifyDataSetChanged();
                } else {
                    llProductSizeBottomInfo.setVisibility(View.GONE);
                }
            }

            boolean isProtect = false;
            protectActivityBean = selectSkc.getProtectActivity();
            if (protectActivityBean != null) {
                isProtect = protectActivityBean.isAttend();
            }
            // Rules are cleared before the async reload, so the previous skc's rules cannot appear
            // while loading.
            rlPdpPriceProtection.setVisibility(isProtect ? View.VISIBLE : View.GONE);
            if (isProtect) {
                priceProtectRulesBean = null;
                mPresenter.loadPriceProtectRules(selectSkc.getSkcCode(), false);
            }

            // Cleared before reloading, for the same reason as the price protection rules.
            returnInfoBean = null;
            mPresenter.loadFreeReturnInfo(selectSkc.getSkcCode(), returnType, false);

            isShopLookFinish = false;
            //设置标签信息
            setTagInfo(selectSkc.getTags(), showSkuInfo.getTitle());

            changeInfo(skc, showSkuInfo);
            // 售罄不展示
            if (isUnSale) {
                // Sold-out skcs (status 0) hide mix & match and reviews.
                llMixMatch.setVisibility(View.GONE);
                llReviews.setVisibility(View.GONE);
            } else {
                changeMixMatchInfo();
                llReviews.setVisibility(View.VISIBLE);
            }
            changeModelInfo();

            setBottomBtn();

            if (null != selectSkc.getHighlights() && selectSkc.getHighlights().size() != 0) {
                llHighLight.setVisibility(View.VISIBLE);
                nsvHighLight.setVisibility(View.GONE);
                rvHighLight.setVisibility(View.VISIBLE);
            } else {
                llHighLight.setVisibility(View.GONE);
                rvHighLight.setVisibility(View.GONE);
            }
            // Cleared even when the new skc has no highlights, so none from the previous skc
            // remain.
            highLightList.clear();
            if (null != selectSkc.getHighlights()){
                highLightList.addAll(selectSkc.getHighlights());
            }

            highLightAdapter.notifyDataSetChanged();
            // Highlights always start collapsed, showing "view more", on a skc change.
            tvHighLightViewLess.setVisibility(View.GONE);
            tvHighLightViewMore.setVisibility(View.VISIBLE);
            setRecyclerViewHeight(true);

            releaseHighLightVideo(rvHighLightVideo);
            mPresenter.loadSkcHighLight(selectSkc.getSkcCode(), mPresenter.readSavedSettingTwentyNine(),mPresenter.readSavedSettingThirteen());

            final boolean showLocalSale = checkShowLocalSale();
            // Shipping state is reset before the new request. Both flags are sent as "1"/"0"
            // strings, and itemType is sent as a string.
            isQueryShippingLine = false;
            lineBean = null;
            mPresenter.loadShippingLine(mPresenter.readSavedSettingThirteen(), selectSkc.getItemType() + "", showLocalSale ? "1" : "0", checkPreSale() ? "1" : "0");

            //shopthelook用接口
            commodityLinkBean = null;
            if (!TextUtils.isEmpty(selectSkc.getSscSkc())) {
                mPresenter.loadCommodityLink(selectSkc.getSscSkc());
            }

            //尺码表用接口

            ProductSizeGuideMapBean guideBean = sizeGuideMap.get(skcCode);
            if (null == guideBean) {
                if (null != selectSkc.getProductType()) {
                    mPresenter.loadSizeGuide(skcCode, selectSkc.getProductType().getProductTypeName());
                    mPresenter.loadSizeGuideBubble(skcCode, selectSkc.getProductType().getProductTypeName(), selectSkc.getItemPattern());
                    mPresenter.loadSizeGuideMeasure(skcCode, origionCagegoryId);
                    mPresenter.loadBodySizeGuideMeasure(skcCode, selectSkc.getProductType().getProductTypeName());
                } else {
                    tvProductSizeGuide.setVisibility(View.GONE);
                    checkShowSizeTip();
                }
            } else {
                tvProductSizeGuide.setVisibility(guideBean.isShowSizeGuide() ? View.VISIBLE : View.GONE);
                checkShowSizeTip();
            }
            // Width is only recalculated while the fit guide is visible.
            if (tvFitGuideM1.getVisibility() == View.VISIBLE) {
                calculateSetWidthMethod1(this);
            }
            mPresenter.loadReviewStar(skcCode, starSkcCodeList);
            // Reviews always restart at page 1 with 10 per page.
            mPresenter.loadProductReviews(skcCode, 1, 10, mPresenter.getUserEmail(), 0, starSkcCodeList);
            mCurrentPage = 1;
            // Recommendations are requested 20 per page. The two settings depending on
            // checkAbSiteOpen() are sent as "" when it is false.
            mPresenter.loadRecommendProducts(mPresenter.readSavedSettingThirteen(), origionCagegoryId, skcCode, mCurrentPage, 20, recommendAbTest, checkAbSiteOpen()?mPresenter.readSavedSettingNine():"", checkAbSiteOpen()?mPresenter.readSavedSettingTwo():"",mPresenter.readSavedSettingSeven(),mPresenter.readSavedSettingSix(),mPresenter.readSavedSettingFive(),selectSkc==null?"":selectSkc.getSecondaryCategoryId(),selectSkc==null?"":selectSkc.getPrimaryCategoryId());
            mPresenter.loadPdpFirst(skcCode,mPresenter.readSavedSettingThirteen());
            mPresenter.loadHotMedia(skcCode);
            mPresenter.loadShopLook("1", "12", skcCode,mPresenter.readSavedSettingOne());
            // Only flash-sale skcs query a price change. Others pass a null result straight to the
            // handler.
            if (selectSkc.isFlashSale()) {
                mPresenter.loadPriceChange(skcCode, mPresenter.readSavedSettingThirteen());
            } else {
                queryPriceChangeResult(null);
            }

            isShippingTitle = false;
            // settingInfoMap is keyed by skcCode. The settings request is skipped when shipping
            // for this skc is already loaded.
            if (settingInfoMap.get(selectSkc.getSkcCode()) != null && settingInfoMap.get(selectSkc.getSkcCode()).isShippingLoad()) {
                isShippingTitle = true;
            } else {
                mPresenter.loadSettingInfo(1);
            }

            mPresenter.loadBodyMeasurements(skcCode);
            productPageView();
        }
    }

}
