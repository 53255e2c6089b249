/*
 * Bridge methods called from the React Native shopping-bag page. Each call that needs a screen
 * first reads the hosting activity from activityRef and drops the call when that returns null.
 * Many calls act only when the host is a BagListReactActivity, and then hand the parsed values to
 * that activity's own methods. Other calls open pages through Intents, post EventBus events, or
 * send analytics events. Parameters usually come as a ReadableMap; a HashMap is used where a
 * Callback has to travel back to the script. Apart from the inherited activity reference, the
 * class holds no state.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.CartResponse;
import com.dravetra.dravetra.core.eventbus.AddCartEvent;
import com.dravetra.dravetra.core.eventbus.ScrollListenerEvent;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.bag.BagAddItemReactActivity;
import com.dravetra.dravetra.ui.bag.BagListReactActivity;
import com.dravetra.dravetra.ui.exchange.ExchangeProductListReactActivity;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.order.OrderHistoryReactActivity;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactV2Activity;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BagListModule extends BaseReactModule {

    public BagListModule(Activity activity) {
        super(activity);
    }

    /**
     * The HashMap must carry a Callback under "callback" and a String under "msg". The casts fail
     * if other types are stored there. Hosts other than BagListReactActivity ignore the call.
     */
    public void showFlashSaleProductShouldRemoveAlert(HashMap<String, Object> params) {
        Activity activity = activityRef.get();
        if (activity == null) return;

        Callback callback = (Callback) params.get("callback");
        String msg = (String) params.get("msg");
        if (activity instanceof BagListReactActivity) {
            ((BagListReactActivity) activity).showFlashSaleProductShouldRemoveAlert(callback, msg);
        }
    }

    /**
     * Opens the login screen with loginType 0 and the site picker hidden, then records a
     * sign_login_icon click for shopping_bag_page. The params map is not read.
     */
    public void bagCouponLoginTipClick(ReadableMap params) {
        Activity activity = activityRef.get();
        if (activity == null) return;

        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("loginType", 0);
        intent.putExtra("login_need_show_site", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("sign_login_icon")
                .withEventAction("click")
                .withEventCategory("shopping_bag_page");
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
    }

    public void bagComviewUnPaidOrdermonEvent(ReadableMap params) {
        Activity activity = activityRef.get();
        if (activity == null) return;

        String orderId = params.getString("orderId");
        Intent intent = new Intent(activity, OrderDetailReactV2Activity.class);
        // Concatenating with "" turns the id into a String, so a null orderId arrives as the text
        // "null".
        intent.putExtra("orderId", "" + orderId);
        intent.putExtra("orderType", "1");
        intent.putExtra("status", "Unpaid");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public void bagPriceModuleCouponViewEvent(ReadableMap params) {
    }

    /**
     * Needs no activity. It only notifies any EventBus subscribers that an item was added.
     */
    public void addCartSuccess(ReadableMap params) {
        EventBus.getDefault().post(new AddCartEvent());
    }

    public void showCouponPopup(ReadableMap params) {
        Activity activity = activityRef.get();
        if (activity == null) return;

        if (activity instanceof BagListReactActivity) {
            // The popup is shown on the UI thread because bridge calls may arrive on another
            // thread. The whole params map is passed to the activity as one JSON string.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((BagListReactActivity) activity).showCouponPopup(new Gson().toJson(params.toHashMap()));
                }
            });
        }
    }

    public void continueShopping(ReadableMap params) {

        Activity activity = activityRef.get();
        if (activity == null) return;
        if (activity instanceof BagListReactActivity) {
            String button1LastUrl = params.getString("button1Url");
            // Navigation happens only for a non-empty button1Url; an empty or null value does
            // nothing.
            if (!TextUtils.isEmpty(button1LastUrl)) {
                ARouterWithActionUtil.openUrl(activity, button1LastUrl);
            }
        }
    }

    /**
     * Needs no activity. It forwards the "scrolling" flag as a ScrollListenerEvent, and null
     * params are ignored.
     */
    public void kPXScrollListener(ReadableMap params) {
        if (params != null) {
            boolean isShowCart = params.getBoolean("scrolling");
            EventBus.getDefault().post(new ScrollListenerEvent(isShowCart));
        }
    }

    /**
     * Quick-add from a recommendation item. It passes a null sku, quantity 0 and edit flag false,
     * unlike editBagItem.
     */
    public void quickAddToCard(ReadableMap params) {
        Activity activity = activityRef.get();
        if (activity == null) return;
        if (activity instanceof BagListReactActivity) {
            ReadableMap mapItem = params.getMap("item");
            if (mapItem == null) return;
            String skcId = mapItem.getString("skcCode");
            String tittle = mapItem.getString("title");
            String imgUrl = mapItem.getString("imageUrl");
            ReadableMap mapPriceDetail = mapItem.getMap("priceDetail");
            String arrivalPrice = null;
            boolean isFlash = false;
            String marketPrice = null;
            String newTag = null;

            if (mapPriceDetail != null) {
                ReadableMap readableMap = mapPriceDetail.getMap("multiPrices");
                // The price fields are filled in order inside one try block, so a failure keeps
                // whatever was set before it. If skcRetailPriceStr is missing, arrivalPrice keeps
                // its value while marketPrice and newTag stay null and isFlash stays false. A
                // missing multiPrices map throws at once and leaves all four at their defaults.
                try {
                    arrivalPrice = readableMap.getMap("skcDiscountPriceStr").getString("showPrice");
                    marketPrice = readableMap.getMap("skcRetailPriceStr").getString("showPrice");
                    newTag = mapPriceDetail.getString("newTag");
                    isFlash = mapPriceDetail.getBoolean("flashSale");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            ((BagListReactActivity) activity).quickAddToCart(skcId, null, 0, false, imgUrl, arrivalPrice, marketPrice, newTag, isFlash, tittle);
        }
    }

    public void updateCartQuantity(ReadableMap params) {
        Activity activity = activityRef.get();
        if (activity == null) return;

        // getInt returns a primitive that is boxed here and handed to changeBagQuantity.
        Integer num = params.getInt("cartNum");
        if (activity instanceof BagListReactActivity) {
            ((BagListReactActivity) activity).changeBagQuantity(num);
        }
    }

    /**
     * Reuses the quick-add flow with the item's current sku and quantity and the edit flag set to
     * true, so the activity treats it as editing an existing bag line.
     */
    public void editBagItem(ReadableMap params) {
        Activity activity = activityRef.get();
        if (activity == null) return;

        if (activity instanceof BagListReactActivity) {
            String skcCode = params.getString("skcCode");
            String skuCode = params.getString("skuCode");
            int quantity = params.getInt("quantity");
            ((BagListReactActivity) activity).quickAddToCart(skcCode, skuCode, quantity, true);
        }

    }

    public void bagAddToWishAFReport(ReadableMap params) {
        Activity activity = activityRef.get();
        if (activity == null) return;

        if (activity instanceof BagListReactActivity) {
            String skcCode = params.getString("skcCode");
            String priceKey = "discountPrice";
            // The arrival price is used when it is present and not null; otherwise the discount
            // price is used. For example, {arrivalPrice:"12.00", discountPrice:"15.00"} sends
            // "12.00", and with arrivalPrice null it sends "15.00".
            if (params.hasKey("arrivalPrice") && !params.isNull("arrivalPrice")) {
                priceKey = "arrivalPrice";
            }
            String price = params.getString(priceKey);
            ((BagListReactActivity) activity).moveToWish(skcCode, price);
        }
    }

    public void cartProductQuantityAddAFSend(ReadableMap params) {
        Activity activity = activityRef.get();
        if (activity == null) return;

        if (activity instanceof BagListReactActivity) {
            String productPrice = params.getString("productPrice");
            String productId = params.getString("productId");
            int quantity = params.getInt("quantity");
            ((BagListReactActivity) activity).pushReport(productPrice, productId, quantity);
        }
    }

    public void cartRemoveEventReportAF(ReadableMap params) {
        Activity activity = activityRef.get();
        if (activity == null) return;
        // productId defaults to "" when the key is missing or null, so deleteProductReport always
        // receives a non-null String.
        String productId = "";
        if (params.hasKey("productId") && !params.isNull("productId")) {
            productId = params.getString("productId");
        }
        if (activity instanceof BagListReactActivity) {
            ((BagListReactActivity) activity).deleteProductReport(productId);
        }
    }

    public void showAddExchangeDialog(HashMap<String, Object> params) {
        Callback callback = (Callback) params.get("callback");
        Activity activity = activityRef.get();
        if (activity == null) return;
        if (activity instanceof BagListReactActivity) {
            ((BagListReactActivity) activity).showAddExchangeDialog(callback);
        }
    }

    /**
     * Same Callback extraction as showAddExchangeDialog, but here the activity reads when the
     * exchange dialog was last shown instead of showing it.
     */
    public void checkShowAddExchangeDialog(HashMap<String, Object> params) {
        Callback callback = (Callback) params.get("callback");
        Activity activity = activityRef.get();
        if (activity == null) return;
        if (activity instanceof BagListReactActivity) {
            ((BagListReactActivity) activity).readBagExchangeDialogShowTime(callback);
        }
    }

    public void beginCheckout(ReadableMap params) {
        Activity activity = activityRef.get();
        if (activity == null) return;
        // cart2Id is read before switching threads so the Runnable captures a plain String rather
        // than the bridge map.
        String cart2Id = params.getString("cart2Id");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(activity, SiteLanguageUtil.getCheckOutActivityClass());
                intent.putExtra("cart2Id", cart2Id);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                // overridePendingTransition must follow startActivity, because it applies to the
                // transition that was just started.
                activity.overridePendingTransition(R.anim.in_right, R.anim.out_right);

                // The bag activity is told only after checkout has been launched. Other hosts
                // still open checkout but skip this step.
                if (activity instanceof BagListReactActivity) ((BagListReactActivity) activity).beginCheckout();
            }
        });
    }

    public void bagPageViewCupcheEventReport(ReadableMap params) {
        Activity activity = activityRef.get();
        if (activity == null) return;

        if (activity instanceof BagListReactActivity) {
            // A missing, null or empty "item" array ends the call without reporting. Each entry
            // becomes a DetailsBean holding the sku, quantity and price.
            if (params.hasKey("item") && !params.isNull("item")) {
                ReadableArray readableArray = params.getArray("item");
                if (readableArray == null || readableArray.size() == 0) return;
                List<CartResponse.DetailsBean> list = new ArrayList<>();
                for (int i = 0; i < readableArray.size(); i++) {
                    ReadableMap readableMap = readableArray.getMap(i);
                    CartResponse.DetailsBean detailsBean = new CartResponse.DetailsBean();
                    detailsBean.setSku(readableMap.getString("productId"));
                    detailsBean.setQuantity(readableMap.getInt("quantity"));
                    // The "" prefix turns a null price into the text "null", whereas
                    // beginCheckoutAFEventSend stores the value unchanged.
                    detailsBean.setGa_price("" + readableMap.getString("productPrice"));
                    list.add(detailsBean);
                }
                ((BagListReactActivity) activity).checkGaProduct(list);
            }
        }
    }

    public void beginCheckoutAFEventSend(ReadableMap params) {
        Activity activity = activityRef.get();
        if (activity == null) return;
        if (activity instanceof BagListReactActivity) {
            String totalPrice = params.getString("totalPrice");
            ReadableArray readableArray = params.getArray("items");
            // An empty or missing items array sends nothing. Otherwise the item list and
            // totalPrice go to checkoutReport together.
            if (readableArray == null || readableArray.size() == 0) return;
            List<CartResponse.DetailsBean> list = new ArrayList<>();
            for (int i = 0; i < readableArray.size(); i++) {
                ReadableMap readableMap = readableArray.getMap(i);
                CartResponse.DetailsBean detailsBean = new CartResponse.DetailsBean();
                detailsBean.setSku(readableMap.getString("productId"));
                detailsBean.setGa_price(readableMap.getString("productPrice"));
                detailsBean.setQuantity(readableMap.getInt("quantity"));
                list.add(detailsBean);
            }
            ((BagListReactActivity) activity).checkoutReport(list, totalPrice);
        }
    }

    public void openOrderList(ReadableMap params) {
        Activity activity = activityRef.get();
        if (activity == null) return;

        Intent intent = new Intent(activity, OrderHistoryReactActivity.class);
        // orderIndex 1 is passed to the order history screen as its starting index.
        intent.putExtra("orderIndex", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Needs no activity. category, action and label go straight to Firebase under the fixed tag
     * "Dravetra_Event".
     */
    public void bagPageEventCall(ReadableMap params) {
        String category = params.getString("category");
        String action = params.getString("action");
        String label = params.getString("label");
        DravetraAnalysisManager.getFirebaseAnalysisFactory().sendEvent(category, action, label, "Dravetra_Event");
    }

    public void bagCommonEvent(ReadableMap params) {
        String category = params.getString("category");
        String action = params.getString("action");
        String label = params.getString("label");
        if (params.hasKey("nonInteraction") && !params.isNull("nonInteraction")) {
            params.getBoolean("nonInteraction");
        }
        // The event sent matches bagPageEventCall; nonInteraction does not change what is sent.
        DravetraAnalysisManager.getFirebaseAnalysisFactory().sendEvent(category, action, label, "Dravetra_Event");
    }

    public void showRemoveProductFormCartAlert(HashMap<String, Object> params) {
        Activity activity = activityRef.get();
        if (activity == null) return;
        Callback callback = (Callback) params.get("callback");
        if (activity instanceof BagListReactActivity) {
            // The removal dialog runs on the UI thread. The Callback from the map is passed on so
            // the activity can report the user's choice back to the script.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((BagListReactActivity) activity).deleteCart(callback);
                }
            });
        }
    }


    public void showProductDetail(ReadableMap params) {
        Activity activity = activityRef.get();
        if (activity == null) return;
        ReadableMap readableMap = params.getMap("data");
        if (activity instanceof BagListReactActivity) {
            Intent intent = new Intent(activity, SiteLanguageUtil.getProductDetailActivityClass());
            // Opens the product page for the "skcCode" in the "data" map, with the is_b_f flag set
            // to true.
            intent.putExtra("is_b_f", true);
            intent.putExtra("skcCode", readableMap.getString("skcCode"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    public void viewAddItemWithCollectionId(ReadableMap params) {
        String collection_id = params.getString("collectionId");
        String cartRuleId = params.getString("cartRuleId");
        Activity activity = activityRef.get();
        if (activity == null) return;

        // Both ids are parsed as integers inside the try block. A non-numeric or null cartRuleId
        // or collectionId throws, the stack trace is printed, and no page opens. An empty
        // collectionId skips the attempt entirely.
        if (!TextUtils.isEmpty(collection_id)) {
            try {
                Intent intent = new Intent(activity, BagAddItemReactActivity.class);
                intent.putExtra("cartRuleId", Integer.parseInt(cartRuleId));
                intent.putExtra("collection_id", Integer.parseInt(collection_id));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public void pushToActivityCollection(ReadableMap params) {
        Activity activity = activityRef.get();
        if (activity == null) return;
        Integer collectionId = params.getInt("collectionId");

        Intent mIntent = new Intent(activity, SiteLanguageUtil.getCollectionNewActivityClass());
        // The int collectionId is sent as text, so 42 becomes "42" under categoryId.
        // goToCollection passes its id string through unchanged.
        mIntent.putExtra("categoryId", "" + collectionId);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(mIntent);
    }

    public void goToCollection(ReadableMap params) {
        Activity activity = activityRef.get();
        if (activity == null) return;
        ReadableMap mReadableMap = params.getMap("item");
        if (mReadableMap == null) return;
        String collectionId = mReadableMap.getString("collectionId");

        Intent mIntent = new Intent(activity, SiteLanguageUtil.getCollectionNewActivityClass());
        mIntent.putExtra("categoryId", collectionId);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(mIntent);
    }

    public void jumpExchangePage(ReadableMap params) {
        Activity activity = activityRef.get();
        if (activity == null) return;
        ReadableMap activityData = params.getMap("data");
        if (activityData == null) return;
        int activityId = activityData.getInt("activityId");
        String activityName = activityData.getString("activityName");
        int discountType = activityData.getInt("discountType");
        ReadableArray normalData = activityData.getArray("normalData");
        ReadableArray exchangeData = activityData.getArray("exchangeData");
        // normalData is required. exchangeData is optional and becomes "" when absent. Both lists
        // are sent as JSON strings inside the Bundle.
        if (normalData == null) return;

        Intent intent = new Intent(activity, ExchangeProductListReactActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("activityId", activityId);
        bundle.putString("activityName", activityName);
        bundle.putInt("discountType", discountType);
        bundle.putString("normalProList", new Gson().toJson(normalData.toArrayList()));
        bundle.putString("exchangeList", exchangeData == null ? "" : new Gson().toJson(exchangeData.toArrayList()));
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Needs no activity. It calls updateWishListId with true for the given skc only when the key
     * is present and not null.
     */
    public void updateWishCache(ReadableMap params) {
        if (params.hasKey("skcCode") && !params.isNull("skcCode")) {
            WishListIdInternal.getInstance().updateWishListId(true, params.getString("skcCode"));
        }
    }

    public void endLoadPage(ReadableMap params) {
        Activity activity = activityRef.get();
        if (activity == null) return;
        if (activity instanceof BagListReactActivity) {
            ((BagListReactActivity) activity).trackTime();
        }
    }

    /**
     * linkUrl is passed to the router as given. Unlike continueShopping, this works for any host
     * activity.
     */
    public void viewPageViewRouteLink(ReadableMap params) {
        Activity activity = activityRef.get();
        if (activity == null) return;
        String targetUrl = params.getString("linkUrl");
        ARouterWithActionUtil.openUrl(activity, targetUrl);
    }
}
