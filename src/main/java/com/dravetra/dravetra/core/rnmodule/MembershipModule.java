/*
 * Bridge handlers for membership and points React Native pages. Each handler that needs the host
 * activity returns early when activityRef yields null. Three handlers open a profile-related
 * screen and then log the same "earn_more_point" track event, differing only in the screen opened.
 * Other handlers open a URL or CMS page, relay a Firebase category event, or call rule and review
 * dialogs, but only on a MemberPointReactActivity host.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.measurement.MyMeasurementReactActivity;
import com.dravetra.dravetra.ui.points.MemberPointReactActivity;
import com.dravetra.dravetra.ui.preference.AccountPreferenceReactActivity;
import com.dravetra.dravetra.ui.profile.EditActivity;
import com.dravetra.dravetra.ui.support.CMSActivity;
import com.facebook.react.bridge.ReadableMap;

public class MembershipModule extends BaseReactModule {
    public MembershipModule(Activity activity) {
        super(activity);
    }

    /**
     * 点击按钮
     */
    public void goBtnClick(ReadableMap readableMap) {
        Activity activity = this.activityRef.get();
        if (activity == null) {
            return;
        }

        // The raw goUrl string is passed unchanged to ARouterWithActionUtil, which decides how to
        // open it.
        ARouterWithActionUtil.openUrl(activity, readableMap.getString("goUrl"));
    }

    /**
     * 点击 remesure
     */
    public void fillMeasurementsClick(ReadableMap readableMap) {
        Activity activity = this.activityRef.get();
        if (activity == null) {
            return;
        }
        // The screen is started before tracking, so the event is logged even though navigation is
        // already under way.
        activity.startActivity(new Intent(activity, MyMeasurementReactActivity.class));

        String name = "";
        // A missing or null "name" key leaves name as "", so the track event always carries a name
        // parameter.
        if (readableMap.hasKey("name") && !readableMap.isNull("name")) {
            name = readableMap.getString("name");
        }
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("earn_more_point")
                .withEventAction("click")
                .withEventCategory("account_page")
                .withEventParam("name", name);
        DravetraAnalysisManager.getDravetraAnalysisFactory().fillTrackParams(trackEventBuilder);
    }

    /**
     * 填写手机号
     */
    public void fillPhoneNumber(ReadableMap readableMap) {
        Activity activity = this.activityRef.get();
        if (activity == null) {
            return;
        }
        // EditActivity is opened in phone-edit mode: a translated title, type "phoneMobile" and an
        // empty name.
        activity.startActivity(new Intent(activity, EditActivity.class)
                .putExtra("title", LanguageChangeManager.getInstance().translate("account_app_user_phone_number"))
                .putExtra("type", "phoneMobile").putExtra("name", ""));

        String name = "";
        if (readableMap.hasKey("name") && !readableMap.isNull("name")) {
            name = readableMap.getString("name");
        }
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("earn_more_point")
                .withEventAction("click")
                .withEventCategory("account_page")
                .withEventParam("name", name);
        DravetraAnalysisManager.getDravetraAnalysisFactory().fillTrackParams(trackEventBuilder);
    }

    /**
     * 跳转个人偏好设置页
     */
    public void toProfilePage(ReadableMap readableMap) {
        Activity activity = this.activityRef.get();
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, AccountPreferenceReactActivity.class));

        String name = "";
        if (readableMap.hasKey("name") && !readableMap.isNull("name")) {
            name = readableMap.getString("name");
        }
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("earn_more_point")
                .withEventAction("click")
                .withEventCategory("account_page")
                .withEventParam("name", name);
        DravetraAnalysisManager.getDravetraAnalysisFactory().fillTrackParams(trackEventBuilder);
    }

    /**
     * rn 通用事件传递
     */
    public void membershipCommonEvent(ReadableMap readableMap) {
        String category = readableMap.getString("category");
        String action = readableMap.getString("action");
        String label = readableMap.getString("label");
        // The event is dropped unless category, action and label are all non-empty. The fourth
        // argument is always "Dravetra_Event".
        if (TextUtils.isEmpty(category)
                || TextUtils.isEmpty(action)
                || TextUtils.isEmpty(label)) {
            return;
        }
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault(category, action, label, "Dravetra_Event");
    }

    /**
     * View All Tiger
     */
    public void showAllTiger(ReadableMap readableMap) {
        Activity activity = this.activityRef.get();
        if (activity == null) {
            return;
        }
        // The CMS page gets its URL from JavaScript and its title from the translation table, and
        // starts with FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(activity, CMSActivity.class);
        intent.putExtra("url", readableMap.getString("url"));
        intent.putExtra("name", LanguageChangeManager.getInstance().translate("account_app_club_benefits_title"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 显示 point rule 弹窗
     *
     * @param readableMap 参数
     */
    public void showRuleAlert(ReadableMap readableMap) {
        Activity activity = this.activityRef.get();
        if (activity == null) {
            return;
        }
        // The rule text is forwarded as-is. On any other host activity the call is silently
        // ignored.
        if (activity instanceof MemberPointReactActivity) {
            ((MemberPointReactActivity) activity).showRuleAlert(readableMap.getString("rule"));
        }
    }

    /**
     * 显示评论弹窗(point 兑换成功)
     *
     * @param readableMap 参数
     */
    public void pointRedeemedSuccess(ReadableMap readableMap) {
        Activity activity = this.activityRef.get();
        if (activity == null) {
            return;
        }
        // The params are not read; a redeem success only triggers the review dialog on the points
        // screen.
        if (activity instanceof MemberPointReactActivity) {
            ((MemberPointReactActivity) activity).showReviewDialog();
        }
    }
}
