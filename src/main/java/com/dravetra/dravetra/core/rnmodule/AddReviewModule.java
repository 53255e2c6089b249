/*
 * Bridge for the React Native review page. publishReview turns the JS map into typed Java lists by
 * writing each value to JSON with Gson and parsing it back. It then hands the photos, score, text
 * and option scores to AddReviewReactActivity. takePhoto forwards the photo limit and the JS
 * callback to the same activity. Both do nothing unless the held activity is of that type.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;

import com.dravetra.dravetra.core.bean.CommentQasResponse;
import com.dravetra.dravetra.ui.addreview.AddReviewReactActivity;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddReviewModule extends BaseReactModule {
    public AddReviewModule(Activity activity) {
        super(activity);
    }


    //功能：提交评论
    //参数：
    //{
    //		photoData	图片数组
    //		score： 星星得分
    //		comments： 评论
    //		qasData： 选项卡打分数值
    //}
    public void publishReview(ReadableMap map) {
        HashMap<String, Object> readableMap = map.toHashMap();
        int score = map.getInt("score");
        String comments = map.getString("comments");
        List<String> photoData=new ArrayList<>();
        Type type ;
        // Without photoData the list stays empty rather than null.
        if (readableMap.get("photoData") != null) {
            type = new TypeToken<List<String>>() {
            }.getType();
            // The map holds generic objects; writing them to JSON and reading them back with the
            // TypeToken gives typed elements.
            photoData = new Gson().fromJson(new Gson().toJson(readableMap.get("photoData")), type);
        }
        type = new TypeToken<List<CommentQasResponse.ListBean>>() {
        }.getType();
        List<CommentQasResponse.ListBean> qasData = new Gson().fromJson(new Gson().toJson(readableMap.get("qasData")), type);
        // Missing qasData stops the submit entirely.
        if (qasData == null) return;
        if (activityRef.get() instanceof AddReviewReactActivity) {
            ((AddReviewReactActivity) activityRef.get()).publishReview(photoData, score, comments, qasData);
        }
    }

    //功能：    上传图片
    //参数：
    //{
    //		maxNum：剩余可选的最大图片数
    //}
    public void takePhoto(HashMap<String, Object> map) {
        final Callback callback = (Callback) map.get("callback");
        // JS numbers cross the bridge as Double: a missing maxNum becomes 0, and 3.0 becomes 3.
        Double maxNum = (Double) map.get("maxNum");
        // Without a callback nothing is forwarded, since the result could not be returned.
        if (callback == null) return;
        if (activityRef.get() instanceof AddReviewReactActivity) {
            ((AddReviewReactActivity) activityRef.get()).takePhoto(maxNum==null?0:maxNum.intValue(), callback);
        }
    }
}
