/*
 * Bridge for the React Native preference page. After a save, it hands the result message to
 * AccountPreferenceReactActivity when that is the held activity. It then tracks the save click,
 * labeled with the edit marker. A null activity stops both steps.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;

import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.preference.AccountPreferenceReactActivity;
import com.facebook.react.bridge.ReadableMap;

public class AccountPreferenceModule extends BaseReactModule {
    public AccountPreferenceModule(Activity activity) {
        super(activity);
    }

    //倾向性页面编辑保存后回调保存触发的结果 message 结果信息描述 prefenceString 编辑的操作标识
    public void saveCompletion(ReadableMap map) {
        Activity activity = activityRef.get();
        if(activity==null)return;
        String message = map.getString("message");
        // With any other activity type the message is skipped, but the click is still tracked.
        if (activity instanceof AccountPreferenceReactActivity){
            ((AccountPreferenceReactActivity) activity).saveCompletion(message);
        }
        //prefenceString ：编辑的操作标识
        String prefenceString = "";
        // An absent or null key is tracked with the label "".
        if(map.hasKey("prefenceString") && (!map.isNull("prefenceString"))){
            prefenceString = map.getString("prefenceString");
        }

        TrackEventBuilder eventBuilder;
        eventBuilder = new TrackEventBuilder().withEventName("my_profiles_preference_save")
                .withEventCategory("account_page")
                .withEventAction("click")
                .withEventLabel("label", prefenceString);
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(eventBuilder);
    }
}
