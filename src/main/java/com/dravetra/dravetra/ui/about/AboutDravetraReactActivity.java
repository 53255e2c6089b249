/*
 * Shows the about page through a React Native view, passes it two URLs from the launching intent,
 * and places a translated title bar over it. The presenter adds nothing, and the setup, error and
 * reload callbacks are left empty, so the page's behaviour comes from the script bundle.
 */
package com.dravetra.dravetra.ui.about;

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

/**
 * Hosts the about_dravetra React Native component, loaded from a bundled asset script.
 */
public class AboutDravetraReactActivity extends BaseAsyncReactActivity<AboutDravetraReactPresenter> implements AboutDravetraReactContract.View {


    @Override
    protected Bundle setInitProperties() {
        // Missing extras are stored as null under their keys.
        Bundle properties = new Bundle();
        properties.putString("aboutUsUrl", getIntent().getStringExtra("aboutUsUrl"));
        properties.putString("dravetraCaresUrl", getIntent().getStringExtra("dravetraCaresUrl"));
        return properties;
    }

    @Nullable
    @Override
    protected String getMainComponentName() {
        return "about_dravetra";
    }

    @Override
    protected RnBundle getBundle() {
        RnBundle bundle = new RnBundle();
        // Loaded from the app's assets; the path and the URL both name the same bundle file.
        bundle.scriptType = ScriptType.ASSET;
        bundle.scriptPath = "dravetra.about_dravetra.bundle";
        bundle.scriptUrl = "dravetra.about_dravetra.bundle";
        return bundle;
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
    public void onFailure(String message) {

    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        // Reports this screen to analytics under this label and class name.
        return new FirebaseScreenBean("about us page", "AboutDravetraReactActivity");
    }

    @Override
    protected View setTopMaskTransView(){
        // Inflated without a parent; the title comes from a translation key, and the back button
        // closes the activity.
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line, null);
        TopTitleBar titleBar = layout.findViewById(R.id.title_bar);
        titleBar.setTitleName(LanguageChangeManager.getInstance().translate("account_app_about_dravetra_title"));
        titleBar.setOnActionBackClickListener(v -> finish());
        return layout;
    }

    @Override
    protected void onReload() {

    }
}
