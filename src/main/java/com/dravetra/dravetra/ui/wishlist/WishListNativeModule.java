/*
 * React Native bridge module, exposed to JavaScript as "WishListMethodManager", that lets the
 * wish-list JS page start native actions: login, going home, removing a wish, confirming a removal
 * in a native dialog, opening a product and reporting item clicks and impressions. Native code
 * answers through the device events "reload", "refresh" and "confirm", emitted on the React
 * context. Before login or a product opens, it installs a listener on a hosting
 * WishListReactActivity. When that activity later restarts with its matching flag set, the
 * listener emits the event with the current token. Removal takes two steps: dialogConfirm asks the
 * user and emits "confirm", and removeWish posts a ProductWishEvent.
 */
package com.dravetra.dravetra.ui.wishlist;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseReactJavaModule;
import com.dravetra.dravetra.core.bean.WishlistBean;
import com.dravetra.dravetra.core.eventbus.ProductWishEvent;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.ui.detail.ProductDetailActivity;
import com.dravetra.dravetra.ui.dialog.UsualDialog;
import com.dravetra.dravetra.ui.login.LoginNewActivity;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import org.greenrobot.eventbus.EventBus;

public class WishListNativeModule extends BaseReactJavaModule {
    public WishListNativeModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void login() {
        // This listener lets WishListReactActivity.onRestart send "reload" with the fresh token to
        // JS after login, once an IsShowCommunityEvent has set its reload flag.
        addReLoadListener();
        Intent intent = new Intent(getCurrentActivity(), LoginNewActivity.class);
        // The "l_o_r" extra is set to "0", the same value the wish-list fragment's login button
        // passes.
        intent.putExtra("l_o_r", "0");
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void continueShopping() {
        // WishListReactActivity finishes itself on the SwitchHomePageEvent posted here, so when
        // that activity hosts the page, MainActivity is opened explicitly to have a screen to land
        // on.
        switchHomePage();
        if (getCurrentActivity() instanceof WishListReactActivity) {
            openActivity(MainActivity.class);
        }
    }

    @ReactMethod
    public void removeWish(int productId) {
        // The event is posted with false and the id as a string, for example 123 becomes "123".
        // Subscribed wish-list screens only mark themselves for a refresh; no server call is made
        // here.
        EventBus.getDefault().post(new ProductWishEvent("" + productId, false));
    }

    @ReactMethod
    public void dialogConfirm(int productId, int position) {
        UsualDialog usualDialog = new UsualDialog();
        usualDialog.setMessage(getCurrentActivity().getString(R.string.wish_del_msg));
        // Cancel has no side effect here.
        usualDialog.setOnNegativeClickListener(getCurrentActivity().getString(R.string.cancel), new UsualDialog.OnNegativeClickListener() {
            @Override
            public void onNegativeClick() {
            }
        });
        usualDialog.setOnPositiveClickListener(getCurrentActivity().getString(R.string.confirm), new UsualDialog.OnPositiveClickListener() {
            @Override
            public void onPositiveClick() {
                // Confirming only emits "confirm" with the product id and list index to JS. Any
                // removal is left to how the JS page handles that event.
                noticeConfirm(productId, position);
                setRecordReturn("My Account", "Wishlist::Remove");
            }
        });
        // The current activity must be a FragmentActivity, because the dialog is shown through its
        // support fragment manager.
        usualDialog.show(((FragmentActivity) getCurrentActivity()).getSupportFragmentManager(), "UsualDialog");
    }

    @ReactMethod
    public void onItemClick(ReadableMap readableMap, int position) {
        // If a ProductWishEvent arrives while the detail screen is open, the host's onRestart uses
        // this listener to emit "refresh" to JS.
        addReFreshListener();
        // The JS map must carry newPrice, productId (an int, turned into a string), productName
        // and soldOut.
        WishlistBean.WishlistsBean wishlistsBeans = new WishlistBean.WishlistsBean();
        wishlistsBeans.setNew_price(readableMap.getString("newPrice"));
        wishlistsBeans.setId_product(readableMap.getInt("productId") + "");
        wishlistsBeans.setName(readableMap.getString("productName"));
        wishlistsBeans.setSold_out(readableMap.getBoolean("soldOut"));
        // A sold-out item is ignored: no navigation and no click analytics.
        if (wishlistsBeans.isSold_out()) {
            return;
        }
        Intent intent = new Intent(getCurrentActivity(), ProductDetailActivity.class);
        intent.putExtra("p_id", wishlistsBeans.getId_product());
        getCurrentActivity().startActivity(intent);
        try {
            // The price is sent without "$", so "$19.99" becomes "19.99", with a quantity of 1.
            // Any exception, such as a missing price, is only printed, and the navigation already
            // started goes ahead.
            setGAProductClick(wishlistsBeans.getId_product(),
                    wishlistsBeans.getName(),
                    "wishlist",
                    "variant",
                    wishlistsBeans.getNew_price().replace("$", ""),
                    1,
                    position,
                    "WishlistActivity",
                    "ECO_App_MyWishlists",
                    "Product_" + wishlistsBeans.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void onItemShow(ReadableMap readableMap, int position) {
        // Impressions are reported even for sold-out items, unlike clicks.
        addReFreshListener();
        WishlistBean.WishlistsBean wishlistsBeans = new WishlistBean.WishlistsBean();
        wishlistsBeans.setNew_price(readableMap.getString("newPrice"));
        wishlistsBeans.setId_product(readableMap.getInt("productId") + "");
        wishlistsBeans.setName(readableMap.getString("productName"));
        wishlistsBeans.setSold_out(readableMap.getBoolean("soldOut"));
        try {
            setGAProductShow(wishlistsBeans.getId_product(),
                    wishlistsBeans.getName(),
                    "wishlist",
                    "variant",
                    wishlistsBeans.getNew_price().replace("$", ""),
                    position,
                    "WishlistActivity",
                    "ECO_App_MyWishlists",
                    "Product_" + wishlistsBeans.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This only acts when the host is WishListReactActivity. Each call replaces the one stored
     * listener.
     */
    private void addReLoadListener() {
        if (getCurrentActivity() instanceof WishListReactActivity) {
            ((WishListReactActivity) getCurrentActivity()).setOnReLoadListener(new WishListReactActivity.OnReLoadListener() {
                @Override
                public void onReload(String token) {
                    noticeRnReLoad(token);
                }
            });
        }
    }

    private void addReFreshListener() {
        if (getCurrentActivity() instanceof WishListReactActivity) {
            ((WishListReactActivity) getCurrentActivity()).setOnReFreshListener(new WishListReactActivity.OnRefreshListener() {
                @Override
                public void onRefresh(String token) {
                    noticeRnReFresh(token);
                }
            });
        }
    }

    /**
     * This emits "reload" with the access token as its payload.
     */
    public void noticeRnReLoad(String token) {
        mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("reload", token);
    }

    public void noticeRnReFresh(String token) {
        mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("refresh", token);
    }

    /**
     * The payload is a map such as {productId: 5, index: 2}, emitted as "confirm".
     */
    public void noticeConfirm(int productId, int position) {
        WritableMap map = Arguments.createMap();
        map.putInt("productId", productId);
        map.putInt("index", position);
        mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("confirm", map);
    }

    public void switchHomePage() {
        EventBus.getDefault().post(new SwitchHomePageEvent(0));
    }

    @Override
    public String getName() {
        // This is the name under which JS finds this module.
        return "WishListMethodManager";
    }
}
