package com.facebook.react;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.Callback;
import com.facebook.react.modules.core.PermissionListener;

/**
 * The React side of the base React activities and fragments, after React Native's
 * ReactActivityDelegate, with two differences:
 * - onCreate mounts nothing and leaves the content view alone: the hosts put their own
 *   ReactRootView into their layout once their bundle is loaded. loadApp still mounts an app as
 *   the whole content view.
 * - the hosts forward lifecycle, key and permission events from the start, while onCreate only
 *   runs once the bundle is loaded; the forwards work before onCreate too.
 */
public class MReactActivityDelegate {

    private final Activity mActivity;
    @Nullable
    private final String mMainComponentName;

    @Nullable
    private PermissionListener mPermissionListener;
    @Nullable
    private Callback mPermissionsCallback;
    @Nullable
    private ReactDelegate mReactDelegate;

    /**
     * Built while the host activity is being constructed, before it has an application, so
     * nothing here may reach the React Native host yet.
     */
    public MReactActivityDelegate(Activity activity, @Nullable String mainComponentName) {
        mActivity = activity;
        mMainComponentName = mainComponentName;
    }

    protected ReactNativeHost getReactNativeHost() {
        return ((ReactApplication) mActivity.getApplication()).getReactNativeHost();
    }

    public ReactInstanceManager getReactInstanceManager() {
        return getReactNativeHost().getReactInstanceManager();
    }

    /**
     * Binds the delegate to the host activity and the app's React Native host.
     */
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        reactDelegate();
    }

    /**
     * Starts the app registered in JS as appKey in a new root view, which becomes the activity's
     * content view.
     */
    protected void loadApp(String appKey) {
        reactDelegate().loadApp(appKey);
        mActivity.setContentView(reactDelegate().getReactRootView());
    }

    protected void onPause() {
        reactDelegate().onHostPause();
    }

    protected void onResume() {
        reactDelegate().onHostResume();
        // A permission result that arrived while the activity was paused is delivered now.
        if (mPermissionsCallback != null) {
            mPermissionsCallback.invoke();
            mPermissionsCallback = null;
        }
    }

    protected void onDestroy() {
        reactDelegate().onHostDestroy();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        reactDelegate().onActivityResult(requestCode, resultCode, data, true);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In developer mode, fast-forward held down opens the developer menu (see onKeyLongPress).
        if (getReactNativeHost().hasInstance()
                && getReactNativeHost().getUseDeveloperSupport()
                && keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
            event.startTracking();
            return true;
        }
        return false;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return reactDelegate().shouldShowDevMenuOrReload(keyCode, event);
    }

    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        if (getReactNativeHost().hasInstance()
                && getReactNativeHost().getUseDeveloperSupport()
                && keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
            getReactNativeHost().getReactInstanceManager().showDevOptionsDialog();
            return true;
        }
        return false;
    }

    /**
     * True when React Native takes the press: JS handles it or calls back
     * invokeDefaultOnBackPressed on the host.
     */
    public boolean onBackPressed() {
        return reactDelegate().onBackPressed();
    }

    public boolean onNewIntent(Intent intent) {
        if (getReactNativeHost().hasInstance()) {
            getReactNativeHost().getReactInstanceManager().onNewIntent(intent);
            return true;
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        mPermissionListener = listener;
        mActivity.requestPermissions(permissions, requestCode);
    }

    /**
     * The listener is told on the next onResume, when the activity is back in front; it stays
     * registered until it reports that it handled a result.
     */
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        mPermissionsCallback = new Callback() {
            @Override
            public void invoke(Object... args) {
                if (mPermissionListener != null
                        && mPermissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                    mPermissionListener = null;
                }
            }
        };
    }

    private ReactDelegate reactDelegate() {
        if (mReactDelegate == null) {
            mReactDelegate = new ReactDelegate(mActivity, getReactNativeHost(), mMainComponentName, null);
        }
        return mReactDelegate;
    }
}
