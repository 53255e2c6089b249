package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;

import com.dravetra.dravetra.core.base.BaseReactJavaModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Hands the React pages' calls to their screen's handler module (a BaseReactModule in this
 * package, named by the page), created for the activity in front.
 */
public class ReactHandlerNativeEventModule extends BaseReactJavaModule {
    public ReactHandlerNativeEventModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "KPXRNHandlerManager";
    }

    /**
     * Calls moduleName's method methodName. A method taking a ReadableMap gets the page's params;
     * one taking a HashMap gets them as a HashMap with the page's callback under "callback".
     */
    @ReactMethod
    public void callHandler(String moduleName, String methodName, ReadableMap params, Callback callback) {
        try {
            Class<? extends BaseReactModule> moduleClass = Class.forName(
                    BaseReactModule.class.getPackage().getName() + "." + moduleName).asSubclass(BaseReactModule.class);
            BaseReactModule module = moduleClass.getConstructor(Activity.class).newInstance(getCurrentActivity());
            for (Method method : moduleClass.getMethods()) {
                if (method.getName().equals(methodName) && method.getParameterCount() == 1) {
                    if (method.getParameterTypes()[0] == HashMap.class) {
                        HashMap<String, Object> map = params.toHashMap();
                        map.put("callback", callback);
                        method.invoke(module, map);
                    } else {
                        method.invoke(module, params);
                    }
                    return;
                }
            }
            throw new NoSuchMethodException(moduleName + "." + methodName);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
