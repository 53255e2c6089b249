/*
 * Hosts a React Native page by loading its JavaScript bundle asynchronously and then mounting a
 * ReactRootView below optional header views. It also gives subclasses shared helpers for loading
 * states, fragments, analytics, community events, popups, support chat and a sliding coupon icon.
 * onCreate builds the view stack first. If the shared ReactInstanceManager already has a
 * CatalystInstance, it calls loadScript at once; otherwise it registers a one-shot context
 * listener and starts creating the context in the background. loadScript picks an asset or a
 * downloaded file, and runApp then starts the delegate and adds the root view on the UI thread.
 * Lifecycle, key, back, intent and permission callbacks are forwarded to the
 * MReactActivityDelegate, and onResume uses subclass hooks to report screens and to drive the
 * popup checks.
 */
package com.facebook.react;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import com.dravetra.dravetra.autopup.manager.AutoPopupWindowManager;
import com.dravetra.dravetra.autopup.manager.SubscribePopupWindowManager;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.support.CMSActivity;
import com.livechatinc.inappchat.ChatWindowActivity;
import java.util.Map;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.dravetra.dravetra.App;
import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.bean.CommunityVoteBean;
import com.dravetra.dravetra.core.bean.GAProductBean;
import com.dravetra.dravetra.core.bean.RNBundleInfoBean;
import com.dravetra.dravetra.core.eventbus.CommunityCommentEvent;
import com.dravetra.dravetra.core.eventbus.CommunityFavEvent;
import com.dravetra.dravetra.core.eventbus.CommunityFavesDeleteEvent;
import com.dravetra.dravetra.core.eventbus.CommunityFollowEvent;
import com.dravetra.dravetra.core.eventbus.CommunityLikeEvent;
import com.dravetra.dravetra.core.eventbus.CommunityVoteEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.APKVersionCodeUtils;
import com.dravetra.dravetra.core.utils.StatusLayoutManager;
import com.dravetra.dravetra.ui.category.CategoryActivity;
import com.dravetra.dravetra.ui.detail.ProductDetailActivity;
import com.dravetra.dravetra.ui.login.LoginNewActivity;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.gms.analytics.ecommerce.Promotion;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import dagger.android.support.DaggerAppCompatActivity;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.CurrencyType;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * P is the presenter Dagger injects into mPresenter. onCreate hands it this activity before
 * initComponent and initData run, and loadScript, onResume, the analytics helpers and
 * goToChatActivity read stored values through it, so it must be injected before onCreate reaches
 * those calls.
 */
public abstract class BaseAsyncReactActivity<P extends BasePresenter> extends DaggerAppCompatActivity
        implements DefaultHardwareBackBtnHandler, PermissionAwareActivity,
        StatusLayoutManager.OnStatusClickListener {

    /**
     * Set from the loadScript callback. While it is false and the bundle's script type is NETWORK,
     * getMainComponentNameInner withholds the component name.
     */
    protected boolean bundleLoaded = false;

    public boolean pageMonitor = true;

    /**
     * Vertical container from activity_react_base. In onCreate it receives the top mask, then the
     * drag handle at its requested index, then the title bar. addReactView appends the React root
     * view after those, and setBaseParentLayoutY moves the whole stack.
     */
    private LinearLayout baseParentLayout;

    @Inject
    protected P mPresenter;
    /**
     * Full-screen loading overlay. Its visibility is the state that showDialogLoading and
     * cancelDialogLoading test, so repeated calls stay idempotent.
     */
    private View dialogView;
    private ImageView dialogImageView;
    /**
     * Created only by showLoading, so showContent, showEmpty and showError do nothing before a
     * subclass has called it. onRetryClick arrives only through the listener that showLoading
     * registers, so the manager exists by then.
     */
    private StatusLayoutManager statusManager;
    /**
     * Becomes true on the first showContent; after that showError is ignored, so a failed refresh
     * does not cover content that is already shown with the error screen.
     */
    private boolean isLoaded;
    private boolean isDialogShow;
    /**
     * True after showDialogLoading and false after showPayDialogLoading, which calls
     * showDialogLoading and then clears it.
     */
    private boolean isDialogCancel;
    /**
     * Kept so that onDestroy can unregister it when the activity is destroyed before the React
     * context finishes initializing; the listener also removes itself once it fires.
     */
    private ReactInstanceManager.ReactInstanceEventListener mContextListener;

    /**
     * Where a page's bundle comes from; the only value tested here is NETWORK, which holds back
     * the component name until bundleLoaded is true.
     */
    public static enum ScriptType {
        ASSET,
        FILE,
        NETWORK
    }

    protected BaseAsyncReactActivity() {
    }

    /**
     * Returns null for a NETWORK bundle that has not finished loading, and otherwise the
     * subclass's name. It is reached from the mDelegate field initializer during construction,
     * where bundleLoaded still holds its initial false.
     */
    @Nullable
    private final String getMainComponentNameInner() {
        if (!bundleLoaded) {
            if (getBundle().scriptType == ScriptType.NETWORK) {
                // 如果使用从网络加载JavaScript文件，则在bundle加载好之前不允许返回加载组件。
                return null;
            }
        }
        return getMainComponentName();
    }

    /**
     * Runs from the mDelegate field initializer while the object is being constructed, so an
     * override cannot rely on onCreate having run or on fields declared in a subclass.
     */
    protected MReactActivityDelegate createReactActivityDelegate() {
        return new MReactActivityDelegate(this, getMainComponentNameInner());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById lookups below, which all expect views
        // from activity_react_base.
        setContentView(com.dravetra.dravetra.R.layout.activity_react_base);
        baseParentLayout = (LinearLayout) findViewById(com.dravetra.dravetra.R.id.base_parent);
        // The top mask (the transparent area above a half-screen sheet) comes first in base_parent.
        View topMaskTransView = setTopMaskTransView();
        // A null top mask adds nothing, so pages without a half-screen sheet start directly with
        // the drag handle or title bar.
        if (topMaskTransView != null) {
            baseParentLayout.addView(topMaskTransView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The drag handle's "view" goes into base_parent at the index its "type" gives (-1 appends).
        Map<String, Object> scrollFinishView = setScrollFinishView();
        // An Integer "type" is clamped to the current child count. For example, type 5 with one
        // child already present becomes index 1, which appends. Any non-Integer type gives -1,
        // which also appends.
        if (scrollFinishView != null && scrollFinishView.get("view") instanceof View) {
            Object index = scrollFinishView.get("type");
            baseParentLayout.addView((View) scrollFinishView.get("view"),
                    index instanceof Integer ? Math.min((Integer) index, baseParentLayout.getChildCount()) : -1,
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // setTitleBarView is called once for the check and again for the view that is added, so an
        // override that builds a fresh view on each call has its first result discarded.
        if (setTitleBarView() != null) {
            View titleBarView = setTitleBarView();
            baseParentLayout.addView(titleBarView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        FrameLayout contentLayout = (FrameLayout) findViewById(com.dravetra.dravetra.R.id.fl_content);
        // setViewTrans is also called twice, so its override should return the same view each time
        // or build it cheaply.
        if (setViewTrans() != null) {
            contentLayout.addView(setViewTrans(), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        dialogView = findViewById(com.dravetra.dravetra.R.id.dialog_loading);
        dialogImageView = (ImageView) findViewById(com.dravetra.dravetra.R.id.dialog_loading_img);
        // 拦截点击，加载框显示时不让点击穿透到下层
        dialogView.setOnClickListener(v -> {
        });
        final ReactInstanceManager reactInstanceManager = ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
        // Only an instance manager that has both begun creating its context and already produced a
        // CatalystInstance can accept a script now; in every other case the script waits for
        // onReactContextInitialized.
        if (reactInstanceManager.hasStartedCreatingInitialContext()
                && ScriptLoadUtil.getCatalystInstance(getReactNativeHost()) != null) {
            loadScript(new LoadScriptListener() {
                @Override
                public void onLoadComplete(boolean loaded, String scriptPath) {
                    // The loaded flag is copied before runApp so that getMainComponentNameInner
                    // sees the bundle as available from then on.
                    BaseAsyncReactActivity.this.bundleLoaded = loaded;
                    if (loaded) {
                        runApp(scriptPath);
                    }
                }
            });
        } else {
            // One-shot listener: once the context is ready it loads the page's script, starts the
            // app and unregisters itself, so a later context rebuild does not mount the page a
            // second time.
            mContextListener = new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext context) {
                    loadScript(new LoadScriptListener() {
                        @Override
                        public void onLoadComplete(boolean loaded, String scriptPath) {
                            BaseAsyncReactActivity.this.bundleLoaded = loaded;
                            if (loaded) {
                                runApp(scriptPath);
                            }
                        }
                    });
                    reactInstanceManager.removeReactInstanceEventListener(this);
                }
            };
            // The listener is registered before background creation starts so that the
            // initialization event cannot fire before anyone is listening.
            reactInstanceManager.addReactInstanceEventListener(mContextListener);
            ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager()
                    .createReactContextInBackground();
        }
        // White status bar with status-bar icon darkness chosen automatically. fitsSystemWindows
        // follows showStatusBar, so returning false lets the page draw under the status bar.
        ImmersionBar.with(this)
                .statusBarColor(com.dravetra.dravetra.R.color.colorWhite)
                .fitsSystemWindows(showStatusBar())
                .autoStatusBarDarkModeEnable(true, 0.3F)
                .init();
        // Views are bound and the presenter is attached before the subclass hooks run. The React
        // root view is added later and asynchronously, so initComponent and initData cannot assume
        // it exists.
        ButterKnife.bind(this);
        mPresenter.takeView(this);
        initComponent(savedInstanceState);
        initData();
    }

    /**
     * 返回bundle对象。
     */
    protected abstract RnBundle getBundle();

    /**
     * Returns the name of the main component registered from JavaScript. This is used to schedule
     * rendering of the component.
     * <p>
     * 返回JavaScript中注册的主组件的名称。
     * 该名称在调用ReactRootView#startReactApplication时使用。
     */
    @Nullable
    protected String getMainComponentName() {
        // The default is null, so subclasses should return their registered name. loadScript
        // matches it against downloaded module names, and addReactView passes it to
        // startReactApplication.
        return null;
    }

    /**
     * 当bundle加载完毕后，若启动应用需要布置一些额外的init参数，覆写该函数。
     * <p>
     * 返回传递给ReactRootView的开始参数。覆写并返回包含需要传到作为RN项目root view初始化参数的对象
     */
    @Nullable
    protected Bundle setInitProperties() {
        // Null starts the root view with no initial props.
        return null;
    }

    /**
     * 设置App顶部工具条view
     */
    @Nullable
    protected View setTitleBarView() {
        return null;
    }

    /**
     * 设置FrameLayout内容布局的view
     */
    @Nullable
    protected View setViewTrans() {
        return null;
    }

    /**
     * 加载bundle文件
     */
    protected void loadScript(final LoadScriptListener listener) {
        // Chooses the script source and always reports success synchronously. The asset named by
        // bundle.scriptPath is used when no bundle info is stored, when its app version differs
        // from the installed one, when its module list is empty, or when no entry matches the main
        // component name. Only in the last case is a file from the app's files directory used, and
        // its absolute path is reported.
        RnBundle bundle = getBundle();
        final CatalystInstance catalystInstance = ScriptLoadUtil.getCatalystInstance(getReactNativeHost());
        String assetFileName = bundle.scriptPath;
        // Stored JSON describing downloaded bundles; an empty or null string means none have been
        // recorded.
        String jsonString = mPresenter.readBundleInfo();
        if (TextUtils.isEmpty(jsonString)) {
            ScriptLoadUtil.loadScriptFromAsset(getApplicationContext(), catalystInstance, assetFileName, false);
            listener.onLoadComplete(true, null);
        } else {
            RNBundleInfoBean infoBean = new Gson().fromJson(jsonString, RNBundleInfoBean.class);
            // Downloaded bundles are tied to the app version that fetched them. For example, info
            // saved under "2.1.0" is ignored once "2.1.1" is installed, and the bundled asset runs
            // instead.
            if (!infoBean.getAppVersion().equals(APKVersionCodeUtils.getVersionName(this))) {
                ScriptLoadUtil.loadScriptFromAsset(getApplicationContext(), catalystInstance, assetFileName, false);
                listener.onLoadComplete(true, null);
                return;
            }
            if (infoBean.getList() == null || infoBean.getList().size() == 0) {
                ScriptLoadUtil.loadScriptFromAsset(getApplicationContext(), catalystInstance, assetFileName, false);
                listener.onLoadComplete(true, null);
                return;
            }
            RNBundleInfoBean.BundleInfoBean infoBeanII = null;
            // The first entry whose module name equals the main component name wins; later
            // duplicates are never considered.
            for (RNBundleInfoBean.BundleInfoBean b : infoBean.getList()) {//查询对应的模块下载信息
                if (b.getModuleName().equals(getMainComponentName())) {
                    infoBeanII = b;
                    break;
                }
            }
            if (infoBeanII == null) {
                ScriptLoadUtil.loadScriptFromAsset(getApplicationContext(), catalystInstance, assetFileName, false);
                listener.onLoadComplete(true, null);
                return;
            }
            String fileName = infoBeanII.getFileName();
            // The path is built as the files directory, a separator and the entry's file name;
            // this method does not check whether the file exists.
            File file = new File(getApplicationContext().getFilesDir() + File.separator + fileName);
            ScriptLoadUtil.loadScriptFromFile(fileName, catalystInstance, file.getAbsolutePath(), false);
            // The absolute path is passed on so that runApp can derive the bundle's directory from
            // it; asset loads pass null instead.
            listener.onLoadComplete(true, file.getAbsolutePath());
        }
    }

    /**
     * 启动App
     */
    protected void runApp(String jsBundleFilePath) {
        if (jsBundleFilePath != null) {
            jsBundleFilePath = "file://" + jsBundleFilePath.substring(0, jsBundleFilePath.lastIndexOf(File.separator) + 1);
        }
        ReactInstanceManager reactInstanceManager = ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
        // The delegate's onCreate runs only now, after a script is loaded, rather than in the
        // activity's onCreate.
        initDelegate();
        final String bundleAssetPath = jsBundleFilePath;
        // The root view is created and attached inside runOnUiThread, which runs the block at once
        // when already on the main thread and otherwise posts it there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The bundle directory, or null for asset bundles, is set on the current React
                // context before the application is started on the root view.
                ScriptLoadUtil.setJsBundleAssetPath(reactInstanceManager.getCurrentReactContext(), bundleAssetPath);
                addReactView(reactInstanceManager);
            }
        });
    }

    /**
     * 隐藏键盘
     */
    protected void hiddenKeyboard() {
        // Nothing happens unless the input method is active and some view has focus with a window
        // token, since hideSoftInputFromWindow needs that token.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 将RN项目View加载到baseParentLayout
     */
    private ReactRootView mReactRootView;

    /**
     * The root view is created and started only on the first call and reused afterwards; the
     * page's component name and init props are read at that moment.
     */
    private void addReactView(ReactInstanceManager reactInstanceManager) {
        if (mReactRootView == null) {
            mReactRootView = new ReactRootView(this);
            mReactRootView.startReactApplication(
                    reactInstanceManager,
                    getMainComponentName(),
                    setInitProperties());
        }
        // Zero, the default, keeps the root view's own background; any other value is applied as a
        // background resource.
        if (setReactViewBackGround() != 0) {
            mReactRootView.setBackgroundResource(setReactViewBackGround());
        }

        // Added last with MATCH_PARENT in both directions, after the header views that onCreate
        // placed in baseParentLayout.
        baseParentLayout.addView(
                mReactRootView,
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
    }


    /**
     * Puts the status layout back into its loading state and then asks the subclass to fetch
     * again.
     */
    @Override
    public void onRetryClick() {
        statusManager.showLoading();
        onReload();
    }

    protected abstract void onReload();

    /**
     * Forwards taps on the empty state to onEmpty, which does nothing unless a subclass overrides
     * it.
     */
    @Override
    public void onEmptyClick() {
        onEmpty();
    }

    protected void onEmpty() {

    }

    /**
     * Handles Branch session data. For a clicked link that carries both toPage and id,
     * "productdetail" opens ProductDetailActivity and "collection" opens CategoryActivity. Each
     * intent gets the id, an isBranch flag and the whole params JSON as "value". getString and
     * getBoolean throw JSONException when a key is absent, and the catch then skips navigation,
     * although the params are still logged.
     */
    public Branch.BranchReferralInitListener branchReferralInitListener = new Branch.BranchReferralInitListener() {
        @Override
        public void onInitFinished(JSONObject referringParams, BranchError error) {
            if (error == null) {
                try {
                    String toPage = referringParams.getString("toPage");
                    String id = referringParams.getString("id");
                    boolean isClick = referringParams.getBoolean("+clicked_branch_link");

                    if (!TextUtils.isEmpty(toPage) && !TextUtils.isEmpty(id) && isClick) {
                        if (toPage.equals("productdetail")) {
                            // The intent is built from the app's current activity rather than this
                            // one and carries FLAG_ACTIVITY_NEW_TASK.
                            Intent productIntent = new Intent(App.getInstance().getActivity(), ProductDetailActivity.class);
                            productIntent.putExtra("p_id", id);
                            productIntent.putExtra("isBranch", true);
                            productIntent.putExtra("value", referringParams.toString());
                            productIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(productIntent);
                        } else if (toPage.equals("collection")) {
                            Intent categoryIntent = new Intent(App.getInstance().getActivity(), CategoryActivity.class);
                            categoryIntent.putExtra("cg_Id", id);
                            categoryIntent.putExtra("isBranch", true);
                            categoryIntent.putExtra("value", referringParams.toString());
                            categoryIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(categoryIntent);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("BRANCH SDK", referringParams.toString());
            } else {
                Log.i("BRANCH SDK", error.getMessage());
            }
        }
    };

    /**
     * Final and built during construction, so every forwarder below can call it without a null
     * check. Its onCreate, however, is deferred to initDelegate after the script loads.
     */
    private final MReactActivityDelegate mDelegate = createReactActivityDelegate();

    protected void initDelegate() {
        // A null state is always passed, so the delegate never sees the activity's saved instance
        // state.
        mDelegate.onCreate(/* savedInstanceState= */ null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mDelegate.onPause();
        // Stops the popup seconds counter while the page is hidden; onResume restarts it from
        // zero.
        autoPopupHandler.removeMessages(AUTO_POPUP_TIME_COUNT_MESSAGE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDelegate.onResume();
        // Screen views and the page's track events are reported on every resume.
        if (!TextUtils.isEmpty(getFirebaseScreenName())) {
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logScreenInfo(getFirebaseScreenName(), "",
                    mPresenter.getUserToken(), "");
        }
        if (reportDravetraChatEvent() != null) {
            DravetraAnalysisManager.getDravetraAnalysisFactory().fillTrackParams(reportDravetraChatEvent());
        }
        if (getGA4ScreenName() != null) {
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logScreenView(getGA4ScreenName().getScreenName(),
                    getGA4ScreenName().getScreenClass());
        }
        // The one-second count for a timed popup rule restarts from zero on each resume.
        if (getAutoPopupRuleId() != null && AutoPopupWindowManager.getInstance().hasRuleCondition(getAutoPopupRuleId())) {
            autoPopupCountTime = 0;
            autoPopupHandler.sendEmptyMessageDelayed(AUTO_POPUP_TIME_COUNT_MESSAGE, 1000);
        }
        // Both popup checks run on every resume, after the analytics calls, and return early for
        // pages without the matching page id.
        checkAutoPopupConditions();
        checkSubscribePopupConditions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A listener that is still set means the context never initialized while this activity
        // lived, so it is removed here so that it cannot load a script into a destroyed page.
        if (mContextListener != null) {
            ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager()
                    .removeReactInstanceEventListener(mContextListener);
            mContextListener = null;
        }
        mDelegate.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mDelegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The delegate sees each key first; the platform's default handling runs only when it
        // declines.
        boolean didHandle = mDelegate.onKeyDown(keyCode, event);

        if (didHandle) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean didHandle = mDelegate.onKeyUp(keyCode, event);

        if (didHandle) {
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        boolean didHandle = mDelegate.onKeyLongPress(keyCode, event);

        if (didHandle) {
            return true;
        }

        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The delegate returns false when it does not take the press, and only then does the
        // default back behaviour run.
        if (!mDelegate.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Called back when the JavaScript side does not handle back. It goes straight to the
     * superclass because calling onBackPressed would route the press through the delegate again.
     */
    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (!mDelegate.onNewIntent(intent)) {
            super.onNewIntent(intent);
        }
    }

    @Override
    public void requestPermissions(
            String[] permissions,
            int requestCode,
            PermissionListener listener) {
        // The delegate keeps the listener, and onRequestPermissionsResult below forwards the grant
        // results to it.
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

    /**
     * Get the {@link ReactNativeHost} used by this app, as provided by the activity delegate.
     */
    protected final ReactNativeHost getReactNativeHost() {
        // Read through the delegate, which onCreate and loadScript also use to reach the
        // CatalystInstance.
        return mDelegate.getReactNativeHost();
    }

    /**
     * Get the {@link ReactInstanceManager} used by this app, as provided by the activity delegate.
     */
    public final ReactInstanceManager getReactInstanceManager() {
        return mDelegate.getReactInstanceManager();
    }

    protected final void loadApp(String appKey) {
        mDelegate.loadApp(appKey);
    }

    /**
     * Each call wraps targetView in a new status manager, replacing any earlier one, and listens
     * for its retry and empty taps.
     */
    protected void showLoading(View targetView) {
        statusManager = new StatusLayoutManager(targetView);
        statusManager.setOnStatusClickListener(this);
        statusManager.showLoading();
    }

    /**
     * Nothing happens before showLoading has created the manager, and isLoaded stays false in that
     * case.
     */
    protected void showContent() {
        if (statusManager != null) {
            statusManager.showContent();
            isLoaded = true;
        }
    }

    protected void showEmpty(Object... args) {
        if (statusManager != null) {
            statusManager.showEmpty(args);
        }
    }

    protected void showError() {
        // Error screens appear only until content has been shown once.
        if (statusManager != null && !isLoaded) {
            statusManager.showError();
        }
    }

    public void showDialogLoading() {
        // The early return avoids reloading the GIF and resetting the flags while the overlay is
        // already up.
        if (dialogView.getVisibility() == View.VISIBLE) {
            return;
        }
        dialogView.setVisibility(View.VISIBLE);
        ImageLoader.loadLocalGif(this, com.dravetra.dravetra.R.drawable.loading, dialogImageView);

        isDialogShow = true;
        isDialogCancel = true;
    }

    public void cancelDialogLoading() {
        if (dialogView.getVisibility() != View.GONE) {
            dialogView.setVisibility(View.GONE);
        }
        isDialogShow = false;
    }

    /**
     * Shows the same overlay but leaves isDialogCancel false, which distinguishes payment loading
     * from ordinary loading.
     */
    public void showPayDialogLoading() {
        showDialogLoading();
        isDialogCancel = false;
    }

    public void cancelPayDialogLoading() {
        // Hides the overlay exactly like cancelDialogLoading.
        cancelDialogLoading();
    }

    /**
     * A back-stack entry is added only when canBack is true, so back then removes the fragment
     * instead of leaving the activity. commit() throws IllegalStateException if it is called after
     * the activity has saved its state.
     */
    public void addFragmentToStack(int containerViewId, Fragment fragment,
                                   boolean canBack, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();

        if (canBack) {
            fragmentTransaction.addToBackStack(null);
        }

        fragmentTransaction.add(containerViewId, fragment, tag);
        fragmentTransaction.commit();
    }

    /**
     * UI层初始化组件入口方法
     *
     * @param savedInstanceState
     */
    protected abstract void initComponent(Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    protected void openActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    /**
     * The bundle's entries are copied into the intent as extras.
     */
    protected void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The next activity is started before this one finishes.
     */
    protected void openActivityAndCloseThis(Class<?> cls) {
        openActivity(cls);
        this.finish();
    }

    protected void openActivityAndCloseThis(Class<?> cls, Bundle bundle) {
        openActivity(cls, bundle);
        this.finish();
    }

    protected void openFragment(int containerViewId, Fragment fragment, String tag) {

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.add(containerViewId, fragment, tag);
        fragmentTransaction.commit();
    }

    /**
     * Arguments are attached before the fragment is added, which is the only time FragmentManager
     * allows setArguments without risk.
     */
    protected void openFragment(int cintainerId, Fragment fragment, String tag, Bundle bundle) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragment.setArguments(bundle);
        fragmentTransaction.add(cintainerId, fragment, tag);
        fragmentTransaction.commit();
    }

    /**
     * Stores uid, screen name and custom parameters cd8 and cd9 on the shared tracker, so later
     * hits from it carry them too. It then sends one screen view with dimensions 1, 2, 5, 6, 7 and
     * 9, where 2 is the client id the tracker already holds under "&cid".
     */
    protected void setGABasics(String aUid, String aScreenName, String sourcePage) {
        Tracker t = ((App) getApplication()).getTracker(
                App.TrackerName.APP_TRACKER);
        t.enableAdvertisingIdCollection(true);

        t.set("&uid", aUid);
        t.setScreenName(aScreenName);
        t.set("&cd8", aScreenName);
        t.set("&cd9", mPresenter.readGoogleId());

        t.send(new HitBuilders.ScreenViewBuilder()
                .setCustomDimension(1, aUid)
                .setCustomDimension(2, t.get("&cid"))
                .setCustomDimension(5, "Android")
                .setCustomDimension(6, APKVersionCodeUtils.getVersionName(this))
                .setCustomDimension(7, sourcePage)
                .setCustomDimension(9, mPresenter.readGoogleId())
                .build());
    }

    /**
     * @param id_product  ga商品id
     * @param name        ga商品名称
     * @param category    category
     * @param atrributes  商品属性value
     * @param ga_price    ga商品原价
     * @param position    ga产品位置索引
     * @param list        ga商品当前所在列表
     * @param categorys   100%Tracking Metrics所属category
     * @param scrapbarisk 标签名称
     */
    protected void setGAProductShow(String id_product, String name, String category, String atrributes, String ga_price, int position, String list, String categorys, String scrapbarisk) {
        // Sends a non-interaction impression for one product with quantity 1. ga_price must parse
        // as a decimal such as "19.99"; Double.valueOf throws NumberFormatException for other
        // text.
        Tracker t = ((App) getApplication()).getTracker(
                App.TrackerName.APP_TRACKER);

        Product product = new Product()
                .setId(id_product)
                .setName(name)
                .setBrand("DRAVETRA")
                .setCategory(category)
                .setVariant(atrributes)
                .setPrice(Double.valueOf(ga_price))
                .setPosition(position)
                .setQuantity(1);

        t.send(new HitBuilders.EventBuilder()
                .addImpression(product, list)
                .setCategory(categorys)
                .setAction("Impression")
                .setLabel(scrapbarisk)
                .setNonInteraction(true)
                .build());
    }

    /**
     * @param id_product  ga商品id
     * @param name        ga商品名称
     * @param category    商品category
     * @param atrributes  商品属性value
     * @param ga_price    ga商品原价
     * @param quentity    ga商品份数
     * @param position    ga产品点击位置索引
     * @param list        ga商品当前所在列表
     * @param categorys   100%Tracking Metrics所属category
     * @param scrapbarisk 标签名称
     */
    protected void setGAProductClick(String id_product, String name, String category, String atrributes, String ga_price, int quentity, int position, String list, String categorys, String scrapbarisk) {
        // Sends a click product action tied to the given list. The price string is parsed with
        // Double.valueOf, as in the impression helper.
        Tracker t = ((App) getApplication()).getTracker(
                App.TrackerName.APP_TRACKER);

        Product product = new Product()
                .setId(id_product)
                .setName(name)
                .setBrand("DRAVETRA")
                .setCategory(category)
                .setVariant(atrributes)
                .setPrice(Double.valueOf(ga_price))
                .setQuantity(quentity)
                .setPosition(position);

        ProductAction productAction = new ProductAction(ProductAction.ACTION_CLICK).setProductActionList(list);

        t.send(new HitBuilders.EventBuilder()
                .addProduct(product)
                .setProductAction(productAction)
                .setCategory(categorys)
                .setAction("Click")
                .setLabel(scrapbarisk)
                .build());
    }

    /**
     * @param id_product  ga商品id
     * @param name        ga商品名称
     * @param category    商品category
     * @param atrributes  商品属性value
     * @param ga_price    ga商品原价
     * @param position    ga产品位置索引
     * @param list        ga商品当前所在列表
     * @param categorys   100%Tracking Metrics所属category
     * @param scrapbarisk 标签名称
     */
    protected void setGAProductClick_New(String id_product, String name, String category, String atrributes, String ga_price, int position, String list, String categorys, String scrapbarisk) {
        // Sends a plain event with the fixed action Click_YouMayAlsoLike; no product data is
        // attached to the hit.
        Tracker t = ((App) getApplication()).getTracker(
                App.TrackerName.APP_TRACKER);

        t.send(new HitBuilders.EventBuilder()
                .setCategory(categorys)
                .setAction("Click_YouMayAlsoLike")
                .setLabel(scrapbarisk)
                .build());
    }

    /**
     * @param id_product  ga商品id
     * @param name        ga商品名称
     * @param category    商品category
     * @param atrributes  商品属性value
     * @param ga_price    ga商品原价
     * @param quentity    ga商品份数
     * @param position    ga产品点击位置索引
     * @param list        ga商品当前所在列表
     * @param categorys   100%Tracking Metrics所属category
     * @param scrapbarisk 标签名称
     */
    protected void setGAProductDetailShow(String id_product, String name, String category, String atrributes, String ga_price, int quentity, int position, String list, String categorys, String scrapbarisk) {
        // Sends a non-interaction detail-view product action, so viewing a product does not count
        // as user engagement.
        Tracker t = ((App) getApplication()).getTracker(
                App.TrackerName.APP_TRACKER);

        Product product = new Product()
                .setId(id_product)
                .setName(name)
                .setBrand("DRAVETRA")
                .setCategory(category)
                .setVariant(atrributes)
                .setPrice(Double.valueOf(ga_price))
                .setQuantity(quentity)
                .setPosition(position);

        ProductAction productAction = new ProductAction(ProductAction.ACTION_DETAIL).setProductActionList(list);

        t.send(new HitBuilders.EventBuilder()
                .addProduct(product)
                .setProductAction(productAction)
                .setCategory(categorys)
                .setAction("ProductDetailView")
                .setLabel(scrapbarisk)
                .setNonInteraction(true)
                .build());
    }

    /**
     * @param id_product  ga商品id
     * @param name        ga商品名称
     * @param category    商品category
     * @param atrributes  商品属性value
     * @param ga_price    ga商品原价
     * @param quentity    ga商品份数
     * @param scrapbarisk 标签名称
     */
    protected void setGAProductAddBag(String id_product, String name, String category, String atrributes, String ga_price, int quentity, int position, String list, String categorys, String scrapbarisk) {
        // Sends an "add" product action with the given list and the action AddToCart.
        Tracker t = ((App) getApplication()).getTracker(
                App.TrackerName.APP_TRACKER);

        Product product = new Product()
                .setId(id_product)
                .setName(name)
                .setBrand("DRAVETRA")
                .setCategory(category)
                .setVariant(atrributes)
                .setPrice(Double.valueOf(ga_price))
                .setQuantity(quentity)
                .setPosition(position);

        ProductAction productAction = new ProductAction("add").setProductActionList(list);

        t.send(new HitBuilders.EventBuilder()
                .addProduct(product)
                .setProductAction(productAction)
                .setCategory(categorys)
                .setAction("AddToCart")
                .setLabel(scrapbarisk)
                .build());
    }

    /**
     * @param id_product  ga商品id
     * @param name        ga商品名称
     * @param category    商品category
     * @param atrributes  商品属性value
     * @param ga_price    ga商品原价
     * @param quentity    ga商品份数
     * @param scrapbarisk 标签名称
     */
    protected void setGAProductRemoveBag(String id_product, String name, String category, String atrributes, String ga_price, int quentity, int position, String list, String categorys, String scrapbarisk) {
        // Sends a "remove" product action; unlike the add helper, no product action list is set.
        Tracker t = ((App) getApplication()).getTracker(
                App.TrackerName.APP_TRACKER);

        Product product = new Product()
                .setId(id_product)
                .setName(name)
                .setBrand("DRAVETRA")
                .setCategory(category)
                .setVariant(atrributes)
                .setPrice(Double.valueOf(ga_price))
                .setQuantity(quentity)
                .setPosition(position);

        ProductAction productAction = new ProductAction("remove");

        t.send(new HitBuilders.EventBuilder()
                .addProduct(product)
                .setProductAction(productAction)
                .setCategory(categorys)
                .setAction("Delete")
                .setLabel(scrapbarisk)
                .build());
    }


    /**
     * @param categorys      100%Tracking Metrics category
     * @param scrapbarisk    标签名称
     * @param checkoutCustsb 结账步骤
     */
    protected void setGACheckout(List<GAProductBean> list, String category, String categorys, String scrapbarisk, int checkoutCustsb) {
        // Adds one product per bean with 0-based positions, so three beans report positions 0, 1
        // and 2 under the given checkout step. The category argument becomes the action list name.
        Tracker t = ((App) getApplication()).getTracker(
                App.TrackerName.APP_TRACKER);
        ProductAction productAction = new ProductAction(ProductAction.ACTION_CHECKOUT)
                .setProductActionList(category)
                .setCheckoutStep(checkoutCustsb);

        HitBuilders.EventBuilder tracker = new HitBuilders.EventBuilder()
                .setProductAction(productAction)
                .setCategory(categorys)
                .setAction("Click")
                .setLabel(scrapbarisk);
        for (int i = 0; i < list.size(); i++) {
            GAProductBean ppbb = list.get(i);
            Product product = new Product()
                    .setId(ppbb.getId_product())
                    .setName(ppbb.getName())
                    .setBrand("DRAVETRA")
                    .setCategory(ppbb.getCategory())
                    .setVariant(ppbb.getAtrributes())
                    .setPrice(ppbb.getGa_price())
                    .setQuantity(ppbb.getQuantity())
                    .setPosition(i);
            tracker.addProduct(product);
        }
        t.send(tracker.build());
    }

    /**
     * @param couponCode    优惠券code
     * @param scrapbarisk   栏目名称
     */
    protected void setGAStartCheckout(List<GAProductBean> productList, String couponCode, String scrapbarisk) {
        // Always sends step 1 with the option "Option". Variants come from each bean's colour, and
        // the coupon code is repeated on every product.
        Tracker t = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        ProductAction productAction = new ProductAction(ProductAction.ACTION_CHECKOUT)
                .setProductActionList(scrapbarisk)
                .setCheckoutStep(1)
                .setCheckoutOptions("Option");

        HitBuilders.EventBuilder tracker = new HitBuilders.EventBuilder()
                .setProductAction(productAction)
                .setCategory("ecommerce")
                .setAction("begin_checkout");
        for (int i = 0; i < productList.size(); ++i) {
            GAProductBean productBean = productList.get(i);
            Product product = new Product()
                    .setId(productBean.getId_product())
                    .setName(productBean.getName())
                    .setBrand("DRAVETRA")
                    .setCategory(productBean.getCategory())
                    .setVariant(productBean.getColor())
                    .setPrice(productBean.getGa_price())
                    .setCouponCode(couponCode)
                    .setQuantity(productBean.getQuantity())
                    .setPosition(i);
            tracker.addProduct(product);
        }
        t.send(tracker.build());
    }

    /**
     * @param checkoutStep  結賬流程
     * @param productList   所有购物车产品列表
     * @param scrapbarisk   标签名称
     * @param stepCode      貨運/付款方式 code
     */
    protected void setGACheckoutProcedure(List<GAProductBean> productList, String scrapbarisk, int checkoutStep, String stepCode) {
        // Same product loop as the start of checkout, but with the caller's step and the shipping
        // or payment code as the checkout option.
        Tracker t = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        ProductAction productAction = new ProductAction(ProductAction.ACTION_CHECKOUT)
                .setProductActionList(scrapbarisk)
                .setCheckoutStep(checkoutStep)
                .setCheckoutOptions(stepCode);

        HitBuilders.EventBuilder tracker = new HitBuilders.EventBuilder()
                .setProductAction(productAction)
                .setCategory("ecommerce")
                .setAction("checkout_progress");
        for (int i = 0; i < productList.size(); ++i) {
            GAProductBean productBean = productList.get(i);
            Product product = new Product()
                    .setId(productBean.getId_product())
                    .setName(productBean.getName())
                    .setBrand("DRAVETRA")
                    .setCategory(productBean.getCategory())
                    .setVariant(productBean.getAtrributes())
                    .setPrice(productBean.getGa_price())
                    .setQuantity(productBean.getQuantity())
                    .setPosition(i);
            tracker.addProduct(product);
        }
        t.send(tracker.build());
    }

    /**
     * @param product         商品
     * @param list            栏目名称
     * @param trouc_id        付款序号
     * @param trouc_affili    付款属性
     * @param trouc_tax       付款税费
     * @param trouc_shipping  运费
     * @param trouc_rev       payment_price付款金额
     * @param couponCode      优惠券code
     */
    protected void setCommodityTransaction(Product product, String list, String trouc_id, String trouc_affili, String trouc_tax, String trouc_shipping, String trouc_rev, String couponCode) {
        // The tax, shipping and revenue strings are parsed with Double.valueOf, so each must be
        // numeric text such as "4.50".
        Tracker t = ((App) getApplication()).getTracker(
                App.TrackerName.APP_TRACKER);

        ProductAction productAction = new ProductAction(ProductAction.ACTION_PURCHASE)
                .setProductActionList(list)
                .setTransactionId(trouc_id)
                .setTransactionAffiliation(trouc_affili)
                .setTransactionTax(Double.valueOf(trouc_tax))
                .setTransactionShipping(Double.valueOf(trouc_shipping))
                .setTransactionRevenue(Double.valueOf(trouc_rev))
                .setTransactionCouponCode(couponCode);

        t.send(new HitBuilders.EventBuilder()
                .addProduct(product)
                .setProductAction(productAction)
                .setCategory("ecommerce")
                .setAction("purchase")
                .setNonInteraction(true)
                .build());
    }

    /**
     * @param list            商品列表
     * @param scrapbarisk     栏目名称
     * @param trouc_id        付款序号
     * @param trouc_affili    付款属性
     * @param trouc_tax       付款税费
     * @param trouc_shipping  运费
     * @param trouc_rev       payment_price付款金额
     * @param couponCode      优惠券code
     */
    protected void setGACommodityTransaction(List<GAProductBean> list, String scrapbarisk, String trouc_id, String trouc_affili, double trouc_tax, double trouc_shipping, double trouc_rev, String couponCode) {
        // Takes ready-made doubles and a product list, and sends under fixed category and label
        // values as a non-interaction hit.
        Tracker t = ((App) getApplication()).getTracker(
                App.TrackerName.APP_TRACKER);

        ProductAction productAction = new ProductAction(ProductAction.ACTION_PURCHASE)
                .setProductActionList(scrapbarisk)
                .setTransactionId(trouc_id)
                .setTransactionAffiliation(trouc_affili)
                .setTransactionTax(trouc_tax)
                .setTransactionShipping(trouc_shipping)
                .setTransactionRevenue(trouc_rev)
                .setTransactionCouponCode(couponCode);

        HitBuilders.EventBuilder tracker = new HitBuilders.EventBuilder()
                .setProductAction(productAction)
                .setCategory("ECO_App_PaymentSuccess")
                .setAction("Click")
                .setLabel("PaymentSuccess")
                .setNonInteraction(true);
        for (int i = 0; i < list.size(); i++) {
            GAProductBean ppbb = list.get(i);
            Product product = new Product()
                    .setId(ppbb.getId_product())
                    .setName(ppbb.getName())
                    .setBrand("DRAVETRA")
                    .setCategory(ppbb.getCategory())
                    .setVariant(ppbb.getAtrributes())
                    .setPrice(ppbb.getGa_price())
                    .setQuantity(ppbb.getQuantity())
                    .setPosition(i);
            tracker.addProduct(product);
        }
        t.send(tracker.build());
    }

    /**
     * Sends a click event with a fixed value of 1.
     */
    public void setRecordReturn(String item1, String item2) {
        ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER).send(new HitBuilders.EventBuilder()
                .setCategory(item1)
                .setAction("click")
                .setLabel(item2)
                .setValue(1L)
                .build());
    }

    /**
     * category  社區标签
     * label 标签
     */
    protected void setGaCommunity(String category, String label, String screenName) {
        Tracker tracker = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        // setScreenName stays on the shared tracker, so later hits from any page are attributed to
        // this screen until it is changed again.
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction("Click")
                .setLabel(label)
                .build());
    }

    protected void setGACommon(String category, String action, String label, boolean nonInteraction) {
        Tracker t = ((App) getApplication()).getTracker(
                App.TrackerName.APP_TRACKER);
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label);
        // The non-interaction flag is set only when true, so false leaves the builder's default
        // untouched.
        if (nonInteraction) {
            builder.setNonInteraction(nonInteraction);
        }
        t.send(builder.build());
    }

    /**
     * category  category
     * value 页面性能加载时间毫秒数
     * label 标签名称
     */
    protected void setGAPageMonitor(String category, long value, String variable, String label) {
        Tracker t = ((App) getApplication()).getTracker(
                App.TrackerName.APP_TRACKER);
        // value is a duration in milliseconds, reported as a timing hit under the given category,
        // variable and label.
        t.send(new HitBuilders.TimingBuilder()
                .setCategory(category)
                .setValue(value)
                .setVariable(variable)
                .setLabel(label)
                .build());
    }

    protected void setGACommonPromotion(String promotionId, String promotionName, String creativeName, String creativeSlot, String category, String label) {
        Tracker t = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        // creativeSlot fills the promotion's position; the hit is a non-interaction view
        // impression.
        Promotion promotion = new Promotion()
                .setId(promotionId)
                .setName(promotionName)
                .setCreative(creativeName)
                .setPosition(creativeSlot);
        t.send(new HitBuilders.EventBuilder()
                .addPromotion(promotion)
                .setPromotionAction(Promotion.ACTION_VIEW)
                .setCategory(category)
                .setAction("Impression")
                .setLabel(label)
                .setNonInteraction(true)
                .build());
    }

    public void facebookEvents(String event, double price, Bundle parameters) {
    }

    /**
     * Branch Start
     */

    public void setBranchEventProductRelated(
            Context context,
            BRANCH_STANDARD_EVENT event,
            Double price,
            String productName,
            Double quantity,
            String transactionID,
            String sku,
            String variant
    ) {
        // Product data travels in a BranchUniversalObject whose price and event currency are both
        // USD. The transactionID parameter is not placed on this event.
        BranchUniversalObject buo = new BranchUniversalObject()
                .setContentMetadata(new ContentMetadata()
                        .setPrice(price, CurrencyType.USD)
                        .setProductBrand("dravetra")
                        .setProductName(productName)
                        .setSku(sku)
                        .setProductVariant(variant)
                        .setQuantity(quantity)
                );
        new BranchEvent(event)
                .setCurrency(CurrencyType.USD)
                .addContentItems(buo)
                .logEvent(context);
    }


    public void setBranchEventCommerce_purchase(
            Context context,
            BRANCH_STANDARD_EVENT event,
            List<BranchUniversalObject> productItems,
            String coupon,
            String description,
            double shipping,
            double tax,
            double revenue,
            String transactionID
    ) {
        // Purchase event carrying coupon, description, shipping, tax, revenue and transaction id,
        // with all amounts in USD.
        new BranchEvent(event)
                .setCoupon(coupon)
                .setCurrency(CurrencyType.USD)
                .setDescription(description)
                .setShipping(shipping)
                .setTax(tax)
                .setRevenue(revenue)
                .addContentItems(productItems)
                .setTransactionID(transactionID)
                .logEvent(context);

    }


    public void setBranchEventWithoutBUO(
            Context context,
            BRANCH_STANDARD_EVENT event,
            String extra
    ) {
        // Standard event with only a description, and no content items attached.
        new BranchEvent(event)
                .setDescription(extra)
                .logEvent(context);
    }

    public void setBranchEventCustom(
            Context context,
            String event
    ) {
        // A custom event is identified only by its name string.
        new BranchEvent(event)
                .logEvent(context);
    }

    /**
     * Branch End
     */

    /**
     * community begin
     */
    //发送数据_0是点赞点踩_1是收藏_2是关注_3是评论
    public void communityChangeEvent(int type, int theType, String theId, boolean isThumbsUpOrDown) {
        // type selects the EventBus event: 0 like, 1 favourite, 2 follow, 3 comment. Any other
        // value posts nothing. theType goes to setType, and the boolean fills the like, fav or
        // follow flag; type 3 ignores it. For example, (1, 2, "42", true) posts a
        // CommunityFavEvent with id "42", fav true and type 2.
        if (type == 0) {
            CommunityLikeEvent communityLikeEvent = new CommunityLikeEvent();
            communityLikeEvent.setId(theId);
            communityLikeEvent.setLike(isThumbsUpOrDown);
            communityLikeEvent.setType(theType);
            EventBus.getDefault().post(communityLikeEvent);
        } else if (type == 1) {
            CommunityFavEvent communityFavEvent = new CommunityFavEvent();
            communityFavEvent.setId(theId);
            communityFavEvent.setFav(isThumbsUpOrDown);
            communityFavEvent.setType(theType);
            EventBus.getDefault().post(communityFavEvent);
        } else if (type == 2) {
            CommunityFollowEvent communityFollowEvent = new CommunityFollowEvent();
            communityFollowEvent.setId(theId);
            communityFollowEvent.setFollow(isThumbsUpOrDown);
            communityFollowEvent.setType(theType);
            EventBus.getDefault().post(communityFollowEvent);
        } else if (type == 3) {
            CommunityCommentEvent communityCommentEvent = new CommunityCommentEvent();
            communityCommentEvent.setId(theId);
            communityCommentEvent.setType(theType);
            EventBus.getDefault().post(communityCommentEvent);
        }
    }

    /**
     * 删除收藏
     *
     * @param theId
     * @param type
     */
    public void communityFavesDeleteEvent(String theId, int type) {
        // Posts the deletion on the default EventBus, so subscribers holding the same id and type
        // can drop it.
        CommunityFavesDeleteEvent event = new CommunityFavesDeleteEvent();
        event.setId(theId);
        event.setType(type);
        EventBus.getDefault().post(event);
    }

    /**
     * 发送数据
     */
    public void communityVoteEvent(CommunityVoteBean bean, String productId) {
        // Copies the vote id, both product rates and the choice counts from the bean, and adds
        // productId.
        CommunityVoteEvent event = new CommunityVoteEvent();
        event.setId(bean.getVoteId());
        event.setProductId(productId);
        event.setRate_1(bean.getOneProductRate());
        event.setRate_2(bean.getTwoProductRate());
        event.setChoiceSum(bean.getChoiceSum());
        event.setOneChoiceNum(bean.getOneChoiceNum());
        event.setTwoChoiceNum(bean.getTwoChoiceNum());
        EventBus.getDefault().post(event);
    }

    public void jumpToLogin() {
        // Both extras are strings, "0" and "1", not integers or booleans.
        Intent intentt = new Intent(this, LoginNewActivity.class);
        intentt.putExtra("l_o_r", "0");
        intentt.putExtra("is_from_community", "1");
        startActivity(intentt);
    }

    /**
     * community end
     */

    /**
     * The transparent view placed above everything in base_parent (half-screen pages).
     */
    @Nullable
    protected View setTopMaskTransView() {
        return null;
    }

    /**
     * A map with the drag handle "view" and its "type" (index in base_parent, -1 appends).
     */
    @Nullable
    protected Map<String, Object> setScrollFinishView() {
        return null;
    }

    @ColorRes
    protected int setReactViewBackGround() {
        return 0;
    }

    /**
     * The guard skips the move before onCreate has found the layout; the offset applies to the
     * whole stack, including the React view.
     */
    public void setBaseParentLayoutY(float y) {
        if (baseParentLayout != null) baseParentLayout.setY(y);
    }

    /**
     * False lets the page's content go under the status bar.
     */
    public boolean showStatusBar() {
        // Read once in onCreate by ImmersionBar's fitsSystemWindows.
        return true;
    }

    public String getFirebaseScreenName() {
        return "";
    }

    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    public TrackEventBuilder reportDravetraChatEvent() {
        return null;
    }

    /**
     * Identifies the popup timer's messages, so removeMessages in onPause and in the handler
     * clears only these.
     */
    private static final int AUTO_POPUP_TIME_COUNT_MESSAGE = 54321;

    /**
     * Seconds elapsed since the last resume, reset there and raised by one on each tick.
     */
    private int autoPopupCountTime = 0;

    /**
     * Counts the seconds the page is shown, once a second, until the auto popup manager reports
     * the rule's condition met.
     */
    @SuppressLint("HandlerLeak")
    private Handler autoPopupHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Each tick raises the count and asks the popup manager about it. The first true
            // answer stops the timer; otherwise another tick is queued one second later, so the
            // count tracks whole seconds of visibility.
            if (msg.what == AUTO_POPUP_TIME_COUNT_MESSAGE) {
                autoPopupCountTime++;
                if (AutoPopupWindowManager.getInstance().onConditionValue(getAutoPopupRuleId(), autoPopupCountTime)) {
                    removeMessages(AUTO_POPUP_TIME_COUNT_MESSAGE);
                } else {
                    sendEmptyMessageDelayed(AUTO_POPUP_TIME_COUNT_MESSAGE, 1000);
                }
            }
        }
    };

    /**
     * Null, the default, makes checkAutoPopupConditions return at once.
     */
    public Integer getAutoPopupPageId() {
        return null;
    }

    /**
     * Null disables the seconds counter in onResume.
     */
    public Integer getAutoPopupRuleId() {
        return null;
    }

    /**
     * Pages with an auto popup page id get the manager's rules for it in checkShowAutoPopupWindow.
     */
    public void checkAutoPopupConditions() {
        if (getAutoPopupPageId() == null) {
            return;
        }
        List<PopupWindowRuleListBean.RuleListBean> ruleBeans = AutoPopupWindowManager.getInstance().getRulesForPage(getAutoPopupPageId());
        // A null or empty rule list stops here, so checkShowAutoPopupWindow is only called with at
        // least one rule.
        if (ruleBeans == null || ruleBeans.size() == 0) {
            return;
        }
        checkShowAutoPopupWindow(ruleBeans);
    }

    public void checkShowAutoPopupWindow(List<PopupWindowRuleListBean.RuleListBean> ruleBeans) {
    }

    public Integer getSubscribePopupPageId() {
        return null;
    }

    /**
     * Pages with a subscribe popup page id get the popup to show in checkShowSubscribePopupWindow.
     */
    public void checkSubscribePopupConditions() {
        if (getSubscribePopupPageId() == null) {
            return;
        }
        TopPopInfoBean.PopupBean popupBean = SubscribePopupWindowManager.getInstance().getPopupToShow(getSubscribePopupPageId());
        // Without a popup from the subscribe manager for this page, the subclass hook is never
        // called.
        if (popupBean == null) {
            return;
        }
        checkShowSubscribePopupWindow(popupBean);
    }

    public void checkShowSubscribePopupWindow(TopPopInfoBean.PopupBean popupBean) {
    }

    /**
     * The US, FR, UK, CA, NZ and AU sites open their help page in CMSActivity, with the user's
     * email in the query when there is one; other sites open the chat window.
     */
    public void goToChatActivity() {
        // Six site ids map to help pages opened in CMSActivity; any other id, including null,
        // opens the chat window.
        String siteId = SiteLanguageUtil.getCurrentSiteId();
        String helpPage = null;
        if (TextUtils.equals(siteId, "1")) {
            helpPage = "udesk-us-v2";
        } else if (TextUtils.equals(siteId, "3")) {
            helpPage = "udesk-fr-v2";
        } else if (TextUtils.equals(siteId, "8")) {
            helpPage = "udesk-uk-v2";
        } else if (TextUtils.equals(siteId, "9")) {
            helpPage = "udesk-ca-v2";
        } else if (TextUtils.equals(siteId, "14")) {
            helpPage = "udesk-nz-v2";
        } else if (TextUtils.equals(siteId, "6")) {
            helpPage = "udesk-au-v2";
        }
        if (helpPage != null) {
            Intent intent = new Intent(this, CMSActivity.class);
            String userEmail = mPresenter.getUserEmail();
            String url = "https://support.shop.example/help/" + helpPage + ".html?needToken=true";
            if (!TextUtils.isEmpty(userEmail)) {
                url = "https://support.shop.example/help/" + helpPage + ".html?email=" + Uri.encode(userEmail) + "&needToken=true";
            }
            intent.putExtra("url", url);
            startActivity(intent);
        } else {
            Intent chatActivity = new Intent(this, ChatWindowActivity.class);
            chatActivity.putExtra("KEY_GROUP_ID", "4");
            chatActivity.putExtra("KEY_LICENCE_NUMBER", "YOUR_LIVECHAT_LICENCE_NUMBER");
            // The visitor name and email come from the presenter's stored values and may be empty.
            chatActivity.putExtra("KEY_VISITOR_NAME", mPresenter.readNickName());
            chatActivity.putExtra("KEY_VISITOR_EMAIL", mPresenter.getUserEmail());
            chatActivity.putExtra("myParam", "Android Rules!");
            startActivity(chatActivity);
        }
    }

    //===================================滚动事件======================================================================
    // The coupon icon (flCouponPg) that slides aside while the page scrolls, as in
    // BaseReactAsynFragment.

    public Handler scrollHandler = new Handler();

    public Runnable showCouponRunnable;
    /**
     * Decides whether showLittleCouponIv shows the icon; setShowCouponIv sets it together with
     * isNewCustomer.
     */
    public boolean isShowCouponIv = false;
    /**
     * Chooses which translated image key the icon loads.
     */
    public boolean isNewCustomer = false;
    /**
     * True from the start to the end of a slide-out; slideIn queues itself while it is set.
     */
    public boolean isSlideOutAnimation = false;
    /**
     * True from the start to the end of a slide-in; slideOut queues itself while it is set.
     */
    public boolean isSlideInAnimation = false;
    //slideout与slidein动画锁
    public boolean pendingSlideOut = false;
    public boolean pendingSlideIn = false;
    /**
     * Set when the icon is made visible.
     */
    public boolean litterIconCurrentShow = false;
    public boolean lastScrollState = false;
    /**
     * Attached to the icon image each time it is shown, so set it through setCouponPgClickListener
     * before showing the icon.
     */
    public View.OnClickListener couponPgClickListener;

    public void showLittleCouponIv(FrameLayout flCouponPg, ImageView ivCouponPg) {
        // Missing views end the call without changing any state.
        if (flCouponPg == null || ivCouponPg == null) {
            return;
        }
        if (isShowCouponIv) {
            litterIconCurrentShow = true;
            flCouponPg.setVisibility(View.VISIBLE);
            // New customers get the image for one translated key and everyone else gets the other;
            // both go through LanguageChangeManager.
            if (isNewCustomer) {
                ImageLoader.load(this, LanguageChangeManager.getInstance().translate("newcouponpack_newguest_imgenter"), ivCouponPg);
            } else {
                ImageLoader.load(this, LanguageChangeManager.getInstance().translate("newcouponpack_peddler_imgenter"), ivCouponPg);
            }
            ivCouponPg.setOnClickListener(couponPgClickListener);
        } else {
            flCouponPg.setVisibility(View.GONE);
        }
    }

    public void setCouponPgClickListener(View.OnClickListener listener) {
        couponPgClickListener = listener;
    }

    /**
     * The flags are stored first, so the refresh below already reflects them.
     */
    public void setShowCouponIv(boolean isShowCouponIv, boolean isNewCustomer, FrameLayout flCouponPg, ImageView ivCouponPg) {
        this.isShowCouponIv = isShowCouponIv;
        this.isNewCustomer = isNewCustomer;
        showLittleCouponIv(flCouponPg, ivCouponPg);
    }

    /**
     * Moves the icon from 70 dp right of its place back to 0. A slide-in requested during a
     * slide-out is queued, and checkPendingAnimations replays it when the slide-out ends.
     */
    public void slideIn(FrameLayout flCouponPg, long animationTime) {
        if (isSlideOutAnimation) {
            pendingSlideIn = true;
        } else {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator slideIconRight = ObjectAnimator.ofFloat(flCouponPg,
                    "translationX",
                    DensityUtil.dip2px(this, 70.0f),
                    0);
            animatorSet.play(slideIconRight);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    isSlideInAnimation = false;
                    checkPendingAnimations(flCouponPg, animationTime);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // onAnimationStart fires when start() is called, so the lock is already set
                    // for any slideOut request that follows.
                    isSlideInAnimation = true;
                }
            });
            animatorSet.setDuration(animationTime);
            animatorSet.start();
        }
    }

    /**
     * Mirror of slideIn: moves from 0 to 70 dp right, queued while a slide-in is running.
     */
    public void slideOut(FrameLayout flCouponPg, long animationTime) {
        if (isSlideInAnimation) {
            pendingSlideOut = true;
        } else {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator slideIconRight = ObjectAnimator.ofFloat(flCouponPg,
                    "translationX",
                    0,
                    DensityUtil.dip2px(this, 70f));

            animatorSet.play(slideIconRight);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    isSlideOutAnimation = false;
                    checkPendingAnimations(flCouponPg, animationTime);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    isSlideOutAnimation = true;
                }
            });
            animatorSet.setDuration(animationTime);
            animatorSet.start();
        }
    }

    /**
     * Replays queued slides, with slide-in first. If both are pending, slideIn starts and sets its
     * lock at once, so the following slideOut sees it and queues itself again until that slide-in
     * ends.
     */
    private void checkPendingAnimations(FrameLayout flCouponPg, long animationTime) {
        if (pendingSlideIn) {
            pendingSlideIn = false;
            slideIn(flCouponPg, animationTime);
        }
        if (pendingSlideOut) {
            pendingSlideOut = false;
            slideOut(flCouponPg, animationTime);
        }
    }
}
