/*
 * Hosts the React Native component "order_exchage_size_pick" from an asset bundle in a half-screen
 * activity that closes with the bottom slide animations. The initial properties are the launching
 * intent's extras plus the token, country code, currency symbol, currency code, site id and
 * current language. Background taps and drag-closing the container end with RESULT_OK and no data.
 * refundReasonSubmit ends with RESULT_OK and carries the supplied intent back to the caller.
 */
package com.dravetra.dravetra.ui.orderexchange;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.DravetraDraggableLinearLayout;
import com.dravetra.dravetra.ui.refundreason.RefundReasonContract;
import com.dravetra.dravetra.ui.refundreason.RefundReasonReactPresenter;
import com.facebook.react.BaseAsyncHalfReactActivity;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.gyf.immersionbar.ImmersionBar;

import org.jetbrains.annotations.Nullable;

public class ExchangeSizeReactActivity  extends BaseAsyncHalfReactActivity<RefundReasonReactPresenter> implements RefundReasonContract.View {

    @BindView(R.id.view_base_bg)
    View viewBaseBg;

    @BindView(R.id.base_parent)
    DravetraDraggableLinearLayout llParent;

    @Override
    protected void onReload() {

    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    public void finish() {
        super.finish();
        // Placed after super.finish so the bottom animations replace the default exit transition.
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }

    @Override
    protected RnBundle getBundle() {
        RnBundle rnBundle = new RnBundle();
        rnBundle.scriptType = BaseAsyncReactActivity.ScriptType.ASSET;
        // Loaded from app assets, with path and URL both naming this one file.
        rnBundle.scriptPath = "dravetra.order_exchage_size_pick.bundle";
        rnBundle.scriptUrl = "dravetra.order_exchage_size_pick.bundle";
        return rnBundle;
    }

    @Nullable
    @Override
    protected String getMainComponentName() {
        // Must equal the name the script registers its root component under.
        return "order_exchage_size_pick";
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // configure the immersive system bars
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarAlpha(0.0f)
                .statusBarDarkFont(true)
                .init();
        viewBaseBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns RESULT_OK with no data, the same code as a submit, which differs only by
                // carrying an intent.
                setResult(RESULT_OK);
                finish();
            }
        });
        llParent.setOnFinishListener(new DravetraDraggableLinearLayout.OnFinishListener() {
            @Override
            public void onFinish() {
                setResult(RESULT_OK);
                finish();
            }
        });
        llParent.setIntercept(true);

    }

    @Override
    protected Bundle setInitProperties() {
        // The added keys go into the caller's extras, and any caller value under the same key is
        // replaced.
        Bundle initProperties = getIntent().getExtras();
        initProperties.putString("token", mPresenter.getToken());
        initProperties.putString("countryCode", mPresenter.getIsoCode());
        initProperties.putString("currentSign", SiteLanguageUtil.getCurrencySymbolFallback());
        initProperties.putString("currentSignStr", SiteLanguageUtil.getCurrencyCode());
        initProperties.putString("siteId", SiteLanguageUtil.getCurrentSiteId());
        // "lang" is the one key here that the reason picker does not send.
        initProperties.putString("lang", SiteLanguageUtil.getCurrentLanguage());
        return initProperties;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onEmptyPage() {

    }

    public void refundReasonSubmit(Intent intent) {
        // Runs setResult and finish on the UI thread even when called from another thread. The
        // supplied intent is returned as the result data.
        ExchangeSizeReactActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
