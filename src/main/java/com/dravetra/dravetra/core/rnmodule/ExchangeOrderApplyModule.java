/*
 * Bridge handlers for the exchange-apply React screen, each returning early when activityRef
 * yields null. The navigation calls open the exchange result page or the contact page. editAddress
 * and the reason and size pickers unpack an observer map and repackage its values. They then hand
 * those values, together with the script's Callback, to ExchangeProductApplyReactActivity when it
 * is the host.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dravetra.dravetra.core.bean.ExchangeOrderApplyAddressBean;
import com.dravetra.dravetra.core.eventbus.RefundSuccessBean;
import com.dravetra.dravetra.ui.exchangeorder.ExchangeOrderResultReactActivity;
import com.dravetra.dravetra.ui.exchangeorder.ExchangeProductApplyReactActivity;
import com.dravetra.dravetra.ui.support.ContactUsActivity;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ExchangeOrderApplyModule extends BaseReactModule {

    public ExchangeOrderApplyModule(Activity activity) {
        super(activity);
    }

    /**
     * 跳转退货结果列表页
     * @param args
     */
    public void jumpExchangeOrderSuccessPage(ReadableMap args) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // The RefundSuccessBean event goes to the default EventBus before navigating, so any
        // registered subscriber hears of the submission. The finish() call afterwards removes the
        // apply screen from the back stack.
        EventBus.getDefault().post(new RefundSuccessBean());
        // The script sends "serviceNo", and it is passed on under a different extra name,
        // "serviceOrderNo".
        String serviceOrderNo = args.getString("serviceNo");
        Intent intent = new Intent(activity, ExchangeOrderResultReactActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("serviceOrderNo", serviceOrderNo);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * 跳转CS
     * @param args
     */
    public void jumpToDravetraServicePage(ReadableMap args) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // The launch is posted to the UI thread. The contact page gets a fixed email address in
        // its bundle under the key "e_address".
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, ContactUsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putString("e_address", "customercare@shop.example");
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * 跳转修改地址
     * @param observer
     */
    public void editAddress(HashMap<String, Object> observer) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        Callback callback = (Callback) observer.get("callback");
        // The address arrives as a plain map. It is turned into JSON with Gson and parsed back to
        // get a typed ExchangeOrderApplyAddressBean. Map keys that the bean's Gson mapping does
        // not know are dropped in that round trip.
        HashMap shippingAddress = (HashMap) observer.get("shippingAddress");

        Gson gson = new Gson();
        String jsonStr = gson.toJson(shippingAddress);
        ExchangeOrderApplyAddressBean bean = gson.fromJson(jsonStr, ExchangeOrderApplyAddressBean.class);
        if (activity instanceof ExchangeProductApplyReactActivity) {
            ((ExchangeProductApplyReactActivity) activity).editAddress(bean, callback);
        }
    }

    /**
     * 调取退货理由页
     * @param observer
     */
    public void openExchangeReasonPickPage(HashMap<String, Object> observer) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // Numbers from the script side come in as Double, so itemIndex is narrowed with intValue,
        // turning 2.0 into 2. The key must be present and hold a number.
        int itemIndex = ((Double) observer.get("itemIndex")).intValue();
        String data = (String) observer.get("data");
        Callback callback = (Callback) observer.get("callback");
        if (activity instanceof ExchangeProductApplyReactActivity) {
            // The picker inputs go into a Bundle. The Callback is passed next to the Bundle, not
            // inside it.
            Bundle bundle = new Bundle();
            bundle.putString("data", data);
            bundle.putInt("itemIndex", itemIndex);
            ((ExchangeProductApplyReactActivity) activity).openRefundReasonPage(bundle, callback);
        }
    }

    /**
     * 调取商品尺码页
     * @param observer
     */
    public void openExchangeSizePickPage(HashMap<String, Object> observer) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        int itemIndex = ((Double) observer.get("itemIndex")).intValue();
        String data = (String) observer.get("data");
        String skcCode = (String) observer.get("skcCode");
        Callback callback = (Callback) observer.get("callback");
        if (activity instanceof ExchangeProductApplyReactActivity) {
            // This is the same packing as the reason picker, plus the skcCode string.
            Bundle bundle = new Bundle();
            bundle.putString("data", data);
            bundle.putString("skcCode", skcCode);
            bundle.putInt("itemIndex", itemIndex);
            ((ExchangeProductApplyReactActivity) activity).openExchangeSizePage(bundle, callback);
        }
    }
}
