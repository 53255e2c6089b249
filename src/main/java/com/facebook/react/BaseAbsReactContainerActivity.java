/*
 * Base activity that runs a React Native delegate alongside a presenter-driven native screen.
 * onCreate starts the delegate, wraps the subclass layout inside a shared base layout, applies
 * window-inset padding, binds views and attaches the injected presenter, then calls initComponent
 * followed by initData; onDestroy detaches the presenter, the delegate and the task context.
 * Lifecycle, result, permission, key and back events go to the delegate first and fall back to the
 * platform behaviour when it does not consume them. A status layout manager created by showLoading
 * drives the loading, content, empty and error states, while a separate overlay handles blocking
 * loads and can swallow the back key.
 */
package com.facebook.react;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.LogUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.utils.StatusLayoutManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.ui.support.CMSActivity;
import com.dravetra.tasksdk.TaskSDK;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.gyf.immersionbar.ImmersionBar;
import com.livechatinc.inappchat.ChatWindowActivity;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

/**
 * P is the presenter type injected into mPresenter; subclasses supply the layout id, component
 * setup, data loading and reload behaviour through the abstract methods.
 */
public abstract class BaseAbsReactContainerActivity<P extends BasePresenter> extends DaggerAppCompatActivity implements
        DefaultHardwareBackBtnHandler, PermissionAwareActivity, StatusLayoutManager.OnStatusClickListener {
    public boolean pageMonitor = true;

    /**
     * Null until showLoading runs, so showContent, showEmpty and showError do nothing before then.
     */
    private StatusLayoutManager statusManager;

    /**
     * Created by a field initializer, which runs while the constructor runs and before onCreate,
     * so an override of createReactActivityDelegate cannot rely on subclass fields being set yet.
     */
    private MReactActivityDelegate mDelegate = createReactActivityDelegate();
    /**
     * Filled by the Dagger member injector, which DaggerAppCompatActivity runs inside its
     * onCreate; onCreate therefore calls takeView only after super.onCreate has returned.
     */
    @Inject
    protected P mPresenter;

    private View dialogView;
    private ImageView dialogImageView;

    /**
     * Set once content has been shown; from then on showError is ignored, so a failed refresh does
     * not replace content that is already visible.
     */
    private boolean isLoaded;

    private boolean isDialogShow;//弹窗是否在展示
    /**
     * Whether the back key may dismiss the overlay; showPayDialogLoading clears it so payment
     * loads cannot be closed that way.
     */
    private boolean isDialogCancel;

    protected BaseAbsReactContainerActivity() {
    }

    protected void openActivity(@NonNull Class<?> activity) {
        Intent intent = new Intent(this, activity);
        startActivity(intent);
    }

    // 跳转完再关闭自己
    protected void openActivityAndCloseThis(@NonNull Class<?> activity) {
        openActivity(activity);
        finish();
    }

    /**
     * Adds the fragment with a fade but without a back stack entry, so pressing back does not
     * remove it; commit is asynchronous.
     */
    protected void openFragment(@IdRes int containerViewId, Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.add(containerViewId, fragment, tag);
        fragmentTransaction.commit();
    }

    protected void openActivity(@NonNull Class<?> activity, @NonNull Bundle bundle) {
        Intent intent = new Intent(this, activity);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    // 跳转完再关闭自己
    protected void openActivityAndCloseThis(@NonNull Class<?> activity, @NonNull Bundle bundle) {
        openActivity(activity, bundle);
        finish();
    }

    /**
     * Arguments are set before the fragment is added to the transaction, so they are in place
     * before it is attached.
     */
    protected void openFragment(@IdRes int containerViewId, Fragment fragment, String tag, Bundle bundle) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragment.setArguments(bundle);
        fragmentTransaction.add(containerViewId, fragment, tag);
        fragmentTransaction.commit();
    }

    /**
     * Unlike openFragment there is no transition; when addToBackStack is true the add is recorded
     * under a null name, so back pops it.
     */
    public void addFragmentToStack(@IdRes int containerViewId, Fragment fragment, boolean addToBackStack, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.add(containerViewId, fragment, tag);
        fragmentTransaction.commit();
    }

    protected abstract void initComponent(@Nullable Bundle savedInstanceState);

    protected abstract void initData();

    /**
     * Returns the layout resource id that onCreate inflates into the base container; it overloads,
     * rather than overrides, the platform setContentView methods.
     */
    protected abstract int setContentView();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate is started before any layout is set.
        initDelegate();
        setContentView(com.dravetra.dravetra.R.layout.activity_base);
        final RelativeLayout container = (RelativeLayout) findViewById(com.dravetra.dravetra.R.id.base_parent);
        // The subclass layout goes in at index 0, so any children already in the base container
        // are drawn above it.
        container.addView(LayoutInflater.from(this).inflate(setContentView(), null), 0, new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        dialogView = findViewById(com.dravetra.dravetra.R.id.dialog_loading);
        dialogImageView = findViewById(com.dravetra.dravetra.R.id.dialog_loading_img);
        // Setting any listener makes the overlay clickable, which is what lets it absorb the
        // touches.
        dialogView.setOnClickListener(((View v) -> {
            //加载过程中点击事件拦截
        }));
        //页面标题栏状态栏适配
        if (showStatusBar()) {
            ImmersionBar.with(this).statusBarColor(com.dravetra.dravetra.R.color.colorWhite).fitsSystemWindows(false).autoStatusBarDarkModeEnable(true, 0.3f).init();
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            // Top padding equals the status bar height so content starts below it; bottom padding
            // equals the navigation bar inset, e.g. a 48px navigation bar gives 48px bottom
            // padding.
            ViewCompat.setOnApplyWindowInsetsListener(container, (v, insets) -> {
                Insets navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                v.setPadding(v.getPaddingLeft(), DensityUtil.getStatusBarHeight(this), v.getPaddingRight(), navigationBars.bottom);
                return insets;
            });
        } else {
            ImmersionBar.with(this).statusBarColor(com.dravetra.dravetra.R.color.colorWhite).fitsSystemWindows(true).autoStatusBarDarkModeEnable(true, 0.3f).init();
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            // Only the bottom is padded for the navigation bar here; the top keeps whatever
            // padding the container already has.
            ViewCompat.setOnApplyWindowInsetsListener(container, (v, insets) -> {
                Insets navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), navigationBars.bottom);
                return insets;
            });
        }
        ButterKnife.bind(this);
        // takeView needs the injected presenter; initComponent and then initData run last, so
        // subclasses see bound views and an attached presenter.
        mPresenter.takeView(this);
        TaskSDK.setActivityContext(this);
        initComponent(savedInstanceState);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached before the delegate is destroyed and the task SDK context is
        // released.
        mPresenter.dropView();
        mDelegate.onDestroy();
        TaskSDK.clearActivityContext(this);
        LogUtil.log(getLocalClassName() + " onDestroy");
    }

    /**
     * 是否展示状态栏
     */
    public boolean showStatusBar() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDelegate.onResume();
        // Screen logging happens only when a subclass returns a non-empty name; the default empty
        // name skips it.
        if (!TextUtils.isEmpty(getFirebaseScreenName())) {
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logScreenInfo(getFirebaseScreenName(),
                    "", mPresenter.getUserToken(), getAbTestName());
        }
        showToast();

    }

    /**
     * 显示弹出框
     */
    private void showToast() {
        // Shows a message left in ToastUtil's static fields, then clears them so it appears only
        // once; duration 0 gives a short toast, 1 a long one, 2 the activity toast, and any other
        // value discards the message silently.
        if (!TextUtils.isEmpty(ToastUtil.defaultText)) {
            switch (ToastUtil.duration) {
                case 0:
                    ToastUtil.showShortToast(this, ToastUtil.defaultText, 2);
                    break;
                case 1:
                    ToastUtil.showLongToast(this, ToastUtil.defaultText, 2);
                    break;
                case 2:
                    ToastUtil.showActivityToast(this, ToastUtil.defaultText, 2);
                    break;
                default:
                    break;
            }
            ToastUtil.defaultText = "";
            ToastUtil.duration = 0;
        }

    }

    public String getFirebaseScreenName() {
        return "";
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A failure in the delegate's pause, Error included, is printed and swallowed, so the
        // activity pause still completes.
        try {
            mDelegate.onPause();
        } catch (Error | Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mDelegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The delegate gets the back press first; the platform back runs only when it reports it
        // did not handle it.
        if (!mDelegate.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The platform onNewIntent runs only when the delegate did not consume the intent.
        if (!mDelegate.onNewIntent(intent)) {
            super.onNewIntent(intent);
        }

    }

    @Override
    public void requestPermissions(
            String[] permissions,
            int requestCode,
            PermissionListener listener) {
        mDelegate.requestPermissions(permissions, requestCode, listener);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The delegate sees the key first; the platform handler runs only if the delegate did not
        // consume it.
        return mDelegate.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return mDelegate.onKeyLongPress(keyCode, event) || super.onKeyLongPress(keyCode, event);
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Calls the platform back directly, because calling this.onBackPressed would hand the
        // event to the delegate again.
        super.onBackPressed();
    }

    protected final ReactNativeHost getReactNativeHost() {
        return mDelegate.getReactNativeHost();
    }

    protected final ReactInstanceManager getReactInstanceManager() {
        return mDelegate.getReactInstanceManager();
    }

    protected MReactActivityDelegate createReactActivityDelegate() {
        return new MReactActivityDelegate(this, null);
    }

    protected void initDelegate() {
        // The delegate is always started with a null saved state, whatever bundle onCreate
        // received.
        mDelegate.onCreate(null);
    }



    /**
     * 显示内容
     */
    protected void showContent() {
        // Does nothing before showLoading has created the manager; on success it marks the page
        // loaded so later errors are ignored.
        if (null != statusManager) {
            statusManager.showContent();
            isLoaded = true;
        }
    }

    /**
     * 加载窗
     */
    public void showDialogLoading() {
        // Returns early if the overlay is already visible, so the image is not reloaded; otherwise
        // it shows the overlay, loads the spinner image and lets the back key dismiss it.
        if (dialogView.getVisibility() == View.VISIBLE) {
            return;
        } else {
            dialogView.setVisibility(View.VISIBLE);
            ImageLoader.loadLocalRes(BaseAbsReactContainerActivity.this, com.dravetra.dravetra.R.drawable.ic_dialog_image_loading, dialogImageView);
            isDialogShow = true;
            isDialogCancel = true;
        }
    }

    /**
     * 支付页面调用
     */
    public void showPayDialogLoading() {
        // isDialogCancel is cleared after showDialogLoading returns, so it becomes false even when
        // the overlay was already visible.
        showDialogLoading();
        isDialogCancel = false;
    }

    /**
     * 关闭加载窗
     */
    public void cancelDialogLoading() {
        // isDialogShow is cleared even when the overlay was already hidden, so onKeyDown stops
        // intercepting back.
        if (dialogView.getVisibility() != View.GONE) {
            dialogView.setVisibility(View.GONE);
        }
        isDialogShow = false;
    }

    /**
     * 支付页面调用
     */
    public void cancelPayDialogLoading() {
        // Same as cancelDialogLoading; the next show resets isDialogCancel anyway.
        cancelDialogLoading();
    }

    /**
     * 显示空布局
     */
    protected void showEmpty(Object... res) {
        if (null != statusManager) {
            statusManager.showEmpty(res);
        }
    }

    protected void showError() {
        // Skipped once showContent has run, so a later failure leaves the loaded content on
        // screen.
        if (null != statusManager && !isLoaded) {
            statusManager.showError();
        }
    }

    protected void showLoading(View view) {
        // Each call replaces the previous manager and immediately shows its loading state; the
        // other status methods have no effect until it has run.
        statusManager = new StatusLayoutManager(view);
        statusManager.setOnStatusClickListener(this);
        statusManager.showLoading();
    }

    @Override
    public void onEmptyClick() {
        onEmpty();
    }

    protected void onEmpty() {
    }

    @Override
    public void onRetryClick() {
        // Reached only through the listener registered in showLoading, so statusManager is already
        // set here; loading is shown before the subclass reloads.
        statusManager.showLoading();
        onReload();
    }

    protected abstract void onReload();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press while the overlay shows is always consumed; it closes the overlay only when
        // cancellable, so after showPayDialogLoading the press does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && isDialogShow) {//加载窗时拦截返回键关闭加载框
            if (isDialogCancel) {
                cancelDialogLoading();
            }
            return true;
        }
        // Other keys, and back when no overlay shows, go to the delegate first and then to the
        // platform.
        return mDelegate.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }


    public String getAbTestName() {
        return "";
    }

    AppEventsLogger logger;


    /**
     * 关闭键盘事件
     */
    protected void hiddenKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs a focused view's window token; with no focus or no token nothing happens.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 进入客服
     */
    public void goToChatActivity() {
        String siteId = SiteLanguageUtil.getCurrentSiteId();
        if (TextUtils.equals(siteId, "1")) {
            Intent intent = new Intent(BaseAbsReactContainerActivity.this, CMSActivity.class);
            intent.putExtra("url", TextUtils.isEmpty(mPresenter.getUserEmail()) ? "https://api.shop.example/help/udesk-us-v2.html?needToken=true" :
                    "https://api.shop.example/help/udesk-us-v2.html?email=" + Uri.encode(mPresenter.getUserEmail()) + "&needToken=true");
            startActivity(intent);
        } else if (TextUtils.equals(siteId, "9")) {
            Intent intent = new Intent(BaseAbsReactContainerActivity.this, CMSActivity.class);
            intent.putExtra("url", TextUtils.isEmpty(mPresenter.getUserEmail()) ? "https://api.shop.example/help/udesk-ca-v2.html?needToken=true" :
                    "https://api.shop.example/help/udesk-ca-v2.html?email=" + Uri.encode(mPresenter.getUserEmail()) + "&needToken=true");
            startActivity(intent);
        } else if (TextUtils.equals(siteId, "8")) {
            Intent intent = new Intent(BaseAbsReactContainerActivity.this, CMSActivity.class);
            intent.putExtra("url", TextUtils.isEmpty(mPresenter.getUserEmail()) ? "https://api.shop.example/help/udesk-uk-v2.html?needToken=true" :
                    "https://api.shop.example/help/udesk-uk-v2.html?email=" + Uri.encode(mPresenter.getUserEmail()) + "&needToken=true");
            startActivity(intent);
        } else if (TextUtils.equals(siteId, "6")) {
            Intent intent = new Intent(BaseAbsReactContainerActivity.this, CMSActivity.class);
            intent.putExtra("url", TextUtils.isEmpty(mPresenter.getUserEmail()) ? "https://api.shop.example/help/udesk-au-v2.html?needToken=true" :
                    "https://api.shop.example/help/udesk-au-v2.html?email=" + Uri.encode(mPresenter.getUserEmail()) + "&needToken=true");
            startActivity(intent);
        } else if (TextUtils.equals(siteId, "3")) {
            Intent intent = new Intent(BaseAbsReactContainerActivity.this, CMSActivity.class);
            intent.putExtra("url", TextUtils.isEmpty(mPresenter.getUserEmail()) ? "https://api.shop.example/help/udesk-fr-v2.html?needToken=true" :
                    "https://api.shop.example/help/udesk-fr-v2.html?email=" + Uri.encode(mPresenter.getUserEmail()) + "&needToken=true");
            startActivity(intent);
        } else if (TextUtils.equals(siteId, "14")) {
            Intent intent = new Intent(BaseAbsReactContainerActivity.this, CMSActivity.class);
            intent.putExtra("url", TextUtils.isEmpty(mPresenter.getUserEmail()) ? "https://api.shop.example/help/udesk-nz-v2.html?needToken=true" :
                    "https://api.shop.example/help/udesk-nz-v2.html?email=" + Uri.encode(mPresenter.getUserEmail()) + "&needToken=true");
            startActivity(intent);
        } else if (TextUtils.equals(siteId, "2")) {
            Intent intent = new Intent(BaseAbsReactContainerActivity.this, CMSActivity.class);
            intent.putExtra("url", TextUtils.isEmpty(mPresenter.getUserEmail()) ? "https://api.shop.example/help/udesk-de-v2.html?needToken=true" :
                    "https://api.shop.example/help/udesk-de-v2.html?email=" + Uri.encode(mPresenter.getUserEmail()) + "&needToken=true");
            startActivity(intent);
        } else {
            Intent intent = new Intent(BaseAbsReactContainerActivity.this, ChatWindowActivity.class);
            String groupId = "4";
            String licenceNumber = "YOUR_LICENCE_NUMBER";
            String customParam = "Android Rules!";
            intent.putExtra("KEY_GROUP_ID", groupId);
            intent.putExtra("KEY_LICENCE_NUMBER", licenceNumber);
            intent.putExtra("KEY_VISITOR_NAME", mPresenter.readNickName());
            intent.putExtra("KEY_VISITOR_EMAIL", mPresenter.getUserEmail());
            intent.putExtra("myParam", customParam);
            startActivity(intent);
        }
    }
}
