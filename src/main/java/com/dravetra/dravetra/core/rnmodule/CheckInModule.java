/*
 * Bridge methods for the check-in and points page. The first three methods each open a page and
 * then record an "earn_more_point" click on account_page. The "name" parameter is attached to that
 * event and defaults to "" when missing or null. Other methods open login with chosen options or
 * forward a generic analytics event.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.measurement.MyMeasurementReactActivity;
import com.dravetra.dravetra.ui.preference.AccountPreferenceReactActivity;
import com.dravetra.dravetra.ui.profile.EditActivity;
import com.facebook.react.bridge.ReadableMap;

public class CheckInModule extends BaseReactModule {

    public CheckInModule(Activity activity) {
        super(activity);
    }

    public void fillPhoneNumber(ReadableMap params) {
        Activity activity = activityRef.get();
        if (activity == null) return;
        // Opens the profile editor for the phone number with a translated title and an empty
        // starting name.
        activity.startActivity(new Intent(activity, EditActivity.class)
                .putExtra("title", LanguageChangeManager.getInstance().translate("account_app_user_phone_number"))
                .putExtra("type", "phoneMobile")
                .putExtra("name", ""));
        String name = "";
        if (params.hasKey("name") && !params.isNull("name")) {
            name = params.getString("name");
        }
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("earn_more_point")
                .withEventAction("click")
                .withEventCategory("account_page")
                .withEventParam("name", name);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
    }

    public void fillMeasurementsClick(ReadableMap params) {
        Activity activity = activityRef.get();
        if (activity == null) return;
        activity.startActivity(new Intent(activity, MyMeasurementReactActivity.class));
        String name = "";
        if (params.hasKey("name") && !params.isNull("name")) {
            name = params.getString("name");
        }
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("earn_more_point")
                .withEventAction("click")
                .withEventCategory("account_page")
                .withEventParam("name", name);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
    }

    public void toProfilePage(ReadableMap params) {
        Activity activity = activityRef.get();
        if (activity == null) return;
        activity.startActivity(new Intent(activity, AccountPreferenceReactActivity.class));
        String name = "";
        if (params.hasKey("name") && !params.isNull("name")) {
            name = params.getString("name");
        }
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("earn_more_point")
                .withEventAction("click")
                .withEventCategory("account_page")
                .withEventParam("name", name);
        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(trackEventBuilder);
    }

    /**
     * isLogin true maps to loginType 0 and false to 1. Both booleans are read before the activity
     * check, and sourceName defaults to "".
     */
    public void showLoginView(ReadableMap readableMap){
        boolean isLogin = readableMap.getBoolean("isLogin");
        boolean showSite = readableMap.getBoolean("showSite");

        Activity activity = activityRef.get();
        if (activity != null) {
            String sourceName = "";
            if (readableMap.hasKey("sourceName") && !readableMap.isNull("sourceName")) {
                sourceName = readableMap.getString("sourceName");
            }

            Bundle mBundle = new Bundle();
            mBundle.putInt("loginType", isLogin ? 0 : 1);
            mBundle.putBoolean("login_need_show_site", showSite);
            mBundle.putString("sourceName", sourceName);
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtras(mBundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    public void checkInCommonEvent(ReadableMap params) {
        String categoryStr = params.getString("category");
        String actionStr = params.getString("action");
        String labelStr = params.getString("label");

        // The event is sent only when category, action and label are all non-empty; otherwise the
        // call does nothing.
        if (TextUtils.isEmpty(categoryStr)
                || TextUtils.isEmpty(actionStr)
                || TextUtils.isEmpty(labelStr)) {

        } else {
            DravetraAnalysisManager.getFirebaseAnalysisFactory().sendEvent(categoryStr, actionStr, labelStr, "Dravetra_Event");
        }
    }

}
