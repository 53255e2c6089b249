package com.facebook.react;

import android.content.Context;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Loads the screens' business bundles into the running React instance, on top of the common
 * bundle the instance started with. Each script runs once per catalyst instance: a screen opened
 * again, or a second screen of the same bundle, finds it loaded already. A rebuilt React context
 * brings a new catalyst instance, which loads the scripts again.
 */
public class ScriptLoadUtil {

    private static final String ASSET_PREFIX = "assets://";

    /**
     * Event the JS side listens to for the directory that a bundle's images resolve against
     * (null for a bundle from the assets).
     */
    public static final String BUNDLE_CHANGED_EVENT = "sm-bundle-changed";

    private static final Map<CatalystInstance, Set<String>> sLoadedScripts = new WeakHashMap<>();

    private ScriptLoadUtil() {
    }

    /**
     * The catalyst instance of the host's current React context, or null while no context exists.
     */
    @Nullable
    public static CatalystInstance getCatalystInstance(ReactNativeHost host) {
        ReactInstanceManager manager = host.getReactInstanceManager();
        if (manager == null) {
            return null;
        }
        ReactContext context = manager.getCurrentReactContext();
        if (context == null) {
            return null;
        }
        return context.getCatalystInstance();
    }

    /**
     * Runs the bundle in the app's assets named assetName ("assets://" is added when missing).
     */
    public static void loadScriptFromAsset(Context context, CatalystInstance instance, String assetName, boolean isSync) {
        String assetUrl = assetName.startsWith(ASSET_PREFIX) ? assetName : ASSET_PREFIX + assetName;
        if (!markLoaded(instance, assetUrl)) {
            return;
        }
        instance.loadScriptFromAssets(context.getAssets(), assetUrl, isSync);
    }

    /**
     * Runs the bundle in the file fileName; sourceUrl is the name the script is known by in JS.
     */
    public static void loadScriptFromFile(String fileName, CatalystInstance instance, String sourceUrl, boolean isSync) {
        if (!markLoaded(instance, sourceUrl)) {
            return;
        }
        instance.loadScriptFromFile(fileName, sourceUrl, isSync);
    }

    /**
     * Tells JS the directory ("file://.../") of the bundle that was just loaded, so that its
     * images are looked up next to it; null means the bundle came from the assets.
     */
    public static void setJsBundleAssetPath(ReactContext reactContext, @Nullable String bundleAssetPath) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(BUNDLE_CHANGED_EVENT, bundleAssetPath);
    }

    /**
     * Records script as loaded into instance; false when it was loaded already.
     */
    private static boolean markLoaded(CatalystInstance instance, String script) {
        synchronized (sLoadedScripts) {
            Set<String> loaded = sLoadedScripts.get(instance);
            if (loaded == null) {
                loaded = new HashSet<>();
                sLoadedScripts.put(instance, loaded);
            }
            return loaded.add(script);
        }
    }
}
