/*
 * Hosts the React Native page for one exchange service order and serves the native actions that
 * page calls: copying the order number, downloading a PDF, asking for cancel confirmation and
 * tracking the order. The service order number from the launching intent is handed to the script
 * as its initial property. PDF downloads and track lookups go through
 * ExchangeOrderDetailReactPresenter, which reports back through downLoadPdfSuccess and
 * setOrderTrack of the shared contract view. Results for the script travel back through the React
 * Native Callback the script passed in.
 */
package com.dravetra.dravetra.ui.exchangeorder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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

public class ExchangeOrderDetailReactActivity extends BaseAsyncReactActivity<ExchangeOrderDetailReactPresenter> implements ExchangeOrderDetailReactContract.View {
    
    /**
     * Streams the body into the app's private files directory under the given name in 4096-byte
     * chunks and returns whether the whole copy finished. For a 10,000-byte body the loop writes
     * 4096, 4096 and 1808 bytes, then read returns -1 and ends it. FileOutputStream opens without
     * append, so an earlier file of the same name is overwritten.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, String name) {
        try {
            File file = new File(getFilesDir(), File.separator + name);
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
                // A failed read or write removes the partial file so no truncated PDF stays
                // behind.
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
        // Must match the component name the JS bundle registers, since it selects which page the
        // script renders.
        return "exchange_order_detail";
    }
    
    @Override
    protected Bundle setInitProperties() {
        Bundle bundle = new Bundle();
        // getStringExtra yields null when the launcher left out the extra, so the script then
        // receives a null serviceOrderNo.
        bundle.putString("serviceOrderNo",getIntent().getStringExtra("serviceOrderNo"));
        return bundle;
    }
    
    @Override
    protected RnBundle getBundle() {
        RnBundle rnBundle = new RnBundle();
        // Loads the script from the APK assets; path and URL name the same asset file.
        rnBundle.scriptType = ScriptType.ASSET;
        rnBundle.scriptPath = "dravetra.exchange_order_detail.bundle";
        rnBundle.scriptUrl = "dravetra.exchange_order_detail.bundle";
        return rnBundle;
    }

    /**
     * Called from the script, so the clipboard and toast work is posted to the UI thread. The
     * order number serves as both the clip label and its text.
     */
    public void copyOrderNumber(String orderNumber) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(orderNumber, orderNumber);
                clipboard.setPrimaryClip(clip);
                ToastUtil.showShortToastTranslated(ExchangeOrderDetailReactActivity.this, "afs_exResultPage_ordercCpoied", 2,true);
            }
        });
    }

    /**
     * The callback is not answered here: it travels through the presenter and comes back to
     * downLoadPdfSuccess, which reports the write result to the script.
     */
    public void downLoadPdf(String aeId, String refundId, Callback callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPresenter.downloadPdf(aeId,refundId,callback);
            }
        });
    }

    @Override
    public void downLoadPdfSuccess(ResponseBody responseBody, String refundId, Callback callback) {
        // Answers the script with true only when the body was fully saved as <refundId>.pdf, for
        // example R1.pdf for refund R1.
        callback.invoke(writeResponseBodyToDisk(responseBody,refundId + ".pdf"));
    }

    /**
     * Confirm answers the script true and cancel answers false, so the script learns the user's
     * choice through its one Callback.
     */
    public void showConfirmCancelDialog(Callback callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DraveTraDialog.getInstance().showDialog(ExchangeOrderDetailReactActivity.this, new DraveTraDialog.onDialogConfirm() {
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
     * The loading dialog shown here is dismissed in setOrderTrack, which the presenter calls for
     * both success and failure responses.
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
            // The tracking screen receives the order number under i_o and the package list
            // serialized by Gson under value.
            bundle.putString("i_o", orderNumber);
            bundle.putString("value", new Gson().toJson(trackPackages));
            openActivity(TrackReactActivity.class, bundle);
        } else {
            // Code ORS400004 gets a dialog carrying retInfo whose confirm does nothing; any other
            // failure, an empty code included, shows retInfo as a short toast.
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

    @Override
    protected View setTitleBarView() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line, null);
        TopTitleBar titleBar = rootView.findViewById(R.id.title_bar);
        // The title is the language manager's translation of the page key, so it follows the
        // selected language.
        titleBar.setTitleName(LanguageChangeManager.getInstance().translate("afs_exDetailPage_pageName"));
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
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    protected void onReload() {

    }

    @Override
    public void onEmptyPage() {

    }

    /**
     * Empty, so a failure reported through this hook has no effect on the page.
     */
    @Override
    public void onFailure(String msg) {

    }
}
