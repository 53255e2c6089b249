/*
 * Hosts a React Native screen for account preferences inside a native activity. getBundle names an
 * asset script bundle and getMainComponentName names the component to mount. setInitProperties
 * passes that component the stored user token and the caller's "preferenceString" extra. The
 * native title bar shows a translated title, and its back arrow closes the screen. saveCompletion
 * leaves a message and type 1 in ToastUtil's static fields, sets RESULT_OK and finishes.
 */
package com.dravetra.dravetra.ui.preference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;

import javax.annotation.Nullable;

public class AccountPreferenceReactActivity extends BaseAsyncReactActivity<AccountPreferenceReactPresenter> implements AccountPreferenceReactContract.View {
    @Override
    public void onFailure(String message) {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Nullable
    @Override
    protected String getMainComponentName() {
        // The returned string must match the component name the bundle registers, and it is the
        // same name that appears in the bundle file name.
        return "accountPrefernce";
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {

    }

    @Override
    protected RnBundle getBundle() {
        RnBundle rnBundle = new RnBundle();
        rnBundle.scriptType = ScriptType.ASSET;
        rnBundle.scriptPath = "dravetra.accountPrefernce.bundle";
        rnBundle.scriptUrl = "dravetra.accountPrefernce.bundle";
        return rnBundle;
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected Bundle setInitProperties() {
        Bundle initProperties = new Bundle();
        // mPresenter reads the token through its DataManager. preferenceString is forwarded
        // unchanged, and it is null when the starting intent lacks that extra.
        initProperties.putString("token", mPresenter.getToken());
        initProperties.putString("preferenceString", getIntent().getStringExtra("preferenceString"));
        return initProperties;
    }

    @Override
    protected View setTitleBarView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line, null);
        TopTitleBar titleBar = view.findViewById(R.id.title_bar);
        titleBar.setTitleName(LanguageChangeManager.getInstance().translate("account_app_user_preference_title"));
        // Finishing without setResult leaves the caller with RESULT_CANCELED, unlike
        // saveCompletion.
        titleBar.setOnActionBackClickListener(view1 -> {
            AccountPreferenceReactActivity.this.finish();
        });
        return view;
    }
    /**
     * ToastUtil.message and ToastUtil.type are static, so they stay set after this activity
     * finishes, for whatever reads them next.
     */
    public void saveCompletion(String message) {
        ToastUtil.message = message;
        ToastUtil.type = 1;
        setResult(RESULT_OK);
        this.finish();
    }
}
