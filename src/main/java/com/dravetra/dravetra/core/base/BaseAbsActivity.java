/*
 * Base activity that wraps each screen's layout in a shared frame with a blocking loading overlay.
 * It binds the injected presenter to the view and supplies helpers for navigation, fragments,
 * analytics reports and community event broadcasts. onCreate inflates the subclass layout, binds
 * views, attaches the presenter, then calls initComponent and initData in that order; onDestroy
 * detaches the presenter. On every resume, overridable hooks decide which screen views and track
 * events are reported and which popup checks run, and a main-thread handler counts seconds for a
 * popup rule between resume and pause. Google Analytics hits are built on the calling thread,
 * Branch events are logged on an IO thread, and a set of flags queues coupon-icon slides until the
 * opposite animation ends.
 */
package com.dravetra.dravetra.core.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.autopup.manager.AutoPopupWindowManager;
import com.dravetra.dravetra.autopup.manager.SubscribePopupWindowManager;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.CommunityVoteBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.GAProductBean;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.eventbus.CommunityCommentEvent;
import com.dravetra.dravetra.core.eventbus.CommunityFavEvent;
import com.dravetra.dravetra.core.eventbus.CommunityFavesDeleteEvent;
import com.dravetra.dravetra.core.eventbus.CommunityFollowEvent;
import com.dravetra.dravetra.core.eventbus.CommunityLikeEvent;
import com.dravetra.dravetra.core.eventbus.CommunityVoteEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.APKVersionCodeUtils;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.LogUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.utils.StatusLayoutManager;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.category.CategoryActivity;
import com.dravetra.dravetra.ui.detail.ProductDetailActivity;
import com.dravetra.dravetra.ui.login.LoginNewActivity;
import com.dravetra.dravetra.ui.support.CMSActivity;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.gms.analytics.ecommerce.Promotion;
import com.gyf.immersionbar.ImmersionBar;
import com.livechatinc.inappchat.ChatWindowActivity;

import dagger.android.support.DaggerAppCompatActivity;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.CurrencyType;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 抽离出来的基类
 */
public abstract class BaseAbsActivity<P extends BasePresenter> extends DaggerAppCompatActivity
        implements StatusLayoutManager.OnStatusClickListener {
    /**
     * Filled by Dagger inside super.onCreate, so it is null until that call returns and any use
     * must come after it; onCreate, onDestroy, onResume, the GA helpers and goToChatActivity all
     * read it.
     */
    @Inject
    public P mPresenter;
    public boolean pageMonitor = true;
    /**
     * Created afresh by each showLoading call over the view it is given; showContent, showEmpty
     * and showError do nothing while it is null. Status clicks can only come from a manager set up
     * by showLoading, which is why onRetryClick uses it without a check.
     */
    private StatusLayoutManager statusManager;
    /**
     * Overlay declared in activity_base; its current visibility, not isDialogShow, decides whether
     * showDialogLoading and cancelDialogLoading change anything.
     */
    private View dialogView;
    private ImageView dialogImageView;

    // facebook logger
    AppEventsLogger logger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared frame is set first so the page layout can be inserted into its base_parent
        // container below.
        setContentView(R.layout.activity_base);
        RelativeLayout baseParent = findViewById(R.id.base_parent);
        // Index 0 puts the page layout first among base_parent's children, and a RelativeLayout
        // draws later children on top, so the loading overlay covers the page. Inflating with a
        // null root drops the layout root's own params, so MATCH_PARENT on both axes is applied
        // here instead.
        baseParent.addView(LayoutInflater.from(this).inflate(setContentView(), null), 0, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        dialogView = findViewById(R.id.dialog_loading);
        dialogImageView = findViewById(R.id.dialog_loading_img);
        // An empty click listener makes the overlay consume taps, so the page underneath cannot be
        // clicked while loading is shown.
        dialogView.setOnClickListener(v -> {
        });
        // showStatusBar feeds fitsSystemWindows: the default true keeps content below the white
        // status bar, while a subclass returning false lets its content draw under it.
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorWhite)
                .fitsSystemWindows(showStatusBar())
                .autoStatusBarDarkModeEnable(true, 0.3f)
                .init();
        // Binding happens after the page layout is in the tree; binding earlier would not find the
        // subclass's annotated views.
        ButterKnife.bind(this);
        // The presenter receives the view before initComponent and initData, so both may already
        // call into it.
        mPresenter.takeView(this);
        // initComponent gets savedInstanceState so a page can restore state after recreation;
        // initData runs after it and can rely on the views set up there.
        initComponent(savedInstanceState);
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, so no popup-count tick runs for
        // a destroyed page.
        autoPopupHandler.removeCallbacksAndMessages(null);
        // Pairs with takeView in onCreate so the presenter no longer holds this page.
        this.mPresenter.dropView();
        LogUtil.i(this.getLocalClassName() + " onDestroy");
    }

    /**
     * True from showDialogLoading until cancelDialogLoading; while true, onKeyDown swallows back
     * presses.
     */
    private boolean isDialogShow;
    /**
     * Whether a back press may close the overlay: showDialogLoading sets it true on a fresh show,
     * showPayDialogLoading then sets it false, and cancelDialogLoading leaves it unchanged.
     */
    private boolean isDialogCancel;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is examined; every other key, and back when no
        // overlay is shown, falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // While the overlay is up, back never leaves the page: a normal overlay is hidden, a
            // pay overlay stays, and the event is consumed in both cases.
            if (isDialogShow) {
                if (isDialogCancel) {
                    cancelDialogLoading();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void showLoading(View view) {
        // Each call replaces any earlier manager, so later status calls act on the view passed
        // most recently.
        statusManager = new StatusLayoutManager(view);
        statusManager.setOnStatusClickListener(this);
        statusManager.showLoading();
    }

    private boolean isLoaded;

    protected void showContent() {
        if (statusManager != null) {
            statusManager.showContent();
            // isLoaded turns true the first time content is shown and is never reset, so showError
            // afterwards keeps existing content instead of swapping in an error page.
            this.isLoaded = true;
        }
    }

    /**
     * The varargs are passed through unchanged; how they are read is up to the status manager.
     */
    protected void showEmpty(Object... strId) {
        if (statusManager != null) {
            statusManager.showEmpty(strId);
        }
    }

    protected void showError() {
        // Example: a first load that fails (isLoaded false) shows the error state, but a refresh
        // that fails after showContent already ran leaves the loaded content on screen.
        if (statusManager != null && !this.isLoaded) {
            statusManager.showError();
        }
    }

    public void showDialogLoading() {
        // A second call while the overlay is visible changes nothing, so it neither restarts the
        // gif nor turns a pay overlay's cancel flag back to true.
        if (dialogView.getVisibility() != View.VISIBLE) {
            dialogView.setVisibility(View.VISIBLE);
            // The gif is reloaded into the image each time the overlay becomes visible.
            ImageLoader.loadLocalGif(this, R.drawable.loading, dialogImageView);
            isDialogShow = true;
            isDialogCancel = true;
        }
    }

    public void cancelDialogLoading() {
        // Hiding is idempotent, and isDialogShow is cleared even if the overlay was already gone.
        if (dialogView.getVisibility() != View.GONE) {
            dialogView.setVisibility(View.GONE);
        }
        isDialogShow = false;
    }

    public void showPayDialogLoading() {
        showDialogLoading();
        // Must follow showDialogLoading, because a fresh show sets isDialogCancel to true; writing
        // false afterwards makes back presses leave the overlay up.
        isDialogCancel = false;
    }

    public void cancelPayDialogLoading() {
        // Same as cancelDialogLoading; isDialogCancel stays false until the next fresh
        // showDialogLoading.
        cancelDialogLoading();
    }

    @Override
    public void onRetryClick() {
        // The loading state is restored before onReload, so the page shows progress while the
        // subclass re-requests its data.
        statusManager.showLoading();
        onReload();
    }

    /**
     * Called only from onRetryClick, after the loading state is back on screen.
     */
    protected abstract void onReload();

    @Override
    public void onEmptyClick() {
        // Forwards an empty-state click to onEmpty, which does nothing unless overridden.
        onEmpty();
    }

    /**
     * 空数据
     */
    protected void onEmpty() {

    }

    /**
     * 界面布局
     *
     * @return 返回界面layout ID
     */
    protected abstract int setContentView();

    /**
     * 初始化组件
     * 界面view创建完成后会执行
     */
    protected abstract void initComponent(Bundle savedInstanceState);

    /**
     * 初始化数据。
     */
    protected abstract void initData();

    protected void openActivity(Class<?> pClass) {
        // Starts pClass in this activity's task with no extras and no flags.
        Intent intent = new Intent(this, pClass);
        startActivity(intent);
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        // putExtras copies every entry of pBundle into the intent's extras.
        intent.putExtras(pBundle);
        startActivity(intent);
    }

    protected void openActivityAndCloseThis(Class<?> pClass) {
        // The next activity is started before finish, so this page leaves the back stack as the
        // new one opens.
        openActivity(pClass);
        finish();
    }

    protected void openActivityAndCloseThis(Class<?> pClass, Bundle pBundle) {
        openActivity(pClass, pBundle);
        finish();
    }

    protected void openFragment(int frameId, Fragment fragment, String tagFragmentName) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // add rather than replace: fragments already in frameId stay and the new one is layered
        // over them, and nothing is put on the back stack, so back does not remove it.
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.add(frameId, fragment, tagFragmentName);
        // commit is asynchronous and throws if called after the activity has saved its state.
        ft.commit();
    }

    protected void openFragment(int frameId, Fragment fragment, String tagFragmentName, Bundle bundle) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Arguments are set before add, while the fragment is not yet attached, which setArguments
        // requires.
        fragment.setArguments(bundle);
        ft.add(frameId, fragment, tagFragmentName);
        ft.commit();
    }

    /**
     * 隐藏软键盘
     */
    public void hiddenKeyboard() {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs the focused view's window token, so with no focused view or no token
        // nothing happens; HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with
        // SHOW_FORCED.
        if (imm.isActive() && this.getCurrentFocus() != null) {
            if (this.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    protected void setGABasics(String username, String screennames, String memberType) {
        // Values put with set stay on the shared tracker and go with every later hit from any
        // helper, not just this screen view; &uid is the user id and &cd8 and &cd9 are custom
        // dimensions 8 and 9.
        Tracker mTracker = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        // Advertising id collection is switched on again before every screen report.
        mTracker.enableAdvertisingIdCollection(true);
        mTracker.set("&uid", username);
        mTracker.setScreenName(screennames);
        mTracker.set("&cd8", screennames);
        mTracker.set("&cd9", mPresenter.readGoogleId());
        // The builder's dimensions apply to this hit only; dimension 2 reads back the tracker's
        // client id (&cid), dimension 6 carries the installed version name, and dimension 9
        // repeats the value set on the tracker above.
        mTracker.send(new HitBuilders.ScreenViewBuilder()
                .setCustomDimension(1, username)
                .setCustomDimension(2, mTracker.get("&cid"))
                .setCustomDimension(5, "Android")
                .setCustomDimension(6, APKVersionCodeUtils.getVersionName(this))
                .setCustomDimension(7, memberType)
                .setCustomDimension(9,mPresenter.readGoogleId())
                .build());
    }

    /**
     * Sends a timing hit, where value is the measured duration in milliseconds as timing hits
     * define it and name fills the timing variable.
     */
    protected void setGAPageMonitor(String category, long value, String name, String label) {
        ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER)
                .send(new HitBuilders.TimingBuilder()
                        .setCategory(category)
                        .setValue(value)
                        .setVariable(name)
                        .setLabel(label)
                        .build());
    }

    /**
     * Differs from setGABasics only by sending nowFloorPath as custom dimension 8 on the hit
     * itself; the tracker-level &cd8 is still set to the screen name.
     */
    protected void setGABasicsCollection(String username, String nowFloorPath, String screennames, String memberType) {
        Tracker mTracker = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        mTracker.enableAdvertisingIdCollection(true);
        mTracker.set("&uid", username);
        mTracker.setScreenName(screennames);
        mTracker.set("&cd8", screennames);
        mTracker.set("&cd9", mPresenter.readGoogleId());
        mTracker.send(new HitBuilders.ScreenViewBuilder()
                .setCustomDimension(1, username)
                .setCustomDimension(2, mTracker.get("&cid"))
                .setCustomDimension(5, "Android")
                .setCustomDimension(6, APKVersionCodeUtils.getVersionName(this))
                .setCustomDimension(7, memberType)
                .setCustomDimension(8, nowFloorPath)
                .setCustomDimension(9,mPresenter.readGoogleId())
                .build());
    }

    protected void setGAProductShow(final String productId, final String productName, final String category,
                                    final String category2, final String price, final int location, final String liststate, final String username, String screennames) {
        Tracker mTracker = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        // price must be decimal text such as "12.5": Double.valueOf throws on null or non-numeric
        // input before anything is sent. Brand is fixed, quantity is always 1, and location
        // becomes the product's position in list liststate.
        Product mproduct = new Product()
                .setId(productId)
                .setName(productName)
                .setBrand("DRAVETRA")
                .setCategory(category)
                .setVariant(category2)
                .setPrice(Double.valueOf(price))
                .setPosition(location)
                .setQuantity(1);
        // Non-interaction keeps an impression from counting as user engagement, and username is
        // sent as the event category.
        mTracker.send(new HitBuilders.EventBuilder()
                .addImpression(mproduct, liststate)
                .setCategory(username)
                .setAction("Impression")
                .setLabel(screennames)
                .setNonInteraction(true)
                .build());
    }

    protected void setGAProductClick(String productId, String productName, String category,
                                     String category2, String price, int quantity, int location, String liststate, String username, String screennames) {
        Tracker mTracker = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        Product product = new Product()
                .setId(productId)
                .setName(productName)
                .setBrand("DRAVETRA")
                .setCategory(category)
                .setVariant(category2)
                .setPrice(Double.valueOf(price))
                .setQuantity(quantity)
                .setPosition(location);

        // The click action is tied to liststate so the click is credited to the same list the
        // impression was reported for.
        ProductAction mproductaction = new ProductAction("click").setProductActionList(liststate);

        mTracker.send(new HitBuilders.EventBuilder()
                .addProduct(product)
                .setProductAction(mproductaction)
                .setCategory(username)
                .setAction("Click")
                .setLabel(screennames)
                .build());
    }

    protected void setGAProductClick_New(String productId, String productName, String category,
                                         String category2, String price, int location, String liststate, String username, String screennames) {
        Tracker mTracker = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(username)
                .setAction("Click_YouMayAlsoLike")
                .setLabel(screennames)
                .build());
    }

    protected void setGAProductDetailShow(String productId, String productName, String category,
                                          String category2, String price, int quantity, int location, String liststate, String username, String screennames) {
        Tracker mTracker = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        // Same parsing rule as the impression helper: a price that is not numeric text throws
        // before the hit is built.
        Product mproduct = new Product()
                .setId(productId)
                .setName(productName)
                .setBrand("DRAVETRA")
                .setCategory(category)
                .setVariant(category2)
                .setPrice(Double.valueOf(price))
                .setQuantity(quantity)
                .setPosition(location);
        // The detail action carries liststate as its list; the hit is non-interaction because it
        // reports a product being viewed, not a tap.
        ProductAction mpaction = new ProductAction("detail").setProductActionList(liststate);
        mTracker.send(new HitBuilders.EventBuilder()
                .addProduct(mproduct)
                .setProductAction(mpaction)
                .setCategory(username)
                .setAction("ProductDetailView")
                .setLabel(screennames)
                .setNonInteraction(true)
                .build());
    }

    // 加购
    protected void setGAProductAddBag(String productId, String productName, String category, String attributes,
                                      String price, int quantity, int location, String liststate, String username, String screennames) {
        Tracker mTracker = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        // attributes fills the variant and quantity is the number added; price is parsed from
        // text, so it must be numeric.
        Product mproduct = new Product()
                .setId(productId)
                .setName(productName)
                .setBrand("DRAVETRA")
                .setCategory(category)
                .setVariant(attributes)
                .setPrice(Double.valueOf(price))
                .setQuantity(quantity)
                .setPosition(location);
        // The add action carries liststate so the add is credited to the list the product came
        // from.
        ProductAction mpaction = new ProductAction("add").setProductActionList(liststate);
        mTracker.send(new HitBuilders.EventBuilder()
                .addProduct(mproduct)
                .setProductAction(mpaction)
                .setCategory(username)
                .setAction("AddToCart")
                .setLabel(screennames)
                .build());
    }

    protected void setGAProductRemoveBag(String productId, String productName, String category, String attributes,
                                         String price, int quantity, int location, String liststate, String username, String screennames) {
        Tracker mTracker = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        Product mproduct = new Product()
                .setId(productId)
                .setName(productName)
                .setBrand("DRAVETRA")
                .setCategory(category)
                .setVariant(attributes)
                .setPrice(Double.valueOf(price))
                .setQuantity(quantity)
                .setPosition(location);
        // Unlike the add path, the remove action carries no product list.
        ProductAction mpaction = new ProductAction("remove");
        mTracker.send(new HitBuilders.EventBuilder()
                .addProduct(mproduct)
                .setProductAction(mpaction)
                .setCategory(username)
                .setAction("Delete")
                .setLabel(screennames)
                .build());
    }

    //结帐过程
    protected void setGACheckout(List<GAProductBean> mlist, String liststate, String GAcategory, String label, int step) {
        Tracker mTracker = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        // step is passed straight through as the checkout step and the caller's category and label
        // are used as given.
        ProductAction ProductAction = new ProductAction("checkout")
                .setProductActionList(liststate)
                .setCheckoutStep(step);
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .setProductAction(ProductAction)
                .setCategory(GAcategory)
                .setAction("Click")
                .setLabel(label);
        // Each bean becomes one product whose position is its index, so the first item is 0 and
        // the third is 2; an empty list sends the checkout action with no products. Prices come
        // already numeric from getGa_price, so nothing is parsed here.
        for (int i = 0; i < mlist.size(); i++) {
            GAProductBean bean = mlist.get(i);
            builder.addProduct(new Product()
                    .setId(bean.getId_product())
                    .setName(bean.getName())
                    .setBrand("DRAVETRA")
                    .setCategory(bean.getCategory())
                    .setVariant(bean.getAtrributes())
                    .setPrice(bean.getGa_price())
                    .setQuantity(bean.getQuantity())
                    .setPosition(i));
        }
        mTracker.send(builder.build());
    }

    protected void setGAStartCheckout(List<GAProductBean> mlist, String coupon, String liststate) {
        Tracker mTracker = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        // Always checkout step 1 with the option text "Option", under the fixed ecommerce category
        // and begin_checkout action.
        ProductAction ProductAction = new ProductAction("checkout")
                .setProductActionList(liststate)
                .setCheckoutStep(1)
                .setCheckoutOptions("Option");
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .setProductAction(ProductAction)
                .setCategory("ecommerce")
                .setAction("begin_checkout");
        for (int i = 0; i < mlist.size(); i++) {
            GAProductBean bean = mlist.get(i);
            // The coupon code is set on every product, and bean.getColor() fills the variant, not
            // the attributes as in the other checkout helpers.
            builder.addProduct(new Product()
                    .setId(bean.getId_product())
                    .setName(bean.getName())
                    .setBrand("DRAVETRA")
                    .setCategory(bean.getCategory())
                    .setVariant(bean.getColor())
                    .setPrice(bean.getGa_price())
                    .setCouponCode(coupon)
                    .setQuantity(bean.getQuantity())
                    .setPosition(i));
        }
        mTracker.send(builder.build());
    }

    protected void setGACheckoutProcedure(List<GAProductBean> beans_add_bug, String liststate, int position, String options) {
        Tracker mTracker = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        // Like setGAStartCheckout but with a caller-chosen step and option text, no coupon, and
        // attributes as the variant.
        ProductAction ProductAction = new ProductAction("checkout")
                .setProductActionList(liststate)
                .setCheckoutStep(position)
                .setCheckoutOptions(options);
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .setProductAction(ProductAction)
                .setCategory("ecommerce")
                .setAction("checkout_progress");
        for (int i = 0; i < beans_add_bug.size(); i++) {
            GAProductBean bean = beans_add_bug.get(i);
            builder.addProduct(new Product()
                    .setId(bean.getId_product())
                    .setName(bean.getName())
                    .setBrand("DRAVETRA")
                    .setCategory(bean.getCategory())
                    .setVariant(bean.getAtrributes())
                    .setPrice(bean.getGa_price())
                    .setQuantity(bean.getQuantity())
                    .setPosition(i));
        }
        mTracker.send(builder.build());
    }

    protected void setCommodityTransaction(Product mproduct, String liststate, String transid,
                                           String affiliation, String tax, String shipping, String revenue, String couponCode) {
        Tracker mTracker = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        // tax, shipping and revenue arrive as text and are parsed with Double.valueOf, so each
        // must be numeric; one bad value throws before the hit is sent. Only the single given
        // product is attached.
        ProductAction mpaction = new ProductAction("purchase")
                .setProductActionList(liststate)
                .setTransactionId(transid)
                .setTransactionAffiliation(affiliation)
                .setTransactionTax(Double.valueOf(tax))
                .setTransactionShipping(Double.valueOf(shipping))
                .setTransactionRevenue(Double.valueOf(revenue))
                .setTransactionCouponCode(couponCode);
        mTracker.send(new HitBuilders.EventBuilder()
                .addProduct(mproduct)
                .setProductAction(mpaction)
                .setCategory("ecommerce")
                .setAction("purchase")
                .setNonInteraction(true)
                .build());
    }

    // 支付成功
    protected void setGACommodityTransaction(List<GAProductBean> beans_add_bug, String liststate, String transid,
                                             String affiliation, double tax, double shipping, double revenue, String couponCode) {
        Tracker mTracker = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        // The amounts are already doubles, so no parsing can fail here, unlike
        // setCommodityTransaction.
        ProductAction mpaction = new ProductAction("purchase")
                .setProductActionList(liststate)
                .setTransactionId(transid)
                .setTransactionAffiliation(affiliation)
                .setTransactionTax(tax)
                .setTransactionShipping(shipping)
                .setTransactionRevenue(revenue)
                .setTransactionCouponCode(couponCode);
        // A fixed payment-success category and label are used, and the hit is non-interaction, so
        // it does not count as a user tap.
        HitBuilders.EventBuilder builder =
                new HitBuilders.EventBuilder()
                        .setProductAction(mpaction)
                        .setCategory("ECO_App_PaymentSuccess")
                        .setAction("Click")
                        .setLabel("PaymentSuccess")
                        .setNonInteraction(true);
        // Every bean is added with its index as position and attributes as the variant, as in
        // setGACheckout.
        for (int i = 0; i < beans_add_bug.size(); i++) {
            GAProductBean bean = beans_add_bug.get(i);
            builder.addProduct(new Product()
                    .setId(bean.getId_product())
                    .setName(bean.getName())
                    .setBrand("DRAVETRA")
                    .setCategory(bean.getCategory())
                    .setVariant(bean.getAtrributes())
                    .setPrice(bean.getGa_price())
                    .setQuantity(bean.getQuantity())
                    .setPosition(i));
        }
        mTracker.send(builder.build());
    }

    /**
     * Sends action Click with no value, whereas setRecordReturn sends action click with a value of
     * 1; the two helpers differ only in these fields.
     */
    public void setCheckoutRecordReturn(String target, String label) {
        ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER)
                .send(new HitBuilders.EventBuilder()
                        .setCategory(target)
                        .setAction("Click")
                        .setLabel(label)
                        .build());
    }

    /**
     * GA上报记录
     *
     * @param category 上报分类
     * @param label    点击节点
     */
    public void setRecordReturn(String category, String label) {
        ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER)
                .send(new HitBuilders.EventBuilder()
                        .setCategory(category)
                        .setAction("click")
                        .setLabel(label)
                        .setValue(1)
                        .build());
    }

    /**
     * 圈子
     */
    protected void setGaCommunity(String category, String label, String screenName) {
        Tracker mTracker = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        // setScreenName changes the shared tracker, so later hits from other helpers also carry
        // this screen name until it is set again.
        mTracker.setScreenName(screenName);
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction("Click")
                .setLabel(label)
                .build());
    }

    protected void setGACommon(String category, String action, String label, boolean nonInteraction) {
        Tracker mTracker = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label);

        // Passing false leaves the builder's default, so the flag can only switch non-interaction
        // on.
        if (nonInteraction)
            builder.setNonInteraction(nonInteraction);
        mTracker.send(builder.build());
    }

    protected void setGACommonPromotion(String promotionId, String promotionName, String promotionCreative,
                                        String promotionPosition, String category, String label) {
        Tracker mTracker = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        // Reports a promotion impression: all four promotion fields are sent as the given strings,
        // with a view action and non-interaction so the impression does not count as engagement.
        Promotion promotion = new Promotion()
                .setId(promotionId)
                .setName(promotionName)
                .setCreative(promotionCreative)
                .setPosition(promotionPosition);
        mTracker.send(new HitBuilders.EventBuilder()
                .addPromotion(promotion)
                .setPromotionAction("view")
                .setCategory(category)
                .setAction("Impression")
                .setLabel(label)
                .setNonInteraction(true)
                .build());
    }

    public void facebookEvents(String re, double price, Bundle bundle) {
    }

    public void setBranchEventProductRelated(
            Context context,
            BRANCH_STANDARD_EVENT branch_event,
            Double priceStr,
            String productName,
            Double quantity,
            String s7,
            String sku,
            String color_size
    ) {
        // logEvent runs on an IO thread and its boolean result is emitted, then observed on the
        // main thread, where neither the result nor an error is acted on.
        Flowable.create((FlowableOnSubscribe<Boolean>) e -> {
            BranchUniversalObject buo = new BranchUniversalObject()
                    .setContentMetadata(new ContentMetadata().setPrice
                            (priceStr, CurrencyType.USD).setProductBrand("dravetra")
                            .setProductName(productName).setSku(sku)
                            .setProductVariant(color_size).setQuantity(quantity));
            // Currency is fixed to USD on both the content metadata and the event itself.
            e.onNext(new BranchEvent(branch_event).setCurrency(CurrencyType.USD).addContentItems(buo).logEvent(context));
            e.onComplete();
        }, BackpressureStrategy.ERROR).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {

                }, throwable -> {

                });
    }

    public void setBranchEventCommerce_purchase(
            Context context,
            BRANCH_STANDARD_EVENT branch_event,
            List<BranchUniversalObject> Buos,
            String couponCode,
            String description,
            double totalShip,
            double totalTax,
            double totalPrice,
            String transactionId) {
        Flowable.create((FlowableOnSubscribe<Boolean>) e -> {
            // Buos lists the order's items; coupon, description, shipping, tax and revenue are
            // sent as given in USD, and transactionId identifies the order.
            e.onNext(new BranchEvent(branch_event)
                    .setCoupon(couponCode)
                    .setCurrency(CurrencyType.USD)
                    .setDescription(description)
                    .setShipping(totalShip)
                    .setTax(totalTax)
                    .setRevenue(totalPrice)//revenue
                    .addContentItems(Buos)//这个是buo格式
                    .setTransactionID(transactionId)//这个是订单编号
                    .logEvent(context));
            e.onComplete();
        }, BackpressureStrategy.ERROR).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    public void setBranchEventWithoutBUO(Context context, BRANCH_STANDARD_EVENT event, String description) {
        Flowable.create((FlowableOnSubscribe<Boolean>) e -> {
            // A standard event carrying only a description, with no content items.
            e.onNext(new BranchEvent(event).setDescription(description).logEvent(context));
            e.onComplete();
        }, BackpressureStrategy.ERROR).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {

                }, throwable -> {

                });
    }

    public void setBranchEventCustom(Context context, String event) {
        Flowable.create((FlowableOnSubscribe<Boolean>) e -> {
            // event is a custom event name string, not one of the standard event constants.
            e.onNext(new BranchEvent(event).logEvent(context));
            e.onComplete();
        }, BackpressureStrategy.ERROR).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {

                }, throwable -> {

                });
    }

    /**
     * Runs when Branch session setup finishes; only a null error leads to routing, and any error
     * message is just logged.
     */
    public Branch.BranchReferralInitListener branchReferralInitListener = new Branch.BranchReferralInitListener() {
        @Override
        public void onInitFinished(JSONObject referringParams, BranchError error) {
            if (error == null) {
                try {
                    // getString and getBoolean throw JSONException when a key is missing, so a
                    // payload lacking toPage, id or +clicked_branch_link opens nothing, yet the
                    // params are still logged afterwards.
                    String toPage = referringParams.getString("toPage");
                    String id = referringParams.getString("id");
                    boolean clickedBranchLink = referringParams.getBoolean("+clicked_branch_link");

                    // Routing needs a non-empty toPage, a non-empty id and a true click flag, and
                    // only productdetail and collection are handled. Example: toPage
                    // productdetail, id 123 and a true flag open ProductDetailActivity with p_id
                    // 123; any other page name is ignored.
                    if (!TextUtils.isEmpty(toPage)) {
                        if (!TextUtils.isEmpty(id)) {
                            if (clickedBranchLink) {
                                if (toPage.equals("productdetail")) {
                                    // The intent is built with App's current activity as its
                                    // context but started through this one; the full params JSON
                                    // goes along as value, and isBranch marks the deep-link
                                    // origin.
                                    Intent intent = new Intent(App.getInstance().getActivity(), ProductDetailActivity.class);
                                    intent.putExtra("p_id", id);
                                    intent.putExtra("isBranch",true);
                                    intent.putExtra("value", referringParams.toString());
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } else if (toPage.equals("collection")) {
                                    Intent intent = new Intent(App.getInstance().getActivity(), CategoryActivity.class);
                                    intent.putExtra("cg_Id", id);
                                    intent.putExtra("isBranch",true);
                                    intent.putExtra("value", referringParams.toString());
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }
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

    @Override
    protected void onResume() {
        super.onResume();
        // ToastUtil.message and type are static, so a message set before this page resumes is
        // shown here. Type 0 is normal, 1 success and 2 failure; any other type shows nothing.
        // Both fields are cleared either way so the same message is not shown again.
        if (!TextUtils.isEmpty(ToastUtil.message)) {
            switch (ToastUtil.type) {
                case 0:
                    ToastUtil.showNormal_custom_time(this, ToastUtil.message, 2);
                    break;
                case 1:
                    ToastUtil.showSuccess_custom_time(this, ToastUtil.message, 2);
                    break;
                case 2:
                    ToastUtil.showFail_custom_time(this, ToastUtil.message, 2);
                    break;
            }
            ToastUtil.message = "";
            ToastUtil.type = 0;
        }

        // Screen views and the page's track events are reported on every resume.
        if (!TextUtils.isEmpty(getFirebaseScreenName())) {
            // Runs only for a non-empty screen name, which the default hook never returns; the
            // user token and A/B test name go along with the screen info.
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logScreenInfo(getFirebaseScreenName(), "",
                    mPresenter.getUserToken(), getAbTestName());
        }
        if (getTrackEventBuilder() != null) {
            // A page opts in by returning a builder; the hook is called a second time to pass it
            // on.
            DravetraAnalysisManager.getDravetraAnalysisFactory().fillTrackParams(getTrackEventBuilder());
        }
        if (reportDravetraChatEvent() != null) {
            DravetraAnalysisManager.getDravetraAnalysisFactory().fillTrackParams(reportDravetraChatEvent());
        }
        if (getGA4ScreenName() != null) {
            // getGA4ScreenName is called again for both fields, so a page that returned a bean for
            // the check must keep returning a non-null bean.
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logScreenView(getGA4ScreenName().getScreenName(),
                    getGA4ScreenName().getScreenClass());
        }
        // The one-second count for a timed popup rule restarts from zero on each resume.
        if (getAutoPopupRuleId() != null && AutoPopupWindowManager.getInstance().hasRuleCondition(getAutoPopupRuleId())) {
            // Counting needs a rule id and a condition the manager holds for it. Resetting to zero
            // drops time shown before a pause: shown 4 s, paused and resumed, the next tick
            // reports 1, not 5.
            autoPopupCountTime = 0;
            autoPopupHandler.sendEmptyMessageDelayed(AUTO_POPUP_TIME_COUNT_MESSAGE, 1000);
        }
        // Both popup checks run on every resume after the timer setup, and each returns at once
        // when its page-id hook gives null.
        checkAutoPopupConditions();
        checkSubscribePopupConditions();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the count while the page is hidden; onResume restarts it from zero.
        autoPopupHandler.removeMessages(AUTO_POPUP_TIME_COUNT_MESSAGE);
    }

    /**
     * Message code used only by this handler, by onResume and by onPause.
     */
    private static final int AUTO_POPUP_TIME_COUNT_MESSAGE = 54321;

    /**
     * Seconds counted since the last resume, written only by onResume and the handler, both on the
     * main thread.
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
            // The no-argument Handler binds to the looper of the thread that builds the activity,
            // the main thread, so ticks never run alongside onResume. Each tick adds one second
            // and asks the manager; true ends the chain, false schedules another tick in 1000 ms.
            // Example: if the third call returns true, ticks stop with the count at 3.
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
     * False lets the page's content go under the status bar.
     */
    public boolean showStatusBar() {
        return true;
    }

    public String getFirebaseScreenName() {
        // Empty by default, so onResume skips the Firebase screen report unless a page overrides
        // this.
        return "";
    }

    public FirebaseScreenBean getGA4ScreenName() {
        // null by default, which skips the GA4 screen view in onResume.
        return null;
    }

    public String getAbTestName() {
        // Sent with the Firebase screen info; empty by default.
        return "";
    }

    public TrackEventBuilder getTrackEventBuilder() {
        // A non-null builder is handed to fillTrackParams on every resume; null skips the report.
        return null;
    }

    public TrackEventBuilder reportDravetraChatEvent() {
        // Same contract as getTrackEventBuilder, reported right after it on each resume.
        return null;
    }

    public Integer getAutoPopupPageId() {
        // Page id for rule-based popups; null makes checkAutoPopupConditions return at once.
        return null;
    }

    public Integer getAutoPopupRuleId() {
        // Rule whose condition receives the seconds count; null turns off the timer in onResume.
        return null;
    }

    /**
     * Pages with an auto popup page id get the manager's rules for it in checkShowAutoPopupWindow.
     */
    public void checkAutoPopupConditions() {
        if (getAutoPopupPageId() == null) {
            return;
        }
        // Rules are looked up on every call; a null or empty list skips the hook, so
        // checkShowAutoPopupWindow only ever receives at least one rule.
        List<PopupWindowRuleListBean.RuleListBean> ruleBeans = AutoPopupWindowManager.getInstance().getRulesForPage(getAutoPopupPageId());
        if (ruleBeans == null || ruleBeans.size() == 0) {
            return;
        }
        checkShowAutoPopupWindow(ruleBeans);
    }

    /**
     * Does nothing unless overridden; called only with a non-empty rule list.
     */
    public void checkShowAutoPopupWindow(List<PopupWindowRuleListBean.RuleListBean> ruleBeans) {
    }

    public Integer getSubscribePopupPageId() {
        // null turns off the subscribe popup check.
        return null;
    }

    /**
     * Pages with a subscribe popup page id get the popup to show in checkShowSubscribePopupWindow.
     */
    public void checkSubscribePopupConditions() {
        if (getSubscribePopupPageId() == null) {
            return;
        }
        // The manager returns at most one popup for the page; null means there is nothing to show.
        TopPopInfoBean.PopupBean popupBean = SubscribePopupWindowManager.getInstance().getPopupToShow(getSubscribePopupPageId());
        if (popupBean == null) {
            return;
        }
        checkShowSubscribePopupWindow(popupBean);
    }

    /**
     * Does nothing unless overridden; called only with a non-null popup.
     */
    public void checkShowSubscribePopupWindow(TopPopInfoBean.PopupBean popupBean) {
    }

    /**
     * The US, FR, UK, CA, NZ and AU sites open their help page in CMSActivity, with the user's
     * email in the query when there is one; other sites open the chat window.
     */
    public void goToChatActivity() {
        // Site ids are compared as strings with TextUtils.equals, so a null id or any id outside
        // the six listed takes the chat branch.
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
            // The chat window receives the visitor's nickname and email from the presenter plus
            // fixed group, licence and parameter extras.
            Intent chatActivity = new Intent(this, ChatWindowActivity.class);
            chatActivity.putExtra("KEY_GROUP_ID", "4");
            chatActivity.putExtra("KEY_LICENCE_NUMBER", "YOUR_LIVECHAT_LICENCE_NUMBER");
            chatActivity.putExtra("KEY_VISITOR_NAME", mPresenter.readNickName());
            chatActivity.putExtra("KEY_VISITOR_EMAIL", mPresenter.getUserEmail());
            chatActivity.putExtra("myParam", "Android Rules!");
            startActivity(chatActivity);
        }
    }

    public void addFragmentToStack(int frameId, Fragment fragment, boolean addToBackStack, String tagFragmentName) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Unlike openFragment, no transition is set, and the add can go on the back stack without
        // a name, so a back press then removes this fragment.
        if (addToBackStack) ft.addToBackStack(null);
        ft.add(frameId, fragment, tagFragmentName);
        ft.commit();
    }

    public void communityChangeEvent(int type, int postsType, String id, boolean isCancel) {
        // type picks the event: 0 like, 1 favourite, 2 follow, 3 comment; any other value posts
        // nothing. isCancel is copied as given into the like, favourite or follow flag, and the
        // comment event carries only id and type.
        if (type == 0) {
            CommunityLikeEvent item = new CommunityLikeEvent();
            item.setId(id);
            item.setLike(isCancel);
            item.setType(postsType);
            // Posted on the default EventBus, so every subscriber registered for that event class
            // receives it.
            EventBus.getDefault().post(item);
        } else if (type == 1) {
            CommunityFavEvent item = new CommunityFavEvent();
            item.setId(id);
            item.setFav(isCancel);
            item.setType(postsType);
            EventBus.getDefault().post(item);
        } else if (type == 2) {
            CommunityFollowEvent item = new CommunityFollowEvent();
            item.setId(id);
            item.setFollow(isCancel);
            item.setType(postsType);
            EventBus.getDefault().post(item);
        } else if (type == 3) {
            CommunityCommentEvent item = new CommunityCommentEvent();
            item.setId(id);
            item.setType(postsType);
            EventBus.getDefault().post(item);
        }
    }

    public void communityFavesDeleteEvent(String id, int type) {
        // Broadcasts the removal of a favourite with its id and type on the default bus.
        CommunityFavesDeleteEvent item = new CommunityFavesDeleteEvent();
        item.setId(id);
        item.setType(type);
        EventBus.getDefault().post(item);
    }

    public void communityVoteEvent(CommunityVoteBean communityVoteBean, String productId) {
        // Copies the vote id, both product rates and the choice counts from the bean, while
        // productId comes from the caller.
        CommunityVoteEvent item = new CommunityVoteEvent();
        item.setId(communityVoteBean.getVoteId());
        item.setProductId(productId);
        item.setRate_1(communityVoteBean.getOneProductRate());
        item.setRate_2(communityVoteBean.getTwoProductRate());
        item.setChoiceSum(communityVoteBean.getChoiceSum());
        item.setOneChoiceNum(communityVoteBean.getOneChoiceNum());
        item.setTwoChoiceNum(communityVoteBean.getTwoChoiceNum());
        EventBus.getDefault().post(item);
    }

    public void jumpToLogin(){
        // Opens the login page with the fixed extras l_o_r and is_from_community; this page stays
        // open underneath.
        Intent intent = new Intent(this, LoginNewActivity.class);
        intent.putExtra("l_o_r", "0");
        intent.putExtra("is_from_community", "1");
        startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept every view this activity inflates,
        // including the layouts added in onCreate.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    //===================================滚动事件======================================================================
    // The coupon icon (flCouponPg) that slides aside while the page scrolls, as in
    // BaseReactAsynFragment.

    public Handler scrollHandler = new Handler();

    public Runnable showCouponRunnable;
    /**
     * Whether the coupon icon should be visible; written through setShowCouponIv before the view
     * is updated.
     */
    public boolean isShowCouponIv = false;
    /**
     * Chooses the new-customer or returning-customer image key in showLittleCouponIv.
     */
    public boolean isNewCustomer = false;
    /**
     * True from the moment a slide-out animation starts until it ends; slideIn queues itself while
     * this is set.
     */
    public boolean isSlideOutAnimation = false;
    /**
     * True from the moment a slide-in animation starts until it ends; slideOut queues itself while
     * this is set.
     */
    public boolean isSlideInAnimation = false;
    //slideout与slidein动画锁
    public boolean pendingSlideOut = false;
    /**
     * Set when a slide was requested during the opposite animation; checkPendingAnimations clears
     * it and replays the slide once that animation ends.
     */
    public boolean pendingSlideIn = false;
    public boolean litterIconCurrentShow = false;
    /**
     * Attached to the icon image each time it is shown, so it must be set before setShowCouponIv
     * or the icon gets whatever was stored earlier.
     */
    public View.OnClickListener couponPgClickListener;

    public void showLittleCouponIv(FrameLayout flCouponPg, ImageView ivCouponPg) {
        // Null views make the call a no-op, leaving the flags as they are.
        if (flCouponPg == null || ivCouponPg == null) {
            return;
        }
        if (isShowCouponIv) {
            litterIconCurrentShow = true;
            flCouponPg.setVisibility(View.VISIBLE);
            if (isNewCustomer) {
                // The image source is looked up by translating a key for the current language, so
                // each language can show its own image.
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
     * Both flags are stored first because showLittleCouponIv reads them to decide visibility and
     * image.
     */
    public void setShowCouponIv(boolean isShowCouponIv, boolean isNewCustomer, FrameLayout flCouponPg, ImageView ivCouponPg) {
        this.isShowCouponIv = isShowCouponIv;
        this.isNewCustomer = isNewCustomer;
        showLittleCouponIv(flCouponPg, ivCouponPg);
    }

    public void slideIn(FrameLayout flCouponPg, long animationTime) {
        // During a slide-out the request is only recorded, then replayed when that animation ends.
        if (isSlideOutAnimation) {
            pendingSlideIn = true;
        } else {
            AnimatorSet animatorSet = new AnimatorSet();
            // Moves the icon from 70 dp to the right back to its resting offset of 0; dip2px
            // converts the distance for this screen's density.
            ObjectAnimator slideIconRight = ObjectAnimator.ofFloat(flCouponPg,
                    "translationX",
                    DensityUtil.dip2px(this, 70.0f),
                    0);
            animatorSet.play(slideIconRight);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Cleared before the pending check so a queued slideOut finds no running
                    // slide-in and starts at once instead of queuing again.
                    isSlideInAnimation = false;
                    checkPendingAnimations(flCouponPg, animationTime);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Set when the animator actually starts; slideOut tests this flag to decide
                    // whether to queue.
                    isSlideInAnimation = true;
                }
            });
            animatorSet.setDuration(animationTime);
            animatorSet.start();
        }
    }

    public void slideOut(FrameLayout flCouponPg, long animationTime) {
        // Mirror of slideIn: during a slide-in the request is only recorded, otherwise the icon
        // slides from 0 to 70 dp right.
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
                    // Cleared before the pending check so a queued slideIn can start immediately.
                    isSlideOutAnimation = false;
                    checkPendingAnimations(flCouponPg, animationTime);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Set when the animator actually starts; slideIn tests this flag to decide
                    // whether to queue.
                    isSlideOutAnimation = true;
                }
            });
            animatorSet.setDuration(animationTime);
            animatorSet.start();
        }
    }

    private void checkPendingAnimations(FrameLayout flCouponPg, long animationTime) {
        // Each flag is cleared before its slide is replayed so the replay is not queued twice; if
        // both were queued, slideIn is requested first, then slideOut.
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
