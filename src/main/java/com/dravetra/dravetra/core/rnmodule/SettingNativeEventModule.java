/*
 * Exposes native actions to React Native JavaScript under the module name returned by getName,
 * with each @ReactMethod callable from JS. Most methods copy their JS arguments into bean objects
 * and post them on the default EventBus, leaving the work to subscribers; when JS passes a
 * Callback, it rides inside the bean so a subscriber can answer. The rest act directly: they show
 * toasts and confirmation dialogs on the current activity, start activities, and send analytics
 * records through helpers inherited from BaseReactJavaModule. They also return host and version
 * strings through callbacks. callSettingNativeEvent routes a numeric type through handleEvent to
 * app rating, cache clearing, a version check or a support web page.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseReactJavaModule;
import com.dravetra.dravetra.core.bean.AccountReactBean;
import com.dravetra.dravetra.core.bean.AccountReactCheckBean;
import com.dravetra.dravetra.core.bean.AccountReactHeaderBean;
import com.dravetra.dravetra.core.bean.AccountReactHeaderListBean;
import com.dravetra.dravetra.core.bean.AddNewAddressActionBean;
import com.dravetra.dravetra.core.bean.AddressBean;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;
import com.dravetra.dravetra.core.bean.GetVersionEventBean;
import com.dravetra.dravetra.core.bean.LoginOrRegisterBean;
import com.dravetra.dravetra.core.bean.LogoutEventBean;
import com.dravetra.dravetra.core.bean.MaskGradeBean;
import com.dravetra.dravetra.core.bean.MineAddressListDataBean;
import com.dravetra.dravetra.core.bean.ProfileActionBean;
import com.dravetra.dravetra.core.bean.SettingLoginOrRegisterBean;
import com.dravetra.dravetra.core.utils.APKVersionCodeUtils;
import com.dravetra.dravetra.core.utils.LogUtil;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.DataCleanManager;
import com.dravetra.dravetra.ui.detail.ProductDetailActivity;
import com.dravetra.dravetra.ui.dialog.DraveTraDialog;
import com.dravetra.dravetra.ui.points.MemberPointReactActivity;
import com.dravetra.dravetra.ui.support.SettingReactActivity;
import com.dravetra.dravetra.ui.support.SupportDetailActivity;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import org.greenrobot.eventbus.EventBus;

public class SettingNativeEventModule extends BaseReactJavaModule {

    /**
     * Label passed to setRecordReturn for the rating action, support web pages and address
     * deletion.
     */
    public static final String TAG = "My Account";

    public SettingNativeEventModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JS code looks up this module by this exact name, so renaming it breaks every JS call
        // site.
        return "KPXRNMethodManager";
    }


    /**
     * Shows a native toast of the given type on the UI thread
     */
    @ReactMethod
    public void ShowNativeToastMessage(final String msg, final int type) {
        // No foreground activity means there is nothing to attach a toast to, so the message is
        // dropped.
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        // React methods are not called on the main thread, and toasts must be shown from it, so
        // the work is posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //normal
                if (type == 0) {
                    // Type 0 shows a normal toast, 1 a success toast and 2 a fail toast; any other
                    // value shows nothing.
                    ToastUtil.showNormal_custom_time(getCurrentActivity(), msg, 2);
                //success
                } else if (type == 1) {
                    ToastUtil.showSuccess_custom_time(getCurrentActivity(), msg, 2);
                //fail
                } else if (type == 2) {
                    ToastUtil.showFail_custom_time(getCurrentActivity(), msg, 2);
                }
            }
        });
    }


    /**
     * Posts the selected address to the native side
     */
    @ReactMethod
    public void KPXMineAddressListDidSelectedCell(final ReadableMap data) {
        // The converted address is posted as is; whichever subscriber listens for AddressesBean
        // decides what selecting it means.
        EventBus.getDefault().post(convertAddressBean(data));
    }

    /**
     * Posts an address together with the callback to the native side
     */
    @ReactMethod
    public void KPXMineAddressListWithData(final ReadableMap data, final Callback callback) {
        // Wrapping the address and callback together lets the subscriber reply to JS after
        // handling this address.
        MineAddressListDataBean addressListDataBean = new MineAddressListDataBean();
        addressListDataBean.setAddressesBean(convertAddressBean(data));
        addressListDataBean.setCallback(callback);
        EventBus.getDefault().post(addressListDataBean);
    }

    /**
     * Asks the native side to add a new address
     */
    @ReactMethod
    public void KPXMineAddressListAddNewAddressActionWithCompl(final Callback callback) {
        // Only the callback travels here; the subscriber supplies the new address flow and reports
        // back through it.
        AddNewAddressActionBean newAddressActionBean = new AddNewAddressActionBean();
        newAddressActionBean.setCallback(callback);
        EventBus.getDefault().post(newAddressActionBean);
        LogUtil.d("dravetra_address");
    }

    /**
     * Shows the address delete confirmation dialog
     */
    @ReactMethod
    public void alertWithTitle(final String title, final String message, final String cancelTitle, final String confirmTitle, final Callback callback) {
        // Delegates to showAddressDeleteDialog; JS hears back only if the user confirms.
        showAddressDeleteDialog(title, message, cancelTitle, confirmTitle, callback);
    }


    /**
     * Posts an account list click to the native side
     */
    @ReactMethod
    public void KPXAccountListClickAction(final ReadableMap data) {
        // Both keys are read without hasKey checks, unlike convertAddressBean, so JS must always
        // send type and url.
        int type = data.getInt("type");
        String link = data.getString("url");

        AccountReactBean reactBean = new AccountReactBean();
        reactBean.setType(type);
        reactBean.setUrl(link);
        EventBus.getDefault().post(reactBean);
    }

    /*
  * @param data
  * GA list show
  */
    @ReactMethod
    public void accountOnItemShow(final ReadableArray data) {
        // Each shown product is reported with a 1-based position, so the item at index 2 is sent
        // as position 3.
        for (int i = 0; i < data.size(); i++) {
            ReadableMap map = data.getMap(i);
            // The try sits inside the loop, so a bad item is logged and skipped while later items
            // are still reported.
            try {
                String p_id = map.getString("productId");
                String pName = map.getString("productName");
                // Category and variant are fixed literals, not values taken from the item.
                String category = "category";
                String variant = "variant";
                // A price such as "$12.99" is sent as "12.99"; a missing newPrice fails here and
                // is caught below.
                String price = map.getString("newPrice").replace("$", "");
                setGAProductShow(p_id, pName, category, variant, price, i + 1, "MyAccount_YouMayAlsoLike", "ECO_App_MyAccount_Home", "Product_" + pName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @ReactMethod
    public void KPXAccountCheckAction(final ReadableMap data) {
        // Posts an empty marker bean; subscribers react to its type alone.
        EventBus.getDefault().post(new AccountReactCheckBean());
    }


    /*
 * Handle Click Header Icon Image
 */
    @ReactMethod
    public void KPXAccountHeaderImgClick(final Callback callback) {
        // The callback lets the subscriber send the result of the header image action back to JS.
        AccountReactHeaderBean accountReactBean = new AccountReactHeaderBean();
        accountReactBean.setCallback(callback);
        EventBus.getDefault().post(accountReactBean);
    }


    /*
    * Go to product detail and report to GA
    */
    @ReactMethod
    public void KPXAccountGoToDetail(String id, String name, String newPrice, String image, Integer i) {
        // FLAG_ACTIVITY_NEW_TASK is needed when an activity is started from a context that is not
        // an Activity.
        Intent intent = new Intent(mContext, ProductDetailActivity.class);
        intent.putExtra("p_id", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        // GA
        try {
            String p_name = name;
            String category = "category";
            String variant = "variant";
            String price = newPrice.replace("$", "");
            setGAProductClick(id, p_name, category, variant, price, 1, i, "MyAccount_YouMayAlsoLike", "ECO_App_MyAccount_Home", "Product_" + p_name);
            // The second event uses i + 1, so index 0 is reported as position 1; a null i fails on
            // unboxing and is caught.
            setGAProductClick_New(id, p_name, category, variant, price, i + 1, "MyAccount_YouMayAlsoLike", "App_MyAccount_Home", "Product_" + p_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    * @param data
    * React Item Action
    */
    @ReactMethod
    public void KPXAccountHeaderClickAction(final ReadableMap data) {
        // Same payload shape as KPXAccountListClickAction, but a separate bean type lets header
        // items and list items reach different subscribers.
        int type = data.getInt("type");
        String link = data.getString("url");

        AccountReactHeaderListBean reactBean = new AccountReactHeaderListBean();
        reactBean.setType(type);
        reactBean.setUrl(link);
        EventBus.getDefault().post(reactBean);
    }

    @ReactMethod
    public void confimGradeData(final String data) {
        // The grade string goes to subscribers unchanged.
        MaskGradeBean maskGradeBean = new MaskGradeBean();
        maskGradeBean.setGrade(data);
        EventBus.getDefault().post(maskGradeBean);
    }

    @ReactMethod
    public void callSettingNativeEvent(final ReadableMap data, final Callback callback) {
        // type, url and title are all required; handleEvent decides which of them is used.
        int type = data.getInt("type");
        String link = data.getString("url");
        String title = data.getString("title");
        handleEvent(type, link, title, callback);
    }

    /**
     * Asks the native side to open the profile
     */
    @ReactMethod
    public void KPXGoToProfileAction(final Callback callback) {
        // The subscriber opens the profile and can report back to JS through the callback.
        ProfileActionBean profileActionBean = new ProfileActionBean();
        profileActionBean.setCallback(callback);
        EventBus.getDefault().post(profileActionBean);
    }

    @ReactMethod
    public void loginOutWithCallBack(final Callback callback) {
        // The type is always 1 for logouts started from JS.
        LogoutEventBean loginOutBean = new LogoutEventBean();
        loginOutBean.setType(1);
        loginOutBean.setCallback(callback);
        EventBus.getDefault().post(loginOutBean);
    }

    /**
     * Account LoginOrRegister
     */
    @ReactMethod
    public void LoginOrRegisterWithCallBack(final Callback callback) {
        // Screens are told apart by bean type: SettingReactActivity gets
        // SettingLoginOrRegisterBean, and any other activity, or none, since instanceof is false
        // for null, gets LoginOrRegisterBean.
        if (getCurrentActivity() instanceof SettingReactActivity) {
            SettingLoginOrRegisterBean loginOrRegisterBean = new SettingLoginOrRegisterBean();
            loginOrRegisterBean.setCallback(callback);
            EventBus.getDefault().post(loginOrRegisterBean);
        } else {
            LoginOrRegisterBean loginOrRegisterBean = new LoginOrRegisterBean();
            loginOrRegisterBean.setCallback(callback);
            EventBus.getDefault().post(loginOrRegisterBean);
        }

    }


    /*
    * help method
    */

    private void handleEvent(int type, String link, String title, Callback callback) {
        // 1 rates the app, 2 clears the cache, 3 asks for a version check, and 5 to 7 open a
        // support page; 4 and any other value do nothing.
        switch (type) {
            case 1:
                // The rating is recorded before the store is opened, whichever route succeeds.
                setRecordReturn(TAG, "rate_app");
                Intent intent;
                try {
                    //先跳转到市场
                    intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.dravetra.dravetra"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // If starting the market intent throws ActivityNotFoundException, the catch
                    // retries with the store's web page.
                    openActivity(intent);
                } catch (ActivityNotFoundException e2) {
                    //如果本机没有安装Google Play，
                    intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.dravetra.dravetra"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    openActivity(intent);
                }
                break;
            case 2:
                setRecordReturn("Support", "Clear Cache");
                showDialog(callback);
                break;
            case 3:
                GetVersionEventBean getVersionEventBean = new GetVersionEventBean();
                // Posts a version request tagged type 1; subscribers carry out the actual check.
                getVersionEventBean.setType(1);
                EventBus.getDefault().post(getVersionEventBean);
                break;
            case 5:
            case 6:
            case 7:
                openWebActivity(link, title);
                break;
        }
    }

    private void openWebActivity(String link, String title) {
        // The record label carries the page title, so the title "FAQ" is recorded as
        // "Support::FAQ".
        setRecordReturn(TAG, "Support::" + title);
        Bundle bundle = new Bundle();
        // The link and title reach the support screen under the keys s_link and s_title.
        bundle.putString("s_link", link);
        bundle.putString("s_title", title);
        openActivity(SupportDetailActivity.class, bundle);
    }

    private void showDialog(Callback callback) {
        // The activity is captured once so the confirm handler clears the cache for the same
        // activity the dialog was shown on.
        final Activity activity = getCurrentActivity();
        DraveTraDialog.getInstance().showDraveTraDialog(activity, new DraveTraDialog.onDialogConfirm() {
            @Override
            public void confirm() {
                DataCleanManager.clearAllCache(activity);
                CommonUrlParentBean.CommonUrlBean commonUrlBean = new CommonUrlParentBean.CommonUrlBean();
                commonUrlBean.setTitle(activity.getResources().getString(R.string.clear_cache));
                commonUrlBean.setImage(R.drawable.clear_cache);
                String cacheSize = "";
                try {
                    // The size is measured after clearing; if measuring throws, the empty string
                    // is kept.
                    cacheSize = DataCleanManager.getTotalCacheSize(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                commonUrlBean.setVersionName(cacheSize);
                // JS receives 2 only after a confirmed clear; cancel does nothing, so the callback
                // never fires then.
                callback.invoke(2);
                ToastUtil.showNormal_custom_time(activity, "Clear finish", 2);
            }
        }, new DraveTraDialog.onDialogCancel() {
            @Override
            public void cancel() {

            }
        }, "Confirm to clear app’s cache?", false, 2);
    }

    private void showAddressDeleteDialog(String title, String message, String cancelTitle, String confirmTitle, final Callback callback) {
        setRecordReturn(TAG, "My Address::Del");
        DraveTraDialog.getInstance().showDraveTraDialog(getCurrentActivity(), new DraveTraDialog.onDialogConfirm() {
            @Override
            public void confirm() {
                // JS receives 1 only when the user confirms deletion; cancel leaves the callback
                // uninvoked.
                callback.invoke(1);
            }
        }, new DraveTraDialog.onDialogCancel() {
            @Override
            public void cancel() {

            }
        }, message, false, 4);
    }

    private AddressBean.AddressesBean convertAddressBean(ReadableMap data) {
        // Each field is copied only when its key exists and is not null; otherwise the bean keeps
        // its default.
        AddressBean.AddressesBean addressesBean = new AddressBean.AddressesBean();
        if (data.hasKey("idAddress") && !data.isNull("idAddress"))
            addressesBean.setId_address("" + data.getInt("idAddress"));

        if (data.hasKey("firstname") && !data.isNull("firstname"))
            addressesBean.setFirst_name(data.getString("firstname"));

        if (data.hasKey("lastname") && !data.isNull("lastname"))
            addressesBean.setLast_name(data.getString("lastname"));

        if (data.hasKey("postcode") && !data.isNull("postcode"))
            addressesBean.setZip(data.getString("postcode"));

        if (data.hasKey("address1") && !data.isNull("address1"))
            addressesBean.setAddress1(data.getString("address1"));

        if (data.hasKey("address2") && !data.isNull("address2"))
            addressesBean.setAddress2(data.getString("address2"));

        if (data.hasKey("city") && !data.isNull("city"))
            addressesBean.setCity(data.getString("city"));

        if (data.hasKey("stateName") && !data.isNull("stateName"))
            addressesBean.setProvince(data.getString("stateName"));

        if (data.hasKey("countryName") && !data.isNull("countryName"))
            addressesBean.setCountry_name(data.getString("countryName"));

        // countryName fills both the country name and the country field.
        if (data.hasKey("countryName") && !data.isNull("countryName"))
            addressesBean.setCountry(data.getString("countryName"));

        if (data.hasKey("idState") && !data.isNull("idState"))
            addressesBean.setId_state("" + data.getInt("idState"));

        // Unlike the other ids, a missing idCity is set explicitly to the empty string.
        if (data.hasKey("idCity") && !data.isNull("idCity")) {
            addressesBean.setId_city("" + data.getInt("idCity"));
        } else {
            addressesBean.setId_city("");
        }

        if (data.hasKey("idCountry") && !data.isNull("idCountry"))
            addressesBean.setId_country("" + data.getInt("idCountry"));

        if (data.hasKey("phone") && !data.isNull("phone"))
            addressesBean.setPhone(data.getString("phone"));

        // true maps to "1"; false, null or a missing key all map to "0".
        if (data.hasKey("isDefault") && !data.isNull("isDefault")) {
            if (data.getBoolean("isDefault")) {
                addressesBean.setIs_default("1");
            } else {
                addressesBean.setIs_default("0");
            }
        } else {
            addressesBean.setIs_default("0");
        }
        return addressesBean;
    }

    /**
     * 给RN提供统一的环境变量
     */
    @ReactMethod
    public void getJavaServerHost(boolean useTestServer, Callback callback) {
        // The flag picks between the test and production API base hosts so JS and native use the
        // same server.
        if (useTestServer) {
            callback.invoke("https://test-api.example/");
        } else {
            callback.invoke("https://api.example/");
        }
    }

    /**
     * 给RN一个版本号
     */
    @ReactMethod
    public void getVersionName(Callback callback) {
        // Returns the version name read from the installed package through mContext.
        callback.invoke(APKVersionCodeUtils.getVersionName(mContext));
    }

    /**
     * 进入会员页
     */
    @ReactMethod
    public void KPXShowMembershipRights() {
        // Opens the member points screen with no extras.
        openActivity(MemberPointReactActivity.class);
    }
}
