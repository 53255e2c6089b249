// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served here): holds only what the app calls.
// request (also called as n) answers whether every permission asked for is granted, read from the real
// Android permission state when subscribed; it shows no system dialog of its own.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class RxPermissions {

    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    /** Emits true once if all of the permissions are granted, else false. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        });
    }

    /** request under the name some of the app's files call. */
    public Observable<Boolean> n(String... permissions) {
        return request(permissions);
    }
}
