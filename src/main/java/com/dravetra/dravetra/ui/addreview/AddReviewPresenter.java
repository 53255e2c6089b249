/*
 * Turns view requests into DataManager calls and routes each reply to one view callback. Every
 * request goes to addExecute with a ResponseListener built on mView. When isSuccess is true, the
 * payload goes to the matching view method. Otherwise the server's text becomes a ServerException
 * passed to onError, so failures take the listener's error path instead of the success callback.
 * mDataManager must be set by injection before any method here is called.
 */
package com.dravetra.dravetra.ui.addreview;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.AddReviewAddress;
import com.dravetra.dravetra.core.bean.AddReviewPhotoBean;
import com.dravetra.dravetra.core.bean.AddReviewTagParentBean;
import com.dravetra.dravetra.core.bean.PhotoBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class AddReviewPresenter extends BaseAbsPresenter<AddReviewContract.View> implements AddReviewContract.Presenter {

    @Inject
    public AddReviewPresenter() {
    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public String readUserFBAppId() {
        return mDataManager.readUserFBAppId();
    }

    @Override
    public void addReview(String id, String review_id, String pro_review, String date, int currentScore, List<String> image) {
        addExecute(mDataManager.addReview(id, review_id, pro_review, date, currentScore, image), new ResponseListener<BaseBean>(mView) {
            @Override
            protected void onResponse(BaseBean baseBean) {
                // BaseBean carries its text in getMessage, while the BaseBean_New replies below
                // use getRetInfo.
                if (baseBean.isSuccess()) {
                    mView.addReviewSuccess(baseBean.getMessage());
                } else {
                    onError(new ServerException(baseBean.getMessage()));
                }
            }
        });
    }

    public void getTag(String token) {
        addExecute(mDataManager.getTag(token), new ResponseListener<BaseBean_New<AddReviewTagParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<AddReviewTagParentBean> baseBean) {
                if (baseBean.isSuccess()) {
                    // The tag tree goes to setTag as returned, with no filtering here.
                    mView.setTag(baseBean.getData());
                } else {
                    onError(new ServerException(baseBean.getRetInfo()));
                }
            }
        });
    }

    public void search(String value, String token) {
        addExecute(mDataManager.searAddress(value, token), new ResponseListener<BaseBean_New<AddReviewAddress>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<AddReviewAddress> baseBean) {
                if (baseBean.isSuccess()) {
                    // The payload's list may be null or empty; searchResult on the address screen
                    // treats both as "no results".
                    mView.searchResult(baseBean.getData());
                } else {
                    onError(new ServerException(baseBean.getRetInfo()));
                }
            }
        });
    }

    public void uploadFile(String token, MultipartBody.Part file) {
        addExecute(mDataManager.uploadPhoto(token, file), new ResponseListener<BaseBean_New<PhotoBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<PhotoBean> baseBean) {
                if (baseBean.isSuccess()) {
                    // Passes true as isVideo for every successful upload, whatever file was sent.
                    mView.startNext(true, baseBean.getData());
                } else {
                    onError(new ServerException(baseBean.getRetInfo()));
                }
            }
        });
    }

    public void addComment(String itemId, String commId, String user_email, String user_nick_name,
                           String type, String content, String is_use_words, String vote, String position,
                           String category_name, List<AddReviewPhotoBean> photoBeans) {
        addExecute(mDataManager.addComment(itemId, commId, user_email, user_nick_name, type, content, is_use_words, vote, position, category_name, photoBeans), new ResponseListener<BaseBean_New<String>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<String> baseBean) {
                if (baseBean.isSuccess()) {
                    // A comment reuses the review success callback, carrying the server's retInfo
                    // text as the message.
                    mView.addReviewSuccess(baseBean.getRetInfo());
                } else {
                    onError(new ServerException(baseBean.getRetInfo()));
                }
            }
        });
    }
}
