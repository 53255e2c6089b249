package com.dravetra.dravetra.ui.points;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.UpdateBirthdayBean;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.facebook.react.bridge.Callback;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * React Native screen for membership rights, loaded from a bundled asset. The JS side receives the
 * user token as an initial property.
 */
public class MemberPointReactActivity extends BaseAsyncReactActivity<MemberPointPresenter>
        implements MemberPointContract.View {
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;

    private Callback callback;

    @Override
    protected RnBundle getBundle() {
        RnBundle rnBundle = new RnBundle();
        rnBundle.scriptType = BaseAsyncReactActivity.ScriptType.ASSET;
        // The asset path and the URL name the same file. getMainComponentName must match a
        // component registered inside this bundle.
        rnBundle.scriptPath = "dravetra.membership-rights.bundle";
        rnBundle.scriptUrl = "dravetra.membership-rights.bundle";
        return rnBundle;
    }

    @Override
    protected Bundle setInitProperties() {
        Bundle data = new Bundle();
        data.putString("token", mPresenter.readUserToken());
        return data;
    }

    @Override
    protected View setTitleBarView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line, null);
        TopTitleBar topTitleBar = (TopTitleBar) view.findViewById(R.id.title_bar);
        topTitleBar.setTitleName(getString(R.string.membership_right));
        topTitleBar.setOnActionBackClickListener(v->{
            finish();
            // finish() only schedules teardown, so the return record below still runs.
            setRecordReturn("Header","SunchaserClub_Return");
        });
        return view;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setGABasics(mPresenter.readUserToken(),"SUNCHASERS CLUB",mPresenter.readUserFBAppId());
        // Paired with the unregister in onDestroy. Without it, EventBus keeps a reference to the
        // finished activity.
        EventBus.getDefault().register(this);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The React context is created asynchronously and may still be null. The reload event is
        // only sent once JS is running.
        if (getReactInstanceManager().getCurrentReactContext() != null) {
            getReactInstanceManager().getCurrentReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("membershipRights_page_reloadData", null);
        }
    }

    @Subscribe
    public void noticeBirthdayChange(UpdateBirthdayBean bean) {
        // A React Native callback may be invoked only once, so it is cleared after use. Later
        // birthday events are ignored until setCallback supplies a new one.
        if (callback != null) {
            callback.invoke(1);
            callback = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onReload() {

    }

    @Nullable
    @Override
    protected String getMainComponentName() {
        return "membership_rights";
    }
}
