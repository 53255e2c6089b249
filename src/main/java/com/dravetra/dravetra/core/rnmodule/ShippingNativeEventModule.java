/*
 * Exposes a single bridge method to React Native under the name "KPXRNShippingMethodManager". When
 * the current activity is ProductDetailShippingReactActivity, that method asks it to send an email
 * on the UI thread.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.dravetra.dravetra.core.base.BaseReactJavaModule;
import com.dravetra.dravetra.ui.detail.ProductDetailShippingReactActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;

public class ShippingNativeEventModule extends BaseReactJavaModule {

    public ShippingNativeEventModule(@Nullable ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript finds the module by this exact name, so changing it breaks the lookup on the
        // JS side.
        return "KPXRNShippingMethodManager";
    }

    @ReactMethod
    public void onNativeEmailClick() {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The current activity is read again inside the runnable because it can differ
                // from the one checked before posting; only the shipping detail activity gets
                // sendEmail.
                if (getCurrentActivity() instanceof ProductDetailShippingReactActivity) {
                    ((ProductDetailShippingReactActivity) getCurrentActivity()).sendEmail();
                }
            }
        });
    }
}
