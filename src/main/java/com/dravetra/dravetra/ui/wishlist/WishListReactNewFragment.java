/*
 * Hosts the React Native "wish_list" screen, loaded from an asset bundle and started with the user
 * token, cart id, tag configs and site settings as initial props. Native code talks to the JS side
 * by emitting "reload", "refresh" and "confirm" through RCTDeviceEventEmitter, and these are
 * dropped if no React context exists yet. In the other direction, EventBus subscribers open
 * product detail, start login, run a quick add or show a remove-confirm dialog. A quick add
 * requests product detail through the presenter, then launches the detail activity through
 * launcher while the dialog_rela overlay fades in; the activity result fades it out. The
 * need_refresh flag, set on wish changes, defers one "refresh" until the fragment is shown or
 * resumed.
 */
package com.dravetra.dravetra.ui.wishlist;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ShopLookBean;
import com.dravetra.dravetra.core.bean.WishListNewResponse;
import com.dravetra.dravetra.core.bean.WishlistBean;
import com.dravetra.dravetra.core.bean.WishQuickAddEvent;
import com.dravetra.dravetra.core.eventbus.LoginStatusChangeEvent;
import com.dravetra.dravetra.core.eventbus.ProductWishEvent;
import com.dravetra.dravetra.core.eventbus.WishListAnimationEvent;
import com.dravetra.dravetra.core.eventbus.WishListConfirmDialogEvent;
import com.dravetra.dravetra.core.eventbus.WishListItemClickEvent;
import com.dravetra.dravetra.core.eventbus.WishListLoginEvent;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.ProductABTestUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.ui.dialog.DraveTraDialog;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.search.SearchActivity;
import com.dravetra.dravetra.ui.service.TagListInternal;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.BaseReactAsynFragment;
import com.facebook.react.RnBundle;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WishListReactNewFragment extends BaseReactAsynFragment<WishlistPresenter> implements WishlistContract.ProductView {
    /**
     * Last value passed to onHiddenChanged; onResume restyles the status bar only while this is
     * false, and it starts false.
     */
    private boolean isHide;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductWishEvent(ProductWishEvent event) {
        need_refresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductWishEvent(WishListAnimationEvent event) {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            if (event.getType() == 0) {
                ((MainActivity) getActivity()).showDialogLoading();
            } else if (event.getType() == 1) {
                ((MainActivity) getActivity()).cancelDialogLoading();
            }
        }
    }

    private void setStatusBar() {
        // Transparent status bar with dark icons; reapplied each time the fragment becomes visible
        // or resumes while shown.
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarAlpha(0f)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Overlay faded in while product detail opens and faded out when it returns.
     */
    @BindView(R.id.dialog_rela)
    RelativeLayout dialog_rela;
    /**
     * Set by ProductWishEvent and cleared right after a "refresh" is emitted, so several wish
     * changes lead to a single refresh.
     */
    private boolean need_refresh;
    /**
     * Registered in onAttach because registerForActivityResult must be called before the fragment
     * is created; used only by setProductDetail.
     */
    private ActivityResultLauncher<Bundle> launcher;

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return new FirebaseScreenBean("wishlist page", "WishListReactNewFragment");
    }

    @Override
    protected String getMainComponentName() {
        return "wish_list";
    }

    @Override
    protected RnBundle getBundle() {
        RnBundle rnBundle = new RnBundle();
        // Script is read from the app assets; path and url both name the same bundle file.
        rnBundle.scriptType = BaseAsyncReactActivity.ScriptType.ASSET;
        rnBundle.scriptPath = "dravetra.wish_list.bundle";
        rnBundle.scriptUrl = "dravetra.wish_list.bundle";
        return rnBundle;
    }

    @Override
    protected Bundle setInitProperties() {
        Bundle bundle = new Bundle();
        bundle.putString("access_token", mPresenter.readUserToken());
        bundle.putString("cartId", mPresenter.getCartId());
        bundle.putString("tagType1Config", JSON.toJSONString(TagListInternal.getInstance().getTopTags()));
        bundle.putString("tagType2Config", JSON.toJSONString(TagListInternal.getInstance().getSideTags()));
        bundle.putString("tagType3Config", JSON.toJSONString(TagListInternal.getInstance().getBottomTags()));
        bundle.putString("siteId", SiteLanguageUtil.getCurrentSiteId());
        bundle.putString("countryCode", SiteLanguageUtil.getIsoCode());
        bundle.putString("currency", SiteLanguageUtil.getCurrencyCode());
        bundle.putString("lang", SiteLanguageUtil.getCurrentLanguage());
        bundle.putString("currencySign", SiteLanguageUtil.getCurrencySymbolFallback());
        bundle.putInt("usingSelfstation", SiteLanguageUtil.isEnabled() ? 1 : 0);
        return bundle;
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void initComponent(Bundle bundle) {
        // Registration here pairs with the unregister in onDestroyView, so subscribers live only
        // as long as the view.
        EventBus.getDefault().register(this);
        // Keeps the overlay drawn above the React view.
        dialog_rela.bringToFront();
        // Only reaches JS if a React context already exists; otherwise the initial props carry the
        // token.
        noticeRnReLoad(mPresenter.readUserToken());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStatusChange(LoginStatusChangeEvent event) {
        // Reloads JS with whatever token the presenter reads after the login state changed.
        noticeRnReLoad(mPresenter.readUserToken());
    }


    /**
     * Sends the confirmed item's skcCode and list index back to JS as a map under "confirm".
     */
    public void noticeConfirm(String skcCode, int index) {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("skcCode", skcCode);
        writableMap.putInt("index", index);
        if (getReactInstanceManager().getCurrentReactContext() != null) {
            getReactInstanceManager().getCurrentReactContext()
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("confirm", writableMap);
        }
    }

    /**
     * Token goes as a plain string payload; without a React context the event is lost and
     * need_refresh has already been cleared by the caller.
     */
    public void noticeRnReFresh(String accessToken) {
        if (getReactInstanceManager().getCurrentReactContext() != null) {
            getReactInstanceManager().getCurrentReactContext()
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("refresh", accessToken);
        }
    }

    /**
     * Same delivery as noticeRnReFresh but under the "reload" event name.
     */
    public void noticeRnReLoad(String accessToken) {
        if (getReactInstanceManager().getCurrentReactContext() != null) {
            getReactInstanceManager().getCurrentReactContext()
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("reload", accessToken);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // createIntent chooses the detail activity class from the bundle's itemType and copies the
        // whole bundle as extras. parseResult ignores the result code, so the callback runs for
        // any outcome and only fades the overlay out.
        launcher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {

            @Override
            public Intent createIntent(Context context, Bundle input) {
                int viewType_ = input.getInt("itemType");
                Intent intent = new Intent(mContext, ProductABTestUtil.getDetailActivityClass(viewType_));
                intent.putExtras(input);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {

            @Override
            public void onActivityResult(Intent intent) {
                hideAnimation();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown with pending changes: emit one refresh and clear the flag. For example, two
        // ProductWishEvents while hidden give a single "refresh" here.
        if (!hidden && need_refresh) {
            noticeRnReFresh(mPresenter.readUserToken());
            need_refresh = false;
        }
        if (!hidden) {
            setStatusBar();
        }
        isHide = hidden;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on resume only when MainActivity says the wishlist is showing; otherwise the
        // flag stays set for onHiddenChanged to handle.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            if (((MainActivity) getActivity()).getIsShowWishList()) {
                if (need_refresh) {
                    noticeRnReFresh(mPresenter.readUserToken());
                    need_refresh = false;
                }
            }
        }
        if (!isHide) {
            setStatusBar();
        }
    }

    public void goToQuickBagFail(String value) {

    }

    public void attendCustomizeResult(boolean need) {

    }

    public void goToQuickAddBag(ProductDetailBean bean, String skcCode, ShopLookBean.ListBean bean2, int viewType) {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void setWishlist(List<WishlistBean.WishlistsBean> list, boolean number) {

    }

    @Override
    public void onWishListAddOrRemove(String skcCode, boolean isLike, int itemType, boolean isWish) {

    }

    @Override
    public void onEmptyPage() {

    }

    TopTitleBar mTitleBar;

    @Override
    @SuppressLint("InflateParams")
    protected View setTitleBarView() {
        // Inflated without a parent, so the layout is not attached here; the view is returned to
        // the caller.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_title_bar_line, null);
        mTitleBar = view.findViewById(R.id.title_bar);
        mTitleBar.setTitleName(LanguageChangeManager.getInstance().translate("app_homepage_wishlist"));
        mTitleBar.setOnActionSearchClickListener(v -> openActivity(SearchActivity.class));
        // Top padding equal to the status bar height keeps the title below the transparent status
        // bar set in setStatusBar.
        mTitleBar.setPadding(0, DensityUtil.getStatusBarHeight(mContext), 0, 0);
        return view;
    }

    /**
     * Fades the overlay from 0 to 1 over 300 ms; making it clickable lets it take touches meant
     * for the list beneath while detail opens.
     */
    public void showAnimation() {
        dialog_rela.setVisibility(View.VISIBLE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(dialog_rela, "alpha", 0.0f, 1.0f);
        alpha.setDuration(300);
        alpha.start();
        dialog_rela.setClickable(true);
    }

    /**
     * Fades from 1 to 0 over 200 ms. The view turns GONE only when the animation ends, so the fade
     * stays visible, while clickability is dropped at once.
     */
    public void hideAnimation() {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(dialog_rela, "alpha", 1.0f, 0.0f);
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

    @Override
    public void setProductDetailFailed(String info) {
        cancelLoadingDialog();
        FragmentActivity activity = getActivity();
        if (null == activity) {
            return;
        }
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).cancelDialogLoading();
        }
        ToastUtil.showActivityToast(activity, info, 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wishListItemClickEvent(WishListItemClickEvent event) {
        Bundle bundle = new Bundle();
        bundle.putString("skcCode", event.getSkcCode());
        int viewType = event.getItemType();
        ProductABTestUtil.startProductDetail(mContext, viewType, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wishListLogin(WishListLoginEvent event) {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("loginType", 0);
        // The new-task flag lets startActivity work even when mContext is not an Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wishQuickAddEvent(WishQuickAddEvent event) {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showDialogLoading();
            mPresenter.requestProductDetail(mPresenter.readUserToken(), event.getSkcCode(), event.getItemType());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wishListConfirmDialog(WishListConfirmDialogEvent event) {
        if (getActivity() == null)
            return;
        DraveTraDialog.getInstance().showDialog(getActivity(), new DraveTraDialog.onDialogConfirm() {
            @Override
            public void confirm() {
                noticeConfirm(event.getSkcCode(), event.getIndex());
            }
        }, new DraveTraDialog.onDialogCancel() {
            @Override
            public void cancel() {

            }
        }, LanguageChangeManager.getInstance().translate("wishlist_remove_title"), false, 4);

    }

    @Override
    public void setProductDetail(ProductDetailBean productDetailBean, String mainSkcCode, int itemType) {
        final Activity activity = getActivity();
        if (null == activity) {
            return;
        }
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).cancelDialogLoading();
        }
        if (productDetailBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("productData", new Gson().toJson(productDetailBean));
            bundle.putString("mainSkcCode", mainSkcCode);
            bundle.putString("skcCode", mainSkcCode);
            bundle.putString("lastPageName", "wishlist page");
            bundle.putInt("isKol", 0);
            bundle.putInt("viewType", 2);
            bundle.putInt("itemType", itemType);
            launcher.launch(bundle);
            // Called right after launch so the bottom slide animation applies to the detail
            // activity; the overlay then stays until the result callback hides it.
            activity.overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
            showAnimation();
        }
    }
}
