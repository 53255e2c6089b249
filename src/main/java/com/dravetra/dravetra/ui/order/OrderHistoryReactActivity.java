/*
 * Hosts the React Native order-list page from an asset bundle and supplies the native actions the
 * page uses: order tracking, cancel confirmation, uploading and viewing return vouchers,
 * downloading refund files as PDF or PNG, coupon claiming and page-view tracking. Its public entry
 * points switch to the UI thread and ask OrderHistoryReactPresenter for data. Results come back
 * through the View methods, which open screens, show dialogs or toasts, or invoke the page's
 * Callback. An overlay (dialog_rela) fades in while a voucher screen is open and fades out when it
 * returns. EventBus subscriptions run from initComponent until onDestroy, letting other screens
 * close this one or forward cancel events to a listener.
 */
package com.dravetra.dravetra.ui.order;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.ExclusiveCouponBean;
import com.dravetra.dravetra.core.bean.TrackPackageResponse;
import com.dravetra.dravetra.core.eventbus.CancelOrderEvent;
import com.dravetra.dravetra.core.eventbus.OrderListRefreshEvent;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.coupon.CouponReactActivity;
import com.dravetra.dravetra.ui.dialog.DraveTraDialog;
import com.dravetra.dravetra.ui.dialog.ExclusiveCouponDialog;
import com.dravetra.dravetra.ui.ordertrack.TrackReactActivity;
import com.dravetra.dravetra.ui.upload.UploadVoucherActivity;
import com.dravetra.dravetra.ui.upload.ViewVoucherActivity;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.facebook.react.bridge.Callback;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表
 */
public class OrderHistoryReactActivity extends BaseAsyncReactActivity<OrderHistoryReactPresenter> implements OrderHistoryReactContract.View {

    /**
     * Overlay kept in front of the page; showAnimation and hideAnimation fade it and toggle
     * whether it takes clicks.
     */
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;

    /**
     * Registered in initComponent, before the activity starts, as the Activity Result API requires
     * (as in RefundDetailReactActivity).
     */
    private ActivityResultLauncher<Bundle> launcher, viewLauncher;

    /**
     * Saved by uploadCerts and read when the upload screen returns; the launcher callback uses
     * both, so they are always set together.
     */
    private Callback uploadCallback;
    private HashMap<String, Object> uploadMap;


    /**
     * Loads the page script from the app's assets; scriptPath and scriptUrl name the same bundle
     * file.
     */
    @Override
    protected RnBundle getBundle() {
        RnBundle bundle = new RnBundle();
        bundle.scriptType = ScriptType.ASSET;
        bundle.scriptPath = "dravetra.order-list.bundle";
        bundle.scriptUrl = "dravetra.order-list.bundle";
        return bundle;
    }

    /**
     * This name must match the component the bundle registers, or React Native has no component to
     * run.
     */
    @Override
    protected String getMainComponentName() {
        return "order_list";
    }

    /**
     * The page receives the stored user token as its access_token initial property.
     */
    @Override
    protected Bundle setInitProperties() {
        Bundle bundle = new Bundle();
        bundle.putString("access_token", mPresenter.readUserToken());
        return bundle;
    }

    @Override
    protected View setTitleBarView() {
        View titleView = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line, null);
        TopTitleBar titleBar = titleView.findViewById(R.id.title_bar);
        titleBar.setTitleName(getString(R.string.order_history));
        // Back closes the screen and records a return event from the header.
        titleBar.setOnActionBackClickListener(view -> {
            finish();
            setRecordReturn("Header", "Return");
        });
        return titleView;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {

        // Sets up analytics with the token, a screen name and the stored app id before the
        // subscriptions and launchers.
        setGABasics(mPresenter.readUserToken(), "OrderHistoryActivity", mPresenter.readUserFBAppId());
        // Pairs with the unregister in onDestroy; EventBus throws if the same subscriber registers
        // twice.
        EventBus.getDefault().register(this);
        // Keeps the overlay drawn above its sibling views so it can cover the page.
        dialog_rela.bringToFront();
        // parseResult returns the raw intent whatever the result code, so the callback sees any
        // non-null data intent, including one returned with a cancel code.
        launcher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, Bundle input) {
                Intent intent = new Intent(OrderHistoryReactActivity.this, UploadVoucherActivity.class);
                intent.putExtras(input);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, @Nullable Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                // The page hears back only when an uploadCerts call is pending and the upload
                // screen returned an intent; it then gets the saved map as JSON with viewVoucher
                // set to true. The overlay is hidden in every case.
                if (uploadCallback != null && result != null) {
                    uploadMap.put("viewVoucher", true);
                    uploadCallback.invoke(new Gson().toJson(uploadMap));
                }
                hideAnimation();
            }
        });
        // Viewing a voucher reports nothing to the page; its result only hides the overlay.
        viewLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, Bundle input) {
                Intent intent = new Intent(OrderHistoryReactActivity.this, ViewVoucherActivity.class);
                intent.putExtras(input);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, @Nullable Intent intent) {
                return intent;
            }
        }, result -> hideAnimation());
    }

    /**
     * Any SwitchHomePageEvent closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageEvent(SwitchHomePageEvent event) {
        finish();
    }

    /**
     * Cancel events reach only a listener set through setOnCancelOrderListener; with none set they
     * are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelOderEvent(CancelOrderEvent event) {
        if (onCancelOrderListener != null) {
            onCancelOrderListener.cancel(event);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown; from here on, posted events no longer reach this
        // screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Single listener slot: setting a new listener replaces the old one, and null stops
     * forwarding.
     */
    private OnCancelOrderListener onCancelOrderListener;

    public interface OnCancelOrderListener {
        void cancel(CancelOrderEvent event);
    }

    public void setOnCancelOrderListener(OnCancelOrderListener onCancelOrderListener) {
        this.onCancelOrderListener = onCancelOrderListener;
    }

    @Override
    public void onFailure(String response) {
    }

    @Override
    public void onEmptyPage() {
    }

    @Override
    protected void onReload() {
    }

    /**
     * Reports the view of the order list tab the page shows (index is the tab's name).
     */
    public void pageReport(String name) {
        TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("order_list_page")
                .withEventCategory("order_list_page")
                .withEventAction("page_view")
                .withEventParam("tab_name", name);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
    }

    /**
     * As in ExchangeOrderDetailReactActivity: the loading dialog stays up until setOrderTrack.
     */
    public void trackOrder(String orderNumber) {
        // Looks up tracking by the stored user id and the order number, on the UI thread because
        // it shows a dialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialogLoading();
                mPresenter.loadOrderTrack(mPresenter.getUserId(), orderNumber);
            }
        });
    }

    @Override
    public void setOrderTrack(boolean response, String orderNumber, String retCode, String retInfo, List<TrackPackageResponse> trackPackages) {
        cancelDialogLoading();
        // On success the tracking screen gets the order number as i_o and the package list
        // serialized to JSON as value.
        if (response) {
            Bundle bundle = new Bundle();
            bundle.putString("i_o", orderNumber);
            bundle.putString("value", new Gson().toJson(trackPackages));
            openActivity(TrackReactActivity.class, bundle);
        } else {
            // The ORS400004 code gets a modal dialog with the server text and an empty confirm
            // action; any other failure only shows a short toast.
            if (!TextUtils.isEmpty(retCode) && TextUtils.equals(retCode, "ORS400004")) {
                DraveTraDialog.getInstance().showDialog(this, new DraveTraDialog.onDialogConfirm() {
                    @Override
                    public void confirm() {
                    }
                }, null, retInfo, false, 18);
            } else {
                ToastUtil.showShortToast(this, retInfo, 2);
            }
        }
    }

    /**
     * Asks the user to confirm the cancel: the page's callback gets true on confirm and false on
     * cancel. A React Native Callback may be invoked only once, and each button invokes it once.
     */
    public void showConfirmCancelDialog(Callback callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DraveTraDialog.getInstance().showDialog(OrderHistoryReactActivity.this, new DraveTraDialog.onDialogConfirm() {
                    @Override
                    public void confirm() {
                        callback.invoke(true);
                    }
                }, new DraveTraDialog.onDialogCancel() {
                    @Override
                    public void cancel() {
                        callback.invoke(false);
                    }
                }, "", false, 19);
            }
        });
    }

    //上传退货凭证
    public void uploadCerts(String serviceOrderNo, Callback callback, HashMap<String, Object> map) {
        // Saved before launching so the launcher's result callback can answer the page; a second
        // call before the first returns overwrites both.
        uploadCallback = callback;
        uploadMap = map;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle sBundle = new Bundle();
                sBundle.putString("serviceOrderNo", serviceOrderNo);
                launcher.launch(sBundle);
                // Slides the new screen in from the bottom and fades the overlay in behind it.
                overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                showAnimation();
            }
        });
    }

    //查看退货凭证
    public void viewVoucher(String serviceOrderNo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle sBundle = new Bundle();
                sBundle.putString("serviceOrderNo", serviceOrderNo);
                viewLauncher.launch(sBundle);
                overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                showAnimation();
            }
        });
    }

    /**
     * id becomes the file base name, so it must match the "refundId" the page checks for.
     */
    public void downLoadPNG(String filePath, String id, Callback callback) {
        // Only the request start happens on the UI thread; the download runs asynchronously and
        // returns in downLoadPNGSuccess.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPresenter.downloadPng(filePath, id, callback);
            }
        });
    }

    @Override
    public void downLoadPNGSuccess(ResponseBody body, String filename, Callback callback) {
        // The page's callback receives true only when the PNG was fully written to internal
        // storage, and false otherwise.
        callback.invoke(writeResponseBodyToDiskPng(body, filename + ".png"));
    }

    /**
     * Same flow as downLoadPNG, ending in downLoadPdfSuccess with a .pdf name.
     */
    public void downLoadPdf(String filePath, String id, Callback callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPresenter.downloadPdf(filePath, id, callback);
            }
        });
    }

    @Override
    public void downLoadPdfSuccess(ResponseBody body, String filename, Callback callback) {
        callback.invoke(writeResponseBodyToDisk(body, filename + ".pdf"));
    }

    /**
     * Copies the body into the app's internal files directory under the given name, replacing any
     * earlier file. It returns true after the copy and flush, while an IOException during the copy
     * deletes the partial file and returns false. If closing a stream throws after the return,
     * that exception replaces the pending true and the outer catch returns false.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, String refundOrderId){
        try {
            File file = new File(getFilesDir(), File.separator +refundOrderId);
            if (file.exists()) {
                file.delete();
            }
            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                body.contentLength();

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                // Reads in 4096-byte chunks until read returns -1 at the end of the stream. Each
                // write uses the count actually read, because the last chunk is usually shorter.
                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);
                }

                outputStream.flush();
                return true;
            }  catch (IOException e) {
                file.delete();
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }
    /**
     * Works like writeResponseBodyToDisk, but try-with-resources closes both streams and the
     * finished file is passed to the media scanner as image/png. Any exception, including a
     * rethrown copy failure, yields false; an exception after the copy leaves the file in place.
     */
    private boolean writeResponseBodyToDiskPng(ResponseBody response, String filename) {
        try {
            InputStream inputStream = response.byteStream();
            File downloadsDir = this.getFilesDir();
            File outputFile = new File(downloadsDir, filename);
            if (outputFile.exists()) {
                outputFile.delete();
            }

            // Closing input here also closes the response body's byte stream.
            try (InputStream input = inputStream;
                 OutputStream outputStream = new FileOutputStream(outputFile)) {
                byte[] buffer = new byte[4096];
                int bytesRead;
                while ((bytesRead = input.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }

                outputStream.flush();
            } catch (IOException e) {
                // Removes the partial file and rethrows so the outer catch returns false.
                outputFile.delete();
                throw e;
            }

            // 告诉其他应用程序（例如相册）有个新的文件存储了进来。
            MediaScannerConnection.scanFile(this, new String[]{outputFile.getAbsolutePath()}, new String[]{"image/png"}, null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Makes the overlay visible before fading alpha from 0 to 1 over 300 ms. It is also made
     * clickable so taps are consumed and do not reach the page underneath.
     */
    public void showAnimation() {
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0f, 1f);
        objectAnimator.setDuration(300);
        objectAnimator.start();
        dialog_rela.setClickable(true);
    }

    /**
     * Fades alpha from 1 to 0 over 200 ms. The overlay stops taking clicks at once but is set GONE
     * only when the fade ends, so it stays drawn until then.
     */
    public void hideAnimation() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1f, 0f);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dialog_rela.setVisibility(View.GONE);
            }
        });
        objectAnimator.setDuration(200);
        objectAnimator.start();
        dialog_rela.setClickable(false);
    }

    /**
     * Joins the order's coupon activity and shows the coupon won (as
     * OrderDetailReactV2Activity.queryCouponInfo); an empty orderId shows nothing.
     */
    public void queryCouponInfo(String orderId, int fromType) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The empty check runs before the loading dialog, so an empty id leaves no dialog
                // to close.
                if (TextUtils.isEmpty(orderId)) {
                    return;
                }
                showDialogLoading();
                mPresenter.queryCouponInfo(orderId, fromType);
            }
        });
    }

    @Override
    public void setCouponDialogInfo(ExclusiveCouponBean bean) {
        cancelDialogLoading();
        // A null coupon only closes the loading dialog, with no message.
        if (bean == null) {
            return;
        }
        ExclusiveCouponDialog exclusiveCouponDialog = ExclusiveCouponDialog.newInstance(bean);
        exclusiveCouponDialog.setOnClickListener(new ExclusiveCouponDialog.SetOnClickListener() {
            @Override
            public void onRemember() {
                // Both actions post OrderListRefreshEvent for other subscribers; this screen does
                // not subscribe to it itself.
                EventBus.getDefault().post(new OrderListRefreshEvent());
            }

            @Override
            public void onPutInMyAccount(ExclusiveCouponBean.CouponInfoBean couponInfoBean) {
                EventBus.getDefault().post(new OrderListRefreshEvent());
                Bundle bundle = new Bundle();
                bundle.putString("couponid", couponInfoBean.getCouponId());
                ToastUtil.showShortToast(OrderHistoryReactActivity.this, LanguageChangeManager.getInstance().translate("toast_account"), 3);
                // Opens the coupon screen 3000 ms after the toast, passing the coupon id as
                // couponid.
                new Handler().postDelayed(() -> openActivity(CouponReactActivity.class, bundle), 3000);
            }
        });
        exclusiveCouponDialog.show(getSupportFragmentManager(), "coupondialog");
    }

    @Override
    public void setCouponDialogInfoFail(String reason) {
        // Closes the loading dialog and shows the server's reason as a toast.
        cancelDialogLoading();
        ToastUtil.showShortToast(this, reason, 2);
    }
}
