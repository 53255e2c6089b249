/*
 * Registers the app's native bridge modules with React Native. createNativeModules builds a list
 * of ten modules, each bound to the same application context, and createViewManagers adds no
 * custom views. The React host calls both methods while it sets up its runtime.
 */
package com.dravetra.dravetra.core.rnpackage;

import com.dravetra.dravetra.core.rnmodule.BagNativeEventModule;
import com.dravetra.dravetra.core.rnmodule.CreditCardNativeEventModule;
import com.dravetra.dravetra.core.rnmodule.OrderDetailNativeEventModule;
import com.dravetra.dravetra.core.rnmodule.OrderHistoryNativeEvent;
import com.dravetra.dravetra.core.rnmodule.ReactHandlerNativeEventModule;
import com.dravetra.dravetra.core.rnmodule.SettingNativeEventModule;
import com.dravetra.dravetra.core.rnmodule.ShippingNativeEventModule;
import com.dravetra.dravetra.core.rnmodule.UniversalNativeEventModule;
import com.dravetra.dravetra.ui.points.PointsDetailNativeModule;
import com.dravetra.dravetra.ui.wishlist.WishListNativeModule;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyReactPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A new list is built on every call, so each call yields new module instances tied to the
        // context passed in.
        List<NativeModule> modules = new ArrayList<>();

        modules.add(new SettingNativeEventModule(reactContext));

        modules.add(new OrderHistoryNativeEvent(reactContext));

        modules.add(new PointsDetailNativeModule(reactContext));

        modules.add(new WishListNativeModule(reactContext));

        modules.add(new UniversalNativeEventModule(reactContext));

        modules.add(new OrderDetailNativeEventModule(reactContext));
        modules.add(new CreditCardNativeEventModule(reactContext));
        modules.add(new BagNativeEventModule(reactContext));
        modules.add(new ShippingNativeEventModule(reactContext));
        modules.add(new ReactHandlerNativeEventModule(reactContext));

        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // No native views are exposed to JavaScript, and the empty list tells the host there are
        // none to register.
        return Collections.emptyList();
    }
}
