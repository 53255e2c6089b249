/*
 * Hosts a React Native screen inside a native layout and loads its JS bundle into the shared React
 * instance before mounting the root view. onCreate builds the native frame, then either runs
 * loadScript right away (context already exists) or waits for the React context to initialize.
 * loadScript picks a downloaded bundle file or a packaged asset, and its callback calls runApp,
 * which sets the bundle's asset path and calls addReactView on the UI thread. Around this the
 * class offers loading overlays, status-layout states, timed and subscribe popup hooks, analytics
 * on resume, support navigation, and forwards lifecycle, key and permission events to the
 * delegate.
 */
package com.facebook.react;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.dravetra.dravetra.autopup.manager.AutoPopupWindowManager;
import com.dravetra.dravetra.autopup.manager.SubscribePopupWindowManager;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.bean.BundleVersionRequestBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.APKVersionCodeUtils;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.utils.StatusLayoutManager;
import com.dravetra.dravetra.core.widget.DravetraDraggableLinearLayout;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.dialog.BaseReactDialogFragment;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.support.CMSActivity;
import com.dravetra.tasksdk.TaskSDK;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.livechatinc.inappchat.ChatWindowActivity;

import dagger.android.support.DaggerAppCompatActivity;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * 异步加载 js bundle 的 React Activity 基类。
 */
public abstract class BaseAsyncHalfReactActivity<P extends BasePresenter> extends DaggerAppCompatActivity implements DefaultHardwareBackBtnHandler, PermissionAwareActivity, StatusLayoutManager.OnStatusClickListener {

    /**
     * Set by both script-load callbacks in onCreate to the listener's success flag; read by
     * getMainComponentNameInner, which runs from the constructor and so always sees false there.
     */
    protected boolean bundleLoaded = false;
    public boolean pageMonitor = true;
    /**
     * Created lazily by addReactView on the first successful script load and unmounted in
     * onDestroy; stays null if no script ever loaded.
     */
    @Nullable
    private ReactRootView mReactRootView;
    /**
     * Built once in the constructor; key, back, intent, result, permission and lifecycle events
     * are forwarded to it, and it supplies the React host and instance manager.
     */
    private final MReactActivityDelegate mDelegate;
    /**
     * 异步加载js
     */
    protected void loadScript(LoadScriptListener listener) {
        // Chooses where the bundle comes from. If saved bundle info exists, matches this app's
        // version name, has a non-empty list and holds an entry whose module name equals the main
        // component name, the downloaded file is tried first. Every other case loads the packaged
        // asset named by the bundle's script path. On success the listener gets true plus the file
        // path, or null when the asset was used.
        RnBundle rnBundle = getBundle();
        CatalystInstance catalystInstance = ScriptLoadUtil.getCatalystInstance(getReactNativeHost());
        String jsName = rnBundle.scriptPath;
        String bundleInfo = mPresenter.readBundleInfo();
        if (!TextUtils.isEmpty(bundleInfo)) {
            BundleVersionRequestBean bundleVersionRequestBean = new Gson().fromJson(bundleInfo, BundleVersionRequestBean.class);
            // The saved list only counts for the app version that wrote it, so bundles downloaded
            // for an older install are ignored after an upgrade.
            if (bundleVersionRequestBean.getVersionName().equals(APKVersionCodeUtils.getVersionName(BaseAsyncHalfReactActivity.this)) && bundleVersionRequestBean.getList() != null && bundleVersionRequestBean.getList().size() != 0) {
                List<BundleVersionRequestBean.BundleVersionBean> list = bundleVersionRequestBean.getList();
                BundleVersionRequestBean.BundleVersionBean bundleVersionBean = null;
                for (BundleVersionRequestBean.BundleVersionBean j : list) {
                    if (j.getModuleName().equals(getMainComponentName())) {
                        bundleVersionBean = j;
                        break;
                    }
                }
                if (bundleVersionBean != null) {

                    // Example: component "Home" with script path "index.android.bundle" gives
                    // <filesDir>/bundles/Home/index.android.bundle.
                    File bundlePath = new File(getApplicationContext().getFilesDir() + File.separator + "bundles" + File.separator + getMainComponentName() + File.separator + jsName);
                    File srcBundle = new File(bundlePath.getAbsolutePath());
                    try {
                        String jsBundlePath = srcBundle.getAbsolutePath();
                        // A matching entry whose file is absent still falls back to the asset, so
                        // the screen can load before a download finishes.
                        if (srcBundle.exists()) {
                            ScriptLoadUtil.loadScriptFromFile(jsBundlePath, catalystInstance, jsBundlePath, false);
                            listener.onLoadComplete(true, jsBundlePath);
                        } else {
                            ScriptLoadUtil.loadScriptFromAsset(getApplicationContext(), catalystInstance, jsName, false);
                            listener.onLoadComplete(true, null);
                        }
                    } catch (Exception e) {
                        // If loading throws, the trace is printed and the method returns without
                        // calling the listener, so runApp is not reached for this attempt.
                        e.printStackTrace();
                    }
                    // Returning here keeps the asset load below from running a second time after
                    // the file or asset branch above.
                    return;
                }
            }
        }
        // Reached when there is no saved info, the version differs, the list is empty or no entry
        // matches this component.
        ScriptLoadUtil.loadScriptFromAsset(getApplicationContext(), catalystInstance, jsName, false);
        listener.onLoadComplete(true, null);
    }


    protected BaseAsyncHalfReactActivity() {
        // Runs during construction, before onCreate and before subclass field initializers, so
        // overrides reached from here (getBundle, getMainComponentName) must not rely on subclass
        // fields.
        mDelegate = createReactActivityDelegate();
    }


    protected MReactActivityDelegate createReactActivityDelegate() {
        // The component name passed here may be null for network bundles; see
        // getMainComponentNameInner.
        return new MReactActivityDelegate(this, getMainComponentNameInner());
    }


    /**
     * Get the main component name
     *
     * @return The main component name managed by this {@link ReactRootView}
     */
    @Nullable
    protected String getMainComponentName() {
        // Subclasses override this; the value is the module key given to startReactApplication and
        // is also used to match bundle entries, build the bundle folder path and load language
        // strings.
        return null;
    }

    /**
     * Message code for the one-second auto-popup tick handled by autoPopupHandler.
     */
    private static int AUTO_POPUP_TIME_COUNT_MESSAGE = 54321;

    /**
     * Becomes true on the first showContent; after that showError leaves the content visible.
     */
    private boolean isLoaded;

    /**
     * Created only by showLoading, so the show* status methods do nothing until showLoading has
     * run once.
     */
    private StatusLayoutManager statusManager;

    /**
     * Vertical container from the base layout; holds the optional title bar and then the React
     * frame added by addReactView.
     */
    private DravetraDraggableLinearLayout baseParentLayout;

    /**
     * Injected by the Dagger base class during super.onCreate, so it can be used from onCreate
     * onward, including inside loadScript.
     */
    @Inject
    protected P mPresenter;

    /**
     * Tracks whether the native loading overlay is up, so onDestroy only hides it when needed.
     */
    private boolean isDialogShow;
    private boolean isDialogCancel;
    /**
     * Registered only when the React context was not yet ready in onCreate; kept so onDestroy can
     * unregister it if the context never initialized.
     */
    private ReactInstanceManager.ReactInstanceEventListener mContextListener;

    /**
     * Overlay and image found in onCreate; showDialogLoading and cancelDialogLoading require
     * onCreate to have run first.
     */
    private View dialogView;
    private ImageView dialogImageView;


    protected void openActivity(Class<?> classAni) {
        Intent intent = new Intent(BaseAsyncHalfReactActivity.this, classAni);
        startActivity(intent);
    }

    protected void openActivityAndCloseThis(Class<?> classAni) {
        openActivity(classAni);
        // finish is called after startActivity, so the new screen is already requested when this
        // one closes.
        BaseAsyncHalfReactActivity.this.finish();
    }

    protected void openFragment(int layout, Fragment fragment, String tag) {
        // Adds the fragment with a fade but without a back-stack entry, so back does not remove
        // it.
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE); /*渐出效果*/
        beginTransaction.add(layout, fragment, tag);
        beginTransaction.commit();
    }

    protected void openActivity(Class<?> classAni, Bundle bundle) {
        Intent intent = new Intent(BaseAsyncHalfReactActivity.this, classAni);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void openActivityAndCloseThis(Class<?> classAni, Bundle bundle) {
        openActivity(classAni, bundle);
        BaseAsyncHalfReactActivity.this.finish();
    }

    protected void openFragment(int layout, Fragment fragment, String tag, Bundle bundle) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE); /*渐出效果*/
        // Arguments are set before the transaction is committed, so the fragment can read them
        // when it is created.
        fragment.setArguments(bundle);
        beginTransaction.add(layout, fragment, tag);
        beginTransaction.commit();
    }

    /**
     * 添加 ReactNative VIew
     */
    private void addReactView(ReactInstanceManager reactInstanceManager) {
        if (mReactRootView == null) {
            // The root view is created and started only once; later calls reuse it with its
            // running application.
            mReactRootView = new ReactRootView(this);
            mReactRootView.startReactApplication(reactInstanceManager, getMainComponentName(), setInitPropertiesNew());
        }
        // Zero means no background was chosen and the root view keeps its default.
        if (setReactViewBackGround() != 0) {
            mReactRootView.setBackgroundResource(setReactViewBackGround());
        }
        // The frame stacks the React root view and the loading overlay; the overlay is added
        // second, so it is drawn on top when visible.
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.addView(mReactRootView, new FrameLayout.LayoutParams(-1, -1));
        // The overlay starts hidden and becomes reachable for showReactDialogLoading only after
        // this method runs.
        viewLoadingReact = LayoutInflater.from(this).inflate(com.dravetra.dravetra.R.layout.layout_react_loading, null);
        viewLoadingReact.setVisibility(View.GONE);
        // 拦截加载层下方的点击
        viewLoadingReact.setOnClickListener(v -> {
        });
        ivLoadingReact = viewLoadingReact.findViewById(com.dravetra.dravetra.R.id.dialog_loading_react);
        frameLayout.addView(viewLoadingReact, new FrameLayout.LayoutParams(-1, -1));
        // Placed in baseParentLayout after any title bar added in onCreate, filling the remaining
        // space.
        baseParentLayout.addView(frameLayout, new LinearLayout.LayoutParams(-1, -1));
    }

    /**
     * For a NETWORK script type nothing has loaded yet when this runs from the constructor, so the
     * delegate gets a null component name; all other types use getMainComponentName.
     */
    @Nullable
    private String getMainComponentNameInner() {
        // 网络 bundle 尚未加载时不指定组件名
        if (!bundleLoaded && getBundle().scriptType == BaseAsyncReactActivity.ScriptType.NETWORK) {
            return null;
        }
        return getMainComponentName();
    }


    /**
     * 添加页面参数，同时读取地区语言从本地保存的语言列表
     */
    private Bundle setInitPropertiesNew() {
        // Starts from the subclass's properties, or an empty Bundle when it returns null, so the
        // language strings always have a target.
        Bundle bundle = setInitProperties();
        if (null == bundle) bundle = new Bundle();
        Map<String, String> map = LanguageChangeManager.getInstance().loadReactNativeStrings(getMainComponentName());
        // Language strings are added last, so a key already set by setInitProperties is
        // overwritten; e.g. {"title":"Hello"} replaces an existing "title".
        if (null != map && map.size() > 0) {
            for (Map.Entry<String, String> stringEntry : map.entrySet()) {
                bundle.putString(stringEntry.getKey(), stringEntry.getValue());
            }
        }
        return bundle;
    }

    /**
     * Called from the constructor (via getMainComponentNameInner) and from loadScript; it must
     * return a non-null bundle with scriptPath and scriptType.
     */
    protected abstract RnBundle getBundle();

    public void addFragmentToStack(int containerId, Fragment frg, boolean addToBackStack, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (addToBackStack) {
            // A null back-stack name means back pops this transaction as an unnamed entry.
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.add(containerId, frg, tag);
        fragmentTransaction.commit();
    }


    public void showDialogLoading() {
        // Returns early when already visible, so repeated calls do not reload the image or reset
        // the flags.
        if (dialogView.getVisibility() == View.VISIBLE) {
            return;
        }
        dialogView.setVisibility(View.VISIBLE);
        // The image is loaded only while the activity is alive, since image loading against a
        // destroyed activity is skipped.
        if (!isFinishing() && !isDestroyed()) {
            ImageLoader.loadLocalRes(this, com.dravetra.dravetra.R.drawable.ic_dialog_image_loading, dialogImageView);
        }
        isDialogShow = true;
        isDialogCancel = true;
    }

    public void cancelDialogLoading() {
        // Always clears isDialogShow, even when the overlay was already hidden.
        if (dialogView.getVisibility() != View.GONE) {
            dialogView.setVisibility(View.GONE);
        }
        isDialogShow = false;
    }

    /**
     * One dialog fragment instance is reused for every showNewReactDialogLoading call.
     */
    private DialogFragment baseReactDialogFragment;

    public void showNewReactDialogLoading() {
        if (baseReactDialogFragment == null) {
            baseReactDialogFragment = BaseReactDialogFragment.newInstance();
        }
        // Shown only when not already visible, so a second call while it is up does nothing.
        if (!baseReactDialogFragment.isVisible()) {
            baseReactDialogFragment.show(getSupportFragmentManager(), "baseReactDialogFragment");
        } else {
            return;
        }
    }

    public void cancelNewReactDialogLoading() {
        if (baseReactDialogFragment == null) {
            return;
        }
        // dismissAllowingStateLoss avoids the exception a normal dismiss raises after the activity
        // state has been saved.
        baseReactDialogFragment.dismissAllowingStateLoss();
    }

    /**
     * Overlay above the React view, created in addReactView; the null checks in the two methods
     * below make them do nothing before the React view exists.
     */
    private View viewLoadingReact;
    private ImageView ivLoadingReact;

    public void showReactDialogLoading() {
        if (viewLoadingReact != null && ivLoadingReact != null && viewLoadingReact.getVisibility() != View.VISIBLE) {
            viewLoadingReact.setVisibility(View.VISIBLE);
            if (!isFinishing() && !isDestroyed()) {
                ImageLoader.loadLocalRes(this, com.dravetra.dravetra.R.drawable.ic_logo_image_loading, ivLoadingReact);
            }
        }
    }

    public void cancelReactDialogLoading() {
        if (viewLoadingReact != null && ivLoadingReact != null && viewLoadingReact.getVisibility() != View.GONE) {
            viewLoadingReact.setVisibility(View.GONE);
        }
    }


    public void showPayDialogLoading() {
        showDialogLoading();
        // Same overlay as showDialogLoading, but isDialogCancel is left false instead of the true
        // set there.
        isDialogCancel = false;
    }

    public void cancelPayDialogLoading() {
        cancelDialogLoading();
    }

    /**
     * Optional view inserted at the top of baseParentLayout in onCreate; null means no title bar.
     */
    protected View setTitleBarView() {
        return null;
    }

    public boolean showStatusBar() {
        return true;
    }

    /**
     * Optional view added to the fl_content container in onCreate; null adds nothing.
     */
    protected View setViewTrans() {
        return null;
    }

    protected Bundle setInitProperties() {
        return null;
    }

    @ColorRes
    protected int setReactViewBackGround() {
        return 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base layout must contain base_parent, fl_content, dialog_loading,
        // dialog_loading_img, ll_base_activity_content and view_base_status_bar, all looked up
        // below.
        setContentView(com.dravetra.dravetra.R.layout.activity_react_base_half);

        // The delegate's onCreate runs before any script load, so the host and instance manager it
        // serves are ready for loadScript.
        initDelegate();
        baseParentLayout = findViewById(com.dravetra.dravetra.R.id.base_parent);
        // setTitleBarView is called twice here, so an override that builds a new view each time
        // adds the second one.
        if (setTitleBarView() != null) {
            View view = setTitleBarView();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            baseParentLayout.addView(view, layoutParams);//插入view
        }

        ViewGroup mLinContent = findViewById(com.dravetra.dravetra.R.id.fl_content);
        if (setViewTrans() != null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mLinContent.addView(setViewTrans(), layoutParams);//插入view
        }

        // The click listener consumes taps so views under the overlay cannot be pressed while it
        // shows.
        dialogView = findViewById(com.dravetra.dravetra.R.id.dialog_loading);
        dialogImageView = findViewById(com.dravetra.dravetra.R.id.dialog_loading_img);
        // 拦截加载层下方的点击
        dialogView.setOnClickListener(v -> {

        });


        // The instance manager comes from the application, so every screen of this type shares one
        // React instance and loads its own bundle into it.
        ReactNativeHost reactNativeHost1 = ((ReactApplication) getApplication()).getReactNativeHost();
        ReactInstanceManager reactInstanceManager1 = reactNativeHost1.getReactInstanceManager();


        //如果ReactInstanceManager 已经存在并且catalystInstance有实例了
        if (reactInstanceManager1.hasStartedCreatingInitialContext() && ScriptLoadUtil.getCatalystInstance(getReactNativeHost()) != null) {

            // Context already exists: the bundle is loaded at once on this thread and the view is
            // mounted through runApp.
            loadScript(new LoadScriptListener() {
                @Override
                public void onLoadComplete(boolean msg, String s) {
                    bundleLoaded = msg;
                    if (msg) {
                        runApp(s);
                    }
                }
            });
        } else {
            // Context not ready: a one-shot listener loads the bundle once the context is
            // initialized, then starts the background creation.
            mContextListener = new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext context) {
                    loadScript(new LoadScriptListener() {
                        @Override
                        public void onLoadComplete(boolean msg, String s) {
                            bundleLoaded = msg;
                            if (msg) {
                                runApp(s);
                            }
                        }
                    });
                    // Unregistering after the first call keeps later context reinitializations
                    // from loading this screen's script again.
                    reactInstanceManager1.removeReactInstanceEventListener(this);
                }
            };
            reactInstanceManager1.addReactInstanceEventListener(mContextListener);
            ReactNativeHost reactNativeHost = ((ReactApplication) getApplication()).getReactNativeHost();
            ReactInstanceManager mReactInstanceManager = reactNativeHost.getReactInstanceManager();
            // Triggers the context creation whose completion calls the listener registered above.
            mReactInstanceManager.createReactContextInBackground();
        }


        View mContentView = findViewById(com.dravetra.dravetra.R.id.ll_base_activity_content);
        View v_base_status_bar = findViewById(com.dravetra.dravetra.R.id.view_base_status_bar);
        // The status-bar placeholder view's height either matches the system status bar or
        // collapses to 0, depending on showStatusBar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_base_status_bar.getLayoutParams();
        if (showStatusBar()) {
            ImmersionBar.with(BaseAsyncHalfReactActivity.this)
                    .statusBarColor(com.dravetra.dravetra.R.color.colorWhite)
                    .fitsSystemWindows(false)
                    .autoStatusBarDarkModeEnable(true, 0.3f)
                    .init();
            layoutParams.height = DensityUtil.getStatusBarHeight(this);
        } else {
            ImmersionBar.with(BaseAsyncHalfReactActivity.this)
                    .statusBarColor(com.dravetra.dravetra.R.color.colorWhite)
                    .fitsSystemWindows(true)
                    .autoStatusBarDarkModeEnable(true, 0.3f)
                    .init();
            layoutParams.height = 0;
        }

        // Drawing edge to edge means the navigation bar overlaps the content unless the inset
        // listener below pads it.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Only the bottom padding changes, set to the navigation bar inset; e.g. a 48 px bar gives
        // 48 px bottom padding while left, top and right padding stay.
        ViewCompat.setOnApplyWindowInsetsListener(mContentView, (view, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets.bottom);
            return windowInsets;
        });
        ButterKnife.bind(this);
        // takeView runs before initComponent and initData, so subclasses can use the presenter in
        // both.
        mPresenter.takeView(this);
        TaskSDK.setActivityContext(this);
        initComponent(savedInstanceState);
        initData();
    }

    protected abstract void initData();

    /**
     * Unmounts the React app before super.onDestroy, then clears handler messages, the TaskSDK
     * context, a pending context listener and finally the delegate.
     */
    @Override
    protected void onDestroy() {
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
        }
        if (isDialogShow) {
            cancelDialogLoading();
        }
        super.onDestroy();

        autoPopupHandler.removeCallbacksAndMessages(null);
        // The handler is nulled after this, so onPause and onResume must not run after onDestroy.
        autoPopupHandler = null;

        TaskSDK.clearActivityContext(this);
        // Non-null only when the context had not initialized yet, since the listener removes
        // itself otherwise.
        if (mContextListener != null) {
            ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager()
                    .removeReactInstanceEventListener(mContextListener);
            mContextListener = null;
        }
        mDelegate.onDestroy();
    }


    public String getFirebaseScreenName() {
        // An empty name makes onResume skip the screen-view log.
        return "";
    }

    public abstract FirebaseScreenBean getGA4ScreenName();

    public String getAbTestName() {
        return "";
    }

    public TrackEventBuilder getTrackEventBuilder() {
        return null;
    }

    /**
     * 无网 or 无数据
     * 用于子类处理。
     */
    protected void onEmpty() {

    }

    @Override
    public void onEmptyClick() {
        // Retry via the empty view is routed to the subclass's onEmpty hook.
        onEmpty();
    }

    /**
     * 数据为空
     */
    protected void showEmpty(Object... objects) {
        if (statusManager != null) statusManager.showEmpty(objects);
    }

    /**
     * 数据加载错误
     */
    protected void showError() {
        // Ignored once showContent has set isLoaded, so a failed refresh keeps the old content.
        if (statusManager != null && !isLoaded) statusManager.showError();
    }

    /**
     * 数据加载成功
     */
    protected void showContent() {

        if (statusManager != null) {
            statusManager.showContent();
            // isLoaded only flips when a status manager exists, so showContent before showLoading
            // does not suppress later errors.
            isLoaded = true;
        }
    }

    /**
     * 加载中...
     */
    protected void showLoading(View showLoadingView) {
        // Each call builds a new manager on the given view, replacing any previous one, and
        // registers this activity for empty and retry clicks.
        statusManager = new StatusLayoutManager(showLoadingView);
        statusManager.setOnStatusClickListener(this);
        statusManager.showLoading();
    }

    protected void hiddenKeyboard() {
        InputMethodManager imm = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        // Hides only when the input method is active and a focused view with a window token
        // exists, since hiding needs that token.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void onPause() {

        super.onPause();
        // Delegate errors are caught and printed so the handler cleanup below still runs.
        try {
            mDelegate.onPause();
        } catch (Error | Exception e) {
            e.printStackTrace();
        }
        // Stops the auto-popup countdown; onResume restarts it from zero.
        autoPopupHandler.removeMessages(AUTO_POPUP_TIME_COUNT_MESSAGE);
    }

    /**
     * 点击重新加载时调用
     */
    protected abstract void onReload();


    protected abstract void initComponent(Bundle savedInstanceState);

    protected void initDelegate() {
        // The delegate always gets a null saved state, regardless of what onCreate received.
        mDelegate.onCreate(null);
    }

    public void checkSubscribePopupConditions() {
        if (getSubscribePopupPageId() == null) {
            return;
        }
        // The manager returns null when there is nothing to show for this page id, and then the
        // hook below is skipped.
        @Nullable TopPopInfoBean.PopupBean popupBean = SubscribePopupWindowManager.getInstance().getPopupToShow(getSubscribePopupPageId());
        if (popupBean == null) return;
        checkShowSubscribePopupWindow(popupBean);
    }


    public Integer getSubscribePopupPageId() {
        return null;
    }

    /**
     * Empty hook; subclasses show the popup chosen by checkSubscribePopupConditions.
     */
    public void checkShowSubscribePopupWindow(TopPopInfoBean.PopupBean popupBean) {

    }

    public void setBaseParentLayoutY(float y) {
        // Moves the whole base container vertically; ignored before onCreate has found it.
        if (baseParentLayout != null) baseParentLayout.setY(y);
    }

    @Override
    public void onRetryClick() {
        // statusManager is non-null here because this listener is only registered by showLoading.
        statusManager.showLoading();
        onReload();
    }


    public Integer getAutoPopupPageId() {
        return null;
    }

    public Integer getAutoPopupRuleId() {
        return null;
    }

    public void checkAutoPopupConditions() {
        if (getAutoPopupPageId() == null) {
            return;
        }
        // A null or empty rule list for the page ends the check without calling the hook.
        List<PopupWindowRuleListBean.RuleListBean> popupWindowRuleListBeans = AutoPopupWindowManager.getInstance().getRulesForPage(getAutoPopupPageId());
        if (popupWindowRuleListBeans == null || popupWindowRuleListBeans.size() == 0) return;
        checkShowAutoPopupWindow(popupWindowRuleListBeans);
    }

    /**
     * Seconds counted since the last onResume, passed to the manager on each tick.
     */
    private int autoPopupCountTime = 0;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity.
     */
    private Handler autoPopupHandler = new Handler() {
        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == AUTO_POPUP_TIME_COUNT_MESSAGE) {
                autoPopupCountTime++;
                // Each tick adds one second and asks the manager whether the rule is met; e.g. if
                // it returns true at 5, ticks stop after about five seconds, otherwise another is
                // scheduled in 1000 ms.
                if (AutoPopupWindowManager.getInstance().onConditionValue(getAutoPopupRuleId(), autoPopupCountTime)) {
                    autoPopupHandler.removeMessages(AUTO_POPUP_TIME_COUNT_MESSAGE);
                } else {
                    autoPopupHandler.sendEmptyMessageDelayed(AUTO_POPUP_TIME_COUNT_MESSAGE, 1000);
                }

            }
        }
    };

    public void checkShowAutoPopupWindow(List<PopupWindowRuleListBean.RuleListBean> ruleBeans) {
    }

    public void goToChatActivity() {

        // A fixed set of site ids opens a support web page in CMSActivity; any other id opens the
        // chat window activity.
        String siteId = SiteLanguageUtil.getCurrentSiteId();
        if (TextUtils.equals(siteId, "1")) {
            Intent intent = new Intent(this, CMSActivity.class);
            String userEmail = mPresenter.getUserEmail();
            String url = "https://support.shop.example/help/udesk-us-v2.html?needToken=true";
            // When the presenter has an email, the URL carries it encoded with Uri.encode;
            // otherwise only the token flag is sent.
            if (!TextUtils.isEmpty(mPresenter.getUserEmail())) {
                url = "https://support.shop.example/help/udesk-us-v2.html?email=" + Uri.encode(userEmail) + "&needToken=true";
            }
            intent.putExtra("url", url);
            startActivity(intent);
        } else if (TextUtils.equals(siteId, "3")) {
            Intent intent = new Intent(this, CMSActivity.class);
            String userEmail = mPresenter.getUserEmail();
            String url = "https://support.shop.example/help/udesk-fr-v2.html?needToken=true";
            if (!TextUtils.isEmpty(mPresenter.getUserEmail())) {
                url = "https://support.shop.example/help/udesk-fr-v2.html?email=" + Uri.encode(userEmail) + "&needToken=true";
            }
            intent.putExtra("url", url);
            startActivity(intent);
        } else if (TextUtils.equals(siteId, "8")) {
            Intent intent = new Intent(this, CMSActivity.class);
            String userEmail = mPresenter.getUserEmail();
            String url = "https://support.shop.example/help/udesk-uk-v2.html?needToken=true";
            if (!TextUtils.isEmpty(mPresenter.getUserEmail())) {
                url = "https://support.shop.example/help/udesk-uk-v2.html?email=" + Uri.encode(userEmail) + "&needToken=true";
            }
            intent.putExtra("url", url);
            startActivity(intent);
        } else if (TextUtils.equals(siteId, "9")) {
            Intent intent = new Intent(this, CMSActivity.class);
            String userEmail = mPresenter.getUserEmail();
            String url = "https://support.shop.example/help/udesk-ca-v2.html?needToken=true";
            if (!TextUtils.isEmpty(mPresenter.getUserEmail())) {
                url = "https://support.shop.example/help/udesk-ca-v2.html?email=" + Uri.encode(userEmail) + "&needToken=true";
            }
            intent.putExtra("url", url);
            startActivity(intent);
        } else if (TextUtils.equals(siteId, "14")) {
            Intent intent = new Intent(this, CMSActivity.class);
            String userEmail = mPresenter.getUserEmail();
            String url = "https://support.shop.example/help/udesk-nz-v2.html?needToken=true";
            if (!TextUtils.isEmpty(mPresenter.getUserEmail())) {
                url = "https://support.shop.example/help/udesk-nz-v2.html?email=" + Uri.encode(userEmail) + "&needToken=true";
            }
            intent.putExtra("url", url);
            startActivity(intent);
        } else if (TextUtils.equals(siteId, "6")) {
            Intent intent = new Intent(this, CMSActivity.class);
            String userEmail = mPresenter.getUserEmail();
            String url = "https://support.shop.example/help/udesk-au-v2.html?needToken=true";
            if (!TextUtils.isEmpty(mPresenter.getUserEmail())) {
                url = "https://support.shop.example/help/udesk-au-v2.html?email=" + Uri.encode(userEmail) + "&needToken=true";
            }
            intent.putExtra("url", url);
            startActivity(intent);
        } else {

            // Visitor name and email come from the presenter; the group id and other extras are
            // fixed values.
            Intent chatActivity = new Intent(this, ChatWindowActivity.class);
            // LiveChat group id
            chatActivity.putExtra("KEY_GROUP_ID", "4");
            // LiveChat licence number
            chatActivity.putExtra("KEY_LICENCE_NUMBER", "YOUR_LIVECHAT_LICENCE_NUMBER");
            //Visitor nick name shown in the chat.
            chatActivity.putExtra("KEY_VISITOR_NAME", mPresenter.readNickName());
            //Visitor email address.
            chatActivity.putExtra("KEY_VISITOR_EMAIL", mPresenter.getUserEmail());

            //Custom parameter passed to the chat.
            chatActivity.putExtra("myParam", "Android Rules!");
            startActivity(chatActivity);
        }
    }

    public void jumpToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // loginType is always 0 from this entry point.
        intent.putExtra("loginType", 0);
        startActivity(intent);
    }

    protected final void loadApp(String appKey) {
        mDelegate.loadApp(appKey);
    }

    /**
     * 异步加载Js
     */
    protected void runApp(final String path) {

        final String s = path != null ? "file://" + path.substring(0, path.lastIndexOf(File.separator) + 1) : path;
        ReactNativeHost reactNativeHost = ((ReactApplication) getApplication()).getReactNativeHost();
        ReactInstanceManager reactInstanceManager = reactNativeHost.getReactInstanceManager();
        // Load callbacks may arrive on a non-UI thread, so the asset path is set and views are
        // added on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Nothing is mounted if the instance manager has no current context at that
                // moment.
                if (reactInstanceManager != null && reactInstanceManager.getCurrentReactContext() != null) {
                    ScriptLoadUtil.setJsBundleAssetPath(reactInstanceManager.getCurrentReactContext(), s);
                    addReactView(reactInstanceManager);
                }
            }
        });
    }

    protected final ReactNativeHost getReactNativeHost() {
        // Comes from the delegate, which may differ from the application host used elsewhere in
        // onCreate and runApp.
        return mDelegate.getReactNativeHost();
    }

    protected final ReactInstanceManager getReactInstanceManager() {
        return mDelegate.getReactInstanceManager();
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mDelegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The delegate sees key events first; super only runs when the delegate does not consume
        // them.
        return mDelegate.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return mDelegate.onKeyLongPress(keyCode, event) || super.onKeyLongPress(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The delegate may pass back to the JS side; it calls invokeDefaultOnBackPressed if JS
        // does not handle it.
        if (!mDelegate.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        return mDelegate.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // After the delegate resumes, the screen is logged for each analytics hook that returns a
        // value, then any pending toast is shown and the popup checks run.
        super.onResume();
        mDelegate.onResume();

        if (!TextUtils.isEmpty(getFirebaseScreenName())) {
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logScreenView(getFirebaseScreenName(), "",
                    mPresenter.getUserToken(), getAbTestName()
            );
        }
        if (getGA4ScreenName() != null) {
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logGA4ScreenView(getGA4ScreenName().getScreenName(), getGA4ScreenName().getScreenClass());
        }
        if (getTrackEventBuilder() != null) {
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(getTrackEventBuilder());
        }

        // ToastUtil holds a pending message shared across screens; it is shown on the next resumed
        // screen. LENGTH_SHORT is 0 and LENGTH_LONG is 1, so 2 selects the activity toast and
        // other values show nothing.
        if (!TextUtils.isEmpty(ToastUtil.defaultText)) {
            switch (ToastUtil.duration) {
                case Toast.LENGTH_SHORT:
                    ToastUtil.showShortToast(this, ToastUtil.defaultText, 2);
                    break;
                case Toast.LENGTH_LONG:
                    ToastUtil.showLongToast(this, ToastUtil.defaultText, 2);
                    // 展示长消息通知
                    break;
                case 2:
                    ToastUtil.showActivityToast(this, ToastUtil.defaultText, 2);
                    break;
                default:
                    break;
            }
            // Clearing the text keeps the message from showing again on the next resume.
            ToastUtil.defaultText = "";
            ToastUtil.duration = 0;
        }

        // The countdown starts only when a rule id exists and the manager has a condition for it,
        // counting from zero.
        if (getAutoPopupRuleId() != null && AutoPopupWindowManager.getInstance().hasRuleCondition(getAutoPopupRuleId())) {
            autoPopupCountTime = 0;
            autoPopupHandler.sendEmptyMessageDelayed(AUTO_POPUP_TIME_COUNT_MESSAGE, 1000);
        }

        // Both popup checks run on every resume, after the countdown is scheduled.
        checkAutoPopupConditions();
        checkSubscribePopupConditions();
    }

    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        mDelegate.requestPermissions(permissions, requestCode, listener);
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Calls super directly so the event does not go back through the delegate, which would
        // hand it to JS again.
        super.onBackPressed();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The default handling only runs when the delegate does not handle the intent.
        if (!mDelegate.onNewIntent(intent)) {
            super.onNewIntent(intent);
        }
    }
}
