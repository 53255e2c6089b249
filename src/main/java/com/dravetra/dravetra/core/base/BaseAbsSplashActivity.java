/*
 * Base screen for splash-style activities that places a subclass layout inside a shared frame with
 * a full-screen loading overlay, and drives per-view loading, content, empty and error states
 * through StatusLayoutManager. onCreate builds the frame. showLoading must run before the other
 * state calls, which do nothing until a manager exists. Two flags decide whether the back key
 * closes the overlay or is only swallowed. The injected presenter is released in onDestroy, and
 * helpers start activities, add fragments and send analytics click events.
 */
package com.dravetra.dravetra.core.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.LogUtil;
import com.dravetra.dravetra.core.utils.StatusLayoutManager;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.gyf.immersionbar.ImmersionBar;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

public abstract class BaseAbsSplashActivity<P extends BasePresenter> extends DaggerAppCompatActivity implements StatusLayoutManager.OnStatusClickListener {

    /**
     * Filled by the members injector. onDestroy calls dropView on it with no null check, so it
     * must be set by then.
     */
    @Inject
    protected P mPresenter;

    private View mLoadingView;
    private ImageView mLoadingIv;
    private StatusLayoutManager mStatusLayoutUtils;


    /**
     * Set only when showContent runs with a manager, and never cleared here. Once any content has
     * shown, every later showError call is skipped for the rest of this activity's life.
     */
    private boolean isLoaded;//标识是否有内容

    /**
     * True while the overlay is up. onKeyDown reads it to decide whether to swallow the back key.
     */
    private boolean isDialogShow;//是否展示了dialog
    /**
     * Becomes false only through showPayDialogLoading, so back then leaves that overlay in place.
     */
    private boolean isDialogCancel;//dialog是否可以手动关闭

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflated with no parent, so the layout params are supplied when the view is added below.
        View view = LayoutInflater.from(this).inflate(setContentView(), null);
        RelativeLayout parentRl = findViewById(R.id.base_parent);
        // Index 0 makes the subclass layout the first child of base_parent, so later children of
        // base_parent draw above it.
        parentRl.addView(view, 0, layoutParams);

        mLoadingView = findViewById(R.id.dialog_loading);
        mLoadingIv = findViewById(R.id.dialog_loading_img);
        mLoadingView.setOnClickListener(v -> {
            //点击dialog阻断传递至下层
        });

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.colorWhite)        //状态栏颜色
                .fitsSystemWindows(true)
                .autoStatusBarDarkModeEnable(true, 0.3f)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.dropView();
        LogUtil.i(getLocalClassName() + " onDestroy");
    }

    /**
     * 返回键处理
     * 默认处理loading dialog关闭事件（是否可以关闭默认true）
     * 如需设置请复写
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the overlay is shown is always consumed. If isDialogCancel is true the
        // overlay closes; if it is false (pay mode) nothing happens. Other keys, and back with no
        // overlay, go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isDialogShow) {
                if (isDialogCancel) {
                    cancelDialogLoading();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 子类提供的内容布局
     */
    protected abstract int setContentView();

    /**
     * 初始化组件（通用组件放在这里）
     */
    protected abstract void initComponent(Bundle savedInstanceState);

    /**
     * 初始化数据（获取数据，展示dialog，初始化层内联动如checkbox选择触发功能）
     */
    protected abstract void initData();


    /**
     * loading
     * @param view important，目标view外套parent
     */
    protected void showLoading(View view) {
        // Each call replaces any earlier manager, so later state calls affect only the most recent
        // view.
        mStatusLayoutUtils = new StatusLayoutManager(view);
        mStatusLayoutUtils.setOnStatusClickListener(this);
        mStatusLayoutUtils.showLoading();
    }

    /**
     * content
     */
    protected void showContent() {
        if (mStatusLayoutUtils != null) {
            mStatusLayoutUtils.showContent();
            // isLoaded changes only when a manager exists. Calling this before showLoading leaves
            // both the view and the flag untouched.
            isLoaded = true;
        }
    }

    /**
     * empty
     */
    protected void showEmpty(Object... hideViews) {
        if (mStatusLayoutUtils != null) {
            mStatusLayoutUtils.showEmpty(hideViews);
        }
    }

    /**
     * error
     */
    protected void showError() {
        if (mStatusLayoutUtils != null) {
            //分页加载若已经有内容显示时不展示error组件
            if (isLoaded) {
                return;
            }
            mStatusLayoutUtils.showError();
        }
    }

    /**
     * dialog loading - cancel when backPressed
     */
    public void showDialogLoading() {
        // The early return also leaves the flags unchanged. For example, a pay overlay stays
        // non-cancelable if this is called again while it is visible.
        if (mLoadingView.getVisibility() == View.VISIBLE) {
            return;
        }
        mLoadingView.setVisibility(View.VISIBLE);
        ImageLoader.loadLocalGif(this, R.drawable.loading, mLoadingIv);
        isDialogShow = true;
        // A plain overlay can be closed with back by default.
        isDialogCancel = true;
    }

    /**
     * dialog loading - cancel
     */
    public void cancelDialogLoading() {
        if (mLoadingView.getVisibility() != View.GONE) {
            mLoadingView.setVisibility(View.GONE);
        }
        // The flag is cleared even if the overlay was already hidden.
        isDialogShow = false;
    }

    /**
     * dialog loading - can't cancel when backPressed;
     */
    public void showPayDialogLoading() {
        showDialogLoading();
        // Order matters: showDialogLoading sets the flag to true, so it has to be cleared
        // afterwards.
        isDialogCancel = false;
    }

    /**
     * dialog loading - cancel
     */
    public void cancelPayDialogLoading() {
        cancelDialogLoading();
    }


    /** 加载失败监听 */
    @Override
    public void onRetryClick() {
        // This listener is registered only in showLoading, so the manager exists here. Loading is
        // shown again before the subclass reloads.
        mStatusLayoutUtils.showLoading();
        onReload();
    }

    /** 数据为空监听 */
    @Override
    public void onEmptyClick() {
        onEmpty();
    }

    /**
     * error时使用
     */
    protected abstract void onReload();
    /**
     * empty时使用
     */
    protected void onEmpty() {
    }

    /**
     * Activity跳转
     */
    protected void openActivity(Class<?> targetActivity) {
        Intent intent = new Intent(this, targetActivity);
        startActivity(intent);
    }

    /**
     * Activity跳转
     * @param extras 参数
     */
    protected void openActivity(Class<?> targetActivity, Bundle extras) {
        Intent intent = new Intent(this, targetActivity);
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * Activity跳转及销毁自身
     */
    protected void openActivityAndCloseThis(Class<?> targetActivity) {
        openActivity(targetActivity);
        // The target is started before this activity finishes.
        finish();
    }

    /**
     * Activity跳转及销毁自身
     * @param extras  参数
     */
    protected void openActivityAndCloseThis(Class<?> targetActivity, Bundle extras) {
        openActivity(targetActivity, extras);
        finish();
    }

    /**
     * Fragment跳转
     */
    protected void openFragment(int containerViewId, Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // add rather than replace, so earlier fragments in the same container stay.
        transaction.add(containerViewId, fragment, tag);
        transaction.commit();
    }

    /**
     * Fragment跳转及传值
     * @param extras 参数
     */
    protected void openFragment(int containerViewId, Fragment fragment, String tag, Bundle extras) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Arguments are attached before commit, while the fragment is not yet added.
        fragment.setArguments(extras);
        transaction.add(containerViewId, fragment, tag);
        transaction.commit();
    }

    /**
     * Sends one Google Analytics event with the given category and label, action fixed to click
     * and value 1, through the app tracker.
     */
    public void setRecordReturn(String object, String action){
        Tracker mTracker = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(object)
                .setAction("click")
                .setLabel(action)
                .setValue(1L)
                .build());
    }
}
