/*
 * Hosts the React Native "refund_detail" component, loaded from an asset bundle, and exposes
 * native actions for it to call. These actions copy an order number, download a PDF or PNG into
 * private storage, and open the voucher upload or view screens. Downloads go through the
 * presenter, which calls back into downLoadPdfSuccess or downLoadPNGSuccess; those write the body
 * to disk and invoke the React Native callback with true or false. The voucher screens start
 * through two result launchers registered in initComponent. A fading overlay is shown while either
 * screen is open and hidden when it returns.
 */
package com.dravetra.dravetra.ui.refundDetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.ui.upload.UploadVoucherActivity;
import com.dravetra.dravetra.ui.upload.ViewVoucherActivity;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.facebook.react.bridge.Callback;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.Nullable;

public class RefundDetailReactActivity extends BaseAsyncReactActivity<RefundDetailReactPresenter> implements RefundDetailContract.View {

    /**
     * Overlay that fades in when a voucher screen opens and is hidden again when that screen
     * returns.
     */
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;

    /**
     * Both launchers are registered in initComponent, and uploadCerts and viewVoucher rely on them
     * being set.
     */
    private ActivityResultLauncher<Bundle> launcher,viewLauncher;

    /**
     * uploadCallback and uploadMap are set together by uploadCerts and read when the upload screen
     * returns; each new upload call replaces the previous pair.
     */
    private Callback uploadCallback;
    private HashMap<String,Object> uploadMap;

    @Override
    public String getFirebaseScreenName() {
        return "App_RefundDetail";
    }

    @Override
    protected void onReload() {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    protected void initData() {

    }

    @Override
    @Nullable
    protected String getMainComponentName() {
        // This must match the component name registered on the React Native side for the component
        // to mount.
        return "refund_detail";
    }

    @Override
    protected Bundle setInitProperties() {
        // Initial props for the component: the refund order id from the intent, the user token,
        // the currency symbol and the site id. mPresenter must already exist because the token is
        // read from it.
        Bundle bundle = new Bundle();

        String refundOrderId = getIntent().getStringExtra("refundOrderId");
        bundle.putString("refundOrderId", refundOrderId);
        bundle.putString("token",mPresenter.getToken());
        bundle.putString("currencySign",SiteLanguageUtil.getCurrencySymbolFallback());
        bundle.putString("siteId",SiteLanguageUtil.getCurrentSiteId());
        return bundle;
    }

    /*
    控制状态栏
     */
    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return new FirebaseScreenBean("refund detail page","RefundDetailReactActivity");
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // The status bar becomes fully transparent with dark icons, so content under it needs
        // padding, which setTitleBarView adds.
        ImmersionBar.with(this).transparentBar().statusBarAlpha(0f).statusBarDarkFont(true).init();
        //弹出框移动到最顶上层
        dialog_rela.bringToFront();
        // This contract puts the Bundle into the extras for UploadVoucherActivity and returns the
        // raw result Intent. resultCode is ignored, so only a null Intent marks "no result".
        launcher = registerForActivityResult(new ActivityResultContract<Bundle,Intent>() {
            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, Bundle input) {
                Intent intent = new Intent(RefundDetailReactActivity.this, UploadVoucherActivity.class);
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
                // Only a returned Intent counts. uploadMap gets viewVoucher=true and the whole map
                // goes back as JSON; for example, a map holding orderNo "A1" becomes
                // {"orderNo":"A1","viewVoucher":true}, with key order following the HashMap.
                if (uploadCallback!=null && result!=null){
                    uploadMap.put("viewVoucher",true);
                    uploadCallback.invoke(new Gson().toJson(uploadMap));
                }
                // The overlay is hidden whether or not a result came back.
                hideAnimation();
            }
        });

        // Same shape as the upload contract, but it opens ViewVoucherActivity and its result only
        // hides the overlay.
        viewLauncher = registerForActivityResult(new ActivityResultContract<Bundle,Intent>() {
            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, Bundle input) {
                Intent intent = new Intent(RefundDetailReactActivity.this, ViewVoucherActivity.class);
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
                hideAnimation();
            }
        });
    }

    @Override
    protected View setTitleBarView() {
        View titleBarView = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line, null);
        TopTitleBar topTitleBar = titleBarView.findViewById(R.id.title_bar);
        topTitleBar.setTitleName(LanguageChangeManager.getInstance().translate("account_app_return_detail"));
        topTitleBar.setOnActionBackClickListener(new TopTitleBar.OnActionClickListener() {
            @Override
            public void onAction(View view) {
                finish();
            }
        });

        // The chat action gets a listener only when the live chat switch is "1"; otherwise tapping
        // it does nothing here.
        if (mPresenter.isOrderEnabled()) {
            topTitleBar.setOnActionOrderClickListener(new TopTitleBar.OnActionClickListener() {
                @Override
                public void onAction(View view) {
                    startChatActivity();
                }
            });
        }
        // The top is padded by the status bar height because the bar is transparent and the title
        // would otherwise sit under it.
        topTitleBar.setPadding(0, DensityUtil.getStatusBarHeight(this), 0,0);
        return titleBarView;
    }

    /**
     * Saves a downloaded body as getFilesDir()/name, replacing any old file, and copies it in
     * 4096-byte chunks. It returns false if reading or writing fails, and deletes the partial file
     * in that case. It also returns false if closing a stream fails after a complete copy, because
     * that exception replaces the pending true and reaches the outer catch.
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

                // The copy runs until read() returns -1 at end of stream; an empty body yields an
                // empty file and true.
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
     * Does the same copy as the PDF writer, but try-with-resources closes both streams. An
     * IOException deletes the partial file and is rethrown, so the outer catch turns it, like any
     * other exception, into false.
     */
    private boolean writeResponseBodyToDiskPng(ResponseBody response, String filename) {
        try {
            InputStream inputStream = response.byteStream();
            File downloadsDir = this.getFilesDir();
            File outputFile = new File(downloadsDir, filename);
            if (outputFile.exists()) {
                outputFile.delete();
            }

            try (InputStream input = inputStream;
                 OutputStream outputStream = new FileOutputStream(outputFile)) {
                byte[] buffer = new byte[4096];
                int bytesRead;
                while ((bytesRead = input.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }

                outputStream.flush();
            } catch (IOException e) {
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

    /*
    复制
     */
    public void copyOrderNumber(String orderNumber){
        // runOnUiThread puts the clipboard and toast work on the main thread, whatever thread
        // calls this method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The order number serves as both the clip label and its text.
                ClipData mClipData = ClipData.newPlainText(orderNumber, orderNumber);
                cm.setPrimaryClip(mClipData);
                ToastUtil.showShortToastTranslated(RefundDetailReactActivity.this,"app_homepage_copied",2,true);
            }
        });
    }

    /**
     * The id becomes the file name. The presenter starts the request from the main thread and
     * later calls downLoadPNGSuccess with the body, the id and this same callback.
     */
    public void downLoadPNG(String filePath, String id, Callback callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPresenter.downloadPng(filePath,id,callback);
            }
        });
    }

    @Override
    public void downLoadPNGSuccess(ResponseBody body,String filename,Callback callback) {
        // Appends .png, so id 42 is saved as files/42.png, the pattern PngActivity reads; the
        // callback receives the boolean result of the write.
        callback.invoke(writeResponseBodyToDiskPng(body, filename+".png"));
    }

    public void downLoadPdf(String filePath, String id, Callback callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The id passes through unchanged and comes back in downLoadPdfSuccess as the file
                // name.
                mPresenter.downloadPdf(filePath,id,callback);
            }
        });
    }

    @Override
    public void downLoadPdfSuccess(ResponseBody body,String filename,Callback callback) {
        // Appends .pdf, so id 42 is saved as files/42.pdf, which is where PdfActivity looks for
        // the same id.
        callback.invoke(writeResponseBodyToDisk(body, filename+".pdf"));
    }

    //客服
    public void startChatActivity() {
        goToChatActivity();
    }

    public void showAnimation(){
        // The overlay is made visible before the fade starts from alpha 0; otherwise the fade-in
        // could not be seen.
        dialog_rela.setVisibility(View.VISIBLE);
        //将透明度从0-1
        ObjectAnimator objectAnimator =ObjectAnimator.ofFloat(
                dialog_rela,"alpha",0f,1f);
        //动画效果持续的时间
        objectAnimator.setDuration(300);
        objectAnimator.start();
        // While the overlay is clickable, it takes taps instead of the views beneath it.
        dialog_rela.setClickable(true);
    }
    /**
     * Fades the overlay out and sets it to GONE only when the animation ends, so the fade stays
     * visible. It turns non-clickable at once, so taps pass through during the 200 ms fade.
     */
    public void hideAnimation(){
        //将透明度从1-0
        ObjectAnimator objectAnimator =ObjectAnimator.ofFloat(
                dialog_rela,"alpha",1f,0f);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dialog_rela.setVisibility(View.GONE);
            }
        });
        //动画效果持续的时间
        objectAnimator.setDuration(200);
        //启动动画
        objectAnimator.start();
        dialog_rela.setClickable(false);
    }

    //上传退货凭证
    public void uploadCerts(String serviceOrderNo, Callback callback, HashMap<String,Object> map) {
        // The callback and map are stored before the launch so the result callback can reach them;
        // a second call before the first result arrives overwrites them.
        uploadCallback = callback;
        uploadMap = map;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle sBundle = new Bundle();
                sBundle.putString("serviceOrderNo",serviceOrderNo);
                launcher.launch(sBundle);
                // The slide-up transition is set right after the launch so that it applies to the
                // screen just started.
                overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out );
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
                sBundle.putString("serviceOrderNo",serviceOrderNo);
                // No state is stored for viewing, since its result only hides the overlay.
                viewLauncher.launch(sBundle);
                overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out );
                showAnimation();
            }
        });
    }

    @Override
    protected RnBundle getBundle() {
        // The script comes from the app's assets; scriptPath and scriptUrl name the same asset
        // file.
        RnBundle bundle = new RnBundle();
        bundle.scriptType = BaseAsyncReactActivity.ScriptType.ASSET;
        bundle.scriptPath = "dravetra.refund_detail.bundle";
        bundle.scriptUrl = "dravetra.refund_detail.bundle";
        return bundle;
    }
}
