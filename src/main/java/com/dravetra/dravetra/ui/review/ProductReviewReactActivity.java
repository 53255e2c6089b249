/*
 * Hosts the React Native screen "review_list_views", loaded from an asset bundle, and frames it
 * with a native top mask and title bar. The initial props pass the user's token, email and the
 * skcCode intent extra to the script. Back, the close button and a tap on the mask each set
 * RESULT_OK before finishing, and finish plays the bottom slide animation. The write button sends
 * users without a token to login and everyone else to AddReviewReactActivity with the intent
 * extras. getThumbnail grabs a video frame off the main thread and hands a cached JPEG path to a
 * React callback.
 */
package com.dravetra.dravetra.ui.review;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CommentNewBean;
import com.dravetra.dravetra.core.bean.CommentStarBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.RateNumCountBean;
import com.dravetra.dravetra.core.bean.ReviewFilterBean;
import com.dravetra.dravetra.core.bean.ReviewListBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.ui.addreview.AddReviewReactActivity;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.facebook.react.bridge.Callback;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductReviewReactActivity extends BaseAsyncReactActivity<ProductReviewPresenter>
        implements ProductReviewContract.View {

    /**
     * Holds the intent extras captured in setTopMaskTransView; the write branch of onClick puts
     * its own keys into this same Bundle, so it must be set before that tap.
     */
    private Bundle bundle;

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    protected String getMainComponentName() {
        return "review_list_views";
    }

    @Override
    public void finish() {
        // The transition override comes after super.finish so the closing animation is the bottom
        // slide pair.
        super.finish();
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }

    @Override
    protected RnBundle getBundle() {
        RnBundle rnBundle = new RnBundle();
        rnBundle.scriptType = ScriptType.ASSET;
        rnBundle.scriptPath = "dravetra.review_list_views.bundle";
        rnBundle.scriptUrl = "dravetra.review_list_views.bundle";
        return rnBundle;
    }

    @Override
    protected Bundle setInitProperties() {
        Bundle propertiesBundle = new Bundle();
        propertiesBundle.putString("access_token", mPresenter.readUserToken());
        propertiesBundle.putString("email", mPresenter.getUserEmail());
        // Copied straight from the launching intent; a missing extra gives null.
        propertiesBundle.putString("skcCode", getIntent().getStringExtra("skcCode"));
        return propertiesBundle;
    }

    @Override
    public void onBackPressed() {
        // The result is set before super so it is in place when the activity finishes.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Transparent status bar at alpha 0 with dark icons, drawn over the React content.
        ImmersionBar.with(this)
                .transparentBar().statusBarAlpha(0f).statusBarDarkFont(true).init();
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    protected int setReactViewBackGround() {
        return R.color.white;
    }

    @Override
    protected View setTopMaskTransView() {
        bundle = getIntent().getExtras();
        @SuppressLint("InflateParams")
        View topMaskView = LayoutInflater.from(this).inflate(R.layout.layout_shipping_top_trans, null);
        View viewBg = topMaskView.findViewById(R.id.view_bg);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewBg.getLayoutParams();
        // The mask's background band is sized with 0.1f of screen height through DensityUtil;
        // tapping anywhere on the mask closes the screen with RESULT_OK.
        params.height = DensityUtil.getScreenHeightPercent(this, 0.1f);
        viewBg.setLayoutParams(params);
        topMaskView.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        return topMaskView;
    }

    @SuppressLint("InflateParams")
    @Override
    protected View setTitleBarView() {
        // Inflated with a null root, so the layout params of the XML root element are not applied.
        View titleBarView = LayoutInflater.from(this).inflate(R.layout.layout_rn_review_titlebar, null);
        ImageView closeBt = titleBarView.findViewById(R.id.close_btn);
        closeBt.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        TextView write_btn = titleBarView.findViewById(R.id.write_btn);
        write_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return titleBarView;
    }

    @OnClick({R.id.close_btn, R.id.write_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.write_btn:
                // A null or empty token means signed out: the user is sent to LoginActivity with
                // loginType 0, and this screen stays open underneath.
                if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("loginType", 0);
                    startActivity(intent);
                } else {
                    // from=1 and source "Product Page" are added to the captured intent extras,
                    // which are then forwarded to AddReviewReactActivity.
                    bundle.putInt("from", 1);
                    bundle.putString("source", "Product Page");
                    openActivity(AddReviewReactActivity.class, bundle);
                    overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 相关问题回调
    @Override
    public void onFailure(String errorMessage) {
    }

    @Override
    protected void onReload() {
    }

    @Override
    public void onEmptyPage() {
    }

    public void onEmptyPage(int code) {
    }

    public void setDataMsg() {
    }

    public void setProductReviewFailed() {
    }

    @Override
    public void setProductReviewStar(CommentStarBean rsp) {
    }

    // 商品Review结果
    @Override
    public void setProductReview(List<CommentNewBean> rst, boolean isMore, int page, int from) {
    }

    public void setReviewFilters(ReviewFilterBean rst) {
    }

    public void findRateNumCountSuccess(List<RateNumCountBean.ListBean> bean) {
    }

    @Override
    public void setProductReviewSupport(Boolean msg, boolean isAppend, int requestType) {
    }

    /**
     * Runs on a new thread because extracting frames and writing files block. The callback is
     * invoked on that thread with the JPEG path. On any failure only a stack trace is printed and
     * the callback never fires.
     */
    public void getThumbnail(String uri, final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    String path;
                    try {
                        // An empty header map is passed; this setDataSource overload also accepts
                        // network URLs.
                        mmr.setDataSource(uri, new HashMap());
                        Bitmap bm = mmr.getFrameAtTime();
                        // The file is named by the current time in milliseconds under the cache
                        // dir, so a time of 1000 gives "<cache>/1000.jpg".
                        path = getCacheDir().getPath() + "/" + System.currentTimeMillis() + ".jpg";
                        FileOutputStream fos = new FileOutputStream(new File(path));
                        try {
                            // Quality 30 out of 100 keeps the file small at the cost of detail.
                            bm.compress(Bitmap.CompressFormat.JPEG, 30, fos);
                        } finally {
                            fos.close();
                        }
                    } finally {
                        mmr.release();
                    }
                    callback.invoke(path);
                } catch (FileNotFoundException fnfE) {
                    fnfE.printStackTrace();
                } catch (IOException ioE) {
                    ioE.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
