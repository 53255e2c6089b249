/*
 * Hosts a React Native screen for one exchange product, loaded from a named bundle. The caller's
 * extras, plus the presenter's token and country code, are its initial properties. The script
 * calls back into two public methods: saveSku returns the chosen codes in a RESULT_OK Intent and
 * closes the screen, and showSizeGuide passes three size payload strings on to the size guide
 * activity. The other view and lifecycle hooks do nothing.
 */
package com.dravetra.dravetra.ui.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.ui.refundreason.RefundReasonContract;
import com.dravetra.dravetra.ui.refundreason.RefundReasonReactPresenter;
import com.dravetra.dravetra.ui.sizeguide.ProductDetailSizeGuideActivity;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;

/**
 * React Native host for one exchange product: the script picks colour and size and saves them
 * back to ExchangeProductListReactActivity through setResult.
 */
public class ExchangeProductDetailReactActivity extends BaseAsyncReactActivity<RefundReasonReactPresenter> implements RefundReasonContract.View {

    @Override
    @Nullable
    protected String getMainComponentName() {
        return "exchange_product_detail";
    }

    @Override
    protected RnBundle getBundle() {
        RnBundle rnBundle = new RnBundle();
        rnBundle.scriptType = ScriptType.ASSET;
        rnBundle.scriptPath = "dravetra.exchange_product_detail.bundle";
        rnBundle.scriptUrl = "dravetra.exchange_product_detail.bundle";
        return rnBundle;
    }

    @Override
    protected Bundle setInitProperties() {
        // token and countryCode are put after the caller's extras, so they replace any caller
        // value under the same keys.
        Bundle initProperties = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        initProperties.putString("token", mPresenter.getToken());
        initProperties.putString("countryCode", mPresenter.getIsoCode());
        return initProperties;
    }

    /**
     * Invoked from the JS side: hands the chosen sku back to the list and closes.
     */
    public void saveSku(String skcCode, String skuCode, String selected) {
        // setResult and finish must run on the UI thread, whatever thread the script calls from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.putExtra("skcCode", skcCode);
                intent.putExtra("skuCode", skuCode);
                // These keys are the ones ExchangeProductListReactActivity reads back before it
                // emits exchangeSkuSelected. Renaming one here drops that value from the event.
                intent.putExtra("selected", selected);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Opens the size guide unless all three payloads are empty.
     */
    public void showSizeGuide(String productSizeConvertBean, String sizeGuideMeasureResponse, String bodySizeGuideMeasureResponse) {
        // One non-empty payload is enough to open the guide; the empty ones are still passed on
        // unchanged.
        if (TextUtils.isEmpty(productSizeConvertBean) && TextUtils.isEmpty(sizeGuideMeasureResponse) && TextUtils.isEmpty(bodySizeGuideMeasureResponse)) {
            return;
        }
        Intent intent = new Intent(this, ProductDetailSizeGuideActivity.class);
        intent.putExtra("productSizeConvertBean", productSizeConvertBean);
        intent.putExtra("sizeGuideMeasureResponse", sizeGuideMeasureResponse);
        intent.putExtra("bodySizeGuideMeasureResponse", bodySizeGuideMeasureResponse);
        startActivity(intent);
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {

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
