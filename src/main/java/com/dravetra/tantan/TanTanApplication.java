/*
 * Stores the running Application in a static field during onCreate, so tantanContext is null
 * before then.
 */
package com.dravetra.tantan;

import android.app.Application;
import android.content.Context;

public class TanTanApplication extends Application {
    public static Context tantanContext;


    @Override
    public void onCreate() {
        super.onCreate();
        tantanContext = this;
    }

}
