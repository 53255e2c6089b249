/*
 * Hosts the quick-add React Native sheet, loaded from an asset script, under a transparent top
 * strip that closes it. Initial props come from intent extras, the cart id and token held by the
 * presenter, and the site settings. The script calls back for wishlist toggles, which go through
 * the presenter with a loading dialog shown until setWishResult, and for terms pages. The screen
 * stays registered with EventBus from initComponent to onDestroy and passes login changes to the
 * script as a token event.
 */
package com.dravetra.dravetra.ui.freeshipping;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.eventbus.LoginStatusChangeEvent;
import com.dravetra.dravetra.core.eventbus.ProductWishEvent;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.ui.support.CMSActivity;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

public class FreeShippingQuickAddReactActivity extends BaseAsyncReactActivity<FreeShippingQuickAddReactPresenter> implements FreeShippingQuickAddReactContract.View {

    private ActivityResultLauncher<Bundle> launcher;

    @Override
    protected RnBundle getBundle() {
        final RnBundle rnBundle = new RnBundle();
        // Same asset loading as the detail screen, but with the quick-add bundle file.
        rnBundle.scriptType = ScriptType.ASSET;
        rnBundle.scriptPath = "dravetra.free_shipping_quick_add.bundle";
        rnBundle.scriptUrl = "dravetra.free_shipping_quick_add.bundle";
        return rnBundle;
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Nullable
    @Override
    protected String getMainComponentName() {
        // Must match the component name that the quick-add script registers.
        return "free_shipping_quick_add";
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; loginStatusChange receives events only
        // while registered.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarAlpha(0)
                .statusBarDarkFont(true)
                .init();

    }

    @Override
    protected void initData() {
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    protected void onReload() {

    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    protected View setTopMaskTransView() {

        View topView = LayoutInflater.from(this).inflate(R.layout.layout_shipping_top_trans, null);
        View view = topView.findViewById(R.id.view_bg);
        // The cast assumes view_bg sits directly inside a FrameLayout in
        // layout_shipping_top_trans.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        // The transparent strip's height comes from getScreenHeightPercent with 0.1f. Tapping the strip
        // finishes the sheet with RESULT_OK.
        layoutParams.height = DensityUtil.getScreenHeightPercent(this, 0.1f);
        view.setLayoutParams(layoutParams);
        // The listener is set on the inflated root, so a tap anywhere on it closes the sheet, not
        // only a tap on the sized strip.
        topView.setOnClickListener((View v) -> {
            setResult(RESULT_OK);
            finish();
        });

        return topView;
    }


    @Override
    public void setWishResult(boolean isSuccess, String skuCode, boolean isSelect, Callback isSuccessCallback) {
        // Hides the loading dialog that addWish showed, whatever the outcome. Only on success are
        // the cached ids updated, ProductWishEvent posted and the script callback invoked with
        // true; on failure the callback is never invoked.
        cancelDialogLoading();
        if (isSuccess) {
            //更新本地wishlistId
            WishListIdInternal.getInstance().updateWishListId(isSelect, skuCode);
            //发送事件 更新页面
            EventBus.getDefault().post(new ProductWishEvent(skuCode, isSelect));
            isSuccessCallback.invoke(true);
        }
    }

    @Override
    protected int setReactViewBackGround() {
        return R.color.white;
    }

    @Override
    protected Bundle setInitProperties() {
        Bundle bundle = new Bundle();
        bundle.putString("productData", getIntent().getStringExtra("productData"));
        bundle.putString("productId", getIntent().getStringExtra("productId"));
        bundle.putString("selectedSkuNum", getIntent().getStringExtra("selectedSkuNum"));
        bundle.putString("skuId", getIntent().getStringExtra("skuId"));
        bundle.putString("cartId", mPresenter.readUserCartId());
        bundle.putString("token", mPresenter.getUserToken());
        bundle.putString("currentCurrency", SiteLanguageUtil.getCurrencySymbolFallback());
        bundle.putString("mainSkcCode", getIntent().getStringExtra("mainSkcCode"));
        bundle.putString("skcCode", getIntent().getStringExtra("skcCode"));
        String skuCode = getIntent().getStringExtra("skuCode");
        // skuCode is sent only when non-empty, and viewType only when non-zero, so the script sees
        // those keys as absent rather than blank or 0. The other string extras pass through even
        // when null.
        if (!TextUtils.isEmpty(skuCode)) {
            bundle.putString("skuCode", skuCode);
        }
        // isKol defaults to 0 when the extra is missing.
        bundle.putInt("isKol", getIntent().getIntExtra("isKol", 0));
        int viewType = getIntent().getIntExtra("viewType", 0);
        if (viewType != 0) {
            bundle.putInt("viewType", viewType);
        }
        bundle.putString("countryCode", SiteLanguageUtil.getIsoCode());
        bundle.putString("currency", SiteLanguageUtil.getCurrencyCode());
        bundle.putString("lang", SiteLanguageUtil.getCurrentLanguage());
        // showSscCode defaults to true when the extra is missing.
        bundle.putBoolean("showSscCode", getIntent().getBooleanExtra("showSscCode", true));
        return bundle;
    }

    public void showTermCondition(String uri) {
        // Express-delivery help pages open CMSActivity through openActivity with the
        // express-delivery title and return early; any other uri opens it with the terms title
        // through a plain intent. A null uri throws at contains.
        if (uri.contains("help/express.html")) {
            Bundle tipBundle = new Bundle();
            tipBundle.putString("url", uri);
            tipBundle.putString("name", LanguageChangeManager.getInstance().translate("app_dialog_express_delivery"));
            openActivity(CMSActivity.class, tipBundle);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", uri);
        bundle.putString("name", LanguageChangeManager.getInstance().translate("account_app_setting_terms_title"));
        Intent intent = new Intent(this, CMSActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void addWish(boolean addWish, String productCode, Callback successCallback){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The loading dialog is shown on the UI thread and stays until setWishResult
                // cancels it; the script's callback is passed unchanged to the presenter.
                showDialogLoading();
                mPresenter.addToWishlist(mPresenter.getUserToken(), productCode, addWish, successCallback);

            }
        });
    }

    /**
     * EventBus delivers this on the main thread; the current token is then sent to the script.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStatusChange(LoginStatusChangeEvent event) {
        //处理没登的情况
        noticeRnReLoad(mPresenter.getUserToken());
    }

    //通知RN登录状态已变化
    public void noticeRnReLoad(String token){
        // Sends nothing if the React context is not ready yet.
        if (getReactInstanceManager().getCurrentReactContext()!=null){
            WritableMap params = Arguments.createMap();
            // The token is read again from the presenter rather than taken from the parameter.
            params.putString("token", mPresenter.getUserToken());
            getReactInstanceManager().getCurrentReactContext()
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("loginSuccessNofi", params);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
