/*
 * Hosts the React Native page for the code-confirm step of account deletion. The base activity
 * loads "user_delete_code_confirm" from an asset bundle and gives it the token from
 * mPresenter.getToken as an initial property. Native code adds a title bar with a translated title
 * and a back button that finishes the activity. getGA4ScreenName returns null.
 */
package com.dravetra.dravetra.ui.userdelete;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;

import org.jetbrains.annotations.Nullable;

public class UserDeleteCodeReactActivity extends BaseAsyncReactActivity<UserDeleteCodeReactPresenter>
        implements UserDeleteCodeReactContract.View {

    /**
     * The value goes into the component's initial props under the key "token".
     */
    @Override
    protected Bundle setInitProperties() {
        Bundle bundle = new Bundle();
        bundle.putString("token", mPresenter.getToken());

        return bundle;
    }

    /**
     * Both path and URL point to the same asset file, and ScriptType.ASSET selects loading from
     * packaged assets.
     */
    @Override
    protected RnBundle getBundle() {
        RnBundle bundle = new RnBundle();
        bundle.scriptType = BaseAsyncReactActivity.ScriptType.ASSET;
        bundle.scriptPath = "dravetra.user_delete_code_confirm.bundle";
        bundle.scriptUrl = "dravetra.user_delete_code_confirm.bundle";
        return bundle;
    }

    @Override
    protected void onReload() {}

    /**
     * Must match the component name registered within the bundle, so the root view mounts that
     * page.
     */
    @Override
    @Nullable
    protected String getMainComponentName() {
        return "user_delete_code_confirm";
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onFailure(String code) {

    }

    @Override
    public void onEmptyPage() {

    }

    /**
     * The title is translated at build time. The back button only closes this activity and returns
     * to whatever is below it.
     */
    @Override
    protected View setTitleBarView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line, null);
        TopTitleBar titleBar = view.findViewById(R.id.title_bar);
        titleBar.setTitleName(LanguageChangeManager.getInstance().translate("account_app_setting_delete_account"));
        titleBar.setOnActionBackClickListener(view1 -> {
            finish();
        });
        return view;
    }
}
