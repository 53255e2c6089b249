/*
 * Handles script calls from the refund detail and refund result screens. Check methods report
 * through a script callback whether a file named after refundId exists in the app's files
 * directory. Download, upload, copy and chat requests are forwarded to the matching host activity
 * along with the callback. The show methods open the PDF or PNG viewer for a refundId from any
 * host.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.content.Intent;

import com.dravetra.dravetra.ui.refundDetail.PdfActivity;
import com.dravetra.dravetra.ui.refundDetail.PngActivity;
import com.dravetra.dravetra.ui.refundDetail.RefundDetailReactActivity;
import com.dravetra.dravetra.ui.refundResult.RefundResultReactActivity;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

import java.io.File;
import java.util.HashMap;

public class RefundDetailModule extends BaseReactModule {


    public RefundDetailModule(Activity activity) {
        super(activity);
    }

    /**
     * Invokes the callback with true or false for whether "<refundId>.png" exists; refundId "R1"
     * checks filesDir/R1.png.
     */
    public void checkQRCodeUrlHasDown(HashMap<String, Object> params) {
        final Activity activity = this.activityRef.get();
        if (activity == null) return;
        try {
            String refundId = (String) params.get("refundId");
            Callback callback = (Callback) params.get("callback");

            // The leading separator in the child name still resolves inside the files directory,
            // because java.io.File joins it onto the parent path.
            File downloadFile = new File(activity.getFilesDir(), File.separator + refundId + ".png");
            callback.invoke(downloadFile.exists());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same check as the PNG one, but for "<refundId>.pdf".
     */
    public void checkReturnUrlHasDown(HashMap<String, Object> params) {
        final Activity activity = this.activityRef.get();
        if (activity == null) return;
        try {
            String refundId = (String) params.get("refundId");
            Callback callback = (Callback) params.get("callback");

            File downloadFile = new File(activity.getFilesDir(), File.separator + refundId + ".pdf");
            callback.invoke(downloadFile.exists());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Coupon copying happens only on the refund result screen, unlike the other copy and chat
     * calls, which need the detail screen.
     */
    public void copyCouponCode(ReadableMap params) {
        final Activity activity = this.activityRef.get();
        if (activity == null) return;
        String couponCode = params.getString("couponCode");
        if (activity instanceof RefundResultReactActivity) {
            ((RefundResultReactActivity) activity).copyCouponCode(couponCode);
        }
    }


    public void copyOrderNumber(ReadableMap params) {
        final Activity activity = this.activityRef.get();
        if (activity == null) return;
        String orderNumber = params.getString("orderNumber");
        if (activity instanceof RefundDetailReactActivity) {
            ((RefundDetailReactActivity) activity).copyOrderNumber(orderNumber);
        }
    }

    public void customerServer(ReadableMap params) {
        final Activity activity = this.activityRef.get();
        if (activity == null) return;
        if (activity instanceof RefundDetailReactActivity) {
            ((RefundDetailReactActivity) activity).startChatActivity();
        }
    }


    /**
     * Forwards url, refundId and callback to the detail screen's PDF download. This method never
     * invokes the callback itself.
     */
    public void downLoadRefundDetail(HashMap<String, Object> params) {
        final Activity activity = this.activityRef.get();
        if (activity == null) return;
        Callback callback = (Callback) params.get("callback");
        String refundId = (String) params.get("refundId");
        String url = (String) params.get("url");
        if (activity instanceof RefundDetailReactActivity) {
            ((RefundDetailReactActivity) activity).downLoadPdf(url, refundId, callback);
        }
    }

    /**
     * The QR download forwards to downLoadPNG with the same arguments as the PDF download.
     */
    public void downLoadRefundQRDetail(HashMap<String, Object> params) {
        final Activity activity = this.activityRef.get();
        if (activity == null) return;
        Callback callback = (Callback) params.get("callback");
        String refundId = (String) params.get("refundId");
        String url = (String) params.get("url");
        if (activity instanceof RefundDetailReactActivity) {
            ((RefundDetailReactActivity) activity).downLoadPNG(url, refundId, callback);
        }
    }

    /**
     * refundId is read before the null check, so a missing value fails even when there is no host.
     */
    public void showReturnLabelPdf(ReadableMap params) {
        String refundId = params.getString("refundId");
        final Activity activity = this.activityRef.get();
        if (activity == null) return;
        Intent intent = new Intent(activity, PdfActivity.class);
        intent.putExtra("refundId", refundId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public void showReturnLabelPng(ReadableMap params) {
        String refundId = params.getString("refundId");
        final Activity activity = this.activityRef.get();
        if (activity == null) return;
        Intent intent = new Intent(activity, PngActivity.class);
        intent.putExtra("refundId", refundId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * A null data map returns without invoking the callback. data is passed on as a raw HashMap.
     */
    public void uploadVoucher(HashMap<String, Object> params) {
        final Activity activity = this.activityRef.get();
        if (activity == null) return;
        Callback callback = (Callback) params.get("callback");
        HashMap data = (HashMap) params.get("data");
        if (data == null) return;
        String serviceOrderNo = (String) params.get("serviceOrderNo");
        if (activity instanceof RefundDetailReactActivity) {
            ((RefundDetailReactActivity) activity).uploadCerts(serviceOrderNo, callback, data);
        }
    }

    /**
     * Opens the voucher view for serviceOrderNo, and only on the detail screen.
     */
    public void viewVoucher(ReadableMap params) {
        final Activity activity = this.activityRef.get();
        if (activity == null) return;
        String serviceOrderNo = params.getString("serviceOrderNo");
        if (activity instanceof RefundDetailReactActivity) {
            ((RefundDetailReactActivity) activity).viewVoucher(serviceOrderNo);
        }
    }


}
