/*
 * Shows the check-in screen as the React Native component point_check_in, loaded from a bundled
 * asset script, under a native title bar. The initial props carry the stored token and the
 * intent's page_url. Each onResume sends the current token in a refreshData event and shows the
 * my-point action only when a token exists. The CheckInContract.View callbacks are all empty, so
 * presenter replies change nothing here. In this class the point fields passed to
 * MyPointReactActivity keep their defaults of 0 and null.
 */
package com.dravetra.dravetra.ui.points;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CheckInBean;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;
import com.dravetra.dravetra.core.bean.PointDetailBean;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class CheckInReactActivity extends BaseAsyncReactActivity<CheckInPresenter> implements CheckInContract.View {
    TopTitleBar mTitleBar;

    private long total_points;
    private String pointUrl;
    private String point_price;

    @Override
    protected RnBundle getBundle() {
        RnBundle bundle = new RnBundle();
        bundle.scriptType = ScriptType.ASSET;
        bundle.scriptPath = "dravetra.point-check-in.bundle";
        bundle.scriptUrl = "dravetra.point-check-in.bundle";
        return bundle;
    }

    @Override
    protected View setTitleBarView() {
        View titleBar = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line, null);
        mTitleBar = titleBar.findViewById(R.id.title_bar);
        mTitleBar.setTitleName(getString(R.string.check_in));
        mTitleBar.setOnActionBackClickListener(v -> finish());
        mTitleBar.setOnActionEditClickListener(getString(R.string.my_point), v ->
                startActivity(new Intent(this, MyPointReactActivity.class)
                        .putExtra("total_points", total_points)
                        .putExtra("point_price", point_price)
                        .putExtra("point_url", pointUrl)
                        .putExtra("type", "1")));
        mTitleBar.setEditTextColor(getResources().getColor(R.color.colorFFB400));
        return titleBar;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mTitleBar.setEditTextVisible(!TextUtils.isEmpty(mPresenter.readUserToken()));
        // The event is sent only once a React context exists; before then the script gets the
        // token from setInitProperties.
        if (getReactInstanceManager().getCurrentReactContext() != null) {
            WritableMap eventData = Arguments.createMap();
            eventData.putString("token", mPresenter.readUserToken());
            getReactInstanceManager().getCurrentReactContext()
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("refreshData",
                            eventData);
        }
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onReload() {

    }

    @Override
    protected String getMainComponentName() {
        return "point_check_in";
    }

    @Override
    protected Bundle setInitProperties() {
        Bundle bundle = new Bundle();
        bundle.putString("token", mPresenter.readUserToken());
        bundle.putString("url", getIntent().getStringExtra("page_url"));
        return bundle;
    }

    @Override
    public void setCheckIn(boolean isSuccess, int funType, CheckInBean bean, String msg, String type) {

    }

    @Override
    public void setCommonUrl(boolean isSuccess, CommonUrlParentBean bean, String errorMsg) {

    }

    @Override
    public void onFailure(String errorMsg) {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void setCustomerPoints(PointDetailBean pointDetail) {

    }

}
