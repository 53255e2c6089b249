/*
 * Handles size-guide page requests from React Native. It closes the page with RESULT_OK, with or
 * without a bottom slide animation. It routes a contact request to chat or email on
 * ProductDetailSizeGuideActivity. It also logs video view, start and end events under the
 * "App_SizeGuide" category.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.text.TextUtils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.ui.sizeguide.ProductDetailSizeGuideActivity;
import com.facebook.react.bridge.ReadableMap;

public class SizeGuideModule extends BaseReactModule {


    public SizeGuideModule(Activity mActivity) {
        super(mActivity);
    }

    /**
     * 关闭页面
     *
     * @param params 参数
     */
    public void closePage(ReadableMap params) {
        if (activityRef.get() == null) {
            return;
        }
        // RESULT_OK is set before finish so that the calling activity receives it as this page's
        // result.
        activityRef.get().setResult(android.app.Activity.RESULT_OK);
        activityRef.get().finish();
    }

    /**
     * 关闭页面-有动画
     */
    public void closePageVer(ReadableMap params) {
        if (activityRef.get() == null) {
            return;
        }
        activityRef.get().setResult(android.app.Activity.RESULT_OK);
        activityRef.get().finish();
        // Calling overridePendingTransition right after finish applies the bottom in/out
        // animations to this close.
        activityRef.get().overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }

    /**
     * sizeguide 联系事件处理
     */
    public void sizeguideContactEvent(ReadableMap params) {
        Activity mActivity = activityRef.get();
        if (mActivity == null) {
            return;
        }
        String isLiveChat = params.getString("isLiveChat"); //（1：调用 startChatActivity() ,0: 调用 startEmail()）
        String email = params.getString("email");

        // "1" opens chat and "0" opens email with the given address; any other value, including
        // null, does nothing, since TextUtils.equals accepts null.
        if(TextUtils.equals(isLiveChat, "1")){
            if(mActivity instanceof ProductDetailSizeGuideActivity){
                ((ProductDetailSizeGuideActivity) mActivity).startChatActivity();
            }
        } else if (TextUtils.equals(isLiveChat, "0")) {
            if(mActivity instanceof ProductDetailSizeGuideActivity){
                ((ProductDetailSizeGuideActivity) mActivity).startEmail(email);
            }
        }
    }

    //视频播放结束
    public void videoPlayEnd(ReadableMap params) {
        // The progress is appended in Double's text form, e.g. 0.75 gives
        // "size_guide_video_end_0.75".
        Double percent = params.getDouble("totalProgress");
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_SizeGuide", "VideoEnd", "size_guide_video_end_" + percent, "Dravetra_Event");
    }

    //视频view展现
    public void videoViewShow(ReadableMap params) {
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_SizeGuide", "View", "size_guide_video_view", "Dravetra_Event");
    }

    //视频播放开始
    public void videoViewStart(ReadableMap params) {
        DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_SizeGuide", "VideoStart", "size_guide_video_start", "Dravetra_Event");
    }
}
