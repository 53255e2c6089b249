/*
 * Shows the FAQ page as a React Native component whose script is loaded from the app's assets,
 * with a native title bar placed above it. getBundle names the script and getMainComponentName
 * names the component to run from it. setTitleBarView builds the header and adds an order action
 * only when the presenter reports the live chat switch as on. The contract callbacks and reload
 * hook do nothing here.
 */
package com.dravetra.dravetra.ui.faq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;

public class FaqReactActivity extends BaseAsyncReactActivity<FaqReactPresenter> implements FaqReactContract.View {

    @Override
    protected RnBundle getBundle() {
        // scriptPath and scriptUrl carry the same asset name; scriptType ASSET marks the script as
        // coming from the app's assets.
        RnBundle rnBundle = new RnBundle();
        rnBundle.scriptType = ScriptType.ASSET;
        rnBundle.scriptPath = "dravetra.faqs.bundle";
        rnBundle.scriptUrl = "dravetra.faqs.bundle";
        return rnBundle;
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return new FirebaseScreenBean("faqs page", "FaqReactActivity");
    }

    @Override
    protected String getMainComponentName() {
        // Must match the component name that the JS bundle registers, or React Native has nothing
        // to mount.
        return "faqs";
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String failure) {

    }

    @Override
    protected View setTitleBarView() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line, null);
        TopTitleBar topTitleBar = rootView.findViewById(R.id.title_bar);
        topTitleBar.setTitleName(LanguageChangeManager.getInstance().translate("account_app_setting_faq_title"));
        topTitleBar.setOnActionBackClickListener(v -> finish());
        // Reads mPresenter, so the presenter must already be injected when the title bar is built;
        // when the switch is off the order button gets no listener.
        if (mPresenter.isOrderEnabled()) {
            topTitleBar.setOnActionOrderClickListener(v -> goToChatActivity());
        }
        return rootView;
    }
}
