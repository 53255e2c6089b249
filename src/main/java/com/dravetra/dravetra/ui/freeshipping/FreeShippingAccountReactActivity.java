/*
 * Shows the unlimited delivery account page as a React Native component loaded from an asset
 * script. Site, currency, language, cart and token values from SiteLanguageUtil and the presenter
 * are handed to the component as initial properties. A native title bar shows the bag count,
 * refreshes it on every resume and opens the bag list. After the first resume, each later resume
 * emits a "viewWillAppear" event to the JS side. showTermCondition opens a CMS page either
 * directly or through the result launcher registered in initComponent.
 */
package com.dravetra.dravetra.ui.freeshipping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.ui.support.CMSActivity;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import org.jetbrains.annotations.Nullable;

/**
 * 无限运费
 */
public class FreeShippingAccountReactActivity extends BaseAsyncReactActivity<FreeShippingAccountReactPresenter> implements FreeShippingAccountReactContract.View {


    /**
     * Kept as a field so onResume can refresh the bag count; it stays null until setTitleBarView
     * runs.
     */
    TopTitleBar mTitleBar;

    /**
     * Created in initComponent and used by showTermCondition; launching before registration fails.
     */
    private ActivityResultLauncher<Bundle> launcher;
    /**
     * 是否已显示过
     */
    private boolean isShow = false;

    @Override
    protected RnBundle getBundle() {

        RnBundle rnBundle = new RnBundle();
        rnBundle.scriptType = ScriptType.ASSET;
        rnBundle.scriptPath = "dravetra.free_shipping_account.bundle";
        rnBundle.scriptUrl = "dravetra.free_shipping_account.bundle";
        return rnBundle;
    }
    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Nullable
    @Override
    protected String getMainComponentName() {
        return "free_shipping_account";
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // The contract turns the bundle into a CMSActivity intent carrying the bundle as extras;
        // parseResult hands back the returned intent unchanged, and the callback below ignores it.
        launcher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle bundle) {
                Intent intent = new Intent(FreeShippingAccountReactActivity.this, CMSActivity.class);
                intent.putExtras(bundle);
                return intent;
            }

            @Override
            public Intent parseResult(int i, @Nullable Intent intent) {
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {


            }
        });
        // Records the page view event each time initComponent sets the screen up.
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_my unlimited delivery","View", "pageUnlimitedDelivery","Dravetra_Event");

    }

    @Override
    protected void initData() {

    }

    /**
     * 设置初始 Properties
     *
     * @return 初始属性
     */
    @Override
    protected Bundle setInitProperties() {
        // Each entry becomes an initial prop of the JS component; skcCode comes from the launching
        // intent and is null when that extra is absent.
        Bundle bundle = new Bundle();
        bundle.putString("currencyUnit", SiteLanguageUtil.getCurrencySymbolFallback());
        bundle.putString("countryCode", SiteLanguageUtil.getIsoCode());
        bundle.putString("currency", SiteLanguageUtil.getCurrencyCode());
        bundle.putString("langCode", SiteLanguageUtil.getCurrentLanguage());
        bundle.putString("skcCode", getIntent().getStringExtra("skcCode"));
        bundle.putString("cartId", mPresenter.getCartId());
        bundle.putString("token", mPresenter.getToken());
        return bundle;
    }

    public void noticeRnReLoad(){
        // The React context is null until the bundle has loaded, and then no event is sent.
        if (getReactInstanceManager().getCurrentReactContext() != null) {
            getReactInstanceManager().getCurrentReactContext()
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("viewWillAppear", "");
        }
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(@Nullable String failure) {

    }

    @Override
    protected View setTitleBarView() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.layout_title_bar_line, null);
        mTitleBar = rootView.findViewById(R.id.title_bar);
        mTitleBar.setOnActionBackClickListener(v -> finish());
        mTitleBar.setTitleBagNum(mPresenter.getBagNum());
        mTitleBar.setTitleName(LanguageChangeManager.getInstance().translate("account_app_myunlimiteddelivery"));
        // The bag list screen class is chosen by SiteLanguageUtil, so it can differ by site.
        mTitleBar.setOnActionBagClickListener(v -> openActivity(SiteLanguageUtil.getBagListActivityClass()));
        return rootView;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Example: the first onResume after launch only sets isShow to true; coming back later
        // from the CMS page or the bag list runs onResume again and emits viewWillAppear.
        if (isShow) {
            noticeRnReLoad();
        }else{
            isShow = true;
        }
        // Guards the case where the title bar has not been built yet.
        if(mTitleBar!=null)
            mTitleBar.setTitleBagNum(mPresenter.getBagNum());
    }

    public void showTermCondition(String url) {
        // A URL containing "help/express.html" opens CMSActivity directly with the express
        // delivery title; any other URL, such as a terms page, goes through the launcher with the
        // terms title.
        if (url.contains("help/express.html")) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("name", LanguageChangeManager.getInstance().translate("app_dialog_express_delivery"));
            openActivity(CMSActivity.class,bundle);
        }else{
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("name", LanguageChangeManager.getInstance().translate("account_app_setting_terms_title"));
            launcher.launch(bundle);

        }
    }

}
