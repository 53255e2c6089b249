/*
 * Point-detail screen that hosts a React Native component instead of a native list. The base
 * activity is given an asset script bundle, a native title bar, the component name point_detail,
 * and initial properties that carry the user token. The CheckInContract.View callbacks and the
 * init hooks are left empty, so this class does no list work of its own.
 */
package com.dravetra.dravetra.ui.points;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CheckInBean;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;
import com.dravetra.dravetra.core.bean.PointDetailBean;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;

public class PointDetailReactActivity extends BaseAsyncReactActivity<CheckInPresenter> implements CheckInContract.View {


    @Override
    protected RnBundle getBundle() {
        RnBundle bundle = new RnBundle();
        // Path and URL both name the same bundle file, loaded as an asset.
        bundle.scriptType = ScriptType.ASSET;
        bundle.scriptPath = "dravetra.point-detail.bundle";
        bundle.scriptUrl = "dravetra.point-detail.bundle";
        return bundle;
    }

    @Override
    protected View setTitleBarView() {
        View mTopView = LayoutInflater.from(PointDetailReactActivity.this).inflate(R.layout.layout_title_bar, null, false);
        TopTitleBar mTitleBar = mTopView.findViewById(R.id.title_bar);
        mTitleBar.setTitleName(getString(R.string.point_detail));
        mTitleBar.setOnActionBackClickListener((View view) -> {
            finish();
            // Records the back tap as a Header / Return pair; calling finish does not stop the
            // rest of this handler.
            setRecordReturn("Header", "Return");
        });
        return mTopView;
    }


    @Override
    protected Bundle setInitProperties() {
        Bundle bundle = new Bundle();
        // The script receives the token under the key access_token; mPresenter must already be set
        // when this is called.
        bundle.putString("access_token", mPresenter.readUserToken());
        return bundle;
    }


    @Override
    protected String getMainComponentName() {
        // Must match the name under which the script registers its component.
        return "point_detail";
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void setCommonUrl(boolean isSuccess, CommonUrlParentBean data, String msg) {

    }

    @Override
    public void setCheckIn(boolean isSuccess, int scendrys, CheckInBean data, String msg, String token) {

    }

    @Override
    public void setCustomerPoints(PointDetailBean pointDetailBean) {
    }


    @Override
    protected void onReload() {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String msg) {

    }


}
