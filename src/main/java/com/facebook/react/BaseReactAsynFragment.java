/*
 * Hosts a React Native screen inside the app's shared React instance and adds the page features
 * its subclasses need. onCreateView makes sure the instance has a context and then calls
 * loadScript, which loads the subclass's JS bundle from a downloaded file or from assets. runApp
 * then points the context at the bundle's directory, and addReactView mounts a cached or new
 * ReactRootView into the content layout. The same view creation binds views, attaches the injected
 * presenter and calls initComponent and initData. onResume and onHiddenChanged report analytics
 * and start a one-second timer for auto-popup rules, and further helpers cover navigation, a
 * loading dialog, status layouts, a chat entry point and a sliding coupon icon.
 */
package com.facebook.react;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravetra.dravetra.autopup.manager.AutoPopupWindowManager;
import com.dravetra.dravetra.autopup.manager.SubscribePopupWindowManager;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.bean.BundleVersionRequestBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.rnpreload.RNCacheViewManager;
import com.dravetra.dravetra.core.utils.APKVersionCodeUtils;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.utils.StatusLayoutManager;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.support.CMSActivity;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactContext;
import com.google.gson.Gson;
import com.livechatinc.inappchat.ChatWindowActivity;

import dagger.android.support.DaggerFragment;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Subclasses choose the presenter type P and supply the bundle, the component name and the
 * analytics hooks; they receive empty and retry clicks from the status layout through the listener
 * this class implements.
 */
public abstract class BaseReactAsynFragment<P extends BasePresenter> extends DaggerFragment
        implements StatusLayoutManager.OnStatusClickListener {

    /**
     * Message code for the auto-popup tick; the same value is used to post, match and remove
     * messages on autoPopupHandler.
     */
    private static int AUTO_POPUP_TIME_COUNT_MESSAGE = 54321;
    /**
     * Root view of the mounted component, taken from the preload cache when one exists;
     * onDestroyView unmounts it.
     */
    private ReactRootView mReactRootView;
    @Inject
    public P mPresenter;
    /**
     * Set to true by setUserVisibleHint and never cleared in this class; together with isLoad it
     * lets initData run whether the hint arrives before or after the view exists.
     */
    private boolean isVisible;
    @Inject
    public Context mContext;
    public Activity activity;
    /**
     * Result of the last loadScript callback; getMainComponentNameInner reads it to decide whether
     * a network bundle is ready.
     */
    protected boolean bundleLoaded = false;

    /**
     * 加载动画
     */
    private ProgressDialog dialog;
    /**
     * Root of the inflated layout; the ButterKnife binder is attached to it.
     */
    private FrameLayout flParent;
    /**
     * Receives the optional title bar and then the React root view; while it is null, addReactView
     * creates the root view but attaches nothing.
     */
    private LinearLayout flContent;

    /**
     * Created by showLoading; showEmpty, showContent and showError do nothing while it is null.
     */
    private StatusLayoutManager statusManager;
    /**
     * Becomes true once showContent has run with a status manager, after which showError no longer
     * replaces the content.
     */
    private boolean isLoaded;
    /**
     * True from the end of onCreateView until initData stores false in it, so setUserVisibleHint
     * only triggers initData while a freshly created view is still waiting for its data.
     */
    private boolean isLoad;
    private Unbinder unbinder;
    /**
     * Listener registered when the React context still has to be created; kept so onDestroyView
     * can remove it if the context never arrived.
     */
    private ReactInstanceManager.ReactInstanceEventListener contextListener;

    /**
     * Starts cls from the host activity; activity is assigned in onCreateView, so this needs the
     * view to have been created.
     */
    protected void openActivity(Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        startActivity(intent);
    }

    /**
     * The host activity is finished right after the start request, so it leaves the task once the
     * new screen opens.
     */
    protected void openActivityAndCloseThis(Class<?> cls) {
        openActivity(cls);
        activity.finish();
    }

    /**
     * Adds the fragment rather than replacing, using the parent fragment manager, so anything
     * already in container stays underneath; commit is applied asynchronously.
     */
    protected void openFragment(int container, Fragment fragment, String tag) {
        FragmentTransaction mTransaction = getFragmentManager().beginTransaction();
        mTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        mTransaction.add(container, fragment, tag);
        mTransaction.commit();
    }

    /**
     * Builds the dialog once and reuses it, so the fixed message is set only on first creation;
     * touches outside the dialog cannot dismiss it.
     */
    public void showLoadingDialog() {
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setMessage("请稍后...");
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.show();
    }

    /**
     * Same as openActivity(Class), but also passes extras to the started activity.
     */
    protected void openActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(activity, cls);
        intent.putExtras(extras);
        startActivity(intent);
    }

    protected void openActivityAndCloseThis(Class<?> cls, Bundle extras) {
        openActivity(cls, extras);
        activity.finish();
    }

    /**
     * Arguments are set before the add so the fragment can read them in its own lifecycle
     * callbacks.
     */
    protected void openFragment(int container, Fragment fragment, String tag, Bundle bundle) {
        FragmentTransaction mTransaction = getFragmentManager().beginTransaction();
        mTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragment.setArguments(bundle);
        mTransaction.add(container, fragment, tag);
        mTransaction.commit();
    }

    /**
     * text is used only when the dialog is created; if either overload already made one, that
     * dialog is shown again with its earlier message until cancelLoadingDialog clears it.
     */
    public void showLoadingDialog(String text) {
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setMessage(text);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            dialog.show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Mounts the component named by getMainComponentName; a view from RNCacheViewManager is reused
     * as is, otherwise a new root view starts the app on manager with the merged initial
     * properties.
     */
    private void addReactView(ReactInstanceManager manager) {
        mReactRootView = RNCacheViewManager.getInstance().getRootView(getMainComponentName());
        if (mReactRootView == null) {
            mReactRootView = new ReactRootView(getContext());
            mReactRootView.startReactApplication(
                    manager,
                    getMainComponentName(),
                    setInitPropertiesNew());
        }

        // A cached view may still sit in an earlier parent, and a view can have only one parent,
        // so it is detached before being added here.
        if (mReactRootView != null && mReactRootView.getParent() != null) {
            ((ViewGroup) mReactRootView.getParent()).removeView(mReactRootView);
        }
        if (flContent == null) {
            return;
        }
        // The title bar is added first so it comes before the React view in the content layout,
        // sized to its own height.
        if (setTitleBarView() != null) {
            View view = setTitleBarView();
            flContent.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        flContent.addView(mReactRootView);
    }

    /**
     * Runs animations queued while the opposite slide was playing; each flag is cleared before its
     * animation starts so it can be set again, and a pending slide-in is handled before a pending
     * slide-out.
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

    /**
     * Returns the name of the main component registered from JavaScript.
     * This is used to schedule rendering of the component.
     */
    @Nullable
    private final String getMainComponentNameInner() {
        // Asset-type bundles are available at once, so the name is returned for them; a network
        // bundle yields null until loadScript has reported success.
        if (bundleLoaded || getBundle().scriptType != BaseAsyncReactActivity.ScriptType.NETWORK) {
            return getMainComponentName();
        }
        return null;
    }

    /**
     * Defaults to null; subclasses return the registered component name, which also keys the view
     * cache, the language strings and the downloaded bundle directory.
     */
    protected String getMainComponentName() {
        return null;
    }

    /**
     * Merges subclass properties with the translated strings for this component, and map entries
     * overwrite equal keys: a subclass title of A and a map title of B reaches JavaScript as B.
     */
    private Bundle setInitPropertiesNew() {
        Bundle bundle = setInitProperties();
        if (bundle == null) {
            bundle = new Bundle();
        }
        Map<String, String> keyAndValueMap =
                LanguageChangeManager.getInstance().loadReactNativeStrings(getMainComponentName());
        // A null or empty map leaves the bundle exactly as the subclass built it.
        if (keyAndValueMap != null && keyAndValueMap.size() > 0) {
            for (Map.Entry<String, String> entry : keyAndValueMap.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        return bundle;
    }


    /**
     * Removes the fragment found by tag from the parent fragment manager with a fade transition.
     */
    protected void backFragment(String tag) {

        FragmentManager fm = getFragmentManager();
        Fragment fragment = fm.findFragmentByTag(tag);

        FragmentTransaction transaction = fm.beginTransaction();

        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.remove(fragment);
        transaction.commit();
    }

    /**
     * Nulling the dialog makes the next showLoadingDialog build a fresh one, so a new message text
     * takes effect.
     */
    public void cancelLoadingDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Becoming shown repeats the onResume work, namely the analytics calls, the auto-popup timer
     * and the popup checks; becoming hidden stops the timer.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Each report is sent only when its hook supplies a value; the defaults here are empty
            // or null, so nothing is sent unless a subclass overrides them.
            if (!TextUtils.isEmpty(getFirebaseScreenName())) {
                DravetraAnalysisManager.getFirebaseAnalysisFactory().setCurrentScreen(getFirebaseScreenName()
                        , "", mPresenter.getUserToken()
                        , getAbTestName());
            }
            if (getTrackEventBuilder() != null) {
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(getTrackEventBuilder());
            }
            if (reportDravetraChatEvent() != null) {
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(reportDravetraChatEvent());
            }
            if (getGA4ScreenName() != null) {
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logScreenView(getGA4ScreenName().getScreenName()
                        , getGA4ScreenName().getScreenClass());
            }
            // The counter restarts at zero and the first tick is posted one second later, but only
            // when the manager holds a condition for this rule.
            if (getAutoPopupRuleId() != null) {
                if (AutoPopupWindowManager.getInstance().hasRuleCondition(getAutoPopupRuleId())) {
                    autoPopupCountTime = 0;
                    autoPopupHandler.sendEmptyMessageDelayed(AUTO_POPUP_TIME_COUNT_MESSAGE, 1000);
                }
            }
            checkAutoPopupConditions();
            checkSubscribePopupConditions();
        } else {
            autoPopupHandler.removeMessages(AUTO_POPUP_TIME_COUNT_MESSAGE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            if (isLoad) {
                initData(false);
            }
        }
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // Inflates with a themed clone of the inflater and a null parent, so the layout root gets
        // no layout params from container.
        activity = getActivity();
        LayoutInflater myInflater = inflater.cloneInContext(
                new ContextThemeWrapper(getActivity(), com.dravetra.dravetra.R.style.ReactActivityTheme));
        View view = myInflater.inflate(com.dravetra.dravetra.R.layout.fragment_base_react, null);
        flParent = (FrameLayout) view.findViewById(com.dravetra.dravetra.R.id.fl_parent);
        flContent = (LinearLayout) view.findViewById(com.dravetra.dravetra.R.id.fl_content);

        // Without an initial context or a catalyst instance the bundle cannot be loaded yet, so
        // loading waits for the context-initialized callback and context creation is started in
        // the background.
        ReactInstanceManager reactInstanceManager = ((ReactApplication) activity.getApplication()).getReactNativeHost()
                .getReactInstanceManager();
        if (!reactInstanceManager.hasStartedCreatingInitialContext() || ScriptLoadUtil.getCatalystInstance(getReactNativeHost()) == null) {
            contextListener = new ReactInstanceManager.ReactInstanceEventListener() {
                        @Override
                        public void onReactContextInitialized(ReactContext context) {
                            loadScript(new LoadScriptListener() {
                                @Override
                                public void onLoadComplete(boolean loaded, String path) {
                                    // runApp only runs when the load reported success; path is the
                                    // file path for a downloaded bundle and null for an asset
                                    // bundle.
                                    bundleLoaded = loaded;
                                    if (bundleLoaded) {
                                        runApp(path);
                                    }
                                }
                            });
                            // The listener removes itself after the first context, so later
                            // context initializations do not load the script again for this
                            // fragment.
                            reactInstanceManager.removeReactInstanceEventListener(this);
                        }
                    };
            reactInstanceManager.addReactInstanceEventListener(contextListener);
            ((ReactApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager().createReactContextInBackground();
        } else {
            // A context and catalyst instance already exist, so the script is loaded right away.
            loadScript(new LoadScriptListener() {
                @Override
                public void onLoadComplete(boolean loaded, String path) {
                    bundleLoaded = loaded;
                    if (bundleLoaded) {
                        runApp(path);
                    }
                }
            });
        }

        //绑定注解
        unbinder = ButterKnife.bind(this, flParent);

        // The presenter gets this fragment as its view here and drops it again in onDestroyView.
        mPresenter.takeView(this);

        initComponent(savedInstanceState);

        // Marks the view as ready for data; if the fragment is already visible, initData runs now,
        // otherwise setUserVisibleHint runs it later.
        isLoad = true;
        if (isVisible) {
            initData(false);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unmounts the component from the React instance; a root view taken from the cache is
        // unmounted too.
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
        }
        super.onDestroyView();
        unbinder.unbind();
        mPresenter.dropView();
        // Removes the listener if it is still registered, so a context created after this view is
        // gone does not load a script for it.
        if (contextListener != null) {
            getReactInstanceManager().removeReactInstanceEventListener(contextListener);
            contextListener = null;
        }
        // Clears every pending tick and scroll callback so none runs after the view is destroyed.
        autoPopupHandler.removeCallbacksAndMessages(null);
        scrollHandler.removeCallbacksAndMessages(null);
    }


    /**
     * 初始化控件
     */
    protected abstract void initComponent(Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    protected void initData(boolean b) {
        // The base version only stores b in isLoad; passing false, as every call in this class
        // does, keeps setUserVisibleHint from running it again until the next onCreateView.
        isLoad = b;
    }

    /**
     * 空页面
     */
    protected void onEmpty() {

    }

    /**
     * 重新加载
     */
    protected abstract void onReload();


    /**
     * Forwards to the status layout when showLoading has created one, otherwise does nothing.
     */
    protected void showEmpty(Object... data) {
        if (statusManager != null) {
            statusManager.showEmpty(data);
        }
    }

    protected void showContent() {
        if (statusManager != null) {
            statusManager.showContent();
            isLoaded = true;
        }
    }

    /**
     * Errors are shown only before the first successful showContent, so a later failed refresh
     * keeps the content visible.
     */
    protected void showError() {
        if (statusManager != null && !isLoaded)
            statusManager.showError();
    }

    /**
     * Each call wraps view in a new status manager, replacing any earlier one, and registers this
     * fragment for empty and retry clicks.
     */
    protected void showLoading(View view) {
        statusManager = new StatusLayoutManager(view);
        statusManager.setOnStatusClickListener(this);
        statusManager.showLoading();
    }

    @Override
    public void onEmptyClick() {
        onEmpty();
    }

    /**
     * The status manager exists here because only showLoading registers this listener; the loading
     * state is shown before the subclass reloads.
     */
    @Override
    public void onRetryClick() {
        statusManager.showLoading();
        onReload();
    }

    /**
     * Subclasses may return a header view; addReactView places it ahead of the React content.
     */
    protected View setTitleBarView() {
        return null;
    }

    /**
     * Supplies the script path and type read by loadScript, runApp and getMainComponentNameInner.
     */
    protected abstract RnBundle getBundle();

    /**
     * Seconds counted by autoPopupHandler since the timer was last started.
     */
    private int autoPopupCountTime = 0;
    //滚动事件
    public boolean lastScrollState = false;
    //slideout与slidein动画锁
    public boolean pendingSlideOut = false;
    /**
     * This flag and pendingSlideOut are set when a slide is requested while the opposite slide is
     * running; checkPendingAnimations consumes them when that animation ends.
     */
    public boolean pendingSlideIn = false;
    /**
     * Set to true when showLittleCouponIv shows the icon.
     */
    public boolean litterIconCurrentShow = false;

    /**
     * Returns the screen name and class to log as a screen view; null skips the log.
     */
    public abstract FirebaseScreenBean getGA4ScreenName();

    public TrackEventBuilder getTrackEventBuilder() {
        return null;
    }

    public TrackEventBuilder reportDravetraChatEvent() {
        return null;
    }

    /**
     * Rule whose condition the one-second timer feeds; null disables the timer.
     */
    public Integer getAutoPopupRuleId() {
        return null;
    }

    public String getFirebaseScreenName() {
        return "";
    }

    /**
     * Looks up the rules for the page id and passes a non-empty list to checkShowAutoPopupWindow;
     * a null page id, a null list or an empty list ends the check.
     */
    public void checkAutoPopupConditions() {
        if (getAutoPopupPageId() == null) {
            return;
        }
        List<PopupWindowRuleListBean.RuleListBean> list = AutoPopupWindowManager.getInstance().getRulesForPage(getAutoPopupPageId());
        if (list == null || list.size() == 0) {
            return;
        }
        checkShowAutoPopupWindow(list);
    }

    /**
     * Empty by default; subclasses decide from the rules whether and how to show a popup.
     */
    public void checkShowAutoPopupWindow(List<PopupWindowRuleListBean.RuleListBean> list) {
    }

    public String getAbTestName() {
        return "";
    }

    public Integer getAutoPopupPageId() {
        return null;
    }

    /**
     * Asks the subscribe popup manager for a popup for this page and passes it on only when one is
     * returned.
     */
    public void checkSubscribePopupConditions() {
        if (getSubscribePopupPageId() == null) {
            return;
        }
        TopPopInfoBean.PopupBean popupBean = SubscribePopupWindowManager.getInstance().getPopupToShow(getSubscribePopupPageId());
        if (popupBean == null) {
            return;
        }
        checkShowSubscribePopupWindow(popupBean);
    }

    public void checkShowSubscribePopupWindow(TopPopInfoBean.PopupBean popupBean) {
    }

    public Integer getSubscribePopupPageId() {
        return null;
    }

    // 每秒计时一次，直到自动弹窗规则的条件满足
    private Handler autoPopupHandler = new Handler() {
        // Each tick adds one second and asks the manager whether the rule's condition is met at
        // that count; true stops the timer, false posts the next tick a second later. For example,
        // ticks at one, two and three seconds pass counts 1, 2 and 3, and a match at 3 posts
        // nothing further.
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == AUTO_POPUP_TIME_COUNT_MESSAGE) {
                autoPopupCountTime++;
                if (AutoPopupWindowManager.getInstance().onConditionValue(
                        getAutoPopupRuleId(), autoPopupCountTime)) {
                    removeMessages(AUTO_POPUP_TIME_COUNT_MESSAGE);
                } else {
                    sendEmptyMessageDelayed(AUTO_POPUP_TIME_COUNT_MESSAGE, 1000);
                }
            }
        }
    };


    /**
     * Picks the help channel from the current site id: the listed ids open a web help page in
     * CMSActivity, with the user's email URL-encoded into the query when present. Any other id,
     * including null, opens the chat window activity with group, licence, visitor name and email
     * extras.
     */
    public void goToChatActivity() {
        String siteId = SiteLanguageUtil.getCurrentSiteId();
        if (TextUtils.equals(siteId, "1")) {
            Intent intentUdeskUS = new Intent(mContext, CMSActivity.class);
            // Without an email, the query carries only the token flag.
            intentUdeskUS.putExtra("url", TextUtils.isEmpty(mPresenter.getUserEmail())
                    ? "https://api.shop.example/help/udesk-us-v2.html?needToken=true" :
                    "https://api.shop.example/help/udesk-us-v2.html?email=" +
                            Uri.encode(mPresenter.getUserEmail()) + "&needToken=true");
            startActivity(intentUdeskUS);
        } else if (TextUtils.equals(siteId, "9")) {
            Intent intentUdeskUS = new Intent(mContext, CMSActivity.class);
            intentUdeskUS.putExtra("url", TextUtils.isEmpty(mPresenter.getUserEmail())
                    ? "https://api.shop.example/help/udesk-ca-v2.html?needToken=true" :
                    "https://api.shop.example/help/udesk-ca-v2.html?email=" + Uri.encode(mPresenter.getUserEmail()) +
                            "&needToken=true");
            startActivity(intentUdeskUS);
        } else if (TextUtils.equals(siteId, "8")) {
            Intent intentUdeskUS = new Intent(mContext, CMSActivity.class);
            intentUdeskUS.putExtra("url", TextUtils.isEmpty(mPresenter.getUserEmail())
                    ? "https://api.shop.example/help/udesk-uk-v2.html?needToken=true" :
                    "https://api.shop.example/help/udesk-uk-v2.html?email=" + Uri.encode(mPresenter.getUserEmail())
                            + "&needToken=true");
            startActivity(intentUdeskUS);
        } else if (TextUtils.equals(siteId, "6")) {
            Intent intentUdeskUS = new Intent(mContext, CMSActivity.class);
            intentUdeskUS.putExtra("url", TextUtils.isEmpty(mPresenter.getUserEmail())
                    ? "https://api.shop.example/help/udesk-au-v2.html?needToken=true" :
                    "https://api.shop.example/help/udesk-au-v2.html?email=" + Uri.encode(mPresenter.getUserEmail())
                            + "&needToken=true");
            startActivity(intentUdeskUS);
        } else if (TextUtils.equals(siteId, "3")) {
            Intent intentUdeskUS = new Intent(mContext, CMSActivity.class);
            intentUdeskUS.putExtra("url", TextUtils.isEmpty(mPresenter.getUserEmail())
                    ? "https://api.shop.example/help/udesk-fr-v2.html?needToken=true" :
                    "https://api.shop.example/help/udesk-fr-v2.html?email=" + Uri.encode(mPresenter.getUserEmail())
                            + "&needToken=true");
            startActivity(intentUdeskUS);
        } else if (TextUtils.equals(siteId, "14")) {
            Intent intentUdeskUS = new Intent(mContext, CMSActivity.class);
            intentUdeskUS.putExtra("url", TextUtils.isEmpty(mPresenter.getUserEmail())
                    ? "https://api.shop.example/help/udesk-nz-v2.html?needToken=true" :
                    "https://api.shop.example/help/udesk-nz-v2.html?email=" + Uri.encode(mPresenter.getUserEmail())
                            + "&needToken=true");
            startActivity(intentUdeskUS);
        } else if (TextUtils.equals(siteId, "2")) {
            Intent intentUdeskUS = new Intent(mContext, CMSActivity.class);
            intentUdeskUS.putExtra("url", TextUtils.isEmpty(mPresenter.getUserEmail())
                    ? "https://api.shop.example/help/udesk-de-v2.html?needToken=true" :
                    "https://api.shop.example/help/udesk-de-v2.html?email=" + Uri.encode(mPresenter.getUserEmail())
                            + "&needToken=true");
            startActivity(intentUdeskUS);
        } else {
            Intent it = new Intent(mContext, ChatWindowActivity.class);
            it.putExtra("KEY_GROUP_ID", "4");
            it.putExtra("KEY_LICENCE_NUMBER", "YOUR_LIVECHAT_LICENCE_NUMBER");
            it.putExtra("KEY_VISITOR_NAME", mPresenter.readNickName());
            it.putExtra("KEY_VISITOR_EMAIL", mPresenter.getUserEmail());
            it.putExtra("myParam", "Android Rules!");
            startActivity(it);
        }
    }

    protected void runApp(@Nullable String scriptName) {
        if (scriptName != null) {
            scriptName = "file://" + scriptName.substring(0, scriptName.lastIndexOf(File.separator) + 1);
        }
        RnBundle rnBundle = getBundle();

        final ReactInstanceManager reactInstanceManager = ((ReactApplication) getActivity().getApplication())
                .getReactNativeHost().getReactInstanceManager();
        // runOnUiThread runs at once when already on the main thread and posts otherwise, so the
        // path is set and the view added on the UI thread whatever thread the load callback came
        // from.
        if (rnBundle.scriptType == BaseAsyncReactActivity.ScriptType.NETWORK) {
            final String path = scriptName;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ScriptLoadUtil.setJsBundleAssetPath(reactInstanceManager.getCurrentReactContext(), path);
                    addReactView(reactInstanceManager);
                }
            });
        } else {
            final String path = scriptName;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ScriptLoadUtil.setJsBundleAssetPath(reactInstanceManager.getCurrentReactContext(), path);
                    addReactView(reactInstanceManager);
                }
            });

        }
    }

    /**
     * 根据bundlefile 加载业务js.
     * 动态下载
     * {@link ScriptLoadUtil#loadScriptFromFile(String, CatalystInstance, String, boolean)}
     * 直接加载assets固定bundlefile
     * {@link ScriptLoadUtil#loadScriptFromAsset(Context, CatalystInstance, String, boolean)}
     *
     * @param listener
     */
    protected void loadScript(LoadScriptListener listener) {
        // Chooses between a downloaded bundle and the asset bundle; a downloaded file is used only
        // when the stored bundle info matches the running app version and names this component.
        RnBundle rnBundle = getBundle();
        CatalystInstance catalystInstance = ScriptLoadUtil.getCatalystInstance(getReactNativeHost());
        boolean callback = true;
        String bundleFileName = rnBundle.scriptPath;
        // Stored JSON describing downloaded bundles; when it is empty, the asset bundle is loaded.
        String bundleUrl = mPresenter.readBundleInfo();
        if (!TextUtils.isEmpty(bundleUrl)) {
            Gson gson = new Gson();
            BundleVersionRequestBean bundleVersionRequestBean = gson.fromJson(bundleUrl, BundleVersionRequestBean.class);
            // Bundle info written for another app version is ignored, as is a record with a null
            // or empty module list.
            if (bundleVersionRequestBean.getVersionName().equals(APKVersionCodeUtils.getVersionName(getActivity()))
                    && bundleVersionRequestBean.getList() != null && bundleVersionRequestBean.getList().size() != 0) {
                BundleVersionRequestBean.BundleVersionBean versionBean = null;
                // The first entry whose module name equals the component name is used.
                for (BundleVersionRequestBean.BundleVersionBean bundleVersionBean : bundleVersionRequestBean.getList()) {
                    if (bundleVersionBean.getModuleName().equals(getMainComponentName())) {
                        versionBean = bundleVersionBean;
                        break;
                    }
                }
                if (versionBean != null) {
                    // Downloaded bundles live under filesDir/bundles/<component>/<scriptPath>, for
                    // example files/bundles/Home/home.bundle for component Home.
                    final File bundleFile = new File(getActivity().getApplicationContext().getFilesDir() +
                            File.separator + "bundles" + File.separator + getMainComponentName() + File.separator + bundleFileName);
                    String bundle = bundleFile.getAbsolutePath();
                    try {
                        // A matching record can exist while the file is missing; then the asset
                        // bundle is loaded and no path is reported.
                        if (bundleFile.exists()) {
                            ScriptLoadUtil.loadScriptFromFile(bundle, catalystInstance, bundle, false);
                            listener.onLoadComplete(callback, bundle);
                        } else {
                            ScriptLoadUtil.loadScriptFromAsset(getActivity().getApplicationContext(), catalystInstance, bundleFileName, false);
                            listener.onLoadComplete(callback, null);
                        }
                    } catch (Exception e) {
                        // On an exception the listener is not called, so runApp does not run for
                        // this attempt.
                        e.printStackTrace();
                    }
                    // Returns so the asset load below does not load a second script.
                    return;
                }
            }
        }
        // Reached when the bundle info is empty, written for another app version, has no module
        // list or names no entry for this component.
        ScriptLoadUtil.loadScriptFromAsset(getActivity().getApplicationContext(), catalystInstance, bundleFileName, false);
        listener.onLoadComplete(callback, null);
    }

    //===================================init properties for js==================================
    protected Bundle setInitProperties() {
        return null;
    }

    //===================================滚动事件======================================================================

    public Handler scrollHandler = new Handler();

    public Runnable showCouponRunnable;
    public boolean isShowCouponIv = false;
    public boolean isNewCustomer = false;
    /**
     * Set by the slide animators' start and end callbacks; slideIn and slideOut read the opposite
     * flag to decide whether to queue.
     */
    public boolean isSlideOutAnimation = false;
    public boolean isSlideInAnimation = false;
    public View.OnClickListener couponPgClickListener;
    /**
     * Null views end the call; otherwise the flags from setShowCouponIv or initShowCouponIv set
     * the visibility, and the image comes from a translated key chosen by isNewCustomer.
     */
    public void showLittleCouponIv(FrameLayout flCouponPg, ImageView ivCouponPg) {
        if (flCouponPg == null || ivCouponPg == null) {
            return;
        }
        if (isShowCouponIv) {
            litterIconCurrentShow = true;
            flCouponPg.setVisibility(View.VISIBLE);
            if (isNewCustomer) {
                ImageLoader.load(getContext(), LanguageChangeManager.getInstance().translate("newcouponpack_newguest_imgenter"), ivCouponPg);
            } else {
                ImageLoader.load(getContext(), LanguageChangeManager.getInstance().translate("newcouponpack_peddler_imgenter"), ivCouponPg);
            }
            // Attaches whatever listener setCouponPgClickListener stored last, null included, so
            // it must be set before this call to take effect.
            ivCouponPg.setOnClickListener(couponPgClickListener);
        } else {
            flCouponPg.setVisibility(View.GONE);
        }
    }
    public void setCouponPgClickListener(View.OnClickListener listener) {
        couponPgClickListener = listener;
    }

    /**
     * Stores the flags and applies them to the views at once.
     */
    public void setShowCouponIv(boolean isShowCouponIv, boolean isNewCustomer, FrameLayout flCouponPg, ImageView ivCouponPg) {
        this.isShowCouponIv = isShowCouponIv;
        this.isNewCustomer = isNewCustomer;
        showLittleCouponIv(flCouponPg, ivCouponPg);
    }

    /**
     * Stores the flags only; the views change on the next showLittleCouponIv call.
     */
    public void initShowCouponIv(boolean isShowCouponIv, boolean isNewCustomer) {
        this.isShowCouponIv = isShowCouponIv;
        this.isNewCustomer = isNewCustomer;
    }

    /**
     * Moves the icon from the offset DensityUtil gives for 70 back to its place over animationTime
     * ms; if a slide-out is running, the request is only queued.
     */
    public void slideIn(FrameLayout flCouponPg, long animationTime) {
        if (isSlideOutAnimation) {
            pendingSlideIn = true;
        } else {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator slideIconRight = ObjectAnimator.ofFloat(flCouponPg,
                    "translationX",
                    DensityUtil.dip2px(mContext, 70.0f),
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
                    isSlideInAnimation = true;
                }
            });
            animatorSet.setDuration(animationTime);
            animatorSet.start();
        }
    }

    /**
     * Reverse of slideIn, moving from its place out to the same offset, and queued while a
     * slide-in runs.
     */
    public void slideOut(FrameLayout flCouponPg, long animationTime) {
        if (isSlideInAnimation) {
            pendingSlideOut = true;
        } else {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator slideIconRight = ObjectAnimator.ofFloat(flCouponPg,
                    "translationX",
                    0,
                    DensityUtil.dip2px(mContext, 70f));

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
     * Reports the requested flag, not whether the icon is currently on screen.
     */
    public boolean getLitterIconIvVisiable() {
        return isShowCouponIv;
    }

    /**
     * Pops the top entry of the activity's fragment back stack when at least one entry exists.
     */
    public void returnBack() {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        int backStackEntryCount = manager.getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            manager.popBackStack();
        }
    }

    /**
     * Uses activity, which is assigned in onCreateView, so this and getReactInstanceManager need
     * the view to have been created.
     */
    protected final ReactNativeHost getReactNativeHost() {
        return ((ReactApplication) activity.getApplication()).getReactNativeHost();
    }

    protected final ReactInstanceManager getReactInstanceManager() {
        return getReactNativeHost().getReactInstanceManager();
    }

    /**
     * Stops the popup timer while paused; onResume restarts it from zero.
     */
    @Override
    public void onPause() {
        super.onPause();
        autoPopupHandler.removeMessages(AUTO_POPUP_TIME_COUNT_MESSAGE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment skips reporting and keeps the timer stopped; onHiddenChanged does this
        // work once it is shown.
        if (!isHidden()) {
            if (!TextUtils.isEmpty(getFirebaseScreenName())) {
                DravetraAnalysisManager.getFirebaseAnalysisFactory().setCurrentScreen(getFirebaseScreenName()
                        , "", mPresenter.getUserToken()
                        , getAbTestName());
            }
            if (getTrackEventBuilder() != null) {
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(getTrackEventBuilder());
            }
            if (reportDravetraChatEvent() != null) {
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(reportDravetraChatEvent());
            }
            if (getGA4ScreenName() != null) {
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logScreenView(getGA4ScreenName().getScreenName()
                        , getGA4ScreenName().getScreenClass());
            }
            if (getAutoPopupRuleId() != null) {
                if (AutoPopupWindowManager.getInstance().hasRuleCondition(getAutoPopupRuleId())) {
                    autoPopupCountTime = 0;
                    autoPopupHandler.sendEmptyMessageDelayed(AUTO_POPUP_TIME_COUNT_MESSAGE, 1000);
                }
            }
            checkAutoPopupConditions();
            checkSubscribePopupConditions();
        } else {
            autoPopupHandler.removeMessages(AUTO_POPUP_TIME_COUNT_MESSAGE);
        }
    }

}
