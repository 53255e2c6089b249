/*
 * Base for the app's MVP fragments. `onCreateView` inflates the subclass layout, binds views,
 * attaches the injected presenter and, once the view exists and the page is visible, calls
 * `initData` a single time. Subclasses switch the status layout between loading, content, empty
 * and error, and show a loading dialog. Analytics, Branch and EventBus helpers let them report
 * events and publish community changes. Each time the page is shown, `onPageShow` reports through
 * the optional hooks and checks the auto and subscribe popup rules. A handler counts shown seconds
 * for a timed popup rule. A pair of flags serialises the coupon icon's slide-in and slide-out
 * animations.
 */
package com.dravetra.dravetra.core.base;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravetra.dravetra.App;
import com.dravetra.dravetra.autopup.manager.AutoPopupWindowManager;
import com.dravetra.dravetra.autopup.manager.SubscribePopupWindowManager;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.CommunityVoteBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.eventbus.CommunityFavEvent;
import com.dravetra.dravetra.core.eventbus.CommunityFollowEvent;
import com.dravetra.dravetra.core.eventbus.CommunityLikeEvent;
import com.dravetra.dravetra.core.eventbus.CommunityVoteEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.APKVersionCodeUtils;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.utils.StatusLayoutManager;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.login.LoginNewActivity;
import com.dravetra.dravetra.ui.support.CMSActivity;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.gms.analytics.ecommerce.Promotion;
import com.livechatinc.inappchat.ChatWindowActivity;

import dagger.android.support.DaggerFragment;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.CurrencyType;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * `P` is the page's presenter; the fragment itself is passed to it as the view. It also receives
 * the status layout's retry and empty clicks.
 */
public abstract class BaseAbsFragment<P extends BasePresenter> extends DaggerFragment implements StatusLayoutManager.OnStatusClickListener {
    /**
     * Filled by Dagger during attach, through `DaggerFragment`, so it is ready before
     * `onCreateView` calls `takeView` on it.
     */
    @Inject
    public P mPresenter;

    /**
     * A single dialog is reused across show calls; `cancelLoadingDialog` dismisses it and clears
     * the field.
     */
    private ProgressDialog dialog;
    /**
     * Null until `showLoading` runs, and `showContent`, `showEmpty` and `showError` do nothing
     * while it is null.
     */
    private StatusLayoutManager statusManager;

    /**
     * Set in `onCreateView`; `findViewById` returns null while it is unset.
     */
    protected View rootView;
    private Unbinder unbinder;
    /**
     * Assigned only in `onCreateView`, so helpers that use it (dialogs, `openActivity`, most
     * analytics calls) need the view to have been created first.
     */
    public Activity activity;
    /**
     * Together with `isLoad`, these fields make `initData` run once, whichever comes first: the
     * view being created or the page becoming visible.
     */
    private boolean isVisible;  // Fragment是否显示
    private boolean isLoad;     // 数据是否加载
    /**
     * Set by the first `showContent` and never cleared here. From then on `showError` leaves the
     * content in place.
     */
    private boolean isLoaded;   // 是否加载过
    public boolean pageMonitor = true;

    /**
     * Injected Context used for image loading, dp conversion, the version name and building chat
     * intents.
     */
    @Inject
    public Context mContext;

    /**
     * Returns the layout resource id that `onCreateView` inflates.
     */
    protected abstract int initContentView();
    protected abstract void initComponent(Bundle savedInstanceState); //初始化 view & data 等

    /**
     * Called by `onRetryClick` after the loading layout is shown again. The subclass should
     * request the data again and then call `showContent` or `showError`.
     */
    protected abstract void onReload();    // 重新加载


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every view creation, so the field follows the current host.
        activity = getLifecycleActivity();
        // The `attachToRoot` argument is false because the `FragmentManager` adds the returned
        // view to `container` itself.
        rootView = inflater.inflate(initContentView(), container, false);
        // The unbinder is kept so `onDestroyView` can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);

        // The presenter gets the view before `initComponent`, so presenter calls made there
        // already have a view to answer.
        mPresenter.takeView(this);

        initComponent(savedInstanceState);

        // Marks the view as ready. Example: the page becomes visible first, so `isVisible` is true
        // and nothing loads; here `isLoad` becomes true and `initData(false)` loads at once. In
        // the other order, `setUserVisibleHint(true)` does the loading later.
        isLoad = true;
        if (isVisible){ //只有在当前可见的情况下才走初始化方法
            initData(false);
        }

        return rootView;
    }


    // 初始化数据
    protected void initData(boolean isFirstLoad){
        // Each base call passes false, so the flag clears and later visibility changes do not call
        // again. Overrides must call super, or the data reloads every time the page is made
        // visible.
        isLoad = isFirstLoad;
    }


    protected View findViewById(int id){
        return rootView == null ? null : rootView.findViewById(id);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            isVisible = true;
            if (isLoad){
                initData(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound and the presenter dropped, which disposes its pending requests so none
        // of them delivers to destroyed views.
        unbinder.unbind();
        mPresenter.dropView();
    }


    //初始化状态布局
    protected void showLoading(View rootView) {
        // Builds a new manager around the given view on every call, registers this fragment for
        // retry and empty clicks, and starts in the loading state.
        statusManager = new StatusLayoutManager(rootView);
        statusManager.setOnStatusClickListener(this);
        statusManager.showLoading();
    }

    //显示正确布局
    protected void showContent(){
        if (statusManager != null){
            statusManager.showContent();
            // `isLoaded` is recorded only when a manager exists, so `showContent` before
            // `showLoading` leaves `showError` still able to show.
            isLoaded = true;
        }
    }

    //显示空布局
    protected void showEmpty(Object... objects){
        // The arguments go to the manager's empty layout as they are.
        if (statusManager != null){
            statusManager.showEmpty(objects);
        }
    }

    protected void showError() {
        if (statusManager != null && !isLoaded){//已经加载过内容时不显示错误布局
            statusManager.showError();
        }
    }

    // 无网络时显示错误布局（可重试）
    protected void showNoNetWork() {
        // Follows the same rule as `showError`, so a page that already shows content keeps it when
        // the network drops.
        showError();
    }

    /**
     * 显示加载对话框
     */
    public void showLoadingDialog() {
        // Created lazily against the host activity, and it cannot be dismissed by touching
        // outside.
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
     * 显示加载对话框
     *
     * @param msg
     */
    public void showLoadingDialog(String msg) {
        // The message is applied only when the dialog is created. If a dialog already exists, it
        // shows again with its earlier message until `cancelLoadingDialog` clears it.
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setMessage(msg);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            dialog.show();
        }
    }

    /**
     * 取消加载对话框
     */
    public void cancelLoadingDialog(){
        // Clearing the field makes the next show build a fresh dialog, with the message passed
        // then.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

    }

    // 开启页面
    protected void openActivity(Class<?> cls) {
        // Uses the activity captured in `onCreateView` as the intent's context.
        Intent intent = new Intent(activity, cls);
        startActivity(intent);
    }

    protected void openActivity(Class<?> cls, Bundle bundle){
        Intent intent = new Intent(activity, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    // 开启页面并结束之前的页面
    protected void openActivityAndCloseThis(Class<?> cls) {
        // Finishes the host activity right after starting the new one, so back navigation does not
        // return to it.
        openActivity(cls);
        activity.finish();
    }

    protected void openActivityAndCloseThis(Class<?> cls,Bundle bundle){
        openActivity(cls,bundle);
        activity.finish();
    }

    // 开启fragment
    protected void openFragment(int containerViewId, Fragment fragment, String showFragmentTag) {
        // Uses the manager that holds this fragment. The fragment is added rather than replacing
        // anything, so earlier fragments in the container stay, and `commit` applies the
        // transaction later, not at once.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);//设置动画
        transaction.add(containerViewId, fragment, showFragmentTag);//把指定的Fragment添加container并显示
        transaction.commit();
    }
    // 开启fragment，并传值
    protected void openFragment(int containerViewId, Fragment fragment, String showFragmentTag,Bundle bundle) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);//设置动画
        // Arguments are attached before the add, while the fragment is not yet added.
        fragment.setArguments(bundle);
        transaction.add(containerViewId, fragment, showFragmentTag);//把指定的Fragment添加container并显示
        transaction.commit();
    }

    // 移除fragment
    protected void backFragment(String hideFragmentTag) {
        FragmentManager fragmentManager = getFragmentManager();
        // The fragment is found by the tag given to `openFragment`, then removed with the same
        // fade.
        Fragment fragment = fragmentManager.findFragmentByTag(hideFragmentTag);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);//设置动画
        transaction.remove(fragment);
        transaction.commit();
    }

    /**
     * Google Analytics 页面设置
     * @param userId
     * @param screenName
     * @param productCategory
     */
    protected void setGABasics(String userId, String screenName, String productCategory) {
        // Values set on the shared tracker (user id, screen name, `&cd8`, `&cd9`) stay on it and
        // go with every later hit from that tracker, not only this screen view.
        App application = (App) getLifecycleActivity().getApplication();
        Tracker mTracker = application.getTracker(App.TrackerName.APP_TRACKER);
        mTracker.enableAdvertisingIdCollection(true);
        mTracker.set("&uid",userId);

        mTracker.setScreenName(screenName);//设置页面唯一标示
        mTracker.set("&cd8", screenName);
        mTracker.set("&cd9", mPresenter.readGoogleId());
        // Sends one screen view with custom dimensions 1 (user id), 2 (the tracker's client id), 5
        // (platform), 6 (app version name), 7 (product category) and 9 (the stored Google id).
        mTracker.send(new HitBuilders.ScreenViewBuilder()
                .setCustomDimension(1, userId)//自定义维度1对应登录用户id
                .setCustomDimension(2,mTracker.get("&cid")) //自定义维度2对应Client
                .setCustomDimension(5,"Android")
                .setCustomDimension(6,APKVersionCodeUtils.getVersionName(mContext))
                .setCustomDimension(7,productCategory)
                .setCustomDimension(9, mPresenter.readGoogleId())
                .build());
    }

    /**
     * Google Analytics 广告统计
     */
    //点击LOGO 事件
    protected void setRecordLogo(String categories,String screenName) {
        // Sends a click event with the screen name as label and a fixed value of 1.
        Tracker mTracker = ((App)activity.getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(categories) // Event category (required)
                .setAction("click")  // Event action (required)
                .setLabel(screenName)   // Event label
                .setValue(1)
                .build());
    }

    /**
     * 社区页统计
     * @param categories
     * @param action
     */
    protected void setGaCommunity(String categories,String action,String screenName) {
        Tracker mTracker = ((App)activity.getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        // The screen name stays set on the shared tracker, so later hits that set none are also
        // attributed to it.
        mTracker.setScreenName(screenName); //为了社区页统计（- - -）
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(categories) // Event category (required)
                .setAction("Click")  // Event action (required)
                .setLabel(action)   // Event label
                .build());
    }

    /**
     * google页面请求耗时监控
     * @param categories
     * @param value
     * @param variable
     * @param screenName
     */
    protected void setGAPageMonitor(String categories, long value, String variable, String screenName) {
        ((App)activity.getApplication()).getTracker(App.TrackerName.APP_TRACKER).send(new HitBuilders.TimingBuilder()
                .setCategory(categories)
                .setValue(value)  //值是计算返回耗费的时间
                .setVariable(variable) //为耗时的任务名
                .setLabel(screenName)
                .build());
    }


    /**
     * 社区Trend 页统计
     * @param categories
     * @param action
     */
    protected void setGaCommunityTrend(String categories,String action,String screenName) {
        // Same as `setGaCommunity`, but with the action fixed to "TrendsClick".
        Tracker mTracker = ((App)activity.getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        mTracker.setScreenName(screenName); //为了社区页统计（- - -）
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(categories) // Event category (required)
                .setAction("TrendsClick")  // Event action (required)
                .setLabel(action)   // Event label
                .build());
    }

    //展示模式
    protected void setGAAdvertisingShow(String pro_id, String pro_name, String pro_creative, String pro_position, String categories, String actionName) {
        // `getLifecycleActivity` returns null when the fragment is detached. The try block catches
        // that and any other failure, prints it, and sends nothing.
        try {
            Tracker mTracker = ((App) getLifecycleActivity().getApplication()).getTracker(App.TrackerName.APP_TRACKER);
            Promotion promotion = new Promotion()
                    .setId(pro_id)
                    .setName(pro_name)
                    .setCreative(pro_creative)
                    .setPosition(pro_position);
            mTracker.send(new HitBuilders.EventBuilder()
                    .addPromotion(promotion)
                    .setCategory(categories)
                    .setAction("impression")  // Event action
                    .setLabel(actionName)
                    .setNonInteraction(true)
                    .build());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //展示模式
    protected void setGAAdvertisingShow_old(String pro_id, String pro_name, String pro_creative, String pro_position) {
        // Sends fixed category "engagement" and action "view_promotion". Any exception is dropped
        // without logging.
        try {
            Tracker mTracker = ((App) getLifecycleActivity().getApplication()).getTracker(App.TrackerName.APP_TRACKER);
            Promotion promotion = new Promotion()
                    .setId(pro_id)
                    .setName(pro_name)
                    .setCreative(pro_creative)
                    .setPosition(pro_position);
            mTracker.send(new HitBuilders.EventBuilder()
                    .addPromotion(promotion)
                    .setCategory("engagement")
                    .setAction("view_promotion")  // Event action
                    .setNonInteraction(true)
                    .build());
        }catch (Exception e){
        }
    }

    //点击模式
    protected void setGAAdvertisingClick(String pro_id,String pro_name,String pro_creative,String pro_position,String categories,String actionName){
        // Unlike the impression variant this is not wrapped in try, so a missing activity throws
        // to the caller.
        Tracker mTracker = ((App)activity.getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        Promotion promotion = new Promotion()
                .setId(pro_id)
                .setName(pro_name)
                .setCreative(pro_creative)
                .setPosition(pro_position);
        // The promotion action "click" marks the promotion as clicked, as opposed to the
        // non-interactive impression sent by `setGAAdvertisingShow`.
        mTracker.send(new HitBuilders.EventBuilder()
                .addPromotion(promotion)
                .setPromotionAction("click")
                .setCategory(categories)
                .setAction("Click")
                .setLabel(actionName)
                .build());
    }

    //点击模式
    protected void setGAAdvertisingClick_old(String pro_id,String pro_name,String pro_creative,String pro_position){
        Tracker mTracker = ((App)activity.getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        Promotion promotion = new Promotion()
                .setId(pro_id)
                .setName(pro_name)
                .setCreative(pro_creative)
                .setPosition(pro_position);
        // Sends fixed category "engagement", action "select_content" and label "promotion"
        // whatever the caller's context.
        mTracker.send(new HitBuilders.EventBuilder()
                .addPromotion(promotion)
                .setPromotionAction("click")
                .setCategory("engagement")
                .setAction("select_content")
                .setLabel("promotion")
                .build());
    }

    /**
     * 商品曝光统计
     * @param pro_id
     * @param pro_name
     * @param categories
     * @param pro_category
     * @param price
     * @param position
     * @param list
     * @param actionType
     * @param actionName
     */
    protected void setGAProductShow(String pro_id, String pro_name, String categories, String pro_category, String price, int position, String list, String actionType, String actionName) {
        // `price` must parse as a double. For example, "19.99" gives 19.99, while "$19.99" throws
        // `NumberFormatException` and null throws `NullPointerException`, neither of which is
        // caught here.
        Tracker mTracker = ((App)getLifecycleActivity().getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        Product product = new Product()
                .setId(pro_id)
                .setName(pro_name).setBrand("DRAVETRA").setCategory(categories).setVariant(pro_category)
                .setPrice(Double.valueOf(price)) //set price.
                .setPosition(position); //set which number in this list appeared.
        // The product is recorded as an impression under the list name. Marking it non-interaction
        // keeps it from counting as user engagement.
        mTracker.send(new HitBuilders.EventBuilder().addImpression(product, list)
                .setCategory(actionType) // Event category (required)
                .setAction("impression")  // Event action (required)
                .setLabel(actionName)   // Event label
                .setNonInteraction(true) //非交互事件
                .build());
    }

    /**
     * 推荐商品点击行为
     */
    protected void setGAProductClick_New(String pro_id, String pro_name, String categories, String pro_category, String price, int position, String list,String actionType, String actionName) {
        ((App)activity.getApplication()).getTracker(App.TrackerName.APP_TRACKER).send(new HitBuilders.EventBuilder()
                .setCategory(actionType) // Event category (required)
                .setAction("Click_YouMayAlsoLike")  // Event action (required)
                .setLabel(actionName)   // Event label
                .build());
    }

    /**
     * The `screenName` argument is sent as the event action and `actionName` as the label.
     */
    protected void setGACommon(String categories,String screenName,String actionName, boolean isNonInteraction){
        Tracker mTracker = ((App)activity.getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory(categories) // Event category (required)
                .setAction(screenName)  // Event action (required)
                .setLabel(actionName);   // Event label
        // The flag is set only when `isNonInteraction` is true; otherwise the hit counts as an
        // interaction.
        if (isNonInteraction)
            eventBuilder.setNonInteraction(true);
        mTracker.send(eventBuilder.build());
    }

    /**
     * A promotion "view" impression, non-interactive, with action "Impression" and the caller's
     * category and label.
     */
    protected void setGACommonPromotion(String pro_id,String pro_name,String pro_creative,String pro_position,String categories,String actionName){
        Tracker mTracker = ((App)activity.getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        Promotion promotion = new Promotion()
                .setId(pro_id)
                .setName(pro_name)
                .setCreative(pro_creative)
                .setPosition(pro_position);
        mTracker.send(new HitBuilders.EventBuilder()
                .addPromotion(promotion)
                .setPromotionAction("view")
                .setCategory(categories)
                .setAction("Impression")
                .setLabel(actionName)
                .setNonInteraction(true) //非交互事件
                .build());
    }

    /**
     * 商品点击统计
     * @param pro_id
     * @param pro_name
     * @param categories
     * @param pro_category
     * @param price
     * @param quantity
     * @param position
     * @param list
     * @param actionType
     * @param actionName
     */
    protected void setGAProductClick(String pro_id, String pro_name, String categories, String pro_category, String price, int quantity, int position, String list, String actionType, String actionName) {
        Tracker mTracker = ((App)activity.getApplication()).getTracker(App.TrackerName.APP_TRACKER);

        // Same price rule as `setGAProductShow`: `price` must parse as a double or the call
        // throws.
        Product product = new Product()
                .setId(pro_id)
                .setName(pro_name)
                .setBrand("DRAVETRA")
                .setCategory(categories)
                .setVariant(pro_category)
                .setPrice(Double.valueOf(price))
                .setQuantity(quantity) //set quantity.
                .setPosition(position); //set which number in this list appeared.

        // The click action carries the list name, so it can be matched to the impression reported
        // under the same list.
        ProductAction productClickAction = new ProductAction("click")
                .setProductActionList(list);

        mTracker.send(new HitBuilders.EventBuilder().addProduct(product)
                .setProductAction(productClickAction)
                .setCategory(actionType)
                .setAction("Click")
                .setLabel(actionName)
                .build());
    }


    /**
     * 点击事件统计
     */
    public void setRecordReturn(String category,String screenName) {
        // Reaches the tracker through `App.getInstance()` rather than the activity, so it also
        // works while the fragment is detached.
        Tracker mTracker = App.getInstance().getTracker(App.TrackerName.APP_TRACKER);
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(category) // Event category (required)
                .setAction("click")  // Event action (required)
                .setLabel(screenName)
                .setValue(1)
                .build());
    }

    /**
     * branch
     */
    public void setBranchEventCustom( final Context context, final String eventName) {
        // `logEvent` runs on the io scheduler and its result is delivered to the main thread. The
        // subscription's Disposable is not kept, so leaving the page does not cancel it.
        Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                //统计自定义事件
                boolean isEventLogged = new BranchEvent(eventName)
                        .logEvent(context);
                // A single value is emitted and then completion, so the backpressure strategy
                // never comes into play.
                emitter.onNext(isEventLogged);
                emitter.onComplete();
            }
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isEventLogged) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    // An empty error consumer absorbs a failed log, so an exception from
                    // `logEvent` does not reach RxJava's global error handler.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Same threading as `setBranchEventCustom`. The price in the content metadata and the event
     * currency are both in US dollars.
     */
    public void setBranchEventProductRelated(final Context context, final String eventName, final Double price, final String name, final Double quantity, final String extra, final String sku, final String color_size) {
        Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                //定义统计产品相关事件的内容对象
                BranchUniversalObject branchUniversalObject = new BranchUniversalObject()
                        .setContentMetadata(new ContentMetadata()
                                .setPrice(price, CurrencyType.USD)
                                .setProductBrand("dravetra")
                                .setProductName(name)
                                .setSku(sku)    // SKU (Stock Keeping Unit) -- the merchant's product identifier
                                .setProductVariant(color_size)
                                .setQuantity(quantity));
                //统计事件产品的细节相关的对象
                boolean isEventLogged = new BranchEvent(eventName)
                        .setCurrency(CurrencyType.USD)
                        .addContentItems(branchUniversalObject)
                        .logEvent(context);
                emitter.onNext(isEventLogged);
                emitter.onComplete();

            }
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isEventLogged) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * 社区状态改变事件
     * @param changeEvent
     *  0 : like
     *  1 : fav
     *  2 : follow
     */
    public void communityChangeEvent(int changeEvent,int likeStatus,String labelId,boolean isRefresh) {
        // Only 0, 1 and 2 post an event; any other value posts nothing. In each case `isRefresh`
        // fills the like, fav or follow flag and `likeStatus` the type.
        if (changeEvent == 0){ //Like改变
            CommunityLikeEvent event = new CommunityLikeEvent();
            event.setId(labelId);
            event.setLike(isRefresh);
            event.setType(likeStatus);
            EventBus.getDefault().post(event);
        }else if (changeEvent == 1){ //Fav改变
            CommunityFavEvent event = new CommunityFavEvent();
            event.setId(labelId);
            event.setFav(isRefresh);
            event.setType(likeStatus);
            EventBus.getDefault().post(event);
        }else if (changeEvent == 2){ //Follow改变
            CommunityFollowEvent event = new CommunityFollowEvent();
            event.setId(labelId);
            event.setFollow(isRefresh);
            event.setType(likeStatus);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * 该方法用于更新社区页投票
     * @param bean
     */
    public void communityVoteEvent(CommunityVoteBean bean,String productId) {
        // `bean` must be non-null. Its rates and choice counts are copied into the event posted on
        // the default EventBus.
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

    /**
     * 社区跳转登录页
     */
    public void jumpToLogin() {
        Intent intent = new Intent(getLifecycleActivity(), LoginNewActivity.class);
        intent.putExtra("l_o_r","0");//登录
        intent.putExtra("is_from_community","1");//用于社区返回界面的标识
        startActivity(intent);
    }

    // 返回上一个 fragment
    public void returnBack() {
        // Works on the host activity's manager, not on the one holding this fragment. It needs an
        // attached fragment, because `getLifecycleActivity` is null otherwise.
        FragmentManager fragmentManager = getLifecycleActivity().getSupportFragmentManager();
        int fragmentBackStackCount = fragmentManager.getBackStackEntryCount();
        // With an empty back stack nothing is popped. `popBackStack` itself runs later, not at
        // once.
        if (fragmentBackStackCount > 0) {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void onRetryClick() {
        // Retry clicks come only from a manager built in `showLoading`, so `statusManager` is set
        // here. The loading layout shows before the subclass reloads.
        statusManager.showLoading();
        onReload();
    }

    @Override
    public void onEmptyClick() {
        onEmpty();
    }

    /**
     * Hook for the empty layout's click; it does nothing by default.
     */
    protected void onEmpty() {
    }

    /**
     * The host activity, or null while the fragment is not attached.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment is still resumed with its host, so it reports only once it is
        // unhidden, through `onHiddenChanged`.
        if (!isHidden()) {
            onPageShow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the shown-seconds count while paused. The next `onPageShow` restarts it from zero.
        autoPopupHandler.removeMessages(AUTO_POPUP_TIME_COUNT_MESSAGE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not pause or resume the fragment, so page shows and the
        // popup timer are also handled here.
        if (!hidden) {
            onPageShow();
        } else {
            autoPopupHandler.removeMessages(AUTO_POPUP_TIME_COUNT_MESSAGE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every pending message, so the handler holds no queued work for a destroyed
        // fragment.
        autoPopupHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Each time the page is shown (resumed while not hidden, or unhidden) its screen views and
     * track events are reported and its popups are checked.
     */
    private void onPageShow() {
        // Each hook below returns empty or null by default, so a subclass reports only what it
        // overrides.
        if (!TextUtils.isEmpty(getFirebaseScreenName())) {
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logScreenInfo(getFirebaseScreenName(), "",
                    mPresenter.getUserToken(), getAbTestName());
        }
        // `getTrackEventBuilder` is called twice, once to test and once to send, so an override
        // that builds a new object each time sends the second one.
        if (getTrackEventBuilder() != null) {
            DravetraAnalysisManager.getDravetraAnalysisFactory().fillTrackParams(getTrackEventBuilder());
        }
        if (reportDravetraChatEvent() != null) {
            DravetraAnalysisManager.getDravetraAnalysisFactory().fillTrackParams(reportDravetraChatEvent());
        }
        if (getGA4ScreenName() != null) {
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logScreenView(getGA4ScreenName().getScreenName(),
                    getGA4ScreenName().getScreenClass());
        }
        // The one-second count for a timed popup rule restarts from zero each time.
        if (getAutoPopupRuleId() != null && AutoPopupWindowManager.getInstance().hasRuleCondition(getAutoPopupRuleId())) {
            autoPopupCountTime = 0;
            autoPopupHandler.sendEmptyMessageDelayed(AUTO_POPUP_TIME_COUNT_MESSAGE, 1000);
        }
        // Popup checks run on every show, so a rule can be evaluated again each time the user
        // returns to the page.
        checkAutoPopupConditions();
        checkSubscribePopupConditions();
    }

    /**
     * The message code for the shown-seconds tick, used both to post and to remove it.
     */
    private static final int AUTO_POPUP_TIME_COUNT_MESSAGE = 54321;

    /**
     * Seconds counted since the latest page show; reset to zero in `onPageShow`.
     */
    private int autoPopupCountTime = 0;

    /**
     * Counts the seconds the page is shown, once a second, until the auto popup manager reports
     * the rule's condition met.
     */
    @SuppressLint("HandlerLeak")
    private Handler autoPopupHandler = new Handler() {
        // Built with the no-argument Handler constructor, so it runs on the looper of the thread
        // that created the fragment.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == AUTO_POPUP_TIME_COUNT_MESSAGE) {
                autoPopupCountTime++;
                // The manager receives the rule id and the elapsed count. Example: if it returns
                // true when given 3, the third tick, about three seconds after the page shows,
                // ends the loop; until then each tick schedules the next one second later.
                if (AutoPopupWindowManager.getInstance().onConditionValue(getAutoPopupRuleId(), autoPopupCountTime)) {
                    removeMessages(AUTO_POPUP_TIME_COUNT_MESSAGE);
                } else {
                    sendEmptyMessageDelayed(AUTO_POPUP_TIME_COUNT_MESSAGE, 1000);
                }
            }
        }
    };

    /**
     * An empty name skips the screen report in `onPageShow`.
     */
    public String getFirebaseScreenName() {
        return "";
    }

    /**
     * Override to supply the screen name and class that `onPageShow` logs as a screen view.
     */
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    public String getAbTestName() {
        return "";
    }

    public TrackEventBuilder getTrackEventBuilder() {
        return null;
    }

    public TrackEventBuilder reportDravetraChatEvent() {
        return null;
    }

    /**
     * Null, the default, means the page has no auto popup rules and `checkAutoPopupConditions`
     * returns at once.
     */
    public Integer getAutoPopupPageId() {
        return null;
    }

    /**
     * Null, the default, means no timed rule, so `onPageShow` starts no seconds count.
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
        // A null or empty rule list ends the check, so `checkShowAutoPopupWindow` only ever sees
        // at least one rule.
        if (ruleBeans == null || ruleBeans.size() == 0) {
            return;
        }
        checkShowAutoPopupWindow(ruleBeans);
    }

    /**
     * Hook for showing an auto popup from the matched rules; it does nothing by default.
     */
    public void checkShowAutoPopupWindow(List<PopupWindowRuleListBean.RuleListBean> ruleBeans) {
    }

    /**
     * Null, the default, turns the subscribe popup check off for this page.
     */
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
        // No popup chosen for this page means no call to `checkShowSubscribePopupWindow`.
        if (popupBean == null) {
            return;
        }
        checkShowSubscribePopupWindow(popupBean);
    }

    /**
     * Hook for showing the chosen subscribe popup; it does nothing by default.
     */
    public void checkShowSubscribePopupWindow(TopPopInfoBean.PopupBean popupBean) {
    }

    /**
     * The US, CA, UK, AU, FR, NZ and DE sites open their help page in CMSActivity, with the
     * user's email in the query when there is one; other sites open the chat window.
     */
    public void goToChatActivity() {
        // A null or unlisted site id matches none of the branches, leaves `helpPage` null, and so
        // opens the chat window.
        String siteId = SiteLanguageUtil.getCurrentSiteId();
        String helpPage = null;
        if (TextUtils.equals(siteId, "1")) {
            helpPage = "udesk-us-v2";
        } else if (TextUtils.equals(siteId, "9")) {
            helpPage = "udesk-ca-v2";
        } else if (TextUtils.equals(siteId, "8")) {
            helpPage = "udesk-uk-v2";
        } else if (TextUtils.equals(siteId, "6")) {
            helpPage = "udesk-au-v2";
        } else if (TextUtils.equals(siteId, "3")) {
            helpPage = "udesk-fr-v2";
        } else if (TextUtils.equals(siteId, "14")) {
            helpPage = "udesk-nz-v2";
        } else if (TextUtils.equals(siteId, "2")) {
            helpPage = "udesk-de-v2";
        }
        if (helpPage != null) {
            Intent intent = new Intent(mContext, CMSActivity.class);
            String userEmail = mPresenter.getUserEmail();
            intent.putExtra("url", TextUtils.isEmpty(userEmail)
                    ? "https://api.shop.example/help/" + helpPage + ".html?needToken=true"
                    : "https://api.shop.example/help/" + helpPage + ".html?email=" + Uri.encode(userEmail) + "&needToken=true");
            startActivity(intent);
        } else {
            // The chat window gets a group id, a licence number and the visitor's nickname and
            // email, the latter two read through the presenter.
            Intent intent = new Intent(mContext, ChatWindowActivity.class);
            intent.putExtra("KEY_GROUP_ID", "4");
            intent.putExtra("KEY_LICENCE_NUMBER", "YOUR_LIVECHAT_LICENCE_NUMBER");
            intent.putExtra("KEY_VISITOR_NAME", mPresenter.readNickName());
            intent.putExtra("KEY_VISITOR_EMAIL", mPresenter.getUserEmail());
            intent.putExtra("myParam", "Android Rules!");
            startActivity(intent);
        }
    }

    //===================================滚动事件======================================================================
    // The coupon icon (flCouponPg) that slides aside while the page scrolls, as in
    // BaseReactAsynFragment.

    public Handler scrollHandler = new Handler();

    public Runnable showCouponRunnable;
    /**
     * When false, `showLittleCouponIv` hides the icon container.
     */
    public boolean isShowCouponIv = false;
    /**
     * Chooses which translated image key is loaded into the coupon icon.
     */
    public boolean isNewCustomer = false;
    /**
     * True from the start to the end of a slide-out. While it is set, `slideIn` queues its request
     * instead of starting.
     */
    public boolean isSlideOutAnimation = false;
    /**
     * True from the start to the end of a slide-in. While it is set, `slideOut` queues its request
     * instead of starting.
     */
    public boolean isSlideInAnimation = false;
    //slideout与slidein动画锁
    public boolean pendingSlideOut = false;
    public boolean pendingSlideIn = false;
    /**
     * Set to true whenever the icon is made visible; it is not cleared here.
     */
    public boolean litterIconCurrentShow = false;
    public View.OnClickListener couponPgClickListener;

    /**
     * Both views must be non-null or nothing changes. The image comes from a translation key, so
     * the picture follows the current language.
     */
    public void showLittleCouponIv(FrameLayout flCouponPg, ImageView ivCouponPg) {
        if (flCouponPg == null || ivCouponPg == null) {
            return;
        }
        if (isShowCouponIv) {
            litterIconCurrentShow = true;
            flCouponPg.setVisibility(View.VISIBLE);
            if (isNewCustomer) {
                ImageLoader.load(mContext, LanguageChangeManager.getInstance().translate("newcouponpack_newguest_imgenter"), ivCouponPg);
            } else {
                ImageLoader.load(mContext, LanguageChangeManager.getInstance().translate("newcouponpack_peddler_imgenter"), ivCouponPg);
            }
            // The listener stored at this moment is used, so call `setCouponPgClickListener`
            // before showing the icon.
            ivCouponPg.setOnClickListener(couponPgClickListener);
        } else {
            flCouponPg.setVisibility(View.GONE);
        }
    }

    public void setCouponPgClickListener(View.OnClickListener listener) {
        couponPgClickListener = listener;
    }

    /**
     * Stores both flags and then refreshes the icon at once with them.
     */
    public void setShowCouponIv(boolean isShowCouponIv, boolean isNewCustomer, FrameLayout flCouponPg, ImageView ivCouponPg) {
        this.isShowCouponIv = isShowCouponIv;
        this.isNewCustomer = isNewCustomer;
        showLittleCouponIv(flCouponPg, ivCouponPg);
    }

    /**
     * Moves the container from 70dp to the right back to its place. A request made during a
     * slide-out is kept as pending and runs when that slide-out ends.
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
                    // On completion, any direction that was requested while this animation ran is
                    // started next.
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
     * Moves the container 70dp to the right, converted to pixels with `dip2px`. A request made
     * during a slide-in is kept as pending.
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
     * Each pending flag is cleared before its animation starts, so each queued request runs once.
     * If both are pending, the slide-in starts first.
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
