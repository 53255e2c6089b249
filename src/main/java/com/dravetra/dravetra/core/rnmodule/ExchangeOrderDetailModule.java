/*
 * Bridge handlers for the exchange-order detail React screen. Most calls read values from a
 * ReadableMap or an observer map and forward them to ExchangeOrderDetailReactActivity when it is
 * the host. The rest launch screens directly or post an ExchangeOrderEvent on EventBus. Return
 * labels take three calls: downloadReturnLabelFile hands off the download, checkReturnUrlHasDown
 * reports whether <filesDir>/<refundId>.pdf exists, and viewReturnLabelFile opens PdfActivity with
 * the refundId.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dravetra.dravetra.core.eventbus.ExchangeOrderEvent;
import com.dravetra.dravetra.ui.exchangeorder.ExchangeOrderDetailReactActivity;
import com.dravetra.dravetra.ui.exchangeorder.ExchangeOrderResultReactActivity;
import com.dravetra.dravetra.ui.refundDetail.PdfActivity;
import com.dravetra.dravetra.ui.support.ContactUsActivity;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ExchangeOrderDetailModule extends BaseReactModule {

    public ExchangeOrderDetailModule(Activity activity) {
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
        // The text to copy is read before the host type check, and any other host ignores it.
        String parameter = observer.getString("text");
        if (activity instanceof ExchangeOrderDetailReactActivity) {
            ((ExchangeOrderDetailReactActivity) activity).copyOrderNumber(parameter);
        }
    }

    /**
     * 显示运单信息
     * @param args
     */
    public void showOrderTrackPage(ReadableMap args) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // The track page gets extOrderNo, not the service order number.
        String orderNo = args.getString("extOrderNo");
        if (activity instanceof ExchangeOrderDetailReactActivity) {
            ((ExchangeOrderDetailReactActivity) activity).trackOrder(orderNo);
        }
    }

    /**
     * url, refundId and the callback come from the observer map. The activity does the download
     * and receives the callback so it can answer the script.
     */
    public void downloadReturnLabelFile(HashMap<String, Object> observer) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        Callback callback = (Callback) observer.get("callback");
        String refundId = (String) observer.get("refundId");
        String url = (String) observer.get("url");
        if (activity instanceof ExchangeOrderDetailReactActivity) {
            ((ExchangeOrderDetailReactActivity) activity).downLoadPdf(url, refundId, callback);
        }
    }

    /**
     * 查看本地pdf
     * @param observer
     */
    public void viewReturnLabelFile(ReadableMap observer) {
        // refundId is read before the null check. PdfActivity gets only this id under "refundId",
        // not a file path.
        String refundId = observer.getString("refundId");
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PdfActivity.class);
        intent.putExtra("refundId", refundId);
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
        Callback callback = (Callback) observer.get("callback");
        if (activity instanceof ExchangeOrderDetailReactActivity) {
            ((ExchangeOrderDetailReactActivity) activity).showConfirmCancelDialog(callback);
        }
    }

    /**
     * 调取cs接口
     * @param args
     */
    public void callCustomerServince(ReadableMap args) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // This is the same contact-page launch as in ExchangeOrderApplyModule, also posted to the
        // UI thread.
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
     * 取消退换货成功
     * @param args
     */
    public void cancelExchangeApiSuccess(ReadableMap args) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        // No order number is passed to the result screen here, and this screen stays open.
        // ExchangeOrderResultModule.cancelExchangeApiSuccess, by contrast, passes serviceOrderNo
        // and finishes.
        Intent intent = new Intent(activity, ExchangeOrderResultReactActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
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
        // Only the order number travels in the event. Listeners on the default EventBus decide
        // what to do, and no screen changes here.
        EventBus.getDefault().post(new ExchangeOrderEvent(exchangeOrderNo));
    }

    /**
     * 退货单详情是否有下载该退货单
     * @param observer
     */
    public void checkReturnUrlHasDown(HashMap<String, Object> observer) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        try {
            String refundId = (String) observer.get("refundId");
            Callback callback = (Callback) observer.get("callback");

            // The path is built from the app's private files directory. A refundId of "R100" gives
            // <filesDir>/R100.pdf, and a null refundId gives a file named "null.pdf".
            String filePath = activity.getFilesDir() + File.separator + refundId + ".pdf";

            File contentFile = new File(filePath);

            // The callback gets true or false. Any exception, such as a value of the wrong type in
            // the map, is printed, and the script then gets no answer.
            callback.invoke(contentFile.exists());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
