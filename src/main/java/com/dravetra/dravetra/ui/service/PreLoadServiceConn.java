/*
 * Connects a bound PreLoadService to a caller's result listener. On connection it casts the binder
 * to MyBinder, gets the service and registers a listener there. That listener forwards each result
 * to the one set through setOnResultListener.
 */
package com.dravetra.dravetra.ui.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class PreLoadServiceConn implements ServiceConnection {
    private OnResultListener mListener;
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        PreLoadService.MyBinder myBinder = (PreLoadService.MyBinder) service;
        myBinder.getService().setOnResultListener(new PreLoadService.OnResultListener() {
            @Override
            public void onResult(String result) {
                // mListener is read only when a result arrives, so it has to be set before then,
                // not necessarily before binding.
                mListener.onResult(result);
            }

        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    public interface OnResultListener {
        void onResult(String result);
    }

    public void setOnResultListener(PreLoadServiceConn.OnResultListener listener) {
        mListener = listener;
    }
}
