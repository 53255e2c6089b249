/*
 * Hosts the "pdp_shipping" React Native component as a full screen with its own title bar and a
 * thin tappable strip above it. getBundle, getMainComponentName and setInitProperties are the
 * overrides that give the base React activity its script, its component name and its initial
 * props. The props are four string extras copied from the launching intent. Back press, the close
 * button and a tap on the top strip each set RESULT_OK before the screen closes. finish always
 * adds the bottom slide animation.
 */
package com.dravetra.dravetra.ui.shipping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.gyf.immersionbar.ImmersionBar;

import org.jetbrains.annotations.Nullable;

public class ShippingReactActivity extends BaseAsyncReactActivity<ShippingReactPresenter> implements ShippingReactContract.View {

    /**
     * The transition override comes after super.finish so that it applies to this closing. The
     * close button and the top strip both end up here.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }

    /**
     * The script is read as an asset, and the path and URL hold the same bundle file name.
     */
    @Override
    protected RnBundle getBundle() {
        RnBundle rnBundle = new RnBundle();
        rnBundle.scriptType = BaseAsyncReactActivity.ScriptType.ASSET;
        rnBundle.scriptPath = "dravetra.pdp_shipping.bundle";
        rnBundle.scriptUrl = "dravetra.pdp_shipping.bundle";
        return rnBundle;
    }

    /**
     * The name and class label in this bean are also used by ShippingReactActivityV2, so both
     * screens report under one label.
     */
    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return new FirebaseScreenBean("shipping info page", "ShippingReactActivity");
    }

    @Nullable
    @Override
    protected String getMainComponentName() {
        return "pdp_shipping";
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarAlpha(0.f)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData() {
    }

    /**
     * The result is set before super.onBackPressed, so a back press reports RESULT_OK just as the
     * close button does.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onEmptyPage() {
    }

    @Override
    public void onFailure(String failMsg) {
    }

    @Override
    protected void onReload() {

    }

    /**
     * A missing extra comes back from getStringExtra as null and is passed on as a null prop.
     */
    @Override
    protected Bundle setInitProperties() {
        Bundle properties = new Bundle();
        // The intent extra "shippingDetail" reaches the component under a different prop name,
        // "shippingDic".
        properties.putString("shippingDic", getIntent().getStringExtra("shippingDetail"));
        properties.putString("localSaleTitle", getIntent().getStringExtra("localSaleTitle"));
        properties.putString("localSaleDesc", getIntent().getStringExtra("localSaleDesc"));
        properties.putString("shippingExTime", getIntent().getStringExtra("shippingExTime"));
        return properties;
    }

    @Override
    protected int setReactViewBackGround() {
        return R.color.white;
    }

    @Override
    protected View setTitleBarView() {
        // The title bar is inflated without a parent view, and its text comes from the translation
        // key "app_orderDetail_shipping".
        View rootView = LayoutInflater.from(this).inflate(R.layout.layout_rn_dialog_title_bar, null);
        TopTitleBar mTopTitleBar = rootView.findViewById(R.id.title_bar);
        mTopTitleBar.setTitleName(LanguageChangeManager.getInstance().translate("app_orderDetail_shipping"));
        mTopTitleBar.setOnActionCloseClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        return rootView;
    }

    @Override
    protected View setTopMaskTransView() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.layout_shipping_top_trans, null);
        View baseTransView = rootView.findViewById(R.id.view_bg);
        // The cast requires view_bg's parent in layout_shipping_top_trans to be a FrameLayout; any
        // other parent throws ClassCastException here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) baseTransView.getLayoutParams();
        // The strip's height is set in code to 0.25 dp, converted to pixels for the device
        // density.
        layoutParams.height = DensityUtil.dip2px(this, 0.25f);
        baseTransView.setLayoutParams(layoutParams);
        // A tap anywhere in the inflated view closes the screen with RESULT_OK, not only a tap on
        // the strip.
        rootView.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        return rootView;
    }

    @Override
    public boolean showStatusBar() {
        return false;
    }


}
