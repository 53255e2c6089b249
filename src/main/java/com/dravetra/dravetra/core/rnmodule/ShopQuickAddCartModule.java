/*
 * Handles quick-add-to-cart requests from React Native. UI actions (closing, price and rule
 * dialogs, login, promotions, similar items, size guide) go to ShopQuickAddCardReactActivity, and
 * login and product detail are also handled for FreeShippingQuickAddReactActivity. Most UI methods
 * resolve activityRef, return when it is null and act only for a matching activity type, and
 * several post their work with runOnUiThread. addCartReport, quickAddCommonEvent, showPdpDetail
 * and showSscView send events to several analytics factories and to Emarsys. addCartReport runs in
 * a fixed order: Emarsys and a category event, then activity pushReport, the price fallback, the
 * appFly event and the add_to_bag track event, and last either the KOL event or the general
 * add-to-cart event.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.utils.ProductABTestUtil;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.freeshipping.FreeShippingQuickAddReactActivity;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.quickAddCart.ShopQuickAddCardReactActivity;
import com.emarsys.Emarsys;
import com.emarsys.predict.api.model.CartItem;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopQuickAddCartModule extends  BaseReactModule {


    public ShopQuickAddCartModule(Activity mActivity) {
        super(mActivity);
    }

    /**
     * The base openUrl is replaced by an empty body, so openUrl calls from this page do nothing.
     */
    @Override
    public void openUrl(ReadableMap params) {

    }

    /**
     * 关闭页面
     */
    public void closePage(ReadableMap params) {
        Activity mActivity = activityRef.get();
        if (mActivity == null) {
            return;
        }
        if (mActivity instanceof ShopQuickAddCardReactActivity) {
            // The close event is logged only when type is 0 and isKol is 1 (e.g. type 1 skips it);
            // closePage runs either way.
            int type = params.getInt("type");
            int isKol = params.getInt("isKol");
            if (type == 0 && isKol == 1){
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_InstaHypeDetailPage_addToCart","Close","addToCartPopUp_Close","Dravetra_Event");
            }

            ((ShopQuickAddCardReactActivity) mActivity).closePage();
        }
    }

    /**
     * 展示预约价格明细弹窗
     *
     * @param params 参数
     */
    public void openPreSalePriceAlert(ReadableMap params) {

        Activity mActivity = activityRef.get();

        if (mActivity == null) {
            return;
        }

        if (mActivity instanceof ShopQuickAddCardReactActivity) {

            // Each amount is the "showPriceWithCur" string under multiPrices.<name>, so all four
            // nested maps must be present in params.
            String preSaleText = params.getMap("multiPrices").getMap("preSalePrice").getString("showPriceWithCur");
            String deposit = params.getMap("multiPrices").getMap("depositAmount").getString("showPriceWithCur");
            String favorable = params.getMap("multiPrices").getMap("saveAmount").getString("showPriceWithCur");
            String balance = params.getMap("multiPrices").getMap("balanceAmount").getString("showPriceWithCur");
            ((ShopQuickAddCardReactActivity) mActivity).showPreSalePriceDialog(preSaleText, deposit, favorable, balance);
        }
    }

    /**
     * 展示预售规则弹窗
     * @param params 参数
     */
    public void openPreSaleRule(ReadableMap params) {
        Activity mActivity = activityRef.get();

        if (mActivity == null) {
            return;
        }
        String ruleContent = params.getString("ruleContent");
        if (mActivity instanceof ShopQuickAddCardReactActivity) {
            ((ShopQuickAddCardReactActivity) mActivity).showPreSaleRuleDialog(ruleContent);
        }
    }

    /**
     * 预售立即购买
     * @param params 参数
     */
    public void preSaleBuyNow(ReadableMap params) {
        Activity mActivity = activityRef.get();
        if (mActivity == null) {
            return;
        }
        String cartId = params.getString("cartId");
        // The checkout activity class comes from SiteLanguageUtil and the cart id travels as
        // "cart2Id"; unlike the dialog methods, this starts checkout from any host activity type.
        Intent intent = new Intent(mActivity, SiteLanguageUtil.getCheckoutActivityClass());
        intent.putExtra("cart2Id", cartId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(intent);
    }

    /**
     * 展示loginView
     *
     * @param params 参数
     */
    public void showLoginView(ReadableMap params) {
        Activity mActivity = activityRef.get();
        if (mActivity == null) {
            return;
        }

        // sourceName stays empty when the key is missing or JSON null, so the login intent always
        // carries the extra.
        String sourceName = "";
        if (params.hasKey("sourceName") && !params.isNull("sourceName")) {
            sourceName = params.getString("sourceName");
        }

        // Both quick-add host types get an identical login intent; any other host starts nothing.
        if (mActivity instanceof ShopQuickAddCardReactActivity) {
            Intent intent = new Intent(mActivity, LoginActivity.class);
            intent.putExtra("loginType", 0);
            intent.putExtra("type", 2);
            intent.putExtra("sourceName", sourceName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);
        }

        if (mActivity instanceof FreeShippingQuickAddReactActivity) {
            Intent intent = new Intent(mActivity, LoginActivity.class);
            intent.putExtra("loginType", 0);
            intent.putExtra("type", 2);
            intent.putExtra("sourceName", sourceName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);
        }

    }

    /**
     * 展示showOtherActivities
     *
     * @param params 参数
     */
    public void showOtherActivities(ReadableMap params) {
        Activity mActivity = activityRef.get();
        if (mActivity == null) {
            return;
        }

        // A missing skcData map ends the call before any parsing.
        if(params == null || params.getMap("skcData") == null){
            return;
        }

        // The map is written to JSON and parsed back with Gson to fill a
        // ProductDetailBean.CommodityBean; the empty and null checks stop a dialog from being
        // shown without data.
        String fullDataProductStr = new Gson().toJson(params.getMap("skcData").toHashMap());
        if (TextUtils.isEmpty(fullDataProductStr)) return;

        ProductDetailBean.CommodityBean data = new Gson().fromJson(fullDataProductStr, ProductDetailBean.CommodityBean.class);
        if (data == null)
            return;

        if (mActivity instanceof ShopQuickAddCardReactActivity) {
            ((ShopQuickAddCardReactActivity) mActivity).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((ShopQuickAddCardReactActivity) mActivity).showPromotionDialog(data);
                }
            });
        }
    }

    /**
     * 展示similar View
     *
     * @param params 参数
     */
    public void showSimilarView(ReadableMap params) {
        Activity mActivity = activityRef.get();
        if (mActivity == null) {
            return;
        }

        if (mActivity instanceof ShopQuickAddCardReactActivity) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Both keys default to empty when absent or JSON null, and they are read
                    // inside the runnable on the UI thread.
                    String skcCode = "";
                    if (params.hasKey("skcCode") && !params.isNull("skcCode")) {
                        skcCode = params.getString("skcCode");
                    }
                    String categoryId = "";
                    if (params.hasKey("categoryId") && !params.isNull("categoryId")) {
                        categoryId = params.getString("categoryId");
                    }
                    ((ShopQuickAddCardReactActivity) mActivity).showSimilarView(skcCode, categoryId);

                }
            });
        }
    }

    /**
     * 展示 Size Guide View
     *
     * @param params 参数
     */
    public void showSizeGuideView(ReadableMap params) {
        Activity mActivity = activityRef.get();
        if (mActivity == null) {
            return;
        }

        if (mActivity instanceof ShopQuickAddCardReactActivity) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The three size strings are passed to showSizeGuide exactly as received.
                    String detail = params.getString("detail");
                    String measure = params.getString("measure");
                    String bodyMeasure = params.getString("bodyMeasure");
                    ((ShopQuickAddCardReactActivity) mActivity).showSizeGuide(detail, measure, bodyMeasure);
                }
            });

        }
    }

    /**
     * 加车埋点
     */
    public void addCartReport(ReadableMap params) {
        // Reports one quick add to cart to several sinks in turn; only a null "item" map stops the
        // method before any of them.
        int  isKol = params.getInt("isKol");
        ReadableMap shopData  = params.getMap("item");
        String lastPageName = params.getString("lastPageName");
        String lookId = params.getString("look_the_book_id");
        String pageName =params.getString("pageName");
        if(shopData == null){
            return;
        }
        try{
            // The Emarsys path depends on a token stored under "u_t": with none, a custom "cart"
            // event with string fields is sent; with one, a single-item cart goes to the predict
            // trackCart call.
            String userToken = SPUtil.getInstance().getString("u_t","");
            if (SiteLanguageUtil.isEmarsysEnabled()) {
                if(TextUtils.isEmpty(userToken)){
                    Map<String,String> cartItem = new HashMap<>();
                    cartItem.put("item",shopData.getString("skuCode"));
                    cartItem.put("price",shopData.getMap("multiPrices").getMap("discountPrice").getString("showPrice"));
                    cartItem.put("quantity","1");
                    Emarsys.trackCustomEvent("cart",cartItem);
                }else {
                    // The item always reports quantity 1, and getPrice parses the discount
                    // "showPrice" text on each call, e.g. "12.99" gives 12.99.
                    CartItem cartItem1 = new CartItem() {
                        @Override
                        public String getItemId() {
                            return shopData.getString("skuCode");
                        }

                        @Override
                        public double getQuantity() {
                            return 1;
                        }

                        @Override
                        public double getPrice() {
                            return Double.parseDouble(shopData.getMap("multiPrices").getMap("discountPrice").getString("showPrice"));
                        }
                    };
                    List<CartItem> cartItems = new ArrayList<>();
                    cartItems.add(cartItem1);
                    Emarsys.getPredict().trackCart(cartItems);
                }
            }


            // The event label joins the codes, e.g. skc A1, ssc B2 and sku C3 give
            // "quickATC_A1_B2_C3".
            String skcCode = params.getString("skcCode");
            String sscCode = params.getString("sscCode");
            String skuCode = shopData.getString("skuCode");
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logAddToCartWithCategory(skuCode, shopData.getString("title"),"category", shopData.getMap("multiPrices").getMap("discountPrice").getString("showPrice"),"App_quick_add_cart", "quickATC","quickATC_" + skcCode + "_" + sscCode +"_"+skuCode,"App_quick_add_cart");

        } catch (Exception e){
            // Exceptions from the Emarsys calls or this event are printed and caught, so the
            // reports below still run.
            e.printStackTrace();
        }

        String picUrl = params.getString("picId");
        String skcCode = params.getString("skcCode");
        String spuCode = params.getString("spuCode");
        // The title here comes from the item's "name", while the category event above used the
        // item's "title".
        String title = shopData.getString("name");
        String price = shopData.getMap("multiPrices").getMap("discountPrice").getString("showPrice");

        Activity mActivity = activityRef.get();
        // pushReport receives the multiPrices price before the fallback below can change it.
        if(mActivity != null && mActivity instanceof ShopQuickAddCardReactActivity){
            ((ShopQuickAddCardReactActivity) mActivity).pushReport(price, skcCode, spuCode);
        }

        // An empty showPrice falls back to the item's "discountPrice", or to "retailPrice" when
        // that is empty too; e.g. discountPrice "" and retailPrice "20" give "20".
        if (TextUtils.isEmpty(price)) {
            price = (TextUtils.isEmpty(shopData.getString("discountPrice"))) ? shopData.getString("retailPrice") : shopData.getString("discountPrice");
        }
        if (!TextUtils.isEmpty(price)) {

            try {
                // Runs only when a price was found, and sends that price with quantity "1" and the
                // stored "web_to_app_url".
                DravetraAnalysisManager.getAppFlyAnalysisFactory().logAddToCart(
                        price, shopData.getString("skuCode"), SiteLanguageUtil.getCurrency(), "1", SPUtil.getInstance().getString("web_to_app_url",""));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // The add_to_bag event carries the item skuCode, lookId, skcCode and pageName, and is then
        // handed to fillTrackParams.
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("add_to_bag")
                .withEventCategory("buy_together_popup")
                .withEventAction("click")
                .withEventParam("skucode",shopData.getString("skuCode"))
                .withEventParam("look_the_book_id", lookId)
                .withEventParam("skccode", params.getString("skcCode"))
                .withEventParam("from", pageName);
        DravetraAnalysisManager.getDravetraAnalysisFactory().fillTrackParams(trackEventBuilder);


        // 是否为KOLShop添加购物车
        if (isKol == 1) {
            // KOL adds log the InstaHype event, with skcCode in two argument slots plus picUrl,
            // and then return, so the general add-to-cart event below is skipped.
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logInstaHypeAddToCart(skcCode, title, "category", price, "", "InstaHypePage", skcCode, picUrl);
            return;
        }


        // The "label" value fills two arguments of logAddToCart, and the page label is
        // "ECO_App_ProductDetailPage" followed directly by the title.
        String analysId = params.getString("label");

        DravetraAnalysisManager.getFirebaseAnalysisFactory().logAddToCart(
                skcCode,
                title,
                "category",
                price,
                "",
                "product detail page",
                "MIX&MATCH",
                analysId,
                "ECO_App_ProductDetailPage" + title,
                "AddToCart",
                analysId
        );

    }


    public void quickAddCommonEvent(ReadableMap params){
        String category = params.getString("category");
        String action = params.getString("action");
        String maps = params.getString("label");
        int isKol = params.getInt("isKol");
        // The event is logged only when isKol is 1; for any other value the category, action and
        // label are read and then dropped.
        if (isKol == 1){
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault(category, action, maps, "Dravetra_Event");
        }
    }

    public void showPdpDetail(ReadableMap params){
        String skcCode = params.getString("skcCode");
        // On FreeShippingQuickAddReactActivity the product detail opens through ProductABTestUtil
        // with itemType and a bundle holding skcCode, and the method returns before any tracking.
        if (activityRef.get() instanceof FreeShippingQuickAddReactActivity){
            int itemType = params.getInt("itemType");
            Bundle bundle = new Bundle();
            bundle.putString("skcCode", skcCode);
            ProductABTestUtil.startProductDetail(activityRef.get(), itemType, bundle);
            return;
        }

        String mainSkc = params.getString("mainSkc");
        // The click label joins both codes, e.g. mainSkc "M1" and skcCode "S2" give
        // "sizeLink_quickATC_click_M1_S2".
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_quick_add_cart", "Click", "sizeLink_quickATC_click_" + mainSkc + "_" + skcCode, "Dravetra_Event");

        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("view_full_details")
                .withEventCategory("buy_together_popup")
                .withEventAction("click")
                .withEventParam("look_the_book_id", params.getString("lookId"))
                .withEventParam("skccode", skcCode)
                .withEventParam("from", params.getString("pageName"));
        DravetraAnalysisManager.getDravetraAnalysisFactory().fillTrackParams(trackEventBuilder);

        // Only ShopQuickAddCardReactActivity goes on to open the detail activity class chosen by
        // SiteLanguageUtil; other hosts get only the tracking above.
        if(activityRef.get() instanceof ShopQuickAddCardReactActivity){
            Intent intent = new Intent(activityRef.get(), SiteLanguageUtil.getProductDetailActivityClass());
            intent.putExtra("skcCode", skcCode);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activityRef.get().startActivity(intent);
        }
    }
    public void showSscView(ReadableMap params){
        String skcCode = params.getString("skcCode");
        String sscCode = params.getString("sscCode");
        // Logs a view event labelled with both codes and does nothing else, e.g.
        // "sizeLink_quickATC_view_S2_T3".
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_quick_add_cart", "View", "sizeLink_quickATC_view_" + skcCode + "_" + sscCode, "Dravetra_Event");
    }
}
