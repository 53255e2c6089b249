/*
 * Returns a selected measurement to native code: the raw ReadableMap is posted on the default
 * EventBus as a SelectMeasurementEntity, then the host activity is finished. closePage only
 * finishes the host.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;

import com.dravetra.dravetra.core.eventbus.SelectMeasurementEntity;
import com.facebook.react.bridge.ReadableMap;

import org.greenrobot.eventbus.EventBus;

public class MyMeasureSelectModule extends BaseReactModule {
    public MyMeasureSelectModule(Activity activity) {
        super(activity);
    }

    public void selectMeasurementData(ReadableMap readableMap) {
        Activity activity = this.activityRef.get();
        if (activity == null) {
            return;
        } else {
            // The entity is posted before finish(), and nothing is posted when the host activity
            // is gone.
            SelectMeasurementEntity entity = new SelectMeasurementEntity();
            entity.setReadableMap(readableMap);
            EventBus.getDefault().post(entity);
            activity.finish();
        }
    }

    public void closePage(ReadableMap readableMap) {
        Activity activity = this.activityRef.get();
        if (activity == null) {
            return;
        }
        activity.finish();
    }
}
