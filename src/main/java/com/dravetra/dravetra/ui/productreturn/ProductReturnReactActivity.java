package com.dravetra.dravetra.ui.productreturn;

import android.os.Bundle;
import android.text.TextUtils;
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

/**
 * Hosts the "pdp_return" React Native component from a bundled asset, with a dialog-style title
 * bar and a tappable top mask above it.
 */
public class ProductReturnReactActivity extends BaseAsyncReactActivity<ProductReturnReactPresenter> implements ProductReturnReactContract.View {

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        ImmersionBar.b0(this)
                .J()
                .U(0f)
                .X(true)
                .y();
    }

    @Override
    protected void initData() { }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    protected void onReload() {

    }

    @Nullable
    @Override
    protected String getMainComponentName() {
        // The component name is looked up inside the loaded bundle, so it must change together
        // with the bundle file named in getBundle().
        return "pdp_return";
    }

    @Override
    protected Bundle setInitProperties() {
        Bundle bundle = new Bundle();
        // These are the initial props for the component. "returnContent" is null when the
        // launching intent has no such extra.
        bundle.putString("siteId",mPresenter.getSiteId());
        bundle.putString("returnContent",getIntent().getStringExtra("returnContent"));
        return bundle;
    }

    @Override
    protected RnBundle getBundle() {
        RnBundle rnBundle = new RnBundle();
        // scriptUrl and scriptPath both name the same asset file.
        rnBundle.scriptType = ScriptType.ASSET;
        rnBundle.scriptUrl = "dravetra.pdp_return.bundle";
        rnBundle.scriptPath = "dravetra.pdp_return.bundle";
        return rnBundle;
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is set after finish() so that the closing screen uses the bottom slide
        // animations.
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }

    @Override
    protected View setTitleBarView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_rn_dialog_title_bar, null);
        TopTitleBar titleBar = view.findViewById(R.id.title_bar);
        String title=getIntent().getStringExtra("title");
        // When the intent's "title" is null or empty, the translated default title is used
        // instead.
        titleBar.setTitleName(TextUtils.isEmpty(title)? LanguageChangeManager.getInstance().translate("pdp_detail_return&exchangetitle"):title);
        titleBar.setOnActionCloseClickListener(view1 -> {
            // Close, mask tap and back all report RESULT_OK, so the caller cannot tell them apart
            // by result code.
            setResult(RESULT_OK);
            finish();
        });
        return view;
    }

    @Override
    protected int setReactViewBackGround() {
        return R.color.white;
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    protected View setTopMaskTransView() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_shipping_top_trans, null);
        View viewBg = inflate.findViewById(R.id.view_bg);
        // This cast only works while view_bg sits in a FrameLayout in this layout; otherwise it
        // throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewBg.getLayoutParams();
        // The mask background is sized with a ratio of 0.25 of the screen height.
        layoutParams.height = DensityUtil.getHeightByRatio(this,0.25f);
        viewBg.setLayoutParams(layoutParams);
        inflate.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        return inflate;
    }

    @Override
    public void onBackPressed() {
        // The result is set before super, so it is in place when the back press finishes the
        // activity.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
