/*
 * Shows the user's measurements through the React Native component mine_measurement, with the user
 * token from the presenter as its initial prop. A call to selectMeasurement(HashMap) turns the map
 * into JSON and opens MyMeasurementDialogReactActivity through an activity-result launcher, while
 * the dialog_rela overlay fades in. When that activity returns, the overlay fades out.
 * SelectMeasurementEntity events posted on the default EventBus are forwarded to JavaScript as
 * selectMeasurementData events. The launcher and the EventBus registration are both set up in
 * initComponent, and the registration is dropped in onDestroy.
 */
package com.dravetra.dravetra.ui.measurement;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.eventbus.SelectMeasurementEntity;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 尺码ReactNative界面
 */
public class MyMeasurementReactActivity extends BaseAsyncReactActivity<MyMeasurementReactPresenter>
        implements MyMeasurementReactContract.View {

    /**
     * Dimming overlay shown while the popup activity is open;
     * MyMeasurementReactActivity_ViewBinding assigns it.
     */
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;

    /**
     * Assigned in initComponent and null before that, so selectMeasurement(HashMap) must not run
     * earlier.
     */
    private ActivityResultLauncher<Bundle> launcher;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectMeasurement(SelectMeasurementEntity selectMeasurementEntity) {
        // Events that arrive before the React context exists, or after it is gone, are dropped
        // rather than queued.
        if (getReactInstanceManager() == null || getReactInstanceManager().getCurrentReactContext() == null) {
            return;
        }
        // The entity's map is converted to a HashMap and serialized with Gson, so JavaScript
        // receives a JSON string rather than a native map.
        getReactInstanceManager().getCurrentReactContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("selectMeasurementData", new Gson().toJson(selectMeasurementEntity.getReadableMap().toHashMap()));
    }

    public void selectMeasurement(HashMap e) {
        // Launching an activity and changing views must happen on the main thread, so the work is
        // posted there whatever thread the caller is on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("selectMeasurementStr", new Gson().toJson(e));
                launcher.launch(bundle);
                // Overrides the transition of the launch just made so the popup slides in from the
                // bottom, matching its own close animation.
                overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                showAnimation();
            }
        });
    }

    @Override
    protected RnBundle getBundle() {
        RnBundle bundle = new RnBundle();
        bundle.scriptType = BaseAsyncReactActivity.ScriptType.ASSET;
        bundle.scriptPath = "dravetra.mine_measurement.bundle";
        bundle.scriptUrl = "dravetra.mine_measurement.bundle";
        return bundle;
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    @Nullable
    protected String getMainComponentName() {
        return "mine_measurement";
    }

    public void hideAnimation() {
        // Fades the overlay from opaque to transparent over 200 ms and sets it GONE only when the
        // fade ends, so it stays on screen while fading; clicks stop at once.
        ObjectAnimator animator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1f, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dialog_rela.setVisibility(View.GONE);
            }
        });
        animator.setDuration(200);
        animator.start();
        dialog_rela.setClickable(false);
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarAlpha(0f)
                .statusBarDarkFont(true)
                .init();
        EventBus.getDefault().register(this);
        // AndroidX requires registerForActivityResult to run before the activity reaches STARTED;
        // the contract puts the Bundle into an explicit intent for the popup activity.
        launcher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle bundle) {
                Intent intent = new Intent(MyMeasurementReactActivity.this, MyMeasurementDialogReactActivity.class);
                intent.putExtras(bundle);
                return intent;
            }

            @Override
            public Intent parseResult(int i, @Nullable Intent intent) {
                // The result code is ignored and the raw intent is passed on, so the callback runs
                // for both RESULT_OK and cancelled returns.
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent o) {
                MyMeasurementReactActivity.this.hideAnimation();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK to the caller of this screen, as the back button in the title bar also
        // does.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initComponent; without it the default bus would keep a
        // reference to this destroyed activity.
        EventBus.getDefault().unregister(this);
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
    protected Bundle setInitProperties() {
        Bundle mProps = new Bundle();
        // The token is read through the presenter's injected DataManager, so mPresenter must
        // already exist when this runs.
        mProps.putString("token", mPresenter.getToken());
        return mProps;
    }

    @Override
    protected View setTitleBarView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line, null);
        TopTitleBar title_bar = view.findViewById(R.id.title_bar);
        title_bar.setTitleName(LanguageChangeManager.getInstance().translate("account_app_user_my_measurements"));
        // Top padding equal to the status bar height keeps the title below the transparent status
        // bar set up in initComponent.
        title_bar.setPadding(0, DensityUtil.getStatusBarHeight(this), 0, 0);
        title_bar.setOnActionBackClickListener(view1 -> {
            setResult(RESULT_OK);
            finish();
        });
        return view;
    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    public void showAnimation() {
        dialog_rela.setVisibility(View.VISIBLE);
        // Visibility is restored before the 300 ms fade from alpha 0 to 1, undoing the GONE that
        // hideAnimation set.
        ObjectAnimator animator = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0, 1f);
        animator.setDuration(300);
        animator.start();
        dialog_rela.setClickable(true);
    }
}
