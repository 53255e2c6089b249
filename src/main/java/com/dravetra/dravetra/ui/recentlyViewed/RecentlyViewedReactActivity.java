/*
 * Hosts the recently-viewed list as a React Native screen loaded from a bundled asset. The native
 * side keeps only the title bar and the contract's View type, and its list callbacks are empty.
 * The stored access token goes to JavaScript as an initial property. Confirming the delete dialog
 * and returning to this screen are passed on as the device events "clearAllRecentlyView" and
 * "onRefresh". changeTitle lets the delete control be toggled from outside.
 */
package com.dravetra.dravetra.ui.recentlyViewed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.RecentlyViewedBean;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.dialog.DraveTraDialog;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.List;

public class RecentlyViewedReactActivity extends BaseAsyncReactActivity<RecentlyViewedPresenter> implements RecentlyViewedContract.View {

    TopTitleBar mTitleBar;

    @Override
    protected String getMainComponentName() {
        // This must match the component name that the JavaScript bundle registers.
        return "recently_views";
    }

    @Override
    protected RnBundle getBundle() {
        RnBundle rnBundle = new RnBundle();
        // The bundle is loaded from assets, and the path and the url name the same file.
        rnBundle.scriptType = ScriptType.ASSET;
        rnBundle.scriptPath = "dravetra.recently-views.bundle";
        rnBundle.scriptUrl = "dravetra.recently-views.bundle";
        return rnBundle;
    }

    @Override
    protected View setTitleBarView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line, null);
        mTitleBar = view.findViewById(R.id.title_bar);
        mTitleBar.setTitleName(getString(R.string.recently_viewed));
        mTitleBar.setOnActionBackClickListener(v -> {
            finish();
        });

        mTitleBar.setOnActionDeleteClickListener(v -> {
            DraveTraDialog.getInstance().showDraveTraDialog(RecentlyViewedReactActivity.this, new DraveTraDialog.onDialogConfirm() {
                @Override
                public void confirm() {
                    // The clearing itself is done by the JavaScript side on receiving
                    // "clearAllRecentlyView".
                    getReactInstanceManager().getCurrentReactContext()
                            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                            .emit("clearAllRecentlyView", null);
                }
            }, new DraveTraDialog.onDialogCancel() {
                @Override
                public void cancel() {

                }
            }, getString(R.string.recently_viewed_tig), false, 4);
        });
        return view;
    }

    @Override
    protected Bundle setInitProperties() {
        Bundle bundle = new Bundle();
        // The token is passed as the access_token property, which the JavaScript screen receives
        // at start.
        String accessToken = mPresenter.readUserToken();
        bundle.putString("access_token", accessToken);
        return bundle;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each return to this activity asks the JavaScript list to reload.
        getReactInstanceManager().getCurrentReactContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("onRefresh", null);
    }


    @Override
    protected void onReload() {

    }

    /**
     * The change is posted with runOnUiThread, so the title bar is touched only on the main thread
     * whichever thread calls this.
     */
    public void changeTitle(boolean isShow) {
        RecentlyViewedReactActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTitleBar.setTopTitleDeleteGone(isShow);
            }
        });
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {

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

    /**
     * This and the other list callbacks are empty because the JavaScript screen draws the list.
     */
    @Override
    public void setRecentlyViewedList(List<RecentlyViewedBean.ProductsBean> beanList, int allpage) {

    }

    @Override
    public void setEmptyRecentlyViewedList(List<RecentlyViewedBean.ProductsBean> beanList) {

    }

    @Override
    public void setClearRecentlyViewedResult() {

    }
}
