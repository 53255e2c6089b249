/*
 * Hosts the hotline_appointment React Native screen, loaded from a bundle file in the app's
 * assets, under a custom title bar. The caller's "data" intent extra is passed through as the
 * initial property. Each close path shown here sets RESULT_OK before finishing: the close button,
 * the title bar's finish callback, a tap on the top header and back. finish then plays the
 * bottom_activity exit animations. The presenter callbacks and initData are left empty.
 */
package com.dravetra.dravetra.ui.hotline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.PWindowTitleScrollRelativeLayout;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.gyf.immersionbar.ImmersionBar;

import org.jetbrains.annotations.Nullable;

public class HotLineReactActivity extends BaseAsyncReactActivity<HotLineReactPresenter> implements HotLineReactContract.View {

    @Override
    @Nullable
    protected String getMainComponentName() {
        // Names the React component this screen renders.
        return "hotline_appointment";
    }

    @Override
    protected RnBundle getBundle() {
        RnBundle rnBundle = new RnBundle();
        // The script comes from the app's assets, and its path and URL are set to the same file
        // name.
        rnBundle.scriptType = ScriptType.ASSET;
        rnBundle.scriptPath = "dravetra.hotline_appointment.bundle";
        rnBundle.scriptUrl = "dravetra.hotline_appointment.bundle";
        return rnBundle;
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // The status bar is made fully transparent with dark icons, so the content shows through
        // it and the icons stay readable on the white background.
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarAlpha(0)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int setReactViewBackGround() {
        return R.color.white;
    }

    @Override
    protected View setTopMaskTransView() {
        // The header is inflated without a parent. Its background view is shrunk to 0.1dp, and a
        // tap anywhere on the header closes the screen with RESULT_OK.
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_shipping_top_trans, null);
        View view = headView.findViewById(R.id.view_bg);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        // dip2px turns 0.1dp into pixels for the current screen density.
        layoutParams.height = DensityUtil.dip2px(this, 0.1f);
        view.setLayoutParams(layoutParams);
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();

            }
        });
        return headView;
    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    protected Bundle setInitProperties() {
        Bundle bundle = new Bundle();
        // Only the "data" extra is forwarded; if it is absent, a null string is put in the bundle.
        bundle.putString("data", getIntent().getStringExtra("data"));
        return bundle;
    }

    @Override
    protected View setTitleBarView() {
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_rn_dialog_title_bar_v3, null);
        FontTextView title = headView.findViewById(R.id.title);
        ImageView imgClose = headView.findViewById(R.id.close_btn);
        PWindowTitleScrollRelativeLayout productTitleBarScroll = headView.findViewById(R.id.product_title_bar_scroll);
        // Vertical scroll offsets reported by the title bar are passed to setBaseParentLayoutY, so
        // dragging the bar moves the parent layout.
        productTitleBarScroll.setScrollChangeYListener(new PWindowTitleScrollRelativeLayout.OnScrollChangeYListener() {
            @Override
            public void onScrollY(float y) {
                setBaseParentLayoutY(y);
            }
        });

        productTitleBarScroll.setOnFinishListener(new PWindowTitleScrollRelativeLayout.OnFinishListener() {
            @Override
            public void onFinish() {
                setResult(RESULT_OK);
                finish();
            }
        });
        // The title text is looked up through the language manager by key.
        title.setText(LanguageChangeManager.getInstance().translate("Contact_channel_title_hotline"));
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                finish();
            }
        });
        return headView;
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed, so it is already in place when back
        // finishes the activity.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit uses these animations instead of the default
        // transition.
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }
}
