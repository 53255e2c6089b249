/*
 * Hosts the React Native page for the apply step of account deletion. The base activity loads the
 * component "user_delete_apply" from a script bundle stored in the app's assets and hands it the
 * user token as an initial property. The token comes from mPresenter, whose getToken reads it
 * through the data manager. Native code adds only a title bar with a translated title and a back
 * button that closes the activity.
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

public class UserDeleteApplyReactActivity extends BaseAsyncReactActivity<UserDeleteApplyReactPresenter>
        implements UserDeleteApplyReactContract.View {

    /**
     * The token is sent under the key "token", the name it has in the component's initial props.
     */
    @Override
    protected Bundle setInitProperties() {
        Bundle bundle = new Bundle();
        bundle.putString("token", mPresenter.getToken());

        return bundle;
    }

    /**
     * The same asset name serves as both path and URL, and ScriptType.ASSET makes the bundle load
     * from packaged assets.
     */
    @Override
    protected RnBundle getBundle() {
        RnBundle bundle = new RnBundle();
        bundle.scriptType = BaseAsyncReactActivity.ScriptType.ASSET;
        bundle.scriptPath = "dravetra.user_delete_apply.bundle";
        bundle.scriptUrl = "dravetra.user_delete_apply.bundle";
        return bundle;
    }

    @Override
    protected void onReload() {}

    /**
     * Must match the name the component is registered under inside the bundle, or the root view
     * has nothing to mount.
     */
    @Override
    @Nullable
    protected String getMainComponentName() {
        return "user_delete_apply";
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return new FirebaseScreenBean("delete account page", "UserDeleteApplyReactActivity");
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
     * The title is translated when this view is built, so it uses the language in effect at that
     * moment.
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
