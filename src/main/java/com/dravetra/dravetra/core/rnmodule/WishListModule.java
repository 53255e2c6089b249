/*
 * Receives wishlist actions from React Native and turns them into native work: analytics events,
 * look items, id-change broadcasts, and quick add-to-bag requests routed by the type of the
 * current activity. Payloads that need typed objects are serialised to JSON with Gson and parsed
 * back into a bean.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.text.TextUtils;

import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.ProductDetailResponse;
import com.dravetra.dravetra.core.bean.ShopLookBean;
import com.dravetra.dravetra.core.bean.WishQuickAddEvent;
import com.dravetra.dravetra.core.eventbus.WishLookIdsChangeEvent;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.dravetra.dravetra.ui.wishlist.WishListReactActivity;
import com.facebook.react.bridge.ReadableMap;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class WishListModule extends BaseReactModule {
    public WishListModule(Activity activity) {
        super(activity);
    }

    /**
     * Logs only when category, action and label are all non-empty; otherwise the event is dropped
     * silently, and Dravetra_Event is always passed as the fourth argument.
     */
    public void wishListCommonEvent(ReadableMap map){
        String item1 = map.getString("category");
        String item2 = map.getString("action");
        String item3 = map.getString("label");
        boolean item4 = false;

        if (map.hasKey("nonInteraction")&&!map.isNull("nonInteraction")){
            item4 = map.getBoolean("nonInteraction");
        }
        if (TextUtils.isEmpty(item1)||TextUtils.isEmpty(item2)||TextUtils.isEmpty(item3)){
            return;
        }
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent(item1,
                item2, item3, "Dravetra_Event");
    }

    /**
     * Round-trips the data entry through Gson into a ProductDetailResponse and logs an add-to-cart
     * event from it. Nothing is logged if parsing yields null.
     */
    public void wishAddItemNewAddSuccess(ReadableMap map) {
        if (map == null){
            return;
        }
        HashMap<String, Object> obj = map.toHashMap();
        Type type_product = new com.google.gson.reflect.TypeToken<ProductDetailResponse>() {
        }.getType();
        ProductDetailResponse pRes = new Gson().fromJson(new Gson().toJson(obj.get("data")), type_product);
        if (pRes == null) return;
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logWishlistAddToCart(pRes.getId_product(), pRes.getName(), pRes.getCategory(), pRes.getGa_price(), "WishListActivity");
    }

    /**
     * 添加looks数据
     */
    public void addLooksItem(ReadableMap map) {
        Activity activity = activityRef.get();
        if (null == activity) return;
        ReadableMap map2 = map.getMap("item");

        Type type = new TypeToken<ShopLookBean.ListBean>() {
        }.getType();
        ShopLookBean.ListBean bean = new Gson().fromJson(new Gson().toJson(map2.toHashMap()), type);
        // Numbers in a ReadableMap come back as doubles, so a numeric id serialised through Gson
        // reads like 123.0. Parsing it and casting to int turns it back into 123. A non-numeric id
        // throws here and is left unchanged.
        if (!TextUtils.isEmpty(bean.getLookId())){
            try {
                String str = bean.getLookId();
                double d = Double.parseDouble(str);
                int i = (int) d;
                bean.setLookId(i+"");
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        if (activity instanceof WishListReactActivity) {
            ((WishListReactActivity) activity).addLooksItem(bean);
        }
    }

    /**
     * 修改 looks
     */
    public void deleteLooksId(ReadableMap map) {
        Activity activity = activityRef.get();
        if (null == activity) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // looksId must be a number; for example, 42 is passed on as the string "42".
                WishListIdInternal.getInstance().updateReactWishListId(false,map.getInt("looksId")+"");
                EventBus.getDefault().post(new WishLookIdsChangeEvent());
            }
        });
    }

    /**
     * Inside WishListReactActivity, display details are pulled from data and a quick add is
     * started directly. Inside MainActivity, only skcCode and itemType are sent on as a
     * WishQuickAddEvent.
     */
    public void addBagClickAction(ReadableMap map) {
        Activity activity = activityRef.get();
        if (null == activity) return;
        if (activity instanceof WishListReactActivity) {
            String skcCode = map.getString("skcCode");
            int itemType = map.getInt("itemType");
            ReadableMap data = map.getMap("data");
            String imgUrl = data.getString("imageUrl");
            String productName = data.getString("name");
            ReadableMap pmap = data.getMap("priceDetail");
            String showPrice = null;
            String retailPrice = null;
            String newTag = null;
            boolean flashSale = false;
            if (pmap != null) {
                ReadableMap map2 = pmap.getMap("multiPrices");
                // A missing nested map or key throws here and is caught. The quick add still goes
                // ahead, keeping the values read before the failure and the defaults for the rest.
                try {
                    showPrice = map2.getMap("skcDiscountPriceStr").getString("showPrice");
                    retailPrice = map2.getMap("skcRetailPriceStr").getString("showPrice");
                    newTag = pmap.getString("newTag");
                    flashSale = pmap.getBoolean("flashSale");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ((WishListReactActivity) activity).quickAddToCart(skcCode, itemType, imgUrl, showPrice, retailPrice, newTag, flashSale, productName);
        }
        if (activity instanceof MainActivity) {
            String skcCode = map.getString("skcCode");
            int itemType = map.getInt("itemType");
            EventBus.getDefault().post(new WishQuickAddEvent(skcCode, itemType));
        }
    }
}
