/*
 * React Native bridge module whose one method opens a native page from the support list. About-us
 * entries open CMSActivity with a translated URL under "url" and "name". All other entries open
 * SupportDetailActivity with the given link under "s_link" and "s_title". Nothing happens once the
 * held activity is null.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.ui.support.CMSActivity;
import com.dravetra.dravetra.ui.support.SupportDetailActivity;
import com.facebook.react.bridge.ReadableMap;

public class AboutDravetraModule extends BaseReactModule {
    public AboutDravetraModule(Activity activity) {
        super(activity);
    }


    //功能：support页面跳转普通web页面
    //参数：
    //{
    //	url：跳转链接,
    //  title：活动名称,
    //  isAboutUs：是否是aboutUs
    //}
    public void listViewClick(ReadableMap map){
        Activity activity = activityRef.get();
        if(activity==null)return;
        String url = map.getString("url");
        String title = map.getString("title");
        boolean isAboutUs = map.getBoolean("isAboutUs");
        Bundle bundle;
        Intent intent;
        // For about-us the url passed in is ignored; the address comes from the language manager's
        // "aboutus_key" translation.
        if (isAboutUs) {
            bundle = new Bundle();
            bundle.putString("url", LanguageChangeManager.getInstance().translate("aboutus_key"));
            bundle.putString("name", title);
            intent = new Intent(activity, CMSActivity.class);
        } else {
            bundle = new Bundle();
            bundle.putString("s_link", url);
            bundle.putString("s_title", title);
            intent = new Intent(activity, SupportDetailActivity.class);
        }
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
