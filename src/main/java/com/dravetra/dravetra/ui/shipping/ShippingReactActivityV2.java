/*
 * Shows the same "pdp_shipping" component as ShippingReactActivity over a tappable backdrop view
 * and inside a draggable parent layout. The script, component name and tracking bean are identical
 * to the full-screen version. The initial props are the same plus one more extra, "usingNewStyle".
 * A tap on the backdrop, a finish signal from the draggable layout, the close button and back
 * press each set RESULT_OK. Apart from back press, these exits call finish directly, and finish
 * slides the screen out with the bottom animation.
 */
package com.dravetra.dravetra.ui.shipping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.widget.DravetraDraggableLinearLayout;
import com.dravetra.dravetra.core.widget.DravetraTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.facebook.react.BaseAsyncHalfReactActivity;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.gyf.immersionbar.ImmersionBar;

import org.jetbrains.annotations.Nullable;

public class ShippingReactActivityV2 extends BaseAsyncHalfReactActivity<ShippingReactPresenter> implements ShippingReactContract.View {

    /**
     * ShippingReactActivityV2_ViewBinding fills both fields from the layout and clears them on
     * unbind. They must be bound before initComponent runs, because initComponent dereferences
     * them.
     */
    @BindView(R.id.view_base_bg)
    View viewBaseBg;
    @BindView(R.id.base_parent)
    DravetraDraggableLinearLayout llParent;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }

    @Override
    protected RnBundle getBundle() {
        RnBundle rnBundle = new RnBundle();
        rnBundle.scriptType = BaseAsyncReactActivity.ScriptType.ASSET;
        rnBundle.scriptPath = "dravetra.pdp_shipping.bundle";
        rnBundle.scriptUrl = "dravetra.pdp_shipping.bundle";
        return rnBundle;
    }

    /**
     * Reports the class label "ShippingReactActivity", not this class's own name.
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
        // Tapping view_base_bg closes the screen with RESULT_OK.
        viewBaseBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        // When the draggable parent calls onFinish, the screen closes with RESULT_OK, the same as
        // every other exit.
        llParent.setOnFinishListener(new DravetraDraggableLinearLayout.OnFinishListener() {
            @Override
            public void onFinish() {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * The result is set before super.onBackPressed, so a back press also reports RESULT_OK.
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

    @Override
    protected Bundle setInitProperties() {
        Bundle properties = new Bundle();
        properties.putString("shippingDic", getIntent().getStringExtra("shippingDetail"));
        properties.putString("localSaleTitle", getIntent().getStringExtra("localSaleTitle"));
        properties.putString("localSaleDesc", getIntent().getStringExtra("localSaleDesc"));
        properties.putString("shippingExTime", getIntent().getStringExtra("shippingExTime"));
        // This is the only prop that ShippingReactActivity does not pass. It is a string, or null
        // when the extra is absent.
        properties.putString("usingNewStyle", getIntent().getStringExtra("usingNewStyle"));
        return properties;
    }

    @Override
    protected int setReactViewBackGround() {
        return R.color.white;
    }

    @Override
    protected View setTitleBarView() {
        // Uses layout_rn_title_bar with DravetraTitleBar, not the dialog title bar that
        // ShippingReactActivity uses.
        View rootView = LayoutInflater.from(this).inflate(R.layout.layout_rn_title_bar, null);
        DravetraTitleBar mTopTitleBar = rootView.findViewById(R.id.title_bar);
        mTopTitleBar.setTitleName(LanguageChangeManager.getInstance().translate("app_orderDetail_shipping"));
        mTopTitleBar.setOnActionCloseClickListener(v -> {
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
