/*
 * A screen that shows a page in a WebView, with the address taken from the "url" intent extra. Its
 * title bar's back action finishes the activity. initComponent configures and loads the WebView,
 * then hooks up the title bar. The failure, empty-page and reload hooks do nothing, and no
 * analytics screen bean is reported.
 */
package com.dravetra.dravetra.ui.giftcard;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class GiftCardPolicyActivity extends BaseAbsActivity<GiftCardPolicyPresenter> implements GiftCardPolicyContract.View {

    @BindView(R.id.tb_gift_card_policy)
    TopTitleBar giftPolicyTitle;
    @BindView(R.id.wb_policy)
    WebView wbPolicy;


    @Override
    protected int setContentView() {
        return R.layout.activity_gift_card_policy;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // The settings are applied before loadUrl, so the first page load already runs with
        // JavaScript and DOM storage enabled. Mixed content is never allowed, so HTTP resources
        // inside an HTTPS page are not loaded.
        String value = getIntent().getStringExtra("url");
        wbPolicy.getSettings().setJavaScriptEnabled(true);
        wbPolicy.getSettings().setDomStorageEnabled(true);
        wbPolicy.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        wbPolicy.loadUrl(value);
        initTitleBar();
    }

    @Override
    protected void initData() {

    }

    public void initTitleBar() {
        giftPolicyTitle.setOnActionBackClickListener(new TopTitleBar.OnActionClickListener() {
            @Override
            public void onAction(View v) {
                finish();
            }
        });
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

    @Nullable
    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }
}
