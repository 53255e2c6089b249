/*
 * Hosts the React Native result page for an exchange service order under its own component and
 * asset bundle, and serves the same native calls as the detail activity through the shared
 * presenter and contract view. Unlike the detail page, a PDF request first looks for
 * <refundId>.pdf in the private files directory and, if it is present, answers the script and
 * opens PdfActivity at once without downloading. A downloaded PDF is written to that same path and
 * opened only after a successful write. Order tracking keeps a loading dialog up until the
 * presenter reports through setOrderTrack, then opens the tracking screen or shows the server's
 * message.
 */
package com.dravetra.dravetra.ui.exchangeorder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.TrackPackageResponse;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.ui.dialog.DraveTraDialog;
import com.dravetra.dravetra.ui.ordertrack.TrackReactActivity;
import com.dravetra.dravetra.ui.refundDetail.PdfActivity;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.facebook.react.bridge.Callback;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

public class ExchangeOrderResultReactActivity extends BaseAsyncReactActivity<ExchangeOrderDetailReactPresenter> implements ExchangeOrderDetailReactContract.View {
    /**
     * Copies the body into <filesDir>/<name> in 4096-byte chunks and returns whether the copy
     * completed; for 10,000 bytes the loop writes 4096, 4096 and 1808 bytes before read returns
     * -1.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, String name) {
        try {
            File file = new File(getFilesDir(), File.separator + name);
            // Clearing an older copy before writing, together with the delete on failure below,
            // means a read or write error leaves no file at this path; downLoadPdf treats any
            // existing file as a finished download.
            if (file.exists()){
                file.delete();
            }
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                byte[] fileReader = new byte[4096];
                body.contentLength();
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);
                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                }
                outputStream.flush();
                return true;
            } catch (IOException e) {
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

    @Override
    @Nullable
    protected String getMainComponentName() {
        // Selects the result page registered by the bundle below; the detail activity uses
        // exchange_order_detail instead.
        return "exchange_order_result";
    }

    @Override
    protected RnBundle getBundle() {
        RnBundle rnBundle = new RnBundle();
        rnBundle.scriptType = ScriptType.ASSET;
        rnBundle.scriptPath = "dravetra.exchange_order_result.bundle";
        rnBundle.scriptUrl = "dravetra.exchange_order_result.bundle";
        return rnBundle;
    }

    @Override
    protected Bundle setInitProperties() {
        Bundle initialProperties = new Bundle();
        // Null when the launching intent lacks the extra.
        initialProperties.putString("serviceOrderNo", getIntent().getStringExtra("serviceOrderNo"));
        return initialProperties;
    }

    @Override
    protected View setTitleBarView() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line, null);
        TopTitleBar titleBar = rootView.findViewById(R.id.title_bar);
        titleBar.setTitleName(LanguageChangeManager.getInstance().translate("afs_exResultPage_pageName"));
        titleBar.setOnActionBackClickListener(v -> finish());
        return rootView;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onReload() {

    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String msg) {

    }

    /**
     * Posted to the UI thread because the script calls it; the order number is both the clip label
     * and its text, and the toast key is the same one the detail page uses.
     */
    public void copyOrderNumber(String orderNumber) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(orderNumber, orderNumber);
                clipboard.setPrimaryClip(clip);
                ToastUtil.showShortToastTranslated(ExchangeOrderResultReactActivity.this, "afs_exResultPage_ordercCpoied", 2,true);
            }
        });
    }

    /**
     * Checks for the cached file on the calling thread. Example: refundId R1 maps to
     * <filesDir>/R1.pdf; if it exists the script gets TRUE and PdfActivity opens with refundId R1
     * without a network call, otherwise the presenter downloads it and downLoadPdfSuccess answers
     * later.
     */
    public void downLoadPdf(String aeId, String refundId, Callback callback) {
        File file = new File(getFilesDir(),File.separator + refundId + ".pdf");
        if (file.exists()){
            // The script is answered before the viewer starts, the same order downLoadPdfSuccess
            // uses.
            callback.invoke(Boolean.TRUE);
            Intent intent = new Intent(this, PdfActivity.class);
            intent.putExtra("refundId",refundId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mPresenter.downloadPdf(aeId,refundId,callback);
                }
            });
        }
    }

    @Override
    public void downLoadPdfSuccess(ResponseBody responseBody, String refundId, Callback callback) {
        // The callback reports the write result, and PdfActivity is started only when the write
        // returned true.
        boolean saved = writeResponseBodyToDisk(responseBody,refundId + ".pdf");
        callback.invoke(saved);
        if (!saved) {
            return;
        }
        Intent intent = new Intent(this, PdfActivity.class);
        intent.putExtra("refundId",refundId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Confirm answers the script true and cancel answers false.
     */
    public void showConfirmCancelDialog(Callback callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DraveTraDialog.getInstance().showDialog(ExchangeOrderResultReactActivity.this, new DraveTraDialog.onDialogConfirm() {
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

    /**
     * The loading dialog stays up until the presenter calls setOrderTrack.
     */
    public void trackOrder(String orderNumber) {
        showDialogLoading();
        mPresenter.loadOrderTrack(mPresenter.getUserId(), orderNumber);
    }

    @Override
    public void setOrderTrack(boolean response, String orderNumber, String retCode, String retInfo, List<TrackPackageResponse> trackPackages) {
        cancelDialogLoading();
        if (response) {
            Bundle bundle = new Bundle();
            // The tracking screen receives the order number under i_o and the Gson-serialized
            // package list under value.
            bundle.putString("i_o", orderNumber);
            bundle.putString("value", new Gson().toJson(trackPackages));
            openActivity(TrackReactActivity.class, bundle);
        } else {
            // Only code ORS400004 gets a dialog with retInfo and a confirm that does nothing;
            // every other failure, an empty code included, becomes a short toast of retInfo.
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
}
