/*
 * Carries review requests from React Native to native screens. These are fetching a video
 * thumbnail through ProductReviewReactActivity, publishing a review through
 * AddReviewReactActivity, and opening the login or media preview screens. Bridge data arrives as a
 * ReadableMap or HashMap and is reshaped with Gson or fastjson into the typed lists and beans the
 * activities expect. The delegating methods act only when the held activity has the expected type.
 */
package com.dravetra.dravetra.core.rnmodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.dravetra.dravetra.core.bean.CommentQasResponse;
import com.dravetra.dravetra.core.bean.PreviewBean;
import com.dravetra.dravetra.core.bean.ReviewListBean;
import com.dravetra.dravetra.ui.addreview.AddReviewReactActivity;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.review.PreviewActivity;
import com.dravetra.dravetra.ui.review.ProductReviewReactActivity;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReviewListModule extends BaseReactModule {

    public ReviewListModule(Activity mActivity) {
        super(mActivity);
    }

    /**
     * 获取视频缩略图
     * @param params Hashmap对象数据
     */
    public void getThumbnail(HashMap<String, Object> params) {
        Callback callback = (Callback) params.get("callback");
        String url = (String) params.get("path");
        // Without a callback there is nowhere to return the thumbnail, so the request is dropped
        // before the activity is consulted.
        if (callback == null) {
            return;
        }
        if (activityRef.get() instanceof ProductReviewReactActivity) {
            ((ProductReviewReactActivity) activityRef.get()).getThumbnail(url, callback);
        }
    }

    public void publishReview(ReadableMap params) {
        // toHashMap gives untyped nested values; serializing them with Gson and parsing them back
        // with a TypeToken yields typed lists.
        HashMap<String, Object> map = params.toHashMap();
        int score = params.getInt("score");
        String comments = params.getString("comments");
        List<String> photoData = new ArrayList<>();
        // When photoData is missing, the empty list stays in place, so a review without photos is
        // still published.
        if (map.get("photoData") != null) {
            Type type2 = new TypeToken<List<String>>() {
            }.getType();
            photoData = new Gson().fromJson(new Gson().toJson(map.get("photoData")), type2);
        }

        Type type = new TypeToken<List<CommentQasResponse.ListBean>>(){}.getType();
        // If "qasData" is absent, Gson writes null as "null" and parses that back to null, so the
        // method returns without publishing.
        List<CommentQasResponse.ListBean> qasData =new Gson().fromJson(new Gson().toJson(map.get("qasData")), type);
        if (qasData == null)
            return;

        if (activityRef.get() instanceof AddReviewReactActivity) {
            ((AddReviewReactActivity) activityRef.get()).publishReview(photoData, score, comments, qasData);
        }
    }

    /**
     * gotoLogin登录页
     */
    public void gotoLogin(ReadableMap params) {
        Activity mActivity = activityRef.get();
        Intent intent = new Intent(mActivity, LoginActivity.class);
        // The same loginType 0 and type 2 extras are used by the quick-add login in this package.
        intent.putExtra("loginType", 0);
        intent.putExtra("type", 2);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(intent);
    }

    public void gotoPreview(ReadableMap params) {
        HashMap<String, Object> map = params.toHashMap();
        int pos = params.getInt("pos");
        String previewImage = params.getString("data");
        // "data" is a JSON array string of ReviewMedia parsed with fastjson, while "pos" goes into
        // the bundle unchanged.
        List<ReviewListBean.ReviewMedia> mediaList = JSON.parseArray(previewImage, ReviewListBean.ReviewMedia.class);
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        List<PreviewBean> previewBeans = new ArrayList<>();
        for (ReviewListBean.ReviewMedia reviewMedia : mediaList) {
            PreviewBean previewBean = new PreviewBean();
            previewBean.setType(reviewMedia.getType());
            int type = reviewMedia.getType();
            String url = reviewMedia.getCdnLink();
            // 类型0为图片，其余为视频
            if (type == 0) {
                previewBean.setPicUrl(url);
            } else {
                previewBean.setVideoUrl(url);
            }
            previewBeans.add(previewBean);
        }
        // ArrayList is Serializable, so the cast holds and the whole list travels under
        // "preview_data".
        bundle.putSerializable("preview_data", (Serializable) previewBeans);
        Intent intent = new Intent(activityRef.get(), PreviewActivity.class);
        intent.putExtras(bundle);
        activityRef.get().startActivity(intent);
    }

}
