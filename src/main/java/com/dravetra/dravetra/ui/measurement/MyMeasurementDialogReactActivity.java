/*
 * Hosts the React Native popup component measurement_select_popup, loaded from an asset bundle, as
 * a bottom sheet that MyMeasurementReactActivity launches. The JSON string in the
 * selectMeasurementStr extra is handed to the component as its data prop. The sheet closes in
 * three ways: a dismiss drag reported by DraggableFrameLayout, a tap on the transparent strip
 * above it, or a plain finish. Each of these goes through the overridden finish(), which plays the
 * bottom slide animation.
 */
package com.dravetra.dravetra.ui.measurement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.DraggableFrameLayout;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class MyMeasurementDialogReactActivity extends BaseAsyncReactActivity<MyMeasurementReactPresenter>
        implements MyMeasurementReactContract.View {

    @Override
    protected Bundle setInitProperties(){
        //传递到RN的数据
        Bundle mProps = new Bundle();
        // getStringExtra returns null when the launcher left out the extra, so the component then
        // receives a null data prop.
        mProps.putString("data", this.getIntent().getStringExtra("selectMeasurementStr"));
        return mProps;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so that the bottom slide animation replaces the default
        // closing transition.
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }

    @Override
    protected RnBundle getBundle() {
        RnBundle bundle = new RnBundle();
        bundle.scriptType = BaseAsyncReactActivity.ScriptType.ASSET;
        // scriptPath and scriptUrl both point at the same asset bundle file.
        bundle.scriptPath = "dravetra.measurement_select_popup.bundle";
        bundle.scriptUrl = "dravetra.measurement_select_popup.bundle";
        return bundle;
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    @Nullable
    protected String getMainComponentName() {
        return "measurement_select_popup";
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarAlpha(0f)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    protected void onReload() {

    }

    @Override
    protected Map<String, Object> setScrollFinishView() {
        Map<String, Object> mHashMap = new HashMap<>();
        View view = LayoutInflater.from(this).inflate(R.layout.layout_scroller_finish, null);
        DraggableFrameLayout dfl_content = view.findViewById(R.id.dfl_content);
        dfl_content.setScrollChangeYListener(new DraggableFrameLayout.OnScrollChangeYListener() {
            @Override
            public void onScrollChanged(float scrollY) {
                // Passes each vertical drag offset to setBaseParentLayoutY while the user drags
                // the sheet.
                MyMeasurementDialogReactActivity.this.setBaseParentLayoutY(scrollY);
            }
        });

        dfl_content.setOnFinishListener(new DraggableFrameLayout.OnFinishListener() {
            @Override
            public void onFinish() {
                // Reached when DraggableFrameLayout reports a finished dismiss drag; unlike the
                // top-strip tap, no result code is set here.
                MyMeasurementDialogReactActivity.this.finish();
            }
        });
        mHashMap.put("view", dfl_content);
        mHashMap.put("type", -1);
        return mHashMap;
    }

    @Override
    protected View setTopMaskTransView() {
        View topView = LayoutInflater.from(this).inflate(R.layout.layout_shipping_top_trans, null);
        View view_bg = topView.findViewById(R.id.view_bg);

        //改变View的高
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view_bg.getLayoutParams();
        // The strip is 10% of the screen height, e.g. 200 px on a screen 2000 px tall.
        layoutParams.height = DensityUtil.getScreenHeightPercent(this, 0.1f);
        view_bg.setLayoutParams(layoutParams);
        topView.setOnClickListener(view -> {
            // Tapping the strip reports RESULT_OK before closing, though the caller's callback
            // hides its overlay whatever the result code.
            setResult(RESULT_OK);
            finish();
        });
        return topView;
    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

}
