/*
 * Bridge handlers for the free-shipping detail React Native page, each receiving a ReadableMap
 * from JavaScript. Most first take the host activity from activityRef and return at once if it is
 * gone. Handlers that need screen features act only when the host is a
 * FreeShippingDetailReactActivity and otherwise do nothing. The rest either finish the screen,
 * open login, update the shared wish-list store or log Firebase analytics events. activityRef is
 * the only state the handlers share, and they can be called in any order.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.ui.freeshipping.FreeShippingDetailReactActivity;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.facebook.react.bridge.ReadableMap;

public class FreeShippingDetailModule extends BaseReactModule {
    public FreeShippingDetailModule(Activity activity) {
        super(activity);
    }

    public void popViewController(ReadableMap params) {
        // The params argument is not read; finishing the host closes this page.
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        activity.finish();
    }

    public void callLoginView(ReadableMap params) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // The two int extras, loginType 0 and type 2, are what LoginActivity receives.
        // FLAG_ACTIVITY_NEW_TASK is added to the launch.
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("loginType", 0);
        intent.putExtra("type", 2);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    // 更新收藏状态
    public void addWishClickedHandler(ReadableMap params) {
        // This handler has no activity check, so the wish-list store is updated even after the
        // host screen is gone.
        String skcCode = params.getString("skcCode");
        boolean isAdd = params.getBoolean("isAdd");
        WishListIdInternal.getInstance().updateWishListId(isAdd, skcCode);
    }

    // 显示购物车列表页面
    public void showBagListClicked(ReadableMap params) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity instanceof FreeShippingDetailReactActivity) {
            ((FreeShippingDetailReactActivity) activity).bagListClick();
        }
    }

    // 加购埋点
    public void addToBagClick(ReadableMap params) {
        // Any exception thrown while reading the maps or logging is printed, and that add-to-cart
        // event is then dropped.
        try {
            String skcCode = params.getString("skcCode");
            ReadableMap skuData = params.getMap("skuData");
            if (skuData == null) {
                return;
            }
            String skuCode = skuData.getString("skuCode");
            String title = skuData.getString("title");
            // The discount price is used when it is non-empty, and the retail price otherwise. For
            // example, discountPriceStr "" makes the key read "retailPriceStr", while "9.99" keeps
            // "discountPriceStr".
            String price = skuData.getString(TextUtils.isEmpty(skuData.getString("discountPriceStr")) ? "retailPriceStr" : "discountPriceStr");
            // The literal "category" is passed as the category. The label joins both codes, so
            // skcCode "A1" and skuCode "B2" give "UnlimitedDeliveryATC_A1_B2".
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logAddToCartWithCategory(skuCode, title, "category", price,
                    "App_free shipping detail", "UnlimitedDeliveryATC",
                    "UnlimitedDeliveryATC_" + skcCode + "_" + skuCode, "free shipping detail");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 分享的点击事件
    public void shareClick(ReadableMap params) {
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_free shipping detail", "Click", "btnUnlimitedDelivery_share", "Dravetra_Event");
    }

    // 添加向安卓传递的数据的分享事件。
    public void shareClickedHandler(ReadableMap params) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity instanceof FreeShippingDetailReactActivity) {
            String shareLink = params.getString("shareLink");
            String shareImageUrl = params.getString("shareImageUrl");
            String shareTitle = params.getString("shareTitle");
            // type selects the channel: 1 Facebook with the link, 2 Instagram with no arguments, 3
            // image share with link, title and image URL, 4 SMS with the link. Any other value
            // does nothing.
            int type = params.getInt("type");
            if (1 == type) {
                // FB分享
                ((FreeShippingDetailReactActivity) activity).shareFacebook(shareLink);
            } else if (2 == type) {
                // INS分享
                ((FreeShippingDetailReactActivity) activity).shareIns();
            } else if (3 == type) {
                // 图片分享
                ((FreeShippingDetailReactActivity) activity).shareImage(shareLink, shareTitle, shareImageUrl);
            } else if (4 == type) {
                // SMS分享
                ((FreeShippingDetailReactActivity) activity).shareSms(shareLink);
            }
        }
    }

    // 收藏的点击事件
    public void wishClick(ReadableMap params) {
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_free shipping detail", "Click", "btnUnlimitedDelivery_wishlist", "Dravetra_Event");
    }

    // 显示termsAndCondition的页面
    public void showTermsAndCondition(ReadableMap params) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity instanceof FreeShippingDetailReactActivity) {
            // The page title is translated on the native side, and only the URL comes from
            // JavaScript.
            String title = LanguageChangeManager.getInstance().translate("account_app_setting_terms_title");
            String url = params.getString("url");
            ((FreeShippingDetailReactActivity) activity).showWebPage(url, title);
        }
    }

    public void showTipsModalView(ReadableMap params) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity instanceof FreeShippingDetailReactActivity) {
            // Unlike showTermsAndCondition, both the title and the URL come from the nested "data"
            // map. A missing data map ends the call.
            ReadableMap dataMap = params.getMap("data");
            if (dataMap == null) {
                return;
            }
            String title = dataMap.getString("title");
            String url = dataMap.getString("url");
            ((FreeShippingDetailReactActivity) activity).showWebPage(url, title);
        }
    }

    // 显示在线客服服务
    public void showLiveChatService(ReadableMap params) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity instanceof FreeShippingDetailReactActivity) {
            ((FreeShippingDetailReactActivity) activity).showLiveChat();
        }
    }
}
