package com.dravetra.dravetra.ui.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CommodityLinkBean;
import com.dravetra.dravetra.core.bean.MediaBean;
import com.dravetra.dravetra.core.bean.MixMatchResponse;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailCouponInfoResponse;
import com.dravetra.dravetra.core.bean.ProductTagDetail;
import com.dravetra.dravetra.core.bean.ShopLookBean;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.dialog.ChristmasDialog;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.service.TagListInternal;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Product detail screen. Colour and size selection, coupon and tag dialogs, buy-together and
 * mix-match panels, and auto popups are driven from presenter results.
 */
public class ProductDetailNewActivity extends BaseAbsActivity<ProductDetailNewPresenter> implements ProductDetailNewContract.View {

    private List<ProductDetailBean.SkuBean> topSkuList;
    private List<ProductDetailBean.SkuBean> bottomSkuList;

    //商品skc
    private String skcCode = "";

    @BindView(R.id.ll_color_head)
    LinearLayout llColorHead;
    //适配器
    private ProductDetailColorAdapter colorTagAdapter;
    //选中的颜色
    private ProductDetailBean.CommodityBean selectSkc;


    //这里只做弹框使用
    @BindView(R.id.ll_popup)
    LinearLayout llPopup;

    @BindView(R.id.rv_color)
    RecyclerView rvColor;

    //已选颜色
    @BindView(R.id.tv_color_tip)
    TextView tvColorTip;

    //搭配
    @BindView(R.id.ll_mix_match)
    LinearLayout llMixMatch;
    @BindView(R.id.tv_mix_match)
    FontTextView tvMixMatch;

    //shopLook
    @BindView(R.id.tv_buy_together)
    FontTextView tvBuyTogether;
    @BindView(R.id.ll_buy_together)
    LinearLayout llBuyTogether;

    //搭配适配器
    private MixMatchAdapter mixMatchAdapter;
    private MixMatchResponse mixMatchResponse;

    //shopLook
    private ShopLookBean shopLookBean;
    private List<ShopLookBean.ListBean> lookList;
    private ProductDetailShopLookAdapter lookAdapter;
    /**
     * Stays false until the shop look request finishes, and showMixMatchInfo hides both panels
     * until then.
     */
    private boolean isShopLookFinish = false;

    //促销活动信息
    private ProductDetailCouponInfoResponse productDetailCouponInfoBeans;

    //外链商品信息
    private CommodityLinkBean commodityLinkBean;
    private ProductDetailSizeAdapter sizeTagBottomAdapter;
    private ProductDetailSizeAdapter sizeTagTopAdapter;

    //自动弹框
    private boolean isShowAutoPopup;
    /**
     * Activity event saved when coupon claiming needs a login first.
     */
    private String autoPopupActivityEvent;


    /**
     * 展示自动弹框，并处理弹框内的点击
     */
    private void showChristmasDialog(AutoPopupWindowQueryBean.DetailBean detailBean, Integer autoPopupId, Long autoPopupDate) {

        // A null autoPopupId is passed as an empty string, and the detail bean is handed over as
        // JSON.
        ChristmasDialog christmasDialog = ChristmasDialog.newInstance(new Gson().toJson(detailBean), autoPopupId != null ? autoPopupId + "" : "", "product_detail_page", autoPopupDate);
        christmasDialog.setOnTabChangeClickListener(new ChristmasDialog.OnTabChangeClickListener() {
            @Override
            public void onCloseClick(AutoPopupWindowQueryBean.DetailBean detailBean) {
                // Close and action both hide the popup holder, clear the flag and re-check the
                // conditions first. The early returns below therefore never leave the popup state
                // stale.
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();

            }

            @Override
            public void onActionClick(AutoPopupWindowQueryBean.DetailBean detailBean) {
                llPopup.setVisibility(View.GONE);
                isShowAutoPopup = false;
                checkAutoPopupConditions();
                // Type 1 receives a coupon, 0 opens a link and 2 copies text. Any other type only
                // closes the dialog.
                if (detailBean.getAutoPopupType() == 1) {//领取优惠券
                    if (TextUtils.isEmpty(mPresenter.getToken())) {//未登录
                        // Keep the activity event so the coupon can be claimed after LoginActivity
                        // returns with request code 100002.
                        autoPopupActivityEvent = detailBean.getActivityEvent();
                        Intent intent = new Intent(ProductDetailNewActivity.this, LoginActivity.class);
                        startActivityForResult(intent, 100002);
                    } else {//已登录
                        mPresenter.receiveCoupon(detailBean.getActivityEvent());
                    }
                } else if (detailBean.getAutoPopupType() == 0) {//跳转链接
                    if (TextUtils.isEmpty(detailBean.getLinkUrl())) {
                        return;
                    }
                    ARouterWithActionUtil.routeByUrl(ProductDetailNewActivity.this, detailBean.getLinkUrl());
                } else if (detailBean.getAutoPopupType() == 2) {//复制文案
                    if (TextUtils.isEmpty(detailBean.getCopyCopywriting())) {
                        return;
                    }
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The copywriting is used both as the clip label and as the clip text.
                    cm.setPrimaryClip(ClipData.newPlainText(detailBean.getCopyCopywriting(), detailBean.getCopyCopywriting()));
                    ToastUtil.showTranslated(ProductDetailNewActivity.this, "popup_coupon_copy", 2, true);
                }
            }
        });
        christmasDialog.show(getSupportFragmentManager(), "christmasDialog");
    }

    private void showColorAndSizeInfo(List<ProductDetailBean.CommodityBean> commodityBeans) {
        // A null or empty list returns before any view or adapter is touched.
        if (commodityBeans == null || commodityBeans.isEmpty()) {
            return;
        }

        //颜色只有一种 不展示
        if (commodityBeans.size() == 1) {
            llColorHead.setVisibility(View.GONE);
            rvColor.setVisibility(View.GONE);
        }


        // Reset haveStock for every colour before checking, so a flag left over from an earlier
        // call can't survive. A colour with zero size groups stays out of stock.
        for (int i = 0; i < commodityBeans.size(); i++) {
            commodityBeans.get(i).setHaveStock(false);

            ProductDetailBean.CommodityBean commodity = commodityBeans.get(i);
            // One size group is checked through its own sku list. Several groups are checked
            // through getVirtualSkuMap instead, and null entries in that map are skipped.
            if (commodity.getSkusList().size() == 1) {//只有一组size
                for (int j = 0; j < commodity.getSkusList().get(0).getSkus().size(); j++) {//每组里面的sku列表
                    if (commodity.getSkusList().get(0).getSkus().get(j).isHasInventory()) {
                        commodityBeans.get(i).setHaveStock(true);
                        break;
                    }
                }
            } else if (commodity.getSkusList().size() > 1) {//size双层或者多层展示
                    for (Map.Entry<String, ProductDetailBean.SkuBean> entry : commodity.getVirtualSkuMap().entrySet()) {
                        if (entry.getValue() != null && entry.getValue().isHasInventory()) {
                            commodityBeans.get(i).setHaveStock(true);
                            break;
                        }
                    }
            }
        }

        //以下是颜色列表展示
        colorTagAdapter.setSelectedSkcCode(skcCode);
        colorTagAdapter.setNewData(commodityBeans);
        // selectSkc must already be set here, because it is read without a null check.
        tvColorTip.setText(selectSkc.getColor());

        //以下都是size展示
        //size有几组展示几组
        if (commodityLinkBean != null) {
            // The link sku is added to a copy, so topSkuList itself never holds it. The top row
            // gets getSizeRanges()[0] and the bottom row gets [1]. With only one range, the bottom
            // adapter is not updated in this branch and keeps whatever data it had before.
            if (topSkuList != null && commodityLinkBean.getSizeRanges() != null && commodityLinkBean.getSizeRanges().size() > 0) {
                List<ProductDetailBean.SkuBean> skuBeanList = new ArrayList<>();
                skuBeanList.addAll(topSkuList);
                ProductDetailBean.SkuBean skuBean = new ProductDetailBean.SkuBean();
                skuBean.setCommodityLink(true);
                skuBean.setSize(commodityLinkBean.getSizeRanges().get(0));
                skuBean.setSkcCode(commodityLinkBean.getSkcCode());
                skuBeanList.add(skuBean);
                sizeTagTopAdapter.setNewData(skuBeanList);
            }

            if (bottomSkuList != null && commodityLinkBean.getSizeRanges() != null && commodityLinkBean.getSizeRanges().size() > 1) {
                List<ProductDetailBean.SkuBean> skuBeanList = new ArrayList<>();
                skuBeanList.addAll(bottomSkuList);
                ProductDetailBean.SkuBean skuBean = new ProductDetailBean.SkuBean();
                skuBean.setCommodityLink(true);
                skuBean.setSize(commodityLinkBean.getSizeRanges().get(1));
                skuBean.setSkcCode(commodityLinkBean.getSkcCode());
                skuBeanList.add(skuBean);
                sizeTagBottomAdapter.setNewData(skuBeanList);
            }
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_ProductDetailPage", "View", "sizeLink_PDP_view_" + selectSkc.getSkcCode() + "_" + selectSkc.getSscSkc(), "Dravetra_Event");
        } else {
            if (topSkuList != null) {
                sizeTagTopAdapter.setNewData(topSkuList);
            }
            if (bottomSkuList != null) {
                sizeTagBottomAdapter.setNewData(bottomSkuList);
            }
        }


        // This runs after the size adapters have their new data.
        setBottomBtn();
    }


    /**
     * 进入到优惠券
     */
    private void showCouponDialog() {
        // This is logged before the selectSkc check, so a click counts even when no dialog opens.
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEventWithSkc("App_ProductDetailPage", "Click", "pdp_promo_tags", "Dravetra_Event", skcCode);
        if (selectSkc == null) {
            return;
        }
        List<String> currentTagList = selectSkc.getTags();
        List<ProductTagDetail> tagDetails = new ArrayList<>();
        // The result follows the order of selectSkc's tags. If a name appears twice in the global
        // tag list, it is added twice.
        if (currentTagList != null) {
            List<ProductTagDetail> listTag = TagListInternal.getInstance().getTagList();
            for (int i = 0; i < currentTagList.size(); i++) {
                for (int j = 0; j < listTag.size(); j++) {
                    if (TextUtils.equals(listTag.get(j).getName(), currentTagList.get(i))) {
                        tagDetails.add(listTag.get(j));
                    }
                }
            }
        }

        Intent intent = new Intent(this, ProductCouponDialogActivity.class);
        Bundle bundle = new Bundle();
        // With no coupon info, an empty string is passed instead of JSON.
        bundle.putString("couponData", productDetailCouponInfoBeans == null ? "" : new Gson().toJson(productDetailCouponInfoBeans));
        bundle.putString("tagData", new Gson().toJson(tagDetails));
        bundle.putString("skcCode", skcCode);
        bundle.putString("pageName", "product detail page");
        bundle.putString("exclusiveData", new Gson().toJson(selectSkc.getExclusiveActivityList()));

        intent.putExtras(bundle);
        // Request code 200 identifies the coupon dialog's result.
        startActivityForResult(intent, 200);
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);

        showAnimation();

        List<TrackEventBuilder> trackEventBuilderList = new ArrayList<>();
        // One promotion event is sent per matched tag, plus one for the exclusive activity. The
        // list is sent even when it is empty.
        if (tagDetails.size() > 0) {
            for (int i = 0; i < tagDetails.size(); i++) {
                trackEventBuilderList.add(
                        new TrackEventBuilder()
                                .withEventName("promotion")
                                .withEventCategory("product_detail_page")
                                .withEventAction("click")
                                .withEventLabel("skccode", skcCode)
                                .withEventParam("name", tagDetails.get(i).getContent()));
            }


        }
        if (selectSkc.getExclusiveActivity() != null) {
            trackEventBuilderList.add(new TrackEventBuilder()
                    .withEventName("promotion")
                    .withEventCategory("product_detail_page")
                    .withEventAction("click")
                    .withEventLabel("skccode", skcCode)
                    .withEventParam("name", selectSkc.getExclusiveActivity().getExclusivePriceAvtivityName()));
        }
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvents(trackEventBuilderList);

    }


    private void showMixMatchInfo(boolean isToLogin) {
        //shoplook面板
        if (!isShopLookFinish) {
            llMixMatch.setVisibility(View.GONE);
            llBuyTogether.setVisibility(View.GONE);
            return;
        }

        // When coming back from login with the buy-together panel already shown, return early so
        // the list is not rebuilt.
        if (isToLogin && llBuyTogether.getVisibility() == View.VISIBLE && isShopLookFinish) {
            return;
        }
        // A non-empty shop look list takes precedence, and the mix-match panel is then hidden even
        // if mixMatchResponse is present.
        if (shopLookBean != null && shopLookBean.getLookList() != null && shopLookBean.getLookList().getList() != null && shopLookBean.getLookList().getList().size() > 0) {
            llMixMatch.setVisibility(View.GONE);
            llBuyTogether.setVisibility(View.VISIBLE);
            tvBuyTogether.setText(shopLookBean.getTitle());
            // lookList is refilled in place and the adapter is then notified.
            lookList.clear();
            lookList.addAll(shopLookBean.getLookList().getList());
            lookAdapter.notifyDataSetChanged();

        } else {

            llBuyTogether.setVisibility(View.GONE);
            if (mixMatchResponse != null) {
                llMixMatch.setVisibility(View.VISIBLE);
                // A mixType of "1" shows the MIX&MATCH title, and any other value shows BUY IT
                // WITH.
                tvMixMatch.setText(TextUtils.equals(mixMatchResponse.getMixmatchInfo().getMixType(), "1") ? LanguageChangeManager.getInstance().translate("pdp_MIX&MATCH") : LanguageChangeManager.getInstance().translate("pdp_BUY_IT_WITH"));
                mixMatchAdapter.setImageMode(mixMatchResponse.getMixmatchInfo().getMixType());


                // isHasLabels becomes true once any product's first commodity has a discount ratio
                // with price type 1, or has a tag whose key in the top tag map maps to a non-null
                // value. The search stops at the first hit.
                boolean isHasLabels = false;
                if (mixMatchResponse.getMixFlowProduct() != null && mixMatchResponse.getMixFlowProduct().size() > 0) {
                    Map<?, ?> tagMap = TagListInternal.getInstance().getTopTagMap();
                    for (MixMatchResponse.MixFlowProduct mixFlowProduct : mixMatchResponse.getMixFlowProduct()) {
                        // Only the first commodity of each flow product is considered, here and in
                        // the click handler.
                        MixMatchResponse.Commodities commodities = mixFlowProduct.getCommodities().get(0);
                        if (commodities == null) {
                            continue;
                        }
                        if (commodities.getPriceDetail() != null && !TextUtils.isEmpty(commodities.getPriceDetail().getDiscountRatio()) && commodities.getPriceDetail() != null && commodities.getPriceDetail().getPriceType() == 1) {
                            isHasLabels = true;
                            break;
                        }
                        if (!isHasLabels && commodities.getTags() != null && commodities.getTags().size() > 0) {
                            for (int i = 0; i < commodities.getTags().size(); i++) {
                                if (tagMap != null && tagMap.containsKey(commodities.getTags().get(i)) && tagMap.get(commodities.getTags().get(i)) != null) {
                                    isHasLabels = true;
                                    break;
                                }
                            }
                        }

                        if (isHasLabels) {
                            break;
                        }
                    }
                }

                mixMatchAdapter.setTagInvisible(isHasLabels);
                mixMatchAdapter.setNewData(mixMatchResponse.getMixFlowProduct());
                // The listener is set again on every call, replacing the previous one.
                mixMatchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                        TrackEventBuilder trackEventBuilder;
                        if (view.getId() == R.id.add_cart) {//加入购物车
                            showDialogLoading();
                            MixMatchResponse.Commodities commoditiesData = (MixMatchResponse.Commodities) ((MixMatchResponse.MixFlowProduct) adapter.getData().get(position)).getCommodities().get(0);
                            mPresenter.addToCart(mPresenter.getToken(), commoditiesData.getSkcCode(), true, commoditiesData.getItemType(), "buyitwith_popup_add_to_cart", "product_detail_page",
                                    "App_ProductDetailPage", "quick_cart_atw_pdp_mix", "buy_it_with");

                            String showPrice = "";
                            String showRetailPrice = "";

                            // Prices come from the "skcDiscountPriceStr" and "skcRetailPriceStr"
                            // keys. A missing map or key leaves that price as an empty string.
                            Map<String, MixMatchResponse.MixNewPriceBean> parentMap = commoditiesData.getPriceDetail() == null || commoditiesData.getPriceDetail().getMultiPrices() == null ? null : commoditiesData.getPriceDetail().getMultiPrices();
                            MixMatchResponse.MixNewPriceBean priceBean = parentMap == null || !parentMap.containsKey("skcDiscountPriceStr") ? null : parentMap.get("skcDiscountPriceStr");//折扣现价
                            MixMatchResponse.MixNewPriceBean originPriceBean = parentMap == null || !parentMap.containsKey("skcRetailPriceStr") ? null : parentMap.get("skcRetailPriceStr");//原价
                            if (priceBean != null) {
                                showPrice = priceBean.getShowPriceWithCur();

                            }
                            if (originPriceBean != null) {
                                showRetailPrice = originPriceBean.getShowPriceWithCur();

                            }
                            // img is the first media of type "1", and stays null if there is none.
                            String img = null;
                            if (commoditiesData.getMedias() != null && !commoditiesData.getMedias().isEmpty()) {
                                for (MediaBean mediaBean : commoditiesData.getMedias()) {
                                    if (TextUtils.equals(mediaBean.getType(), "1")) {
                                        img = mediaBean.getSrc();
                                        break;
                                    }
                                }
                            }

                            trackEventBuilder = new TrackEventBuilder()
                                    .withEventName("add_to_cart_popup")
                                    .withEventAction("click")
                                    .withEventCategory("buy_it_with")
                                    .withEventLabel("skccode", commoditiesData.getSkcCode())
                                    .withEventParam("page_name", "product_detail_page")
                                    .withEventParam("module_name", "buy_it_with")
                                    .withEventParam("skccode", commoditiesData.getSkcCode())
                                    .withEventParam("position", position + "")

                                    .withEventParam("first_picture", img)
                                    .withEventParam("price", showPrice)
                                    .withEventParam("price_off", showRetailPrice)
                                    .withEventParam("skc_seotitle", commoditiesData.getTitle())
                                    .withEventParam("new", "")
                                    .withEventParam("sale", !TextUtils.isEmpty(showPrice) && !TextUtils.isEmpty(showRetailPrice) && !TextUtils.equals(showPrice, showRetailPrice) ? "1" : "0")
                                    .withEventParam("flashsale", commoditiesData.isFlashSale() ? "1" : "0")
                                    .withEventParam("fbc", mPresenter.getFbc())
                                    .withEventParam("fbp", mPresenter.getFbp())
                                    .withEventParam("event_id", mPresenter.getEventId())
                                    .withEventParam("currency", SiteLanguageUtil.getCurrencyCode());


                        } else {//点击商品跳转
                            MixMatchResponse.MixFlowProduct mixFlowProduct = (MixMatchResponse.MixFlowProduct) adapter.getData().get(position);
                            if (mixFlowProduct == null || mixFlowProduct.getCommodities() == null || mixFlowProduct.getCommodities().get(0) == null) {
                                return;
                            }

                            MixMatchResponse.Commodities commoditiesData = mixFlowProduct.getCommodities().get(0);
                            String skuCode = "";
                            // skuCode is the first recommended sku, or empty if none is
                            // recommended.
                            if (commoditiesData.getSkus() != null && commoditiesData.getSkus().size() > 0) {
                                for (int i = 0; i < commoditiesData.getSkus().size(); i++) {
                                    if (commoditiesData.getSkus().get(i).isRecommend()) {
                                        skuCode = commoditiesData.getSkus().get(i).getSkuCode();
                                        break;
                                    }
                                }
                            }

                            String showPrice = "";
                            // This reads the "skcDiscountPrice" key through getShowPrice, not the
                            // "Str" key used for add-to-cart.
                            showPrice = commoditiesData.getPriceDetail() != null && commoditiesData.getPriceDetail().getMultiPrices() != null && commoditiesData.getPriceDetail().getMultiPrices().get("skcDiscountPrice") != null ? commoditiesData.getPriceDetail().getMultiPrices().get("skcDiscountPrice").getShowPrice() : "";
                            DravetraAnalysisManager.getFirebaseAnalysisFactory().logProductClick("Click", skuCode, commoditiesData.getTitle(), showPrice, "Product_" + commoditiesData.getTitle() + "_" + skcCode + "_" + commoditiesData.getSkcCode(), "MIX&MATCH", "", "");

                            Bundle bundle = new Bundle();
                            bundle.putString("skcCode", ((MixMatchResponse.Commodities) mixFlowProduct.getCommodities().get(0)).getSkcCode());
                            // The clicked commodity's skc opens in a new product detail page.
                            openActivity(SiteLanguageUtil.getProductDetailActivityClass(), bundle);

                            String pageTitle = commoditiesData.getSeo() != null ? commoditiesData.getSeo().getSeoTitle() : "";
                            String discountPrice = commoditiesData.getSkcDiscountPrice();
                            String discountOff = commoditiesData.getSkcRetailPrice();
                            // Marks are joined with commas, so marks a, b and c give "a,b,c". With
                            // no marks the result is an empty string.
                            StringBuilder strategy = new StringBuilder();
                            if (commoditiesData.getMarks() != null && commoditiesData.getMarks().size() > 0) {
                                for (int i = 0; i < commoditiesData.getMarks().size(); i++) {
                                    strategy.append("" + commoditiesData.getMarks().get(i));
                                    if (i < commoditiesData.getMarks().size() - 1) {
                                        strategy.append(",");
                                    }
                                }
                            }

                            trackEventBuilder = new TrackEventBuilder()
                                    .withEventName("buy_it_with")
                                    .withEventCategory("product_detail_page")
                                    .withEventAction("click")
                                    .withEventLabel("skccode", commoditiesData.getSkcCode())
                                    .withEventLabel("theme_tag", mixFlowProduct.getMainSkcTab())

                                    .withEventParam("main_skccode", skcCode)
                                    .withEventParam("new", commoditiesData.isNewProduct() ? "1" : "0")
                                    .withEventParam("samebody", ((MixMatchResponse.MixFlowProduct) (adapter.getData().get(position))).getCommodities().size() > 1 ? "1" : "0")
                                    .withEventParam("skc_seotitle", pageTitle)
                                    .withEventParam("position", position + "")

                                    .withEventParam("sale", !TextUtils.isEmpty(discountPrice) && !TextUtils.isEmpty(discountOff) && !TextUtils.equals(discountPrice, discountOff) ? "1" : "0")
                                    .withEventParam("flashsale", commoditiesData.isFlashSale() ? "1" : "0")
                                    .withEventParam("strategy_source", strategy.toString())
                                    .withEventParam("abtest_id", "114")
                                    .withEventParam("abtest_variant", mPresenter.getAbTestVariant());
                        }
                        // Both branches assign trackEventBuilder before this line. The add-to-cart
                        // branch tracks it while the cart request may still be running.
                        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
                    }
                });


            } else {
                llMixMatch.setVisibility(View.GONE);
            }
        }

    }

}
