/*
 * Bridge handlers for the order history screens, called with arguments from the JavaScript side as
 * a ReadableMap or as a HashMap whose "callback" entry holds a React Callback. Most handlers pull
 * one or two ids out of the map and pass them to a method on OrderHistoryReactActivity, and only
 * when the host is that activity. The others start a detail, PDF or PNG screen with
 * FLAG_ACTIVITY_NEW_TASK and copy the id into the intent. Refund documents take two steps: a
 * download handler hands the URL, refund id and callback to the host, and a check handler looks
 * for "<refundId>.pdf" or ".png" in the app's files directory and answers through the callback.
 * Apart from the inherited activity reference, the class keeps no state.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.content.Intent;

import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.ui.exchangeorder.ExchangeOrderDetailReactActivity;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.order.OrderHistoryReactActivity;
import com.dravetra.dravetra.ui.refundDetail.PdfActivity;
import com.dravetra.dravetra.ui.refundDetail.PngActivity;
import com.dravetra.dravetra.ui.refundDetail.RefundDetailReactActivity;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Bridge methods for the order list screens. The host activity is held only through the inherited
 * activityRef, so each method reads it again and does nothing once it has been cleared.
 */
public class OrderListModule extends BaseReactModule {

    public OrderListModule(Activity activity) {
        super(activity);
    }

    /**
     * Reads "index" before it looks at the host. A cleared reference gives null, and instanceof is
     * false for null, so in that case the value is simply dropped.
     */
    public void pageShowEvent(ReadableMap map) {
        Activity activity = activityRef.get();
        String name = map.getString("index");
        if (activity instanceof OrderHistoryReactActivity) {
            ((OrderHistoryReactActivity) activity).pageReport(name);
        }
    }

    public void showOrderTrackInfo(ReadableMap map) {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        String orderNo = map.getString("extOrderNo");
        if (activity instanceof OrderHistoryReactActivity) {
            ((OrderHistoryReactActivity) activity).trackOrder(orderNo);
        }
    }

    /**
     * Posts SwitchHomePageEvent(0) on the default EventBus before the activity check, so
     * subscribers get the event even when the reference is cleared and no MainActivity is started.
     */
    public void switchHomePage(ReadableMap map) {
        EventBus.getDefault().post(new SwitchHomePageEvent(0));
        if(activityRef.get() != null) {
            Intent intent = new Intent(activityRef.get(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activityRef.get().startActivity(intent);
        }
    }

    /**
     * The Callback is not invoked here. It goes to the host's cancel dialog, and the host decides
     * whether and when JavaScript gets an answer.
     */
    public void callCancelExchangeDialog(HashMap<String, Object> paramsMap) {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        Callback callback = (Callback) paramsMap.get("callback");
        if (activity instanceof OrderHistoryReactActivity) {
            ((OrderHistoryReactActivity) activity).showConfirmCancelDialog(callback);
        }
    }

    public void uploadVoucher(HashMap<String, Object> paramsMap) {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        Callback callback = (Callback) paramsMap.get("callback");
        // "data" is a raw HashMap. When it is absent the method returns early and the callback is
        // never invoked. Otherwise the whole map goes to the host along with the service order
        // number taken from it.
        HashMap map = (HashMap) paramsMap.get("data");
        if (map == null) return;
        String serviceOrderNo = (String) map.get("serviceOrderNo");
        if (activity instanceof OrderHistoryReactActivity) {

            ((OrderHistoryReactActivity) activity).uploadCerts(serviceOrderNo, callback, map);
        }

    }

    public void viewVoucher(ReadableMap paramsMap) {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        // Unlike uploadVoucher, this handler expects the service order number nested under a
        // "data" object, not at the top level.
        ReadableMap map = paramsMap.getMap("data");
        String serviceOrderNo = map.getString("serviceOrderNo");
        if (activity instanceof OrderHistoryReactActivity) {
            ((OrderHistoryReactActivity) activity).viewVoucher(serviceOrderNo);
        }

    }


    public void showExchangeOrderDetailPage(ReadableMap paramsMap) {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // Works for any host type, not just OrderHistoryReactActivity, because it only needs a
        // Context to start the exchange detail screen.
        String serviceOrderNo = paramsMap.getString("serviceOrderNo");

        Intent intent = new Intent(activity, ExchangeOrderDetailReactActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("serviceOrderNo", serviceOrderNo);
        activity.startActivity(intent);
    }


    /**
     * The same handler appears in OrderTrackModule and PayResultModule, each aimed at its own
     * host. "activityId" is read as an int and "orderId" as a string.
     */
    public void showExclusiveCoupon(ReadableMap paramsMap) {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        String orderId = paramsMap.getString("orderId");
        int activityId = paramsMap.getInt("activityId");
        if (activity instanceof OrderHistoryReactActivity) {
            ((OrderHistoryReactActivity) activity).queryCouponInfo(orderId,activityId);
        }
    }


    /**
     * Answers true or false depending on whether a PNG for this refund already exists locally. Any
     * exception, such as a ClassCastException from a wrongly typed map entry, is printed and
     * swallowed, and then the callback gets no reply.
     */
    public void checkReturnQRUrlHasDown(HashMap<String, Object> paramsMap) {
        final Activity activity = activityRef.get();

        if (activity == null) {
            return;
        }
        try {
            String refundOrderId = (String) paramsMap.get("refundId");
            Callback callback = (Callback) paramsMap.get("callback");
            // For example, with refundId "R7" the file checked is getFilesDir() + "/R7.png". The
            // same naming with ".pdf" is used by checkReturnUrlHasDown.
            String filePath = activity.getFilesDir() + File.separator + refundOrderId + ".png";
            File file = new File(filePath);
            boolean hasExist = file.exists();
            callback.invoke(hasExist);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like checkReturnQRUrlHasDown but checks for a ".pdf" file. It pairs with
     * downLoadRefundDetail, just as the PNG check pairs with downLoadRefundQRDetail.
     */
    public void checkReturnUrlHasDown(HashMap<String, Object> paramsMap) {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        try {
            String refundOrderId = (String) paramsMap.get("refundId");
            Callback callback = (Callback) paramsMap.get("callback");
            String filePath = activity.getFilesDir() + File.separator + refundOrderId + ".pdf";
            File file = new File(filePath);
            boolean hasExist = file.exists();

            callback.invoke(hasExist);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void downLoadRefundDetail(HashMap<String, Object> paramsMap) {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // All three entries are handed to the host unchanged. The callback is only reached through
        // the host's downLoadPdf, so if the host is another type JavaScript gets no reply.
        Callback callback = (Callback) paramsMap.get("callback");
        String refundOrderId = (String) paramsMap.get("refundId");
        String downLoadUrl = (String) paramsMap.get("url");
        if (activity instanceof OrderHistoryReactActivity) {
            ((OrderHistoryReactActivity) activity).downLoadPdf(downLoadUrl, refundOrderId, callback);
        }
    }


    public void downLoadRefundQRDetail(HashMap<String, Object> paramsMap) {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // Same flow as downLoadRefundDetail, but it goes through downLoadPNG, whose result the PNG
        // check above looks for by refund id.
        Callback callback = (Callback) paramsMap.get("callback");
        String refundOrderId = (String) paramsMap.get("refundId");
        String downLoadUrl = (String) paramsMap.get("url");
        if (activity instanceof OrderHistoryReactActivity) {
            ((OrderHistoryReactActivity) activity).downLoadPNG(downLoadUrl, refundOrderId, callback);
        }
    }

    public void openRefundDetail(ReadableMap paramsMap) {
        final Activity activity = activityRef.get();
        // The refund id is read before the activity check. When the reference is cleared, nothing
        // is started.
        String orderNo = paramsMap.getString("refundOrderId");

        if (activity != null) {
            Intent intent = new Intent(activity, RefundDetailReactActivity.class);

            intent.putExtra("refundOrderId", orderNo);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    public void showReturnLabelPdf(ReadableMap map) {
        // The local named url holds the "refundId" value, and it goes to PdfActivity under that
        // same key.
        String url = map.getString("refundId");

        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PdfActivity.class);

        intent.putExtra("refundId", url);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public void showReturnLabelPng(ReadableMap map) {
        // Mirrors showReturnLabelPdf, but opens PngActivity with the same "refundId" extra.
        String url = map.getString("refundId");
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PngActivity.class);

        intent.putExtra("refundId", url);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);


    }
}
