/*
 * Provides an abstract base activity that hosts a React Native activity delegate beside a
 * presenter-driven native screen, plus shared helpers for analytics, navigation and event posting.
 * onCreate wraps the subclass layout inside a common base layout that also holds a loading
 * overlay, attaches the presenter, starts the delegate, then calls initComponent and initData in
 * that order. Lifecycle callbacks, key events, back presses, permission results and activity
 * results go to the delegate first, and the superclass handles whatever the delegate declines.
 * Shared flags for the overlay and the status layout decide how the back key and retry clicks
 * behave. The remaining methods build Google Analytics and Branch hits from their arguments, post
 * community events on the default EventBus, and start activities or add fragments.
 */
package com.facebook.react;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.bean.CommunityVoteBean;
import com.dravetra.dravetra.core.bean.GAProductBean;
import com.dravetra.dravetra.core.eventbus.CommunityCommentEvent;
import com.dravetra.dravetra.core.eventbus.CommunityFavEvent;
import com.dravetra.dravetra.core.eventbus.CommunityFavesDeleteEvent;
import com.dravetra.dravetra.core.eventbus.CommunityFollowEvent;
import com.dravetra.dravetra.core.eventbus.CommunityLikeEvent;
import com.dravetra.dravetra.core.eventbus.CommunityVoteEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.APKVersionCodeUtils;
import com.dravetra.dravetra.core.utils.LogUtil;
import com.dravetra.dravetra.core.utils.StatusLayoutManager;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.ui.category.CategoryActivity;
import com.dravetra.dravetra.ui.detail.ProductDetailActivity;
import com.dravetra.dravetra.ui.login.LoginNewActivity;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.gms.analytics.ecommerce.Promotion;
import com.gyf.immersionbar.ImmersionBar;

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
 * Subclasses pick the presenter type and supply the layout and the setup hooks. The class
 * implements DefaultHardwareBackBtnHandler so the React layer can hand an unhandled back press
 * back to it. It implements PermissionAwareActivity so permission requests that carry a listener
 * can go through the delegate. It implements the status listener so retry and empty taps on the
 * status layout reach onReload and onEmpty.
 */
public abstract class BaseReactAsynContainerAbsActivity<P extends BasePresenter> extends DaggerAppCompatActivity implements StatusLayoutManager.OnStatusClickListener, DefaultHardwareBackBtnHandler, PermissionAwareActivity {
    /**
     * Dagger injects the presenter during super.onCreate, so it can be used from the takeView call
     * in onCreate onward. onDestroy releases it with dropView.
     */
    @Inject
    protected P mPresenter;
    /**
     * Stays null until showLoading first runs. For that reason, showContent, showEmpty and
     * showError do nothing before then.
     */
    private StatusLayoutManager statusManager;
    /**
     * Latches to true on the first showContent and is never reset. After that, showError is
     * ignored, so a later failed refresh leaves the content in place instead of swapping in the
     * error screen.
     */
    private boolean isLoaded;

    /**
     * The full-screen loading overlay looked up from the base layout. Its visibility is the guard
     * that stops showDialogLoading from running twice.
     */
    private View dialogView;

    /**
     * Holds the animated loading GIF. The GIF is reloaded each time the overlay goes from hidden
     * to visible.
     */
    private ImageView dialogImageView;
    /**
     * True while the overlay is shown. Only while this is true does onKeyDown take the back key
     * for the overlay.
     */
    private boolean isDialogShow;
    /**
     * When false, the overlay was opened by showPayDialogLoading, and a back press is consumed but
     * does not close it.
     */
    private boolean isDialogCancel;//支付的Loading
    AppEventsLogger logger;// Facebook 自定义事件

    /**
     * Returns the layout resource id that onCreate inflates into the base parent. It is called
     * once per onCreate.
     */
    protected abstract int setContentView();

    /**
     * Runs last in onCreate, after initComponent. Views, ButterKnife bindings and the presenter's
     * view are all in place by then.
     */
    protected abstract void initData();

    /**
     * Receives the same saved state bundle that onCreate got. It runs before initData.
     */
    protected abstract void initComponent(Bundle savedInstanceState);

    /**
     * Called from onRetryClick after the status layout has switched back to its loading state.
     * Implementations should restart the load that failed.
     */
    protected abstract void onReload();

    /**
     * Default no-op for taps on the empty state. Subclasses override it to react.
     */
    protected void onEmpty() {

    }

    /**
     * Handles the result of Branch session initialisation. With no error, it routes a clicked link
     * to a product or collection screen, using the link's "toPage" and "id" parameters.
     */
    public Branch.BranchReferralInitListener branchReferralInitListener = new Branch.BranchReferralInitListener() {
        @Override
        public void onInitFinished(JSONObject referringParams, BranchError error) {
            // On error, the else branch only logs the error message, and no navigation happens.
            if (error == null) {
                // params are the deep linked params associated with the link that the user clicked -> was re-directed to this app
                // params will be empty if no data found
                try {
                    // JSONObject.getString and getBoolean throw JSONException when a key is
                    // missing. A link that lacks "toPage", "id" or the click flag therefore lands
                    // in the catch block and opens nothing.
                    String toPage = referringParams.getString("toPage");
                    String id = referringParams.getString("id");
                    boolean clicked_branch_link = referringParams.getBoolean( "+clicked_branch_link");
                    // All three conditions must hold. Example: toPage "collection", id "42" and a
                    // true click flag open CategoryActivity with cg_Id "42". Any toPage other than
                    // the two handled values opens nothing.
                    if (!TextUtils.isEmpty(toPage)&&!TextUtils.isEmpty(id)&&clicked_branch_link){
                        if (toPage.equals("productdetail")){//给商城
                             // The intent's context is the activity returned by
                             // App.getInstance().getActivity(), but it is started from this
                             // activity. NEW_TASK lets the start work from whichever context holds
                             // the intent.
                             Intent intent = new Intent(App.getInstance().getActivity(), ProductDetailActivity.class);
                             intent.putExtra("p_id", id);
                             intent.putExtra("isBranch", true);
                             // The whole parameter object goes along as a JSON string, so the
                             // target screen can read the rest of the link data.
                             intent.putExtra("value",referringParams.toString());
                             intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                             startActivity(intent);
                        }else if (toPage.equals("collection")){//给商城
                            Intent intent = new Intent(App.getInstance().getActivity(), CategoryActivity.class);
                            intent.putExtra("cg_Id", id);
                            intent.putExtra("isBranch", true);
                            intent.putExtra("value",referringParams.toString());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }
                } catch (JSONException e) {
                    // Parse failures are only printed. The log line below still runs afterwards.
                    e.printStackTrace();
                }
                // Runs whether navigation happened or not, so every successful init logs its
                // parameters.
                Log.i("BRANCH SDK", referringParams.toString());
            } else {
                Log.i("BRANCH SDK", error.getMessage());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The shared base layout is set first. It supplies base_parent and the loading overlay
        // views that the next lines look up.
        setContentView(R.layout.activity_base);
        RelativeLayout base_parent = findViewById(R.id.base_parent);
        // The subclass layout is added at index 0, so it is the base parent's first child.
        // Children already in the base layout are drawn over it, and it fills the parent in both
        // directions.
        base_parent.addView(LayoutInflater.from(this).inflate(setContentView(), null), 0, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        dialogView = this.findViewById(R.id.dialog_loading);
        dialogImageView = this.findViewById(R.id.dialog_loading_img);

        // The empty listener makes the overlay clickable. While the overlay is visible it consumes
        // touches, so taps do not reach the content underneath.
        dialogView.setOnClickListener(v -> {

        });

        // Configures a white status bar that fits system windows. Dark status-bar icons are
        // switched on automatically when the bar color is light enough, with 0.3 as the threshold
        // passed in.
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorWhite)
                .fitsSystemWindows(true)
                .autoStatusBarDarkModeEnable(true, 0.3f)
                .init();

        // Binding must follow the inflation above, because ButterKnife looks up views that only
        // exist once the subclass layout is in the tree.
        ButterKnife.bind(this);
        // The presenter gets its view before initComponent and initData, so both hooks may call
        // presenter methods that report back to the view.
        mPresenter.takeView(this);

        // The delegate is started after the native views and the presenter are set up, but before
        // the subclass hooks run.
        mDelegate.onCreate(null);
        initComponent(savedInstanceState);
        initData();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event){
        // The delegate gets the first chance. The superclass only sees the event when the delegate
        // returns false.
        return mDelegate.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event){
        // Same delegate-first rule as onKeyUp, applied to long presses.
        return mDelegate.onKeyLongPress(keyCode, event) || super.onKeyLongPress(keyCode, event);
    }

    @Override
    public void invokeDefaultOnBackPressed(){
        // Calls the superclass directly and skips this class's onBackPressed, so the delegate is
        // not asked about the same back press a second time.
        super.onBackPressed();
    }

    @Override
    public void onNewIntent(Intent intent){
        // The superclass only handles the intent if the delegate reports it did not consume it.
        if (!mDelegate.onNewIntent(intent)) {
            super.onNewIntent(intent);
        }
    }



    @Override
    public void requestPermissions(
            final String[] permissions,
            final int requestCode,
            final PermissionListener listener){
        // Every request carrying a listener goes through the delegate. The result comes back
        // through onRequestPermissionsResult below.
        mDelegate.requestPermissions(permissions, requestCode, listener);
    }

    @Override
    public void onRequestPermissionsResult(
            final int requestCode,
            final String permissions[],
            final int[] grantResults) {
        // The superclass gets the result first so fragments still receive it. The delegate then
        // receives the same arrays.
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        mDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPause(){
        super.onPause();
        // The delegate pauses after the activity's own onPause has run.
        mDelegate.onPause();
    }

    @Override
    public void onBackPressed(){
        // The delegate gets the first chance, for example to let the React layer handle back.
        // Otherwise the default back behaviour runs.
        if (!mDelegate.onBackPressed()) {
            super.onBackPressed();
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // The superclass dispatches first, then the delegate receives the same result.
        mDelegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Order is superclass, then delegate, then presenter. The presenter stays attached until
        // the delegate has been torn down.
        mDelegate.onDestroy();

        mPresenter.dropView();
        LogUtil.i(getLocalClassName() + " onDestroy");
    }

    /**
     * 加载框显示时按返回键只关闭加载框（支付的Loading不关闭）
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the loading overlay is visible, the back key never reaches the delegate or the
        // superclass. A normal overlay closes, and a payment overlay (isDialogCancel false) stays
        // open while the press is still consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && isDialogShow) {
            if (isDialogCancel) {
                cancelDialogLoading();
            }
            return true;
        }
        // All other keys, and back with no overlay, go to the delegate first and then to the
        // superclass.
        return mDelegate.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /**
     * Final, so subclasses always reach the same manager that the delegate owns.
     */
    protected final ReactInstanceManager getReactInstanceManager() {
        return mDelegate.getReactInstanceManager();
    }

    protected void showLoading(View view) {
        // A new manager is built for the given view on every call, replacing any earlier one.
        // Retry clicks then reach this activity through onRetryClick.
        statusManager = new StatusLayoutManager(view);
        statusManager.setOnStatusClickListener(this);

        statusManager.showLoading();
    }

    protected void showContent() {
        if (statusManager != null) {
            statusManager.showContent();
            // Marks the screen as loaded at least once, which stops any later showError.
            isLoaded = true;
        }
    }

    protected void showEmpty(Object... params) {
        if (statusManager != null) {
            // The varargs are passed through unchanged for the manager to use in the empty state.
            statusManager.showEmpty(params);
        }
    }

    protected void showError() {
        // Example: showLoading then showError shows the error screen. showLoading, showContent,
        // then showError leaves the content visible because isLoaded is true.
        if (statusManager != null && !isLoaded) {
            statusManager.showError();
        }
    }

    /**
     * 显示加载框
     */
    public void showDialogLoading() {
        // Returning early keeps the flags as they are. A normal request made while a payment
        // overlay is visible does not make it back-cancelable again.
        if (dialogView.getVisibility() == View.VISIBLE) {
            return;
        }
        dialogView.setVisibility(View.VISIBLE);
        // The GIF is loaded into the image each time the overlay becomes visible.
        ImageLoader.loadLocalGif(this, R.drawable.loading, dialogImageView);
        isDialogShow = true;
        // Every fresh show starts out cancelable by back. showPayDialogLoading clears this flag
        // right after.
        isDialogCancel = true;
    }

    /**
     * 取消加载框
     */
    public void cancelDialogLoading() {
        // Hiding is skipped when the overlay is already GONE, but isDialogShow is cleared either
        // way. isDialogCancel is left alone until the next showDialogLoading resets it.
        if (dialogView.getVisibility() != View.GONE) {
            dialogView.setVisibility(View.GONE);
        }
        isDialogShow = false;
    }

    /**
     * 支付的Loading时，不能按back键取消dialog
     */
    public void showPayDialogLoading() {
        showDialogLoading();
        // This must come after showDialogLoading, which sets the flag to true. It also runs when
        // the overlay was already visible, so calling it then turns an open normal overlay into a
        // non-cancelable one.
        isDialogCancel = false;
    }

    public void cancelPayDialogLoading() {
        // Closes the overlay the same way as the normal cancel, since the payment flag only
        // affects the back key.
        cancelDialogLoading();
    }

    @Override
    public void onRetryClick() {
        // statusManager is non-null here, because this callback is only registered inside
        // showLoading. The loading state is shown before onReload so the retry gives immediate
        // feedback.
        statusManager.showLoading();
        onReload();
    }

    @Override
    public void onEmptyClick() {
        // Forwards the empty-state tap to the overridable hook.
        onEmpty();
    }

    /**
     * 打开新的Activity
     *
     * @param activity activity顶部会栈新的activity
     */
    protected void openActivity(Class<?> activity) {
        // Starts the activity on top of this one with no extras or flags.
        Intent intent = new Intent(this, activity);
        startActivity(intent);
    }

    protected void openActivity(Class<?> activity, Bundle bundle) {
        Intent intent = new Intent(this, activity);
        // Copies every entry of the bundle into the intent as extras.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void openActivityAndCloseThis(Class<?> activity) {
        openActivity(activity);
        // finish runs after startActivity, so this activity leaves the stack once the new one has
        // been launched.
        finish();
    }

    protected void openActivityAndCloseThis(Class<?> activity, Bundle bundle) {
        openActivity(activity, bundle);
        finish();
    }

    /**
     * 打开新的Fragment
     *
     * @param toFragmentId 要替换的内容的ViewGroup
     * @param fragment     新的Fragment
     * @param tag          新的Fragment标记
     */
    protected void openFragment(int toFragmentId, Fragment fragment, String tag) {
        // Adds the fragment on top of any fragments already in the container; nothing is replaced.
        // It is not put on the back stack, so back does not remove it.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.add(toFragmentId, fragment, tag);
        // commit is asynchronous, and the platform throws IllegalStateException if it is called
        // after the activity has saved its state.
        transaction.commit();
    }

    protected void openFragment(int toFragmentId, Fragment fragment, String tag, Bundle bundle) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Arguments are attached before the transaction is committed. Any arguments the fragment
        // had before are replaced by this bundle.
        fragment.setArguments(bundle);
        transaction.add(toFragmentId, fragment, tag);
        transaction.commit();
    }

    protected void hiddenKeyboard() {
        InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        // The keyboard is hidden only when the input method is active, some view has focus, and
        // that view is attached to a window with a token. Otherwise nothing happens.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }
    }

    /**
     * GA基础调用
     *
     * @param user_id     用户ID
     * @param Screen_Name 页面名称
     * @param google_id   大谷歌ID
     */
    protected void setGABasics(String user_id, String Screen_Name, String google_id) {
        // Get tracker.
        Tracker t = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        // Settings on a Google Analytics tracker stay in effect for later hits sent through it, so
        // advertising-id collection, the user id and the screen name set here also apply to events
        // from the other helpers.
        t.enableAdvertisingIdCollection(true);// 广告追踪
        // Set screen name.
        // Where path is a String representing the screen name.
        t.set("&uid", user_id);//UserID   用户ID   带单位
        t.setScreenName(Screen_Name);
        t.set("&cd8", Screen_Name);//页面名称   带单位
        // Both &cd9 and custom dimension 9 take the presenter's stored Google id, while dimension
        // 7 takes the google_id argument.
        t.set("&cd9", mPresenter.readGoogleId());//Google ID   带单位
        // Send a screen view.
        t.send(new HitBuilders.ScreenViewBuilder()
                .setCustomDimension(1, user_id)// Google数据分析界面改下维度1 为UserID
                .setCustomDimension(2, t.get("&cid"))// Google数据分析界面改下维度2 为Client ID
                .setCustomDimension(5, "Android")// Google数据分析界面改下维度5 为平台
                .setCustomDimension(6, APKVersionCodeUtils.getVersionName(this))//Google数据分析界面改下维度6 为应用程序版本
                .setCustomDimension(7, google_id)//Google数据分析界面改下维度7 为页面名称
                .setCustomDimension(9, mPresenter.readGoogleId())//Google数据分析界面改下维度9 为GA CLIENT ID
                .build());
    }

    /**
     * GA基础调用 DefaultTracker
     *
     * @param user_id     用户ID
     * @param Screen_Name 页面名称
     * @param google_id   大谷歌ID
     */
    protected void setGABasicsCollection(String user_id, String Screen_Name, String PageName, String google_id) {
        // Get tracker.
        Tracker t = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        // Same as setGABasics, except that the tracker's screen name comes from PageName while
        // Screen_Name goes into &cd8 and custom dimension 8.
        t.enableAdvertisingIdCollection(true);// 广告追踪
        // Set screen name.
        // Where path is a String representing the screen name.
        t.set("&uid", user_id);//UserID   用户ID   带单位
        t.setScreenName(PageName);

        t.set("&cd8", Screen_Name);//页面名称   带单位
        t.set("&cd9", mPresenter.readGoogleId());//Google ID   带单位
        // Send a screen view.
        t.send(new HitBuilders.ScreenViewBuilder()
                .setCustomDimension(1, user_id)// Google数据分析界面改下维度1 为UserID
                .setCustomDimension(2, t.get("&cid"))// Google数据分析界面改下维度2 为Client ID
                .setCustomDimension(5, "Android")// Google数据分析界面改下维度5 为平台
                .setCustomDimension(6, APKVersionCodeUtils.getVersionName(this))//Google数据分析界面改下维度6 为应用程序版本
                .setCustomDimension(7, google_id)//Google数据分析界面改下维度7 为页面名称
                .setCustomDimension(8, Screen_Name)//Google数据分析界面改下维度8 为Collection 页面名称
                .setCustomDimension(9, mPresenter.readGoogleId())//Google数据分析界面改下维度9 为GA CLIENT ID
                .build());
    }

    /**
     * GA商品展示
     *
     * @param id       ID
     * @param name     广告名称
     * @param category 类型
     * @param brand    品牌
     * @param price    价格
     * @param position 位置
     * @param Label    label
     */
    protected void setGAProductShow(String id, String name, String category, String brand, String price, int position, String list, String Category, String Label) {// GA商品展示
        // Double.valueOf parses the price string, so "19.99" becomes 19.99. A string that is not a
        // number throws NumberFormatException before any hit is sent. The brand is a fixed string,
        // the brand argument becomes the variant, and the quantity is always 1.
        Tracker t = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        // Build a product and an impression.
        Product product = new Product()
                .setId(id)
                .setName(name)
                .setBrand("DRAVETRA")//品牌名
                .setCategory(category)//广告小类
                .setVariant(brand)//系列
                .setPrice(Double.valueOf(price))//价格
                .setPosition(position)//位置
                .setQuantity(1);
        // Send a product impression hit.
        t.send(new HitBuilders.EventBuilder()
                .addImpression(product, list)
                .setCategory(Category).setAction("Impression").setLabel(Label)
                .setNonInteraction(true)
                .build());
    }

    /**
     * GA商品点击
     *
     * @param id       ID
     * @param name     广告名称
     * @param category 类型
     * @param brand    品牌
     * @param price    价格
     * @param position 位置
     * @param Label    label
     */
    protected void setGAProductClick(String id, String name, String category, String brand, String price, int quantity, int position, String list, String Category, String Label) {// GA商品点击
        // The lowercase category is the product category and the capitalised Category is the event
        // category. list names the product list for the click action. A price string that does not
        // parse throws before sending.
        Tracker t = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        // Build a product and an impression.
        //定义一个商品属性
        Product mProduct = new Product()
                .setId(id)
                .setName(name)
                .setBrand("DRAVETRA")
                .setCategory(category)
                .setVariant(brand)
                .setPrice(Double.valueOf(price))
                .setQuantity(quantity)
                .setPosition(position);
        // Build the Product Action.
        ProductAction productAction = new ProductAction(ProductAction.ACTION_CLICK).setProductActionList(list);
        // Build and send the Action.
        t.send(new HitBuilders.EventBuilder()
                .addProduct(mProduct)
                .setProductAction(productAction)
                .setCategory(Category).setAction("Click").setLabel(Label)
                .build());
    }


    /**
     * GA商品点击.新商品
     *
     * @param id       ID
     * @param name     广告名称
     * @param category 类型
     * @param brand    品牌
     * @param price    价格
     * @param position 位置
     * @param Label    label
     */
    protected void setGAProductClick_New(String id, String name, String category, String brand, String price, int position, String list, String Category, String Label) {// GA商品点击
        Tracker t = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        // Only a plain event is sent, with action "Click_YouMayAlsoLike" and the given Category
        // and Label. No product or product action goes with it.
        t.send(new HitBuilders.EventBuilder()
                .setCategory(Category).setAction("Click_YouMayAlsoLike").setLabel(Label)
                .build());
    }

    /**
     * GA商品详情展示
     *
     * @param id       ID
     * @param name     广告名称
     * @param category 类型
     * @param brand    品牌
     * @param price    价格
     * @param position 位置
     * @param Label    label
     */
    protected void setGAProductDetailShow(String id, String name, String category, String brand, String price, int quantity, int position, String list, String Category, String Label) {// GA商品详情展示
        // Marked non-interaction, like the impression hit, while the click, add and remove hits
        // are interactive.
        Tracker t = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);

        // Build a product and an impression.
        //定义一个商品属性
        Product mProduct = new Product()
                .setId(id)
                .setName(name)
                .setBrand("DRAVETRA")
                .setCategory(category)
                .setVariant(brand)
                .setPrice(Double.valueOf(price))
                .setQuantity(quantity)
                .setPosition(position);

        // Build the Product Action.
        ProductAction productAction = new ProductAction(ProductAction.ACTION_DETAIL).setProductActionList(list);

        // Send a product impression hit.
        t.send(new HitBuilders.EventBuilder()
                .addProduct(mProduct)
                .setProductAction(productAction)
                .setCategory(Category).setAction("ProductDetailView").setLabel(Label)
                .setNonInteraction(true)
                .build());
    }

    /**
     * GA商品加入购物车
     *
     * @param id       ID
     * @param name     广告名称
     * @param category 类型
     * @param brand    品牌
     * @param price    价格
     * @param position 位置
     * @param Label    label
     */
    protected void setGAProductAddBag(String id, String name, String category, String brand, String price, int quantity, int position, String list, String Category, String Label) {// GA商品加入购物车
        // Same product mapping as the click hit, with an add action and the event action
        // "AddToCart".
        Tracker t = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        // Build a product and an impression.
        //定义一个商品属性
        Product mProduct = new Product()
                .setId(id)
                .setName(name)
                .setBrand("DRAVETRA")
                .setCategory(category)
                .setVariant(brand)
                .setPrice(Double.valueOf(price))
                .setQuantity(quantity)
                .setPosition(position);
        // Build the Product Action.
        ProductAction productAction = new ProductAction(ProductAction.ACTION_ADD).setProductActionList(list);
        // Build and send the Action.
        t.send(new HitBuilders.EventBuilder()
                .addProduct(mProduct)
                .setProductAction(productAction)
                .setCategory(Category).setAction("AddToCart").setLabel(Label)
                .build());
    }

    /**
     * GA商品从购物车删除
     *
     * @param id       ID
     * @param name     广告名称
     * @param category 类型
     * @param brand    品牌
     * @param price    价格
     * @param position 位置
     * @param Label    label
     */
    protected void setGAProductRemoveBag(String id, String name, String category, String brand, String price, int quantity, int position, String list, String Category, String Label) {// GA商品从购物车删除
        // Unlike the other product hits, the remove action gets no product action list, so only
        // the product, the remove action and the "Delete" event are sent.
        Tracker t = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        // Build a product and an impression.
        //定义一个商品属性
        Product mProduct = new Product()
                .setId(id)
                .setName(name)
                .setBrand("DRAVETRA")
                .setCategory(category)
                .setVariant(brand)
                .setPrice(Double.valueOf(price))
                .setQuantity(quantity)
                .setPosition(position);
        // Build the Product Action.
        ProductAction productAction = new ProductAction(ProductAction.ACTION_REMOVE);
        // Build and send the Action.
        t.send(new HitBuilders.EventBuilder()
                .addProduct(mProduct)
                .setProductAction(productAction)
                .setCategory(Category).setAction("Delete").setLabel(Label)
                .build());
    }

    /**
     * GA进行结账流程 4/5/6
     *
     * @param list              商品列表
     * @param checkOutStepLabel 进行结账步骤
     * @param Category          类别
     * @param Label             标签
     */
    protected void setGACheckout(List<GAProductBean> list, String checkOutStepLabel, String Category, String Label, int Checkout_Step) {// GA进行结账流程
        // One checkout action covers the whole cart, with the given step number and list label.
        Tracker t = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        // Build the Product Action.
        ProductAction productAction = new ProductAction(ProductAction.ACTION_CHECKOUT).setProductActionList(checkOutStepLabel).setCheckoutStep(Checkout_Step);
        // Build and send the Action.
        HitBuilders.EventBuilder mEventBuilder = new HitBuilders.EventBuilder();
        mEventBuilder.setProductAction(productAction);
        mEventBuilder.setCategory(Category).setAction("Click").setLabel(Label);
        // Positions are the 0-based list indexes. A cart of three items gets positions 0, 1 and 2.
        // An empty list still sends the checkout event, with no products.
        for (int i = 0; i < list.size(); i++) {
            Product mProduct = new Product()
                    .setId(list.get(i).getId_product())
                    .setName(list.get(i).getName())
                    .setBrand("DRAVETRA")
                    .setCategory(list.get(i).getCategory())
                    .setVariant(list.get(i).getAtrributes())
                    .setPrice(list.get(i).getGa_price())
                    .setQuantity(list.get(i).getQuantity())
                    .setPosition(i);
            mEventBuilder.addProduct(mProduct);
        }
        t.send(mEventBuilder.build());
    }

    /**
     * GA开始结账流程
     *
     * @param list 商品列表
     */
    protected void setGAStartCheckout(List<GAProductBean> list, String checkOutStepLabel, String coupon) {
        // Always records checkout step 1 with the literal option "Option", under event category
        // "ecommerce" and action "begin_checkout", with no label.
        Tracker t = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        // Build the Product Action.
        ProductAction productAction = new ProductAction(ProductAction.ACTION_CHECKOUT).setProductActionList(checkOutStepLabel)
                .setCheckoutStep(1)
                .setCheckoutOptions("Option");
        // Build and send the Action.
        HitBuilders.EventBuilder mEventBuilder = new HitBuilders.EventBuilder();
        mEventBuilder.setProductAction(productAction);
        mEventBuilder.setCategory("ecommerce").setAction("begin_checkout");
        for (int i = 0; i < list.size(); i++) {
            // This variant uses the item's color where the other checkout helpers use its
            // attributes. The same coupon is attached to every product.
            Product mProduct = new Product()
                    .setId(list.get(i).getId_product())
                    .setName(list.get(i).getName())
                    .setBrand("DRAVETRA")
                    .setCategory(list.get(i).getCategory())
                    .setVariant(list.get(i).getColor())
                    .setPrice(list.get(i).getGa_price())
                    .setCouponCode(coupon)
                    .setQuantity(list.get(i).getQuantity())
                    .setPosition(i);
            mEventBuilder.addProduct(mProduct);
        }
        t.send(mEventBuilder.build());
    }

    /**
     * GA进行结账流程.
     *
     * @param list              商品列表
     * @param checkOutStepLabel 进行结账步骤
     */
    protected void setGACheckoutProcedure(List<GAProductBean> list, String checkOutStepLabel, int Checkout_Step, String Checkout_Options) {// GA进行结账流程
        // The step and the option text come from the caller. The event category and action are
        // fixed as "ecommerce" and "checkout_progress".
        Tracker t = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        // Build the Product Action.
        ProductAction productAction = new ProductAction(ProductAction.ACTION_CHECKOUT).setProductActionList(checkOutStepLabel)
                .setCheckoutStep(Checkout_Step)
                .setCheckoutOptions(Checkout_Options);
        // Build and send the Action.
        HitBuilders.EventBuilder mEventBuilder = new HitBuilders.EventBuilder();
        mEventBuilder.setProductAction(productAction);
        mEventBuilder.setCategory("ecommerce").setAction("checkout_progress");
        for (int i = 0; i < list.size(); i++) {
            Product mProduct = new Product()
                    .setId(list.get(i).getId_product())
                    .setName(list.get(i).getName())
                    .setBrand("DRAVETRA")
                    .setCategory(list.get(i).getCategory())
                    .setVariant(list.get(i).getAtrributes())
                    .setPrice(list.get(i).getGa_price())
                    .setQuantity(list.get(i).getQuantity())
                    .setPosition(i);
            mEventBuilder.addProduct(mProduct);
        }
        t.send(mEventBuilder.build());
    }

    protected void setCommodityTransaction(Product products, String id, String Transaction_Id,String Transaction_Affiliation,String Transaction_Tax,String Transaction_Shipping,String Transaction_Revenue,String Transaction_CouponCode) {// GA商品交易
        // The purchase action takes its money values as strings and parses each with
        // Double.valueOf. Example: tax "1.50" becomes 1.5. Any unparsable amount throws
        // NumberFormatException, and nothing is sent.
        Tracker t = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        // Build a transaction and add a product.
        ProductAction productAction = new ProductAction(ProductAction.ACTION_PURCHASE)
                .setProductActionList(id)
                .setTransactionId(Transaction_Id)//唯一订单ID
                .setTransactionAffiliation(Transaction_Affiliation)//店铺或附属机构
                .setTransactionTax(Double.valueOf(Transaction_Tax))//税费
                .setTransactionShipping(Double.valueOf(Transaction_Shipping))//运费
                .setTransactionRevenue(Double.valueOf(Transaction_Revenue))//总数
                .setTransactionCouponCode(Transaction_CouponCode);//Coupon Code

        // Only the single Product passed in is attached. The event category and action are fixed.
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .addProduct(products)
                .setProductAction(productAction)
                .setCategory("ecommerce").setAction("purchase")
                .setNonInteraction(true);  // Transaction events should be non-interactive

        t.send(builder.build());
    }

    /**
     * GA商品交易
     *
     * @param list
     * @param id
     * @param Transaction_Affiliation
     * @param Transaction_Tax
     * @param Transaction_Shipping
     * @param Transaction_Revenue
     */
    protected void setGACommodityTransaction(List<GAProductBean> list, String id, String Transaction_Id, String Transaction_Affiliation, double Transaction_Tax, double Transaction_Shipping, double Transaction_Revenue, String Transaction_CouponCode) {// GA商品交易
        // Same purchase action as setCommodityTransaction, but amounts arrive as doubles and
        // products are built from the list with 0-based positions.
        Tracker t = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        // Build a transaction and add a product.
        ProductAction productAction = new ProductAction(ProductAction.ACTION_PURCHASE)
                .setProductActionList(id)
                .setTransactionId(Transaction_Id)//唯一订单ID
                .setTransactionAffiliation(Transaction_Affiliation)//店铺或附属机构
                .setTransactionTax(Transaction_Tax)//税费
                .setTransactionShipping(Transaction_Shipping)//运费
                .setTransactionRevenue(Transaction_Revenue)//总数
                .setTransactionCouponCode(Transaction_CouponCode);//Coupon Code
        HitBuilders.EventBuilder mEventBuilder = new HitBuilders.EventBuilder();
        mEventBuilder.setProductAction(productAction);
        // Category, action and label are fixed, so every payment-success hit is grouped together
        // no matter which screen sends it.
        mEventBuilder.setCategory("ECO_App_PaymentSuccess").setAction("Click").setLabel("PaymentSuccess").setNonInteraction(true);
        for (int i = 0; i < list.size(); i++) {
            Product mProduct = new Product()
                    .setId(list.get(i).getId_product())
                    .setName(list.get(i).getName())
                    .setBrand("DRAVETRA")
                    .setCategory(list.get(i).getCategory())
                    .setVariant(list.get(i).getAtrributes())
                    .setPrice(list.get(i).getGa_price())
                    .setQuantity(list.get(i).getQuantity())
                    .setPosition(i);
            mEventBuilder.addProduct(mProduct);
        }
        // Send the transaction data with the impression entry.
        t.send(mEventBuilder.build());
    }

    /**
     * 返回Session返回订单
     *
     * @param Category 类别
     * @param Label    标签
     */
    public void setRecordReturn(String Category, String Label) {
        // Sends an interactive event with the fixed action "click" and a value of 1.
        Tracker t = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        // Build and send an Event.
        t.send(new HitBuilders.EventBuilder().setCategory(Category).setAction("click").setLabel(Label).setValue(1).build());
    }

    /**
     * 社区 点赞/收藏/关注 以及商品点击/加购/购买
     *
     * @param Category   标签
     * @param Transition 对话位置
     * @param Label      标签
     */
    protected void setGaCommunity(String Category, String Transition, String Label) {
        // setScreenName changes the tracker's screen name for this hit and every later hit, until
        // another call sets it again.
        Tracker t = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        t.setScreenName(Transition);
        // Build and send an Event.
        t.send(new HitBuilders.EventBuilder().setCategory(Category)
                .setAction("Click")
                .setLabel(Label).build());
    }

    /**
     * GA通用事件
     *
     * @param Category 标签
     * @param Action   行动
     * @param Label    标签
     * @param bl       是否非交互
     */
    protected void setGACommon(String Category, String Action, String Label, boolean bl) {
        // The non-interaction flag is only set when bl is true. When bl is false the builder keeps
        // its default.
        Tracker t = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder().setCategory(Category).setAction(Action).setLabel(Label);
        if (bl) {
            builder.setNonInteraction(bl);//Transaction events should be non-interactive
        }
        t.send(builder.build());
    }

    /**
     * GA首页Banner展示调用
     *
     * @param id
     * @param name
     * @param creative
     * @param position
     * @param category
     * @param label
     */
    protected void setGACommonPromotion(String id, String name, String creative, String position, String category, String label) {
        Tracker t = ((App) getApplication()).getTracker(App.TrackerName.APP_TRACKER);
        // All promotion fields arrive as strings, position included. They are passed to the
        // builder unchanged.
        Promotion mPromotion = new Promotion()
                .setId(id)
                .setName(name)
                .setCreative(creative)
                .setPosition(position);
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .addPromotion(mPromotion);
        // Records a promotion view, not a click, as a non-interaction "Impression" event.
        builder.setPromotionAction(Promotion.ACTION_VIEW)
                .setCategory(category)
                .setAction("Impression")
                .setLabel(label)
                .setNonInteraction(true); //Transaction events should be non-interactive
        t.send(builder.build());
    }

    /**
     * Amounts are reported in US dollars. The SKU field carries coupon_code and the product
     * variant field carries coupon_desc. The brand is a fixed string.
     */
    public void setBranchEventProductRelated(Context context, BRANCH_STANDARD_EVENT branch_standard_event, Double price, String product_name, Double quantity
            , String coupon_code, String coupon_desc, String description) {
        // Prepare metadata for the view event
        // Use as many fields as apply to your content

        ContentMetadata cm = new ContentMetadata()
                .setPrice(price, CurrencyType.USD)
                .setProductBrand("dravetra")
                .setProductName(product_name)
                .setSku(coupon_code)
                .setProductVariant(coupon_desc)
                .setQuantity(quantity);

        // Create the unique piece of content being viewed
        BranchUniversalObject buo = new BranchUniversalObject()
                .setContentMetadata(cm);

        // One content item holding the metadata is attached to the standard event, which is logged
        // with the caller's context.
        new BranchEvent(branch_standard_event)
                .setCurrency(CurrencyType.USD)
                .addContentItems(buo)
                .logEvent(context);
    }


    public void setBranchEventCommerce_purchase(Context context, BRANCH_STANDARD_EVENT branch_standard_event, List<BranchUniversalObject> list,
                                                String coupon, String description, double shipping,
                                                double tax, double revenue, String transaction) {
        // Coupon, totals and transaction id are set on the event itself. Each
        // BranchUniversalObject in the list becomes a content item.
        new BranchEvent(branch_standard_event)
                .setCoupon(coupon)
                .setCurrency(CurrencyType.USD)
                .setDescription(description)
                .setShipping(shipping)
                .setTax(tax)
                .setRevenue(revenue)
                .addContentItems(list)
                .setTransactionID(transaction)
                .logEvent(context);
    }

    public void setBranchEventWithoutBUO(Context context, BRANCH_STANDARD_EVENT branch_standard_event, String description) {
        // Logs a standard event that carries only a description and no content items or amounts.
        new BranchEvent(branch_standard_event)
                .setDescription(description)
                .logEvent(context);
    }

    public void setBranchEventCustom(Context context, String eventName) {
        // logEvent runs on an io thread. Its boolean result is sent to the main thread and dropped
        // there.
        Flowable.create((FlowableOnSubscribe<Boolean>) e -> {
            e.onNext(new BranchEvent(eventName).logEvent(context));
            // One item and then completion. BackpressureStrategy.ERROR cannot be triggered by a
            // single item.
            e.onComplete();
        }, BackpressureStrategy.ERROR).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Boolean>) aBoolean -> {
                }, throwable -> { });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // ToastUtil.message works as a static pending message, shown on the next resume of any
        // activity built on this class. Clearing it right away stops it from being shown again on
        // later resumes.
        if (!TextUtils.isEmpty(ToastUtil.message)) {
            ToastUtil.showNormal_custom_time(this,ToastUtil.message, 2);
             ToastUtil.message = "";
        }
        // The delegate resumes after the pending toast has been handled.
        mDelegate.onResume();
    }

    public void addFragmentToStack(int containerId, Fragment target, boolean addToBackStack,String tag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (addToBackStack) {
            // A null name puts the transaction on the back stack without a name, so back undoes
            // this add.
            ft.addToBackStack(null);
        }
        ft.add(containerId, target,tag);
        ft.commit();
    }

    /**
     * 根据类型来发送与之相关配对的Event
     * @param type
     */
    public void communityChangeEvent(int behavior, int type, String id, boolean isSelect){
         // behavior picks the event. 0 is like, 1 is favourite, 2 is follow, 3 is comment, and any
         // other value posts nothing. Example: behavior 1 with isSelect true posts a
         // CommunityFavEvent with fav true. For behavior 3, isSelect is ignored.
         if(behavior == 0){
            CommunityLikeEvent event = new CommunityLikeEvent();
            event.setId(id);
            event.setLike(isSelect);
            event.setType(type);
            // Posted on the default EventBus, so every registered subscriber for this event type
            // receives it.
            EventBus.getDefault().post(event);
        }else if(behavior == 1){
            CommunityFavEvent event = new CommunityFavEvent();
            event.setId(id);
            event.setFav(isSelect);
            event.setType(type);
            EventBus.getDefault().post(event);
        }else if(behavior == 2){
            CommunityFollowEvent event = new CommunityFollowEvent();
            event.setId(id);
            event.setFollow(isSelect);
            event.setType(type);
            EventBus.getDefault().post(event);
        }else if(behavior == 3){
            CommunityCommentEvent event = new CommunityCommentEvent();
            event.setId(id);
            event.setType(type);
            EventBus.getDefault().post(event);
        }
    }

    public void communityFavesDeleteEvent(String id, int type){
        // Posts a single event with the id and type, on the default EventBus.
        CommunityFavesDeleteEvent event = new CommunityFavesDeleteEvent();
        event.setId(id);
        event.setType(type);
        EventBus.getDefault().post(event);
    }

    public void communityVoteEvent(CommunityVoteBean bean, String productId){
        CommunityVoteEvent event = new CommunityVoteEvent();
        // Copies the vote id, both rates, the total and the per-choice counts from the bean into
        // the event. The productId argument is attached as well.
        event.setId(bean.getVoteId());
        event.setProductId(productId);
        event.setRate_1(bean.getOneProductRate());
        event.setRate_2(bean.getTwoProductRate());
        event.setChoiceSum(bean.getChoiceSum());
        event.setOneChoiceNum(bean.getOneChoiceNum());
        event.setTwoChoiceNum(bean.getTwoChoiceNum());
        EventBus.getDefault().post(event);
    }

    public void facebookEvents(String eventName, double valueToSum, Bundle parameters) {
    }

    public void jumpToLogin() {
        // Both extras are strings, "0" and "1", not numbers. The login screen must read them as
        // strings.
        Intent intent = new Intent(this, LoginNewActivity.class);
        intent.putExtra("l_o_r", "0");
        intent.putExtra("is_from_community", "1");
        startActivity(intent);
    }

    protected BaseReactAsynContainerAbsActivity() {
        super();
    }

    /*用来渲染UI*/
    private final MReactActivityDelegate mDelegate = createReactActivityDelegate();

    /**
     * Called once, from the field initializer of mDelegate, while this object is being
     * constructed. That is before onCreate and before any field of a subclass is set.
     */
    protected MReactActivityDelegate createReactActivityDelegate() {
        return new MReactActivityDelegate(this, null);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context makes ViewPump's inflation interceptors apply to every view
        // this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
