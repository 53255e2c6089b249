/*
 * Hosts the React Native exchange product list and carries the round trip to the detail screen.
 * When the script calls jumpExchangeProductDetail, a Bundle with the sku and skc codes goes
 * through an activity result launcher, which starts ExchangeProductDetailReactActivity. The Intent
 * that screen returns is turned into a map and emitted to the script as an exchangeSkuSelected
 * event. The launcher is registered in initComponent, so that must run before any jump.
 */
package com.dravetra.dravetra.ui.exchange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.Nullable;

import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.ui.refundreason.RefundReasonContract;
import com.dravetra.dravetra.ui.refundreason.RefundReasonReactPresenter;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * React Native host for the list of products that can be taken in exchange for a bag promotion
 * (opened from the bag's jumpExchangePage). The caller's extras (activityId, activityName,
 * discountType, normalProList, exchangeList) are passed to the script as they are.
 */
public class ExchangeProductListReactActivity extends BaseAsyncReactActivity<RefundReasonReactPresenter> implements RefundReasonContract.View {

    /**
     * Registered once in initComponent, because the activity result API needs registration before
     * the activity is started. Every later jump reuses it.
     */
    private ActivityResultLauncher<Bundle> detailLauncher;

    @Override
    @Nullable
    protected String getMainComponentName() {
        return "exchange_product_list";
    }

    @Override
    protected RnBundle getBundle() {
        RnBundle rnBundle = new RnBundle();
        rnBundle.scriptType = ScriptType.ASSET;
        rnBundle.scriptPath = "dravetra.exchange_product_list.bundle";
        rnBundle.scriptUrl = "dravetra.exchange_product_list.bundle";
        return rnBundle;
    }

    @Override
    protected Bundle setInitProperties() {
        // token and countryCode are put after the caller's extras, so they win over caller values
        // of the same key.
        Bundle initProperties = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        initProperties.putString("token", mPresenter.getToken());
        initProperties.putString("countryCode", mPresenter.getIsoCode());
        return initProperties;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // The detail page answers with the chosen sku; it goes to the script as an event.
        detailLauncher = registerForActivityResult(new ActivityResultContract<Bundle, Intent>() {
            @Override
            public Intent createIntent(Context context, Bundle input) {
                Intent intent = new Intent(ExchangeProductListReactActivity.this, ExchangeProductDetailReactActivity.class);
                // skuCode and skcCode become extras of the detail Intent. The detail screen hands
                // them to its script as initial properties.
                intent.putExtras(input);
                return intent;
            }

            @Override
            public Intent parseResult(int resultCode, @Nullable Intent intent) {
                // The result code is ignored and the Intent is passed on as it is. Leaving the
                // detail screen without saveSku gives a null Intent, which the callback skips.
                return intent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                // Null when the detail screen closed without a sku being saved.
                if (result == null) {
                    return;
                }
                try {
                    WritableMap map = Arguments.createMap();
                    map.putString("skcCode", result.getStringExtra("skcCode"));
                    map.putString("skuCode", result.getStringExtra("skuCode"));
                    map.putString("selected", result.getStringExtra("selected"));
                    // If there is no current React context, or anything else fails here, the
                    // exception is caught below and the selection is only logged.
                    getReactInstanceManager().getCurrentReactContext()
                            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                            .emit("exchangeSkuSelected", map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Invoked from the JS side; the launch is posted to the UI thread.
     */
    public void jumpExchangeProductDetail(String skuCode, String skcCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // These keys are the ones the contract copies into the detail Intent and the
                // detail script receives.
                Bundle bundle = new Bundle();
                bundle.putString("skuCode", skuCode);
                bundle.putString("skcCode", skcCode);
                detailLauncher.launch(bundle);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onReload() {

    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String msg) {

    }
}
