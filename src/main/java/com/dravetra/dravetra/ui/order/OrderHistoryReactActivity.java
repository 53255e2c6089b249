package com.dravetra.dravetra.ui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.eventbus.CancelOrderEvent;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表
 */
public class OrderHistoryReactActivity extends BaseAsyncReactActivity<OrderHistoryReactPresenter> implements OrderHistoryReactContract.View {

    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;


    /**
     * The React Native script is loaded from the app assets. Path and URL name the same bundle
     * file.
     */
    @Override
    protected RnBundle getBundle() {
        RnBundle bundle = new RnBundle();
        bundle.scriptType = ScriptType.ASSET;
        bundle.scriptPath = "dravetra.order-list.bundle";
        bundle.scriptUrl = "dravetra.order-list.bundle";
        return bundle;
    }

    @Override
    protected String getMainComponentName() {
        // This must match the component name registered inside the bundle.
        return "order_list";
    }

    @Override
    protected Bundle setInitProperties() {
        Bundle bundle = new Bundle();
        // The React screen receives the user token as its only initial property.
        bundle.putString("access_token", mPresenter.readUserToken());
        return bundle;
    }

    @Override
    protected View setTitleBarView() {
        View titleView = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line, null);
        TopTitleBar titleBar = titleView.findViewById(R.id.title_bar);
        titleBar.setTitleName(getString(R.string.order_history));
        // The screen finishes first, then the return action is recorded.
        titleBar.setOnActionBackClickListener(view -> {
            finish();
            setRecordReturn("Header", "Return");
        });
        return titleView;
    }

    /**
     * Registers for bus events here. Registration is undone in onDestroy, so each register has one
     * matching unregister.
     */
    @Override
    protected void initComponent(Bundle savedInstanceState) {

        setGABasics(mPresenter.readUserToken(), "OrderHistoryActivity", mPresenter.readUserFBAppId());
        EventBus.getDefault().register(this);
    }

    /**
     * A switch to the home page closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageEvent(SwitchHomePageEvent event) {
        finish();
    }

    /**
     * Cancel events go to the listener only if one is set; otherwise they are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelOderEvent(CancelOrderEvent event) {
        if (onCancelOrderListener != null) {
            onCancelOrderListener.cancel(event);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private OnCancelOrderListener onCancelOrderListener;

    public interface OnCancelOrderListener {
        void cancel(CancelOrderEvent event);
    }

    public void setOnCancelOrderListener(OnCancelOrderListener onCancelOrderListener) {
        this.onCancelOrderListener = onCancelOrderListener;
    }

    @Override
    public void onFailure(String response) {
    }

    @Override
    public void onEmptyPage() {
    }

    @Override
    protected void onReload() {
    }
}
