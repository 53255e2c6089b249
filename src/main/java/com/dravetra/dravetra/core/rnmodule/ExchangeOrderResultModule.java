/*
 * Bridge handlers for the exchange-order result React screen, each returning early when
 * activityRef yields null. The copy, download and cancel-dialog calls delegate to
 * ExchangeOrderResultReactActivity when it hosts the script. showDropOffLocationView opens a URL
 * in CMSActivity. After a cancel, the calls either move to the detail page or post an
 * ExchangeOrderEvent.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.content.Intent;

import com.dravetra.dravetra.core.eventbus.ExchangeOrderEvent;
import com.dravetra.dravetra.ui.exchangeorder.ExchangeOrderDetailReactActivity;
import com.dravetra.dravetra.ui.exchangeorder.ExchangeOrderResultReactActivity;
import com.dravetra.dravetra.ui.support.CMSActivity;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ExchangeOrderResultModule extends BaseReactModule {

    public ExchangeOrderResultModule(Activity activity) {
        super(activity);
    }

    /**
     * 复制退货单号
     * @param observer
     */
    public void copyOrderNoClicked(ReadableMap observer) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        String parameter = observer.getString("text");
        if (activity instanceof ExchangeOrderResultReactActivity) {
            ((ExchangeOrderResultReactActivity) activity).copyOrderNumber(parameter);
        }
    }

    public void downloadReturnLabelFile(HashMap<String, Object> observer) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        Callback callback = (Callback) observer.get("callback");
        String refundId = (String) observer.get("refundId");
        String url = (String) observer.get("url");
        if (activity instanceof ExchangeOrderResultReactActivity) {
            ((ExchangeOrderResultReactActivity) activity).downLoadPdf(url, refundId, callback);
        }
    }

    /**
     * 显示dropOff地址
     * @param args
     */
    public void showDropOffLocationView(ReadableMap args) {
        // The url is read before the host check and passed unchanged to CMSActivity under "url".
        String url = args.getString("url");

        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CMSActivity.class);
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 查看取消退货单弹窗
     * @param observer
     */
    public void callCancelExchangeDialog(HashMap<String, Object> observer) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // The script's Callback is passed to showConfirmCancelDialog, and nothing is invoked here.
        Callback callback = (Callback) observer.get("callback");
        if (activity instanceof ExchangeOrderResultReactActivity) {
            ((ExchangeOrderResultReactActivity) activity).showConfirmCancelDialog(callback);
        }
    }

    /**
     * 取消退换货成功
     * @param args
     */
    public void cancelExchangeApiSuccess(ReadableMap args) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // After a successful cancel, the detail page for serviceOrderNo replaces the result page.
        // The new activity starts first, and then finish() removes this one so back does not
        // return to it.
        String serviceOrderNo = args.getString("serviceOrderNo");

        Intent intent = new Intent(activity, ExchangeOrderDetailReactActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("serviceOrderNo", serviceOrderNo);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * 取消退换货成功通知
     * @param args
     */
    public void cancelExchangeOrderSuccessNotification(ReadableMap args) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        String exchangeOrderNo = args.getString("exchangeOrderNo");
        // This sends the cancelled order number to the default EventBus, and no navigation happens
        // here.
        EventBus.getDefault().post(new ExchangeOrderEvent(exchangeOrderNo));
    }
}
