/*
 * An abstract base fragment that hosts a React Native screen inside a native layout and gives
 * subclasses helpers for status views, dialogs, navigation, analytics and event-bus posts. When
 * the view is created, it either loads the subclass's script bundle right away or waits for the
 * shared React context to finish initializing and then loads it. Loading goes through loadScript,
 * which calls back into runApp once the bundle is in place. runApp points the context at the
 * bundle's folder and then, on the UI thread, attaches a cached or newly started ReactRootView to
 * the content container. Lazy data loading is gated on two flags, so initData runs only once the
 * view exists and the fragment has been reported visible, in whichever order those happen.
 */
package com.facebook.react;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravetra.dravetra.App;
import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.bean.CommunityVoteBean;
import com.dravetra.dravetra.core.eventbus.CommunityFavEvent;
import com.dravetra.dravetra.core.eventbus.CommunityFollowEvent;
import com.dravetra.dravetra.core.eventbus.CommunityLikeEvent;
import com.dravetra.dravetra.core.eventbus.CommunityVoteEvent;
import com.dravetra.dravetra.core.rnpreload.RNCacheViewManager;
import com.dravetra.dravetra.core.utils.APKVersionCodeUtils;
import com.dravetra.dravetra.core.utils.StatusLayoutManager;
import com.dravetra.dravetra.ui.login.LoginNewActivity;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactContext;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.gms.analytics.ecommerce.Promotion;

import dagger.android.support.DaggerFragment;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.CurrencyType;

import java.io.File;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses supply the bundle through getBundle and usually the component name through
 * getMainComponentName; the presenter type P is injected by Dagger and bound to this view for the
 * lifetime of the created view.
 */
public abstract class BaseReactAsynAbsFragment<P extends BasePresenter> extends DaggerFragment implements StatusLayoutManager.OnStatusClickListener {

    /**
     * Container that receives the optional title bar and then the React root view; it stays null
     * until onCreateView inflates the layout.
     */
    private LinearLayout flContent;
    /**
     * Host activity captured in onCreateView; the navigation and analytics helpers read it, so
     * they need the view to have been created at least once.
     */
    public Activity activity;
    private Unbinder unbinder;
    /**
     * Created in onCreateView with the component name known at that moment; its onCreate runs only
     * through initDelegate, once per script load.
     */
    private MReactActivityDelegate mDelegate;
    private ReactRootView mReactRootView;
    /**
     * Non-null only while the fragment is waiting for the React context; it is cleared by the
     * listener itself or by onDestroyView, whichever happens first.
     */
    private ReactInstanceManager.ReactInstanceEventListener mInstanceListener;

    @Inject
    public P mPresenter;

    @Inject
    public Context mContext;

    private StatusLayoutManager statusManager;

    /**
     * Set once the view exists; initData resets it to the value it is passed, so together with
     * isVisible it decides whether a visibility change triggers initData.
     */
    private boolean isLoad;
    /**
     * Latched true on the first visible hint and never cleared, so a view created later still runs
     * initData straight away.
     */
    private boolean isVisible;
    /**
     * Becomes true after showContent succeeds; from then on showError leaves the content on screen
     * instead of replacing it.
     */
    private boolean isLoaded;

    /**
     * One dialog is reused until cancelLoadingDialog clears it, which is why a new message only
     * takes effect after a cancel.
     */
    private ProgressDialog dialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The delegate is built from getMainComponentNameInner, which yields null for a network
        // bundle because bundleLoaded is still false at this point.
        activity = getActivity();
        mDelegate = new MReactActivityDelegate((FragmentActivity) activity, getMainComponentNameInner());
        // The inflater is cloned with a React theme wrapper, so the inflated layout uses that
        // theme rather than the host activity's theme.
        LayoutInflater fragmentInflater = inflater.cloneInContext(
                new ContextThemeWrapper(getActivity(), com.dravetra.dravetra.R.style.ReactActivityTheme));

        // Inflate the layout for this fragment
        View rootView = fragmentInflater.inflate(com.dravetra.dravetra.R.layout.layout_base_react_fragment, null);
        flContent = rootView.findViewById(com.dravetra.dravetra.R.id.fl_content);

        // The instance manager comes from the application's host, the same one the delegate and
        // onDestroyView use, so listeners are added to and removed from one shared object.
        ReactInstanceManager reactInstanceManager = ((ReactApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager();

        // Both conditions must hold to count as already loaded: the initial context must have
        // started being created and a catalyst instance must exist to load the script into.
        if (reactInstanceManager.hasStartedCreatingInitialContext() && ScriptLoadUtil.getCatalystInstance(getReactNativeHost()) != null) {
            // Already loaded
            loadScript(new LoadScriptListener() {
                @Override
                public void onLoadComplete(boolean success,String path) {
                    // bundleLoaded records the outcome even on failure, so
                    // getMainComponentNameInner sees true only after a successful load; runApp is
                    // skipped when loading fails.
                    bundleLoaded = success;
                    if (success) {
                        runApp(path);
                    }
                }
            });
        } else {
            // Wait for RN to be loaded
            mInstanceListener = new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext context) {
                    loadScript(new LoadScriptListener() {
                        @Override
                        public void onLoadComplete(boolean success,String path) {
                            bundleLoaded = success;

                            if (success) {
                                runApp(path);
                            }
                        }
                    });
                    // The listener removes itself after its first callback, so a later context
                    // re-initialization does not load the script or attach the view a second time.
                    reactInstanceManager.removeReactInstanceEventListener(this);
                    mInstanceListener = null;
                }
            };
            // The listener is registered before background creation is requested, so the
            // initialized callback cannot be missed.
            reactInstanceManager.addReactInstanceEventListener(mInstanceListener);
            ((ReactApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager().createReactContextInBackground();
        }

        // The order matters: views are bound and the presenter attached before initComponent, and
        // isLoad is set only afterwards, so initData never runs against an unbound view.
        unbinder = ButterKnife.bind(this, rootView);
        mPresenter.takeView(this);
        initComponent(savedInstanceState);
        isLoad = true;
        // This covers the case where the visible hint arrived before the view existed; otherwise
        // setUserVisibleHint triggers initData later.
        if (isVisible) {
            initData(false);
        }
        return rootView;
    }

    /**
     * True only after loadScript reports success; it is written from the load callbacks, which for
     * a network bundle run after the download finishes.
     */
    protected boolean bundleLoaded = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Converts the loaded bundle file path into its folder URL and attaches the React view on the
     * UI thread; a null path, as returned for asset bundles, is passed through unchanged.
     */
    protected void runApp(String path) {
        String bundlePath = path;

        if (path != null) {
            bundlePath = "file://" + path.substring(0, path.lastIndexOf(File.separator) + 1);
        }

        RnBundle bundle = getBundle();
        ReactInstanceManager reactInstanceManager = ((ReactApplication) getActivity().getApplication()).getReactNativeHost().getReactInstanceManager();
        // A network bundle skips initDelegate here because loadScript already called it before the
        // download started; asset and file bundles call it here, so the delegate's onCreate runs
        // once per load either way.
        if (bundle.scriptType == BaseAsyncReactActivity.ScriptType.NETWORK) {
            final String finalBundlePath = bundlePath;
            // Load callbacks may arrive off the main thread, so setting the asset path and
            // touching views is posted to the UI thread through the host activity, which must
            // still be attached.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ScriptLoadUtil.setJsBundleAssetPath(reactInstanceManager.getCurrentReactContext(), finalBundlePath);
                    addReactView(reactInstanceManager);
                }
            });
        } else {
            initDelegate();
            final String finalBundlePath1 = bundlePath;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ScriptLoadUtil.setJsBundleAssetPath(reactInstanceManager.getCurrentReactContext(), finalBundlePath1);
                    addReactView(reactInstanceManager);
                }
            });
        }
    }

    /**
     * Loads the subclass's bundle into the current catalyst instance and reports the result
     * through loadListener. Assets and files are loaded synchronously, while the network case
     * calls back after the download finishes.
     */
    protected void loadScript(final LoadScriptListener loadListener) {
        final RnBundle bundle = getBundle();
        BaseAsyncReactActivity.ScriptType scriptType = bundle.scriptType;
        String script = bundle.scriptUrl;
        final CatalystInstance catalystInstance = ScriptLoadUtil.getCatalystInstance(getReactNativeHost());
        String bundlePath;
        if (scriptType == BaseAsyncReactActivity.ScriptType.ASSET) {
            // Asset loading always reports success with a null path, which makes runApp pass null
            // on as the bundle path.
            ScriptLoadUtil.loadScriptFromAsset(getActivity().getApplicationContext(), catalystInstance, script, false);
            loadListener.onLoadComplete(true,null);
        } else if (scriptType == BaseAsyncReactActivity.ScriptType.FILE) {
            // A file bundle is resolved relative to the app's private files directory; for
            // example, script "rn/main.bundle" becomes "<filesDir>/rn/main.bundle".
            bundlePath = new File(getActivity().getApplicationContext().getFilesDir() + File.separator + script).getAbsolutePath();
            ScriptLoadUtil.loadScriptFromFile(bundlePath, catalystInstance, bundlePath, false);
            loadListener.onLoadComplete(true,bundlePath);
        } else if (scriptType == BaseAsyncReactActivity.ScriptType.NETWORK) {
            initDelegate();
            ((BaseReactAsynContainerAbsActivity) getActivity()).showDialogLoading();
            FileUtils.downloadRNBundle(getActivity().getApplicationContext(), script, getMainComponentName(), new UpdateProgressListener() {
                @Override
                public void complete(boolean success) {
                    // If the fragment was detached during the download, the callback returns
                    // without dismissing the dialog or notifying the listener, so runApp never
                    // runs for that load.
                    if (getActivity() == null) {
                        return;
                    }
                    ((BaseReactAsynContainerAbsActivity) getActivity()).cancelDialogLoading();
                    if (!success) {
                        loadListener.onLoadComplete(false,null);
                        return;
                    }
                    // The downloaded package lives in a folder chosen by the current package MD5,
                    // and the bundle's scriptPath is appended to that folder.
                    String md5 = FileUtils.getCurrentPackageMd5(getActivity().getApplicationContext());
                    String bundlePath = FileUtils.appendPathComponent(
                            FileUtils.getPackageFolderPath(getActivity().getApplicationContext(), md5),
                            bundle.scriptPath);
                    if (new File(bundlePath).exists()) {
                        ScriptLoadUtil.loadScriptFromFile(bundlePath, catalystInstance, bundlePath, false);
                    } else {
                        // A successful download whose expected bundle file is missing is reported
                        // as a failure, but the computed path is still passed to the listener.
                        success = false;
                    }
                    loadListener.onLoadComplete(success,bundlePath);
                }

                @Override
                public void updateProgressChange(int progress) {

                }
            });
        }
    }

    /**
     * Prefers a root view pre-built by RNCacheViewManager under the component name and starts a
     * new one only when none is cached; this must run on the UI thread.
     */
    private void addReactView(ReactInstanceManager reactInstanceManager) {

        mReactRootView = RNCacheViewManager.getInstance().getRootView(getMainComponentName());

        if (mReactRootView==null){
            mReactRootView = new ReactRootView(getContext());
            mReactRootView.startReactApplication(reactInstanceManager, getMainComponentName(), setInitProperties());
        }

        // A cached root view may still be attached to an earlier parent, and Android refuses to
        // add a view that already has a parent, so it is detached first.
        if (mReactRootView != null && mReactRootView.getParent() != null) {
            ((ViewGroup) mReactRootView.getParent()).removeView(mReactRootView);
        }
        // If the layout was never inflated there is nowhere to attach the view; the root view has
        // still been created and started in that case.
        if (flContent == null) return;

        // The title bar is added to the container ahead of the React view, with full width and its
        // natural height.
        if (setTitleBarView() != null) {
            View customView = setTitleBarView();
            flContent.addView(customView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        flContent.addView(mReactRootView);

    }

    /**
     * 初始化MReactNativeDelegate
     */
    protected void initDelegate() {
        // Passing null means the delegate's creation never receives saved state.
        mDelegate.onCreate(null);
    }

    /**
     * Only valid after onCreateView, because mDelegate is null before that.
     */
    protected final ReactNativeHost getReactNativeHost() {
        return mDelegate.getReactNativeHost();
    }

    protected final ReactInstanceManager getReactInstanceManager() {
        return mDelegate.getReactNativeHost().getReactInstanceManager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A listener still pending at this point means the context never finished initializing
        // while this view lived; removing it keeps the shared manager from calling back into a
        // destroyed view.
        if (mInstanceListener != null) {
            ((ReactApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager().removeReactInstanceEventListener(mInstanceListener);
            mInstanceListener = null;
        }
        // unbind and dropView assume onCreateView ran fully, because both unbinder and the
        // presenter binding are set there.
        unbinder.unbind();
        mPresenter.dropView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the transition to visible is recorded; a false hint does not clear isVisible.
        if (isVisibleToUser) {
            isVisible = true;
            if (isLoad) {
                initData(false);
            }
        }
    }

    @Nullable
    private final String getMainComponentNameInner() {
        // Returns null only while a network bundle has not yet loaded successfully; once
        // bundleLoaded is true, or for asset and file bundles, the subclass's name is used.
        if (!bundleLoaded && getBundle().scriptType == BaseAsyncReactActivity.ScriptType.NETWORK) {
            return null;
        } else {
            return getMainComponentName();
        }
    }

    /**
     * 设置自定义ActionBar
     *
     * @return
     */
    @Nullable
    protected View setTitleBarView() {
        return null;
    }

    /**
     * The returned bundle is passed as the initial props only when a new root view is started; a
     * cached root view keeps whatever props it was started with.
     */
    protected Bundle setInitProperties(){
        return null;
    }

    /**
     * 设置Main Component名称,RN的Android端会根据该名称寻找RN入口JS并执行其代码<p>
     * return null表示由{@link #getBundle()}方法的scriptType提供RN入口JS，具体参考{@link BaseAsyncReactActivity}
     *
     * @return Main Component名称
     */
    @Nullable
    protected String getMainComponentName() {
        return null;
    }

    protected abstract RnBundle getBundle();

    /**
     * 创建Fragment时调用
     *
     * @param savedInstanceState 保存实例
     */
    protected abstract void initComponent(@Nullable Bundle savedInstanceState);

    /**
     * 初始化数据
     *
     * @param isLoadCache 是否使用了缓存
     */
    protected void initData(boolean isLoadCache) {
        // Subclasses that override this should call super; otherwise isLoad stays true and every
        // later visible hint runs initData again.
        this.isLoad = isLoadCache;
    }

    /**
     * 使用缺省页面
     *
     * @param view
     */
    protected void showLoading(View view) {
        // Each call replaces the status manager, so the retry and empty listeners always belong to
        // the most recent wrapped view.
        statusManager = new StatusLayoutManager(view);
        statusManager.setOnStatusClickListener(this);
        statusManager.showLoading();
    }

    /**
     * 显示内容
     */
    protected void showContent() {
        // Has no effect before showLoading has created a status manager, and isLoaded stays false
        // in that case.
        if (statusManager != null) {
            statusManager.showContent();
            isLoaded = true;
        }
    }

    /**
     * 显示空
     */
    protected void showEmpty(Object... objects) {
        if (statusManager != null) {
            statusManager.showEmpty(objects);
        }
    }

    /**
     * 显示错误页面
     */
    protected void showError() {
        // Once content has been shown, a later error leaves the content visible instead of
        // switching to the error view.
        if (statusManager != null && !isLoaded) {
            statusManager.showError();
        }
    }

    /**
     * 弹框进度条
     */
    public void showLoadingDialog() {
        // The default message is applied only when the dialog is created; while a dialog exists,
        // later calls just show it again.
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setMessage("请稍后...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            dialog.show();
        }
    }

    /**
     * 弹框进度条
     */
    public void showLoadingDialog(String message) {
        // The message is used only when no dialog exists; a dialog left over from an earlier call
        // keeps its old text until cancelLoadingDialog clears it.
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setMessage(message);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            dialog.show();
        }

    }

    /**
     * 取消进度条弹框
     */
    public void cancelLoadingDialog() {
        // Clearing the field makes the next show call build a new dialog, so a different message
        // can take effect.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onRetryClick() {
        // This listener is registered only in showLoading, so statusManager is non-null whenever
        // this callback fires.
        statusManager.showLoading();
        onReload();
    }

    @Override
    public void onEmptyClick() {
        onEmpty();
    }

    /**
     * 网络错误回调
     */
    protected abstract void onReload();

    protected void onEmpty() {
        //空数据点击回调
    }

    protected void openActivity(Class<?> aClass) {//打开Activity，不关闭当前Activity
        Intent intent = new Intent(activity, aClass);
        startActivity(intent);
    }

    protected void openActivity(Class<?> aClass, Bundle bundle) {//打开Activity，不关闭当前Activity
        Intent intent = new Intent(activity, aClass);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The new activity is started before the host activity is finished, so finishing it does not
     * cancel the launch.
     */
    protected void openActivityAndCloseThis(Class<?> aClass) {//打开Activity后关闭当前Activity
        openActivity(aClass);
        activity.finish();
    }

    protected void openActivityAndCloseThis(Class<?> aClass, Bundle bundle) {//打开Activity后关闭当前Activity
        openActivity(aClass, bundle);
        activity.finish();
    }

    /**
     * The fragment is added on top of any existing one rather than replacing it, and the
     * transaction is not put on the back stack, so Back does not undo it.
     */
    protected void openFragment(int location, Fragment fragment, String tag) {//打开Fragment，不关闭当前Fragment
        FragmentManager manager = getFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.add(location, fragment, tag);//tag可以没有
        fragmentTransaction.commit();
    }

    protected void openFragment(int location, Fragment fragment, String tag, Bundle bundle) {//打开Fragment，不关闭当前Fragment
        FragmentManager manager = getFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // The arguments are set before the transaction is committed, while the fragment is not yet
        // added.
        fragment.setArguments(bundle);
        fragmentTransaction.add(location, fragment, tag);//tag可以没有
        fragmentTransaction.commit();
    }

    protected void backFragment(String tag) { //关闭指定Fragment
        FragmentManager manager = getFragmentManager();

        // The lookup uses this fragment's own manager, so it finds only fragments that were added
        // through that manager.
        Fragment fragment = manager.findFragmentByTag(tag);

        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commit();
    }

    /**
     * 基础页面统计
     */
    protected void setGABasics(String userId, String userCategory, String contactId) {

        // Tracker.set and setScreenName store values on the shared tracker, so the user id, screen
        // name and custom values set here are also sent with later hits from other methods.
        Tracker mTracker = (((App) ((Activity) getActivity()).getApplication())).getTracker(
                App.TrackerName.APP_TRACKER);
        mTracker.enableAdvertisingIdCollection(true);

        mTracker.set("&uid", userId);
        mTracker.setScreenName(userCategory);
        mTracker.set("&cd8", userCategory);

        mTracker.set("&cd9", mPresenter.readGoogleId());


        // The screen view copies the tracker's stored "&cid" value and the app version name into
        // custom dimensions next to the caller's ids.
        mTracker.send(new HitBuilders.ScreenViewBuilder()
                .setCustomDimension(1, userId)
                .setCustomDimension(2, mTracker.get("&cid"))
                .setCustomDimension(5, "Android")
                .setCustomDimension(6, APKVersionCodeUtils.getVersionName(mContext))
                .setCustomDimension(7, contactId)
                .setCustomDimension(9, mPresenter.readGoogleId())
                .build());
    }

    /**
     * 账户点击统计
     */
    protected void setAccountClick(String contactId) {

        // Sends an event with a fixed category and action, the contact id as label, and a value of
        // 1.
        Tracker mTracker = (((App) activity.getApplication())).getTracker(App.TrackerName.APP_TRACKER);

        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory("My Account");
        builder.setAction("Click");
        builder.setLabel(contactId);
        builder.setValue(1);
        mTracker.send(builder.build());
    }

    /**
     * 点击统计
     */
    protected void setRecordLogo(String category, String Label) {

        Tracker mTracker = (((App) activity.getApplication())).getTracker(App.TrackerName.APP_TRACKER);

        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory(category);
        builder.setAction("click");
        builder.setLabel(Label);
        builder.setValue(1);
        mTracker.send(builder.build());
    }

    /**
     * 统计社区
     */
    protected void setGaCommunity(String category, String label, String screen) {

        Tracker mTracker = (((App) activity.getApplication())).getTracker(App.TrackerName.APP_TRACKER);
        // The screen name is stored on the shared tracker, so it also applies to later hits that
        // do not set their own.
        mTracker.setScreenName(screen);

        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory(category);
        builder.setAction("Click");
        builder.setLabel(label);
        mTracker.send(builder.build());
    }

    /**
     * 统计社区Trend
     */
    protected void setGaCommunityTrend(String category, String label, String screen) {
        Tracker mTracker = (((App) activity.getApplication())).getTracker(App.TrackerName.APP_TRACKER);
        mTracker.setScreenName(screen);

        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory(category);
        builder.setAction("TrendsClick");
        builder.setLabel(label);
        mTracker.send(builder.build());
    }

    protected void setGAAdvertisingShow(String id, String name, String creative, String position, String category, String label) {
        // Any exception, such as a null activity after detach, is printed and swallowed, so a
        // failed impression never crashes the caller.
        try {
            Tracker mTracker = (((App) getActivity().getApplication())).getTracker(App.TrackerName.APP_TRACKER);

            Promotion productPromotion = new Promotion()
                    .setId(id)
                    .setName(name)
                    .setCreative(creative)
                    .setPosition(position);

            HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
            builder.addPromotion(productPromotion);
            builder.setCategory(category);
            builder.setAction("impression");
            builder.setLabel(label);
            // Marked as non-interaction so that an ad merely being shown does not count as user
            // engagement.
            builder.setNonInteraction(true);
            mTracker.send(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Advertising 场景统计页面图片位置统计
     */
    protected void setGAAdvertisingShow_old(String id, String name, String creative, String position) {
        // Unlike setGAAdvertisingShow, this version is not wrapped in a try block and uses fixed
        // category and action values.
        Tracker mTracker = (((App) getActivity().getApplication())).getTracker(App.TrackerName.APP_TRACKER);

        Promotion productPromotion = new Promotion()
                .setId(id)
                .setName(name)
                .setCreative(creative)
                .setPosition(position);

        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.addPromotion(productPromotion);
        builder.setCategory("engagement");
        builder.setAction("view_promotion");
        builder.setNonInteraction(true);
        mTracker.send(builder.build());
    }


    /**
     * Sends a promotion click event that carries the promotion and uses the caller's category and
     * label.
     */
    protected void setGAAdvertisingClick(String id, String name, String creative, String position, String category, String label) {

        Tracker mTracker = (((App) activity.getApplication())).getTracker(App.TrackerName.APP_TRACKER);

        Promotion productPromotion = new Promotion()
                .setId(id)
                .setName(name)
                .setCreative(creative)
                .setPosition(position);

        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.addPromotion(productPromotion);
        builder.setPromotionAction("click");  //点击
        builder.setCategory(category);
        builder.setAction("Click");  //点击事件
        builder.setLabel(label);
        mTracker.send(builder.build());
    }

    /**
     * Advertising 场景统计页面图片点击
     */
    protected void setGAAdvertisingClick_old(String id, String name, String creative, String position) {

        // Sends the same promotion click as setGAAdvertisingClick but with fixed category, action
        // and label.
        Tracker mTracker = (((App) activity.getApplication())).getTracker(App.TrackerName.APP_TRACKER);

        Promotion productPromotion = new Promotion()
                .setId(id)
                .setName(name)
                .setCreative(creative)
                .setPosition(position);

        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.addPromotion(productPromotion);
        builder.setPromotionAction("click");  //点击
        builder.setCategory("engagement");
        builder.setAction("select_content");
        builder.setLabel("promotion");
        mTracker.send(builder.build());
    }

    /**
     * GA产品被看到
     */
    protected void setGAProductShow(String id, String name, String category, String variant, String price, int position, String list, String eventCategory, String eventLabel) {

        Tracker mTracker = (((App) getActivity().getApplication())).getTracker(App.TrackerName.APP_TRACKER);

        // Double.valueOf throws on a null or non-numeric price, so callers must pass text such as
        // "19.99", which becomes the double 19.99.
        Product product = new Product()
                .setId(id)
                .setName(name)
                .setBrand("DRAVETRA")
                .setCategory(category)
                .setVariant(variant)
                .setPrice(Double.valueOf(price))
                .setPosition(position);

        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        builder.addImpression(product, list);
        builder.setCategory(eventCategory);
        builder.setAction("impression");
        builder.setLabel(eventLabel);
        builder.setNonInteraction(true);
        mTracker.send(builder.build());


    }


    /**
     * GA产品被点击New版本(新的tag,点击拆分)
     */
    protected void setGAProductClick_New(String id, String name, String category, String variant, String price, int position, String list, String eventCategory, String eventLabel) {
        // Builds a plain event hit with the given category and label and a fixed action.
        Tracker mTracker = (((App) activity.getApplication())).getTracker(App.TrackerName.APP_TRACKER);

        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory(eventCategory);
        builder.setAction("Click_YouMayAlsoLike");
        builder.setLabel(eventLabel);
        mTracker.send(builder.build());

    }

    /**
     * GA统计通用事件 GA通用事件
     */
    protected void setGACommon(String category, String action, String label, boolean nonInteraction) {
        // Sends a generic event hit; nonInteraction decides whether the hit counts as user
        // engagement.
        Tracker mTracker = (((App) activity.getApplication())).getTracker(App.TrackerName.APP_TRACKER);

        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory(category);
        builder.setAction(action);
        builder.setLabel(label);
        builder.setNonInteraction(nonInteraction);
        mTracker.send(builder.build());
    }

    /**
     * Sends a promotion view impression, marked as non-interaction, with the caller's category and
     * label.
     */
    protected void setGACommonPromotion(String id, String name, String creative, String position, String category, String label) {

        Tracker mTracker = (((App) activity.getApplication())).getTracker(App.TrackerName.APP_TRACKER);

        Promotion productPromotion = new Promotion()
                .setId(id)
                .setName(name)
                .setCreative(creative)
                .setPosition(position);

        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.addPromotion(productPromotion);
        builder.setPromotionAction("view");
        builder.setCategory(category);
        builder.setAction("Impression");
        builder.setLabel(label);
        builder.setNonInteraction(true);
        mTracker.send(builder.build());
    }

    /**
     * GA产品被点击
     */
    protected void setGAProductClick(String id, String name, String category, String variant, String price, int quantity, int position, String list, String eventCategory, String action) {

        Tracker mTracker = (((App) activity.getApplication())).getTracker(App.TrackerName.APP_TRACKER);

        // First, build the Product that is being interacted with.
        Product product = new Product()
                .setId(id)
                .setName(name)
                .setBrand("DRAVETRA")
                .setCategory(category)
                .setVariant(variant)
                .setPrice(Double.valueOf(price))
                .setQuantity(quantity)
                .setPosition(position);

        // The click action carries the caller's list name, while the caller's action argument
        // becomes the event label and the event action is fixed.
        ProductAction productAction = new ProductAction(ProductAction.ACTION_CLICK).setProductActionList(list);
        // Then, build and send the action.
        mTracker.send(new HitBuilders.EventBuilder()
                .addProduct(product)
                .setProductAction(productAction)
                .setCategory(eventCategory)
                .setAction("Click")
                .setLabel(action)
                .build());

    }

    /**
     * 统计Record DateReturn
     */
    public void setRecordReturn(String category, String recordValue) {
        // Gets the tracker from the application instance rather than from the host activity.
        Tracker mTracker = App.getInstance().getTracker(App.TrackerName.APP_TRACKER);

        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory(category);
        builder.setAction("click");  //点击事件
        builder.setLabel(recordValue);
        builder.setValue(1);
        mTracker.send(builder.build());
    }

    /**
     * 分支统计自定义事件
     */
    public void setBranchEventCustom(Context context, String eventName) {
        // Logs a custom event with the given name and no extra content.
        new BranchEvent(eventName)
                .logEvent(context);
    }

    /**
     * 分支统计购物的相关事件
     */
    public void setBranchEventProductRelated(Context context, String eventName, Double price, String productTitle, Double quantity, String productId, String category, String variant) {

        // The price is recorded in USD, and the category argument is used as the content's SKU.
        BranchUniversalObject branchUniversalObject = new BranchUniversalObject()
                .setContentMetadata(new ContentMetadata()
                        .setPrice(price, CurrencyType.USD)
                        .setProductBrand("dravetra")  //商品品牌
                        .setProductName(productTitle)
                        .setSku(category)
                        .setProductVariant(variant)
                        .setQuantity(quantity));

        new BranchEvent(eventName)
                .setCurrency(CurrencyType.USD)
                .addContentItems(branchUniversalObject)
                .logEvent(context);
    }

    /**
     * 社区状态改变
     *
     * @param type 0--喜欢操作   1--收藏操作   2--关注操作
     * @param id   favId/likeId
     */
    public void communityChangeEvent(int type, int socialType, String id, boolean choose) {
        // Each recognized type posts one event with the id, the choice and socialType as the event
        // type; any other type value posts nothing.
        if (type == 0) {
            CommunityLikeEvent event = new CommunityLikeEvent();
            event.setId(id);
            event.setLike(choose);
            event.setType(socialType);
            EventBus.getDefault().post(event);
        } else if (type == 1) {
            CommunityFavEvent event = new CommunityFavEvent();
            event.setId(id);
            event.setFav(choose);
            event.setType(socialType);
            EventBus.getDefault().post(event);
        } else if (type == 2) {
            CommunityFollowEvent event = new CommunityFollowEvent();
            event.setId(id);
            event.setFollow(choose);
            event.setType(socialType);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * 社区投票状态改变
     */
    public void communityVoteEvent(CommunityVoteBean bean, String id) {
        // The vote id comes from the bean, while the id argument becomes the event's product id.
        CommunityVoteEvent event = new CommunityVoteEvent();
        event.setId(bean.getVoteId());
        event.setProductId(id);
        event.setRate_1(bean.getOneProductRate());
        event.setRate_2(bean.getTwoProductRate());
        event.setChoiceSum(bean.getChoiceSum());
        event.setOneChoiceNum(bean.getOneChoiceNum());
        event.setTwoChoiceNum(bean.getTwoChoiceNum());
        EventBus.getDefault().post(event);
    }

    public void jumpToLogin() {
        // Starts login on top of the host activity without finishing it, passing two fixed string
        // extras.
        Intent intent = new Intent(getActivity(), LoginNewActivity.class);
        intent.putExtra("l_o_r", "0");
        intent.putExtra("is_from_community", "1");
        startActivity(intent);
    }

    public void returnBack() {
        // Uses the host activity's support fragment manager rather than this fragment's own
        // manager. The pop is asynchronous and is skipped when the back stack is empty.
        FragmentManager fmgManager = getActivity().getSupportFragmentManager();
        if (fmgManager.getBackStackEntryCount() > 0) {
            fmgManager.popBackStack();
        }
    }
}
