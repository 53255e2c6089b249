/*
 * Exposes one method to React Native JavaScript under the module name PointsDetailMethodManager.
 * The method pops a fixed notice about when points are issued over the current activity.
 */
package com.dravetra.dravetra.ui.points;

import com.dravetra.dravetra.core.base.BaseReactJavaModule;
import com.dravetra.dravetra.ui.dialog.DraveTraDialog;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;

public class PointsDetailNativeModule extends BaseReactJavaModule {
    public PointsDetailNativeModule(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
    }

    @ReactMethod
    public void nativeDialog() {
       // Takes no arguments and returns nothing to JavaScript. Both dialog callbacks are empty, so
       // dismissing the notice sends no result back.
       showDialog();
    }

    private void showDialog(){
        DraveTraDialog.getInstance()
                .showDraveTraDialog(
                        getCurrentActivity(),
                        new DraveTraDialog.onDialogConfirm() {
                            @Override
                            public void confirm() {

                            }
                        },
                        new DraveTraDialog.onDialogCancel() {
                            @Override
                            public void cancel() {

                            }
                        },
                        "The points will be issued within 26 days, after the product is received and no refund occurs.",
                        false,
                        1);
    }
    @Override
    public String getName() {
        // JavaScript looks the module up by this name, not by the class name.
        return "PointsDetailMethodManager";
    }
}
