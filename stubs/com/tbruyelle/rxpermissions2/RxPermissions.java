// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served here): holds only what the app calls.
// request asks Android, as the library does, for those of the permissions not granted yet
// (the system's dialog; a permission the manifest doesn't name is refused at once) and answers whether every
// permission asked for is granted, read from the real Android permission state when subscribed.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class RxPermissions {

    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    /** Emits true once if all of the permissions are granted, else false. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(() -> {
            List<String> unrequested = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    unrequested.add(permission);
                }
            }
            if (!unrequested.isEmpty()) {
                ActivityCompat.requestPermissions(mActivity, unrequested.toArray(new String[0]), 42);
            }
            return unrequested.isEmpty();
        });
    }
}
