/*
 * Handlers for the measurements React Native page. One logs a save-click track event; the other
 * passes a chosen measurement, converted to a HashMap, to a MyMeasurementReactActivity host.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;

import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.measurement.MyMeasurementReactActivity;
import com.facebook.react.bridge.ReadableMap;

public class MyMeasurementModule extends BaseReactModule {
    public MyMeasurementModule(Activity activity) {
        super(activity);
    }

    /**
     * 我的尺码rn页面回调-保存按钮点击埋点
     */
    public void saveBtnClick(ReadableMap readableMap) {
        // Only tracking happens here: the params are not read, and no activity is needed.
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("my_measurements_save")
                .withEventCategory("account_page")
                .withEventAction("click");
        DravetraAnalysisManager.getDravetraAnalysisFactory().fillTrackParams(trackEventBuilder);
    }


    /**
     * 我的尺码rn页面回调-选择尺码
     * @param params 尺码信息
     */
    public void selectMeasurement(ReadableMap params) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        // The measurement data is forwarded only to a MyMeasurementReactActivity host; any other
        // host ignores the call.
        if (activity instanceof MyMeasurementReactActivity) {
            ((MyMeasurementReactActivity) activity).selectMeasurement(params.toHashMap());
        }
    }
}
