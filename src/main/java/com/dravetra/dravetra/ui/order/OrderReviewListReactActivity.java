/*
 * Hosts the React Native component order_review_list, loaded from an asset bundle of the same
 * name. The caller's productList extra is passed to it as an initial property. A native title bar
 * with a translated title sits above it, and its back action finishes the activity. The reload,
 * failure and empty-page hooks are empty, and the analytics screen hook returns null.
 */
package com.dravetra.dravetra.ui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;

public class OrderReviewListReactActivity extends BaseAsyncReactActivity<OrderReviewListReactPresenter>
        implements OrderReviewListReactContract.View {

    @Override
    protected String getMainComponentName() {
        // Must equal the component name the bundle registers, or the screen has nothing to render.
        return "order_review_list";
    }

    @Override
    protected RnBundle getBundle() {
        RnBundle rnBundle = new RnBundle();
        // With ASSET as the script type, the bundle is read from the app's assets; path and URL
        // name the same file.
        rnBundle.scriptType = BaseAsyncReactActivity.ScriptType.ASSET;
        rnBundle.scriptPath = "dravetra.order_review_list.bundle";
        rnBundle.scriptUrl = "dravetra.order_review_list.bundle";
        return rnBundle;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    protected void onReload() {
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    protected Bundle setInitProperties() {
        Bundle bundle = new Bundle();
        // Falls back to an empty string when there is no intent or no extras; if extras exist
        // without the key, getString gives null.
        bundle.putString("productList", getIntent() == null || getIntent().getExtras() == null ? "" : getIntent().getExtras().getString("productList"));
        return bundle;
    }

    @Override
    protected View setTitleBarView() {
        View view = LayoutInflater.from(this).inflate(com.dravetra.dravetra.R.layout.layout_title_bar_line, null);
        TopTitleBar titleBar =  view.findViewById(com.dravetra.dravetra.R.id.title_bar);
        // The title is looked up by key at creation, so it follows the language active when the
        // screen opens.
        titleBar.setTitleName(LanguageChangeManager.getInstance().translate("app_orderDetail_reviewList"));
        titleBar.setOnActionBackClickListener(v -> finish());
        return view;
    }
}
