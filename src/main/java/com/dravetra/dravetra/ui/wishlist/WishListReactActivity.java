/*
 * Activity that hosts the "wish_list" React Native component, loaded from an asset bundle, under a
 * native title bar, with a dimming overlay shown while a product sheet is open. Updates to JS are
 * deferred: EventBus subscribers only set need_reLoad or need_refresh. onRestart turns these flags
 * into calls on listeners that WishListNativeModule installs, and those listeners emit events
 * carrying the current token. The page can also call addLooksItem and quickAddToCart. A quick add
 * asks the presenter for product detail; setProductDetail then launches the detail screen through
 * an activity-result launcher and fades the overlay in, and the result fades it out. The activity
 * finishes itself on a SwitchHomePageEvent.
 */
package com.dravetra.dravetra.ui.wishlist;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ShopLookBean;
import com.dravetra.dravetra.core.bean.WishlistBean;
import com.dravetra.dravetra.core.eventbus.IsShowCommunityEvent;
import com.dravetra.dravetra.core.eventbus.ProductWishEvent;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.eventbus.WishLookIdsChangeEvent;
import com.dravetra.dravetra.core.utils.ProductABTestUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.bag.BagReactActivity;
import com.dravetra.dravetra.ui.search.SearchActivity;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WishListReactActivity extends BaseAsyncReactActivity<WishlistPresenter> implements WishlistContract.ProductView {

    /**
     * The title bar is inflated in setTitleBarView rather than bound, and onRestart reads it to
     * refresh the bag count.
     */
    TopTitleBar mTitleBar;

    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;
    @BindView(R.id.ll_popup)
    LinearLayout llPopup;
    @BindView(R.id.iv_popup_close)
    ImageView ivPopupClose;
    @BindView(R.id.tv_popup_desc)
    FontTextView tvPopupDesc;
    @BindView(R.id.tv_popup_btn)
    FontTextView tvPopupBtn;

    // Set when opened from the bag page; the bag button then just closes this page.
    private boolean fromBag;
    /**
     * The launcher is registered in initComponent, so it exists before setProductDetail launches
     * it.
     */
    private ActivityResultLauncher<Bundle> launcher;

    @Override
    protected RnBundle getBundle() {
        RnBundle bundle = new RnBundle();
        // With an asset bundle, both the path and the URL name the same bundle file.
        bundle.scriptType = ScriptType.ASSET;
        bundle.scriptPath = "dravetra.wish-list.bundle";
        bundle.scriptUrl = "dravetra.wish-list.bundle";
        return bundle;
    }

    @Override
    protected View setTitleBarView() {
        View barView = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line, null);
        mTitleBar = barView.findViewById(R.id.title_bar);
        mTitleBar.setOnActionBackClickListener(view -> {
            finish();
            setRecordReturn("Header", "WishList Return");
        });
        mTitleBar.setTitleBagNum(mPresenter.readBagQuantity());
        mTitleBar.setTitleName(getString(R.string.my_wishlist_up));
        mTitleBar.setOnActionSearchClickListener(view -> {
            openActivity(SearchActivity.class);
            setRecordReturn("Header", "Wishlist Search");
        });
        mTitleBar.setOnActionBagClickListener(view -> {
            // fromBag comes from the "i_b_f_t_w" extra. When it is set, finishing returns to the
            // bag page underneath. Otherwise the bag page is opened with "i_w_f_t_b" set to true.
            if (fromBag) {
                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("i_w_f_t_b", true);
                openActivity(BagReactActivity.class, bundle);
            }
            setRecordReturn("Header", "Wishlist Bag");
        });
        return barView;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setGABasics(mPresenter.readUserToken(), "WishlistActivity", mPresenter.readUserFBAppId());
        // This registration is paired with the guarded unregister in onDestroy.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromBag = bundle.getBoolean("i_b_f_t_w", false);
        }
        // Bringing the overlay to the front keeps it drawn above the React root view.
        dialog_rela.bringToFront();
        // As in WishListReactNewFragment: the item type picks the detail screen, and the result
        // only fades the overlay out.
        launcher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, Bundle input) {
                // The input bundle's itemType picks the detail screen class, and every entry of
                // the bundle is forwarded as an extra.
                Intent intent = new Intent(WishListReactActivity.this, ProductABTestUtil.getDetailActivityClass(input.getInt("itemType")));
                intent.putExtras(input);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, @Nullable Intent intent) {
                return intent;
            }
        }, intent -> hideAnimation());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Bundle setInitProperties() {
        Bundle bundle = new Bundle();
        // JS receives the user token as the "access_token" initial property.
        bundle.putString("access_token", mPresenter.readUserToken());
        return bundle;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mTitleBar.setTitleBagNum(mPresenter.readBagQuantity());
        // Each flag is cleared even when no listener has been installed. An event that arrives
        // before JS installs a listener is therefore dropped, not replayed later.
        if (need_reLoad) {
            if (onReLoadListener != null) {
                onReLoadListener.onReload(mPresenter.readUserToken());
            }
            need_reLoad = false;
        }
        if (need_refresh) {
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh(mPresenter.readUserToken());
            }
            need_refresh = false;
        }
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checking registration first keeps unregister from running for an object that was never
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected String getMainComponentName() {
        return "wish_list";
    }

    /**
     * Set by any ProductWishEvent and consumed in onRestart.
     */
    private boolean need_refresh;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageEvent(SwitchHomePageEvent event) {
        // WishListNativeModule.continueShopping posts this event, so the page closes when the user
        // goes home.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductWishEvent(ProductWishEvent event) {
        need_refresh = true;
    }

    /**
     * Set by an IsShowCommunityEvent and consumed in onRestart.
     */
    private boolean need_reLoad;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageReLoad(IsShowCommunityEvent eventBean) {
        need_reLoad = true;
    }

    private OnReLoadListener onReLoadListener;

    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    public void setOnReLoadListener(OnReLoadListener onReLoadListener) {
        this.onReLoadListener = onReLoadListener;
    }

    public interface OnReLoadListener {
        void onReload(String access_token);
    }

    private OnRefreshListener onRefreshListener;

    public void setOnReFreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public interface OnRefreshListener {
        void onRefresh(String access_token);
    }

    @Override
    public void setWishlist(List<WishlistBean.WishlistsBean> mWishlist, boolean hasMore) {

    }

    @Override
    public void onWishListAddOrRemove(String msg, boolean success, int position, boolean select) {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String e) {

    }

    /**
     * Adds a look the page liked to the looks id list, the reverse of WishListModule.deleteLooksId,
     * and tells the listeners.
     */
    public void addLooksItem(ShopLookBean.ListBean bean) {
        // The work is posted to the UI thread, so the id update and the event run there whatever
        // thread calls this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Passing true adds the look id to the stored list.
                WishListIdInternal.getInstance().updateReactWishListId(true, bean.getLookId());
                EventBus.getDefault().post(new WishLookIdsChangeEvent());
            }
        });
    }

    /**
     * Quick add of a listed product (as BagListReactActivity.quickAddToCart and
     * WishListReactNewFragment): loads the product, setProductDetail opens its sheet, and an
     * add_to_cart_popup event carries the display data the page passes.
     */
    public void quickAddToCart(String skcCode, int itemType, String imgUrl, String showPrice, String retailPrice,
                               String newTag, boolean flashSale, String productName) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty skcCode does nothing: no loading, no request and no tracking.
                if (!TextUtils.isEmpty(skcCode)) {
                    // The loading dialog stays until setProductDetail or setProductDetailFailed
                    // cancels it.
                    showDialogLoading();
                    mPresenter.requestProductDetail(mPresenter.readUserToken(), skcCode, itemType);
                    TrackEventBuilder builder = new TrackEventBuilder()
                            .withEventName("add_to_cart_popup")
                            .withEventAction("click")
                            .withEventCategory("wishlist_page")
                            .withEventLabel("skccode", skcCode)
                            .withEventParam("skccode", skcCode)
                            .withEventParam("page_name", "wishlist_page")
                            .withEventParam("first_picture", imgUrl)
                            .withEventParam("price", retailPrice)
                            .withEventParam("price_off", showPrice)
                            .withEventParam("skc_seotitle", productName)
                            .withEventParam("new", TextUtils.isEmpty(newTag) ? "0" : "1")
                            .withEventParam("sale", (!TextUtils.isEmpty(retailPrice) && !TextUtils.isEmpty(showPrice) && !TextUtils.equals(retailPrice, showPrice)) ? "1" : "0")
                            .withEventParam("flashsale", flashSale ? "1" : "0")
                            .withEventParam("currency", SiteLanguageUtil.getCurrencyCode());
                    DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(builder);
                }
            }
        });
    }

    @Override
    public void setProductDetail(ProductDetailBean productDetailBean, String mainSkcCode, int itemType) {
        // With a null bean, only the loading is cancelled and nothing opens.
        cancelDialogLoading();
        if (productDetailBean != null) {
            Bundle bundle = new Bundle();
            // The product is passed as Gson JSON, with both skcCode and mainSkcCode set to the
            // main code and fixed isKol and viewType values.
            bundle.putString("productData", new Gson().toJson(productDetailBean));
            bundle.putString("mainSkcCode", mainSkcCode);
            bundle.putString("skcCode", mainSkcCode);
            bundle.putString("lastPageName", "wishlist page");
            bundle.putInt("isKol", 0);
            bundle.putInt("viewType", 2);
            bundle.putInt("itemType", itemType);
            launcher.launch(bundle);
            overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            // The overlay fades in over 300 ms and is made clickable, so it takes touches meant
            // for the page behind it.
            showAnimation();
        }
    }

    @Override
    public void setProductDetailFailed(String info) {
        cancelDialogLoading();
        // The failure message from the presenter is shown in a toast.
        ToastUtil.showActivityToast(this, info, 2);
    }

    public void showAnimation() {
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0f, 1f);
        alpha.setDuration(300);
        alpha.start();
        dialog_rela.setClickable(true);
    }

    public void hideAnimation() {
        // The fade out lasts 200 ms. The view is set GONE only when the animation ends, so the
        // fade stays visible, but it stops taking clicks at once.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1f, 0f);
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dialog_rela.setVisibility(View.GONE);
            }
        });
        alpha.setDuration(200);
        alpha.start();
        dialog_rela.setClickable(false);
    }
}
