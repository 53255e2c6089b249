/*
 * Bridge handlers for the points and account screens. They log analytics events, open the login,
 * measurement, phone editing and preference screens, and forward push prompt actions to
 * MyPointReactActivity. The three "earn more points" handlers each start a screen and then log the
 * same earn_more_point click event, which differs only in its "name" parameter. pushShowStatus is
 * the only handler that answers JavaScript, and it does so only while MyPointReactActivity is the
 * host.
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
import com.dravetra.dravetra.ui.points.MyPointReactActivity;
import com.dravetra.dravetra.ui.preference.AccountPreferenceReactActivity;
import com.dravetra.dravetra.ui.profile.EditActivity;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

public class PointModule extends BaseReactModule {
    public PointModule(Activity activity) {
        super(activity);
    }

    /**
     * Needs no activity. The event is logged only when category, action and label are all
     * non-empty; otherwise it is silently skipped, and "Dravetra_Event" is passed as the fixed
     * fourth argument.
     */
    public void pointCommonEvent(ReadableMap map) {
        String pageCategory = map.getString("category");
        String actionCategory = map.getString("action");
        String labelCategory = map.getString("label");
        if (TextUtils.isEmpty(pageCategory) || TextUtils.isEmpty(actionCategory) || TextUtils.isEmpty(labelCategory))
            return;
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent(
                pageCategory,
                actionCategory,
                labelCategory,
                "Dravetra_Event");
    }

    public void showLoginView(ReadableMap map) {
        // Both flags are read before the activity check. The login type is 0 when isLogin is true
        // and 1 otherwise.
        boolean isLogin = map.getBoolean("isLogin");
        boolean isShowCurrency = map.getBoolean("showSite");
        Activity activity = activityRef.get();
        if(activity != null) {
            String sourceName = "";
            // A missing or null "sourceName" leaves the empty default, so the Bundle always gets a
            // non-null string.
            if (map.hasKey("sourceName") && !map.isNull("sourceName")) {
                sourceName = map.getString("sourceName");
            }
            Bundle bundle = new Bundle();
            bundle.putInt("loginType", isLogin ? 0 : 1);
            bundle.putBoolean("login_need_show_site", isShowCurrency);
            bundle.putString("sourceName", sourceName);
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    public void fillMeasurementsClick(ReadableMap paramsMap) {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MyMeasurementReactActivity.class);
        // The screen is started before the event is logged. Tracking does not depend on the launch
        // result, and it is skipped only when the activity reference is cleared.
        activity.startActivity(intent);

        // Like sourceName above, a missing or null "name" becomes an empty event parameter.
        String name = "";
        if (paramsMap.hasKey("name") && !paramsMap.isNull("name")) {
            name = paramsMap.getString("name");
        }

        TrackEventBuilder event = new TrackEventBuilder()
                .withEventName("earn_more_point")
                .withEventAction("click")
                .withEventCategory("account_page")
                .withEventParam("name", name);

        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);
    }

    public void pointRedeemedSuccess(ReadableMap paramsMap) {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // Does nothing unless the host is MyPointReactActivity. The map argument is not read.
        if (activity instanceof MyPointReactActivity) {
            ((MyPointReactActivity) activity).showReviewDialog();
        }
    }

    public void openPush(ReadableMap paramsMap) {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        if (activity instanceof MyPointReactActivity) {
            ((MyPointReactActivity) activity).openPush();
        }

    }

    public void pushShowStatus(HashMap<String, Object> paramsMap) {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        // The callback is taken and invoked only for a MyPointReactActivity host. For any other
        // host, or a cleared reference, JavaScript gets no reply.
        if (activity instanceof MyPointReactActivity) {
            Callback timeout = (Callback) paramsMap.get("callback");
            timeout.invoke(((MyPointReactActivity) activity).getOpenStatus());
        }

    }

    public void closePushAlert(ReadableMap paramsMap) {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        if (activity instanceof MyPointReactActivity) {
            ((MyPointReactActivity) activity).closeDialog();
        }

    }

    public void fillPhoneNumber(ReadableMap map) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        // Opens EditActivity in phone mode with a translated title, type "phoneMobile" and an
        // empty name, then logs the same earn_more_point event as fillMeasurementsClick.
        activity.startActivity(new Intent(activity, EditActivity.class)
                .putExtra("title",
                        LanguageChangeManager.getInstance().translate(
                                "account_app_user_phone_number"))
                .putExtra("type", "phoneMobile")
                .putExtra("name", ""));

        String name = "";
        if (map.hasKey("name") && !map.isNull("name")) {
            name = map.getString("name");
        }

        TrackEventBuilder event = new TrackEventBuilder()
                .withEventName("earn_more_point")
                .withEventAction("click")
                .withEventCategory("account_page")
                .withEventParam("name", name);

        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);
    }

    public void toProfilePage(ReadableMap map) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        // Opens the account preference screen with no extras, then logs earn_more_point with the
        // optional "name" from the map.
        activity.startActivity(new Intent(activity, AccountPreferenceReactActivity.class));

        String name = "";
        if (map.hasKey("name") && !map.isNull("name")) {
            name = map.getString("name");
        }

        TrackEventBuilder event = new TrackEventBuilder()
                .withEventName("earn_more_point")
                .withEventAction("click")
                .withEventCategory("account_page")
                .withEventParam("name", name);

        DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(event);
    }
}
