/*
 * Handles calls from the React Native quick-add-to-cart sheet, each taking a ReadableMap of
 * arguments sent from script. The class declares no fields. Every method that needs the host
 * screen reads it from the inherited activityRef, which can return null, and then checks its
 * concrete type. Depending on that type, a method forwards to that activity, starts a new
 * activity, or only logs analytics. Work that shows dialogs or views is wrapped in runOnUiThread.
 * The main reporting path is addCartReport, which sends the add-to-cart to Emarsys, Firebase and
 * AppFlyer in turn.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.utils.ProductABTestUtil;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.ui.freeshipping.FreeShippingDetailReactActivity;
import com.dravetra.dravetra.ui.freeshipping.FreeShippingQuickAddReactActivity;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.quickAddCart.QuickAddCartReactActivity;
import com.emarsys.Emarsys;
import com.emarsys.predict.api.model.CartItem;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuickAddCartModule extends BaseReactModule {

    public QuickAddCartModule(Activity activity) {
        super(activity);
    }

    /**
     * Reports one add-to-cart for a single unit in three stages: Emarsys and a quick-add Firebase
     * event inside one try block, then a host-screen report, then AppFlyer and a second Firebase
     * event chosen by isKol. isKol must be present because getInt reads it before the null check
     * on item.
     */
    public void addCartReport(ReadableMap params) {
        final int isKol = params.getInt("isKol");
        final ReadableMap item = params.getMap("item");
        String previousPageName = params.getString("lastPageName");
        // Without item nothing is reported at all, not even the analytics that only need top-level
        // params.
        if (item == null) return;
        try {
            String userToken = SPUtil.getInstance().getString("u_t", "");
            // Emarsys receives the cart only when the site setting allows it. An empty stored
            // "u_t" value sends a custom "cart" event, and any other value sends a Predict cart.
            if (SiteLanguageUtil.isEmarsysReportEnabled()) {
                if (TextUtils.isEmpty(userToken)) {
                    Map<String, String> eventAttrs = new HashMap<>();
                    eventAttrs.put("item", item.getString("skuCode"));     // Product id
                    eventAttrs.put("price", item.getMap("multiPrices").getMap("discountPrice").getString("showPrice"));   // Product price
                    eventAttrs.put("quantity", "1");
                    Emarsys.trackCustomEvent("cart", eventAttrs);
                } else {
                    // The getters read from item each time they are called, not when the object is
                    // built, so a bad value only surfaces once Emarsys calls them.
                    CartItem cartItem = new CartItem() {
                        @Override
                        public String getItemId() {
                            return item.getString("skuCode");
                        }

                        @Override
                        public double getQuantity() {
                            return 1;
                        }

                        @Override
                        public double getPrice() {
                            // Double.parseDouble needs a plain numeric string; any other showPrice
                            // throws from inside getPrice.
                            return Double.parseDouble(item.getMap("multiPrices").getMap("discountPrice").getString("showPrice"));
                        }
                    };
                    List<CartItem> cartItems = new ArrayList<>();
                    cartItems.add(cartItem);
                    Emarsys.getPredict().trackCart(cartItems);
                }
            }
            String skcCode = params.getString("skcCode");
            String sscCode = params.getString("sscCode");
            String skuCode = item.getString("skuCode");
            // The label joins three codes with underscores: skcCode "A1", sscCode "B2" and skuCode
            // "C3" give "quickATC_A1_B2_C3".
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logAddToCartWithCategory(skuCode, item.getString("title"),
                    "category", item.getMap("multiPrices").getMap("discountPrice").getString("showPrice"), "App_quick_add_cart",
                    "quickATC", "quickATC_" + skcCode + "_" + sscCode + "_" + skuCode, "App_quick_add_cart");
        } catch (Exception e) {
            // Failures in the Emarsys or quick-add Firebase reporting are printed and swallowed,
            // so the steps below still run.
            e.printStackTrace();
        }
        String picId = params.getString("picId");
        String skcCode = params.getString("skcCode");
        String spuCode = params.getString("spuCode");
        String name = item.getString("name");
        // This repeats the nested lookup outside the try, so a missing multiPrices or
        // discountPrice map throws to the caller here and the later reports are skipped.
        String doubleCurrencyPrice = item.getMap("multiPrices").getMap("discountPrice").getString("showPrice");
        Activity activity = this.activityRef.get();
        if (activity != null) {
            // Only the quick-add host receives pushReport; on any other host this step does
            // nothing.
            if (activity instanceof QuickAddCartReactActivity) {
                ((QuickAddCartReactActivity) activity).pushReport(doubleCurrencyPrice, skcCode, spuCode);
            }
        }
        // Price fallback: multiPrices showPrice first, then item.discountPrice, then
        // item.retailPrice. For example, an empty showPrice with discountPrice "12.99" gives
        // "12.99", and with both empty retailPrice is used.
        String price;
        if (!TextUtils.isEmpty(doubleCurrencyPrice)) {
            price = doubleCurrencyPrice;
        } else {
            price = TextUtils.isEmpty(item.getString("discountPrice")) ?
                    item.getString("retailPrice") : item.getString("discountPrice");
        }
        // AppFlyer is skipped when no price was found, and its own errors are caught separately.
        if (!TextUtils.isEmpty(price)) {
            try {
                DravetraAnalysisManager.getAppFlyAnalysisFactory().logAddToCart(price, item.getString("skuCode"),
                        SiteLanguageUtil.getCurrencyCode(), "1", SPUtil.getInstance().getString("web_to_app_url", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // isKol 1 logs the InstaHype event with skcCode and picId; any other value logs the
        // product-detail event.
        if (isKol == 1) {
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logInstaHypeAddToCart(skcCode, name,
                    "category", price, "", "InstaHypePage", skcCode, picId);
        } else {
            String label = params.getString("label");
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logAddToCart(skcCode, name,
                    "category", price, "", "product detail page", "MIX&MATCH", label,
                    "ECO_App_ProductDetailPage" + name, "AddToCart", label);
        }
    }


    /**
     * Closes the sheet only when the host is QuickAddCartReactActivity. type and isKol are read
     * only in that case.
     */
    public void closePage(ReadableMap params) {
        final Activity activity = this.activityRef.get();
        if (activity == null) return;
        if (activity instanceof QuickAddCartReactActivity) {
            int type = params.getInt("type");
            int isKol = params.getInt("isKol");
            // The close event is logged only for type 0 with isKol 1, but the page closes for
            // every type.
            if (type == 0 && isKol == 1) {
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_InstaHypeDetailPage_addToCart", "Close", "addToCartPopUp_Close", "Dravetra_Event");
            }
            ((QuickAddCartReactActivity) activity).closePage();
        }
    }

    /**
     * All four multiPrices sub-maps must be present, because each showPriceWithCur is read without
     * a check.
     */
    public void openPreSalePriceAlert(ReadableMap params) {
        final Activity activity = this.activityRef.get();
        if (activity == null) return;
        if (activity instanceof QuickAddCartReactActivity) {
            String preSalePrice = params.getMap("multiPrices").getMap("preSalePrice").getString("showPriceWithCur");
            String depositAmount = params.getMap("multiPrices").getMap("depositAmount").getString("showPriceWithCur");
            String saveAmount = params.getMap("multiPrices").getMap("saveAmount").getString("showPriceWithCur");
            String balanceAmount = params.getMap("multiPrices").getMap("balanceAmount").getString("showPriceWithCur");
            ((QuickAddCartReactActivity) activity).showPreSalePriceDialog(preSalePrice, depositAmount,
                    saveAmount, balanceAmount);
        }
    }

    public void openPreSaleRule(ReadableMap params) {
        final Activity activity = this.activityRef.get();
        if (null == activity) return;
        // ruleContent is read before the host type is checked, so it must be present even on other
        // hosts.
        String preSaleRule = params.getString("ruleContent");
        if (activity instanceof QuickAddCartReactActivity) {
            ((QuickAddCartReactActivity) activity).showPreSaleRuleDialog(preSaleRule);
        }
    }

    /**
     * Opens the site's checkout screen from any host type, because no instanceof check is made.
     */
    public void preSaleBuyNow(ReadableMap params) {
        final Activity activity = this.activityRef.get();
        if (activity == null) return;
        String cart2Id = params.getString("cartId");
        Intent intent = new Intent(activity, SiteLanguageUtil.getCheckOutActivityClass());
        // The script's "cartId" is passed on under the extra key "cart2Id".
        intent.putExtra("cart2Id", cart2Id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Logs the given category, action and label only when isKol is 1.
     */
    public void quickAddCommonEvent(ReadableMap params) {
        String category = params.getString("category");
        String action = params.getString("action");
        String label = params.getString("label");
        boolean nonInteraction = false;
        // Optional key: it stays false when absent or null.
        if (params.hasKey("nonInteraction") && !params.isNull("nonInteraction")) {
            nonInteraction = params.getBoolean("nonInteraction");
        }
        int isKol = params.getInt("isKol");
        if (isKol == 1) {
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault(category, action, label, "Dravetra_Event");
        }
    }

    public void showLoginView(ReadableMap params) {
        final Activity activity = this.activityRef.get();
        if (activity == null) return;

        // sourceName is optional and falls back to an empty string.
        String from = "";
        if (params.hasKey("sourceName") && !params.isNull("sourceName"))
            from = params.getString("sourceName");

        // Both quick-add hosts build the same login intent; any other host opens nothing.
        if (activity instanceof QuickAddCartReactActivity) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("loginType", 0);
            intent.putExtra("type", 2);
            intent.putExtra("sourceName", from);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
        if (activity instanceof FreeShippingQuickAddReactActivity) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("loginType", 0);
            intent.putExtra("type", 2);
            intent.putExtra("sourceName", from);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    /**
     * Missing params or skcData, or a failed conversion, return quietly without showing anything.
     */
    public void showOtherActivities(final ReadableMap params) {
        final Activity activity = this.activityRef.get();
        if (activity == null) return;
        if (params == null || params.getMap("skcData") == null) return;
        // The loosely typed bridge map is turned into a JSON string and parsed back with Gson to
        // fill a CommodityBean.
        String s = new Gson().toJson(params.getMap("skcData").toHashMap());
        if (TextUtils.isEmpty(s)) return;
        final ProductDetailBean.CommodityBean commodity = new Gson().fromJson(s, ProductDetailBean.CommodityBean.class);
        if (commodity == null) return;
        if (activity instanceof QuickAddCartReactActivity) {
            // runOnUiThread runs the dialog at once if already on the UI thread and otherwise
            // posts it there.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((QuickAddCartReactActivity) activity).showPromotionDialog(commodity);
                }
            });
        }
    }

    /**
     * On the free-shipping host this opens the product page through the A/B helper with itemType.
     * On any other host it logs two click events and navigates only from the quick-add host.
     */
    public void showPdpDetail(ReadableMap params) {
        String skcCode = params.getString("skcCode");
        // A cleared reference fails every instanceof check, so only the two click events are
        // logged.
        if (this.activityRef.get() instanceof FreeShippingQuickAddReactActivity) {
            int itemType = params.getInt("itemType");
            Bundle bundle = new Bundle();
            bundle.putString("skcCode", skcCode);
            ProductABTestUtil.openProductPage((Context) activityRef.get(), itemType, bundle);
        } else {
            // The mainSkc value is used under the name skuCode in the sizeLink label.
            String skuCode = params.getString("mainSkc");
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_quick_add_cart",
                    "Click", "sizeLink_quickATC_click_" + skuCode + "_" + skcCode, "Dravetra_Event");
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_InstaHypeDetailPage_addToCart",
                    "Click", "addToCartPopUp_ProductDetails_" + skcCode, "Dravetra_Event");
            if (this.activityRef.get() instanceof QuickAddCartReactActivity) {
                Intent intent = new Intent(this.activityRef.get(), SiteLanguageUtil.getProductDetailActivityClass());
                intent.putExtra("skcCode", skcCode);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activityRef.get().startActivity(intent);
            }
        }
    }

    /**
     * Opens the free-shipping detail screen for skcCode from any host type.
     */
    public void showPdpPage(ReadableMap params) {
        final Activity activity = this.activityRef.get();
        if (null == activity) return;

        String skcCode = params.getString("skcCode");
        Intent intent = new Intent(activity, FreeShippingDetailReactActivity.class);
        intent.putExtra("skcCode", skcCode);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public void showSimilarView(final ReadableMap params) {
        final Activity activity = this.activityRef.get();
        if (activity == null) return;
        if (activity instanceof QuickAddCartReactActivity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Both keys are optional and default to empty strings. They are read inside
                    // the runnable, so params is used on the UI thread.
                    String skcCode = "";
                    String categoryId = "";
                    if (params.hasKey("skcCode") && !params.isNull("skcCode"))
                        skcCode = params.getString("skcCode");
                    if (params.hasKey("categoryId") && !params.isNull("categoryId"))
                        categoryId = params.getString("categoryId");
                    ((QuickAddCartReactActivity) activity).showSimilarView(skcCode, categoryId);
                }
            });
        }
    }

    /**
     * detail, measure and bodyMeasure are passed to the size guide as given.
     */
    public void showSizeGuideView(final ReadableMap params) {
        final Activity activity = this.activityRef.get();
        if (activity == null) return;
        if (activity instanceof QuickAddCartReactActivity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String detail = params.getString("detail");
                    String measure = params.getString("measure");
                    String bodyMeasure = params.getString("bodyMeasure");
                    ((QuickAddCartReactActivity) activity).showSizeGuide(detail, measure, bodyMeasure);
                }
            });
        }
    }

    /**
     * Only logs a view event. The label takes the sscCode value, for example
     * "sizeLink_quickATC_view_A1_B2".
     */
    public void showSscView(ReadableMap params) {
        String skcCode = params.getString("skcCode");
        String skuCode = params.getString("sscCode");
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_quick_add_cart", "View",
                "sizeLink_quickATC_view_" + skcCode + "_" + skuCode, "Dravetra_Event");
    }

    /**
     * The URL goes to the terms view only on the free-shipping quick-add host.
     */
    public void showWebPage(ReadableMap params) {
        final Activity activity = this.activityRef.get();
        if (activity == null) return;
        String url = params.getString("url");
        if (activity instanceof FreeShippingQuickAddReactActivity) {
            ((FreeShippingQuickAddReactActivity) activity).showTermCondition(url);
        }
    }
}
