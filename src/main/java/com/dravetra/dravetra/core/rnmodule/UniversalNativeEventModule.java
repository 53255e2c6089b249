/*
 * Bridges a React Native script to native Android screens. Script calls reach the @ReactMethod
 * methods, which read product or order data from ReadableMap and ReadableArray arguments. They
 * then start activities from the current activity, show toasts or dialogs on it, post
 * SwitchHomePageEvent on the default EventBus, or pass product fields to the setGA helpers
 * inherited from BaseReactJavaModule. Several methods act only when a given activity class is in
 * front and do nothing otherwise. Results go back through Callback arguments or, in
 * recentlyViewClearAll, a "clearAll" device event; the module keeps no state beyond the inherited
 * mContext.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseReactJavaModule;
import com.dravetra.dravetra.core.bean.RecommendProductParentBean;
import com.dravetra.dravetra.core.bean.TrackPackageParentBean;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.utils.APKVersionCodeUtils;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.ui.bag.BagAddItemReactActivity;
import com.dravetra.dravetra.ui.detail.ProductDetailActivity;
import com.dravetra.dravetra.ui.dialog.DraveTraDialog;
import com.dravetra.dravetra.ui.login.LoginNewActivity;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.order.OrderHistoryReactActivity;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactActivity;
import com.dravetra.dravetra.ui.ordertrack.TrackReactActivity;
import com.dravetra.dravetra.ui.points.MemberPointReactActivity;
import com.dravetra.dravetra.ui.points.MyPointReactActivity;
import com.dravetra.dravetra.ui.points.PointDetailReactActivity;
import com.dravetra.dravetra.ui.profile.ProfileActivity;
import com.dravetra.dravetra.ui.recentlyViewed.RecentlyViewedReactActivity;
import com.dravetra.dravetra.ui.support.ContactUsActivity;
import com.dravetra.dravetra.ui.support.SupportDetailActivity;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UniversalNativeEventModule extends BaseReactJavaModule {
    public UniversalNativeEventModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // The script side finds this module by this exact string, not by the class name, so
        // renaming it breaks every call from the script.
        return "KPXRNAndroidUniversalMethodManager";
    }

    @ReactMethod
    public void onItemClick(ReadableMap item, int position) {
        RecommendProductParentBean.RecommendProductBean bean = new RecommendProductParentBean.RecommendProductBean();
        bean.setProductId(item.getString("productId"));
        bean.setProductName(item.getString("productName"));
        bean.setNewPrice(item.getString("newPrice"));

        Intent intent = new Intent(getCurrentActivity(), ProductDetailActivity.class);
        intent.putExtra("is_b_f", true);
        intent.putExtra("p_id", bean.getProductId());
        getCurrentActivity().startActivity(intent);

        try {
            setGAProductClick(bean.getProductId(), bean.getProductName(), "bag", "variant", bean.getNewPrice().replace("$", ""), 1, position, "BagActivity", "ECO_App_Bag", "Product_" + bean.getProductName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void onItemShow(ReadableMap item, int position) {
        RecommendProductParentBean.RecommendProductBean bean = new RecommendProductParentBean.RecommendProductBean();
        bean.setProductId(item.getString("productId"));
        bean.setProductName(item.getString("productName"));
        bean.setNewPrice(item.getString("newPrice"));

        try {
            setGAProductShow(bean.getProductId(), bean.getProductName(), "bag", "variant",
                    bean.getNewPrice().replace("$", ""), position, "BagActivity",
                    "ECO_App_Bag", "Product_" + bean.getProductName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void bagRecommand(ReadableArray products) {

        for (int i = 0; i < products.size(); i++) {
            ReadableMap map = products.getMap(i);
            if(map != null) {
                try {
                    setGAProductShow(map.getString("productId"), map.getString("productName"),"bag",
                            "variant", map.getString("newPrice").replace("$", ""), i,
                            "BagActivity", "ECO_App_Bag",
                            "Product_" + map.getString("productName"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @ReactMethod
    public void onItemClickRecentlyView(ReadableMap item, int position) {
        RecommendProductParentBean.RecommendProductBean bean = new RecommendProductParentBean.RecommendProductBean();
        bean.setProductId(item.getString("id_product"));
        bean.setProductName(item.getString("name"));
        bean.setNewPrice(item.getString("newprice"));

        Intent intent = new Intent(getCurrentActivity(), ProductDetailActivity.class);
        intent.putExtra("is_b_f", true);
        intent.putExtra("p_id", bean.getProductId());
        getCurrentActivity().startActivity(intent);

        try {
            setGAProductClick(bean.getProductId(), bean.getProductName(), "recentlyViewed", "variant", bean.getNewPrice().replace("$", ""), 1, position, "RecentlyViewedActivity", "ECO_App_MyAccount_RecentlyViewed", "Product_" + bean.getProductName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void onItemShowRecentlyView(ReadableMap item, int position) {
        RecommendProductParentBean.RecommendProductBean bean = new RecommendProductParentBean.RecommendProductBean();
        bean.setProductId(item.getString("id_product"));
        bean.setProductName(item.getString("name"));
        bean.setNewPrice(item.getString("newprice"));

        try {
            setGAProductShow(bean.getProductId(), bean.getProductName(), "recentlyViewed", "variant",
                    bean.getNewPrice().replace("$", ""), position, "RecentlyViewedActivity",
                    "ECO_App_MyAccount_RecentlyViewed", "Product_" + bean.getProductName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void onRecentlyViewTitleChange(boolean isClearAll) {
        if (getCurrentActivity() instanceof RecentlyViewedReactActivity) {
            ((RecentlyViewedReactActivity) getCurrentActivity()).changeTitle(isClearAll);
        }
    }

    @ReactMethod
    public void continueShopping() {
        EventBus.getDefault().post(new SwitchHomePageEvent(0));
        openActivity(MainActivity.class);
    }

    @ReactMethod
    public void ShowNativeToastMessage(String msg, int type) {
        // Returns early when no activity is attached, so a toast request made while the app has no
        // screen in front is dropped.
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Type 0 shows a normal toast, 1 a success toast and 2 a failure toast, each with
                // duration argument 2; any other type shows nothing.
                if (type == 0) {
                    ToastUtil.showNormal_custom_time(getCurrentActivity(), msg, 2);
                } else if (type == 1) {
                    ToastUtil.showSuccess_custom_time(getCurrentActivity(), msg, 2);
                } else if (type == 2) {
                    ToastUtil.showFail_custom_time(getCurrentActivity(), msg, 2);
                }
            }
        });
    }

    @ReactMethod
    public void minePointConvertActionWithIndex(int index, final Callback callback) {
        //The exchange points alert Modal open here
        String message;
        // Index 0 offers the 500 point option; every other index, such as 1 or 7, falls to the
        // 1000 point text.
        if (index == 0) {
            message = "Would you like to redeem 500\npoints for $ 5 USD?";
        } else {
            message = "Would you like to redeem 1000\npoints for $ 10 USD?";
        }
        DraveTraDialog.getInstance().showDraveTraDialog(getCurrentActivity(), new DraveTraDialog.onDialogConfirm() {
            @Override
            public void confirm() {
                // The callback is invoked with no arguments, and only on confirm; the cancel
                // handler is empty, so the script gets no reply when the user cancels.
                callback.invoke();
            }
        }, new DraveTraDialog.onDialogCancel() {
            @Override
            public void cancel() {

            }
        }, message, false, 2);
    }

    @ReactMethod
    public void minePointExchangeSuccessAlert(int index) {
        //The exchange points successed alert Modal open here
        if (getCurrentActivity() instanceof MyPointReactActivity) {
            ((MyPointReactActivity) getCurrentActivity()).showResultDialog();
        }
    }

    @ReactMethod
    public void showPointsDetail() {
        Intent intent = new Intent(getCurrentActivity(), PointDetailReactActivity.class);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void getVersionName(Callback callback) {
        // Replies at once with the version name read through mContext.
        callback.invoke(APKVersionCodeUtils.getVersionName(mContext));
    }

    public void recentlyViewClearAll() {
        mContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("clearAll", null);
    }

    @ReactMethod
    public void checkDetail(ReadableArray array, String order_sn) {
        // The array is converted before the hand-off, and only TrackReactActivity receives it; on
        // other screens nothing happens.
        if (getCurrentActivity() instanceof TrackReactActivity) {
            ((TrackReactActivity) getCurrentActivity()).checkDetail(convertTrackProduct(array), order_sn);
        }
    }

    /**
     * Builds one TrackProductBean per array slot, so the result always has the same size as the
     * array (empty for a null array). A null map or a missing or null key leaves that field unset
     * instead of failing. Quantity and image URL are prefixed with "" to store them as strings.
     */
    private List<TrackPackageParentBean.TrackProductBean> convertTrackProduct(ReadableArray array) {
        List<TrackPackageParentBean.TrackProductBean> products = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                TrackPackageParentBean.TrackProductBean product = new TrackPackageParentBean.TrackProductBean();
                ReadableMap item = array.getMap(i);
                if (item != null && item.hasKey("productId") && !item.isNull("productId")) {
                    product.setProductId(item.getString("productId"));
                }
                if (item != null && item.hasKey("quantity") && !item.isNull("quantity")) {
                    product.setQuantity("" + item.getString("quantity"));
                }
                if (item != null && item.hasKey("imageUrl") && !item.isNull("imageUrl")) {
                    product.setImageUrl("" + item.getString("imageUrl"));
                }
                if (item != null && item.hasKey("productName") && !item.isNull("productName")) {
                    product.setProductName(item.getString("productName"));
                }

                products.add(product);
            }
        }

        return products;
    }

    @ReactMethod
    public void CheckInPointHandleLoginAndRegist(boolean isLogin) {
        // isLogin true puts "0" under "l_o_r" and false puts "1"; myPointHandleLoginAndRegist does
        // exactly the same.
        if (isLogin) {
            getCurrentActivity().startActivity(new Intent(getCurrentActivity(), LoginNewActivity.class).putExtra("l_o_r", "0"));
        } else {
            getCurrentActivity().startActivity(new Intent(getCurrentActivity(), LoginNewActivity.class).putExtra("l_o_r", "1"));
        }
    }

    @ReactMethod
    public void myPointHandleLoginAndRegist(boolean isLogin) {
        if (isLogin) {
            getCurrentActivity().startActivity(new Intent(getCurrentActivity(), LoginNewActivity.class).putExtra("l_o_r", "0"));
        } else {
            getCurrentActivity().startActivity(new Intent(getCurrentActivity(), LoginNewActivity.class).putExtra("l_o_r", "1"));
        }
    }

    @ReactMethod
    public void contactUs() {
        // Records the return with the labels "Payment Failed" and "Customer Service" before
        // opening the contact screen.
        setRecordReturn("Payment Failed", "Customer Service");
        openActivity(ContactUsActivity.class);
    }

    @ReactMethod
    public void payResultTryAgain(String orderId) {
        // Opens the order detail for orderId, posts the home page switch event, then finishes the
        // current activity so it is removed from the back stack behind the new screen.
        setRecordReturn("Payment Failed", "Try Again");
        Intent intentTo = new Intent(getCurrentActivity(), OrderDetailReactActivity.class);
        intentTo.putExtra("o_Id", orderId);
        getCurrentActivity().startActivity(intentTo);
        switchHomePage();
        getCurrentActivity().finish();
    }

    @ReactMethod
    public void payResultToOrderHistory(String orderId) {
        setRecordReturn("Payment Success", "Order history");
        // Passes orderId through a Bundle under "o_Id", the same extra key payResultTryAgain sets
        // directly on its intent.
        Intent intent = new Intent(getCurrentActivity(), OrderHistoryReactActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("o_Id", orderId);
        intent.putExtras(bundle);
        getCurrentActivity().startActivity(intent);
    }

    @ReactMethod
    public void BagAddItemDidPuttedPrdToBag(ReadableMap data) {
        // A boxed Integer stays null when cart_quantity_total is absent or null, which lets the
        // check below tell "no value" apart from a real total of 0.
        Integer quantity = null;
        if (data.hasKey("cart_quantity_total") && !data.isNull("cart_quantity_total")) {
            quantity = data.getInt("cart_quantity_total");
        }
        // The total is saved on the calling thread, while the success toast is posted to the UI
        // thread; both happen only on BagAddItemReactActivity.
        if (quantity != null && getCurrentActivity() instanceof BagAddItemReactActivity) {
            ((BagAddItemReactActivity) getCurrentActivity()).saveBagQuantity(quantity);
            this.getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showNormal_custom_time(getCurrentActivity(), mContext.getString(R.string.bag_add_success), 2);
                }
            });
        }
    }

    @ReactMethod
    public void continueShoppingToHome() {
        EventBus.getDefault().post(new SwitchHomePageEvent(0));
        openActivity(MainActivity.class);
    }

    /**
     * Public and not exposed to the script; it is the event post shared by payResultTryAgain and
     * ShopNowClicked.
     */
    public void switchHomePage() {
        EventBus.getDefault().post(new SwitchHomePageEvent(0));
    }

    @ReactMethod
    public void ShowMoreBenefits(String url) {
        setGACommon("App_SunchaserClub", "Click", "btnUpgrade&GetMore", false);
        Bundle bundle = new Bundle();
        bundle.putString("s_link", url);
        bundle.putString("s_title", mContext.getString(R.string.membership_right));
        openActivity(SupportDetailActivity.class, bundle);
    }

    @ReactMethod
    public void ShopNowClicked() {
        // The click is recorded only when called from MemberPointReactActivity, but the home
        // switch and MainActivity launch run from any screen.
        if (getCurrentActivity() instanceof MemberPointReactActivity) {
            setGACommon("App_SunchaserClub", "Click", "btnShopNow", false);
        }
        switchHomePage();
        openActivity(MainActivity.class);
    }

    @ReactMethod
    public void AddBirthdayClicked(final Callback callback) {
        // The callback is handed to MemberPointReactActivity only when that screen is in front;
        // ProfileActivity opens either way, so from other screens the callback is never stored
        // here.
        if (getCurrentActivity() instanceof MemberPointReactActivity) {
            ((MemberPointReactActivity) getCurrentActivity()).setCallback(callback);
            setGACommon("App_SunchaserClub", "Click", "btnAddBirthday", false);
        }
        openActivity(ProfileActivity.class);
    }

    @ReactMethod
    public void DailyCheckInClicked() {
        // Only records the check-in click; it starts no screen and sends nothing back.
        setGACommon("App_SunchaserClub", "Click", "btnCheckIn", false);
    }

    @ReactMethod
    public void PointCheckClicked(String message, final Callback callback) {
        // Shows the given message in the same dialog style as minePointConvertActionWithIndex, but
        // confirm replies with 1 instead of no arguments; cancel sends nothing.
        DraveTraDialog.getInstance().showDraveTraDialog(getCurrentActivity(), new DraveTraDialog.onDialogConfirm() {
            @Override
            public void confirm() {
                callback.invoke(1);
            }
        }, new DraveTraDialog.onDialogCancel() {
            @Override
            public void cancel() {

            }
        }, message, false, 2);
    }
}
