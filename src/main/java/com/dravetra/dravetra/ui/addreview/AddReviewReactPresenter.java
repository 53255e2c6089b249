/*
 * Wraps the two network calls of the add-review flow and reports their results to the view.
 * uploadImage returns each photo's link through startNext, which drives the next upload. addReview
 * submits the finished review and reports the points through addReviewSuccess. A response that
 * arrives but is not marked successful is turned into a ServerException and sent down the
 * listener's error path.
 */
package com.dravetra.dravetra.ui.addreview;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.ReviewMediaBean;
import com.dravetra.dravetra.core.bean.ReviewQasBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;

import java.util.List;

import okhttp3.MultipartBody;

/**
 *  添加评论
 *
 */
public class AddReviewReactPresenter extends BaseAbsPresenter<AddReviewReactContract.View> implements AddReviewReactContract.Presenter {


    public void addReview(String token, String content, int score, String productTitle, String skcCode, String source, List<ReviewMediaBean> media, List<ReviewQasBean> review, String orderId, String skuCode) {
        Long oId = null;
        // A null or empty orderId becomes a null id. A non-numeric one makes parseLong throw
        // NumberFormatException before any request is made.
        if (!TextUtils.isEmpty(orderId))
            oId = Long.parseLong(orderId);
        addExecute(mDataManager.addReview(token, content, score, productTitle, skcCode, source, media, review, oId, skuCode), new ResponseListener<BaseBean_New<Integer>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess())
                    mView.addReviewSuccess(true, (Integer) baseBean.getData());
                else {
                    onError(new ServerException(baseBean.getRetInfo()));
                }
            }
        });
    }


    public String getToken() {
        return mDataManager.readUserToken();
    }

    public String getUserId() {
        return mDataManager.getUserId();
    }

    public void uploadImage(String userId, MultipartBody.Part file) {
        addExecute(mDataManager.uploadReviewImage(file), new ResponseListener<BaseBean_New<String>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess())
                    mView.startNext(true, (String) baseBean.getData());
                else
                    onError(new ServerException(baseBean.getRetInfo()));
            }
        });

    }
}
