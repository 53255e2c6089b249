/*
 * Connects FeedbackContract's view to mDataManager. Both network calls go through addExecute with
 * a ResponseListener bound to mView, and each reply goes either to a view callback or to onFailure
 * with the server's message. readUserEmail is a direct, synchronous pass-through.
 */
package com.dravetra.dravetra.ui.feedback;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.bean.FeedbackTypeBean;
import com.dravetra.dravetra.core.http.ResponseListener;

import java.util.List;

import javax.inject.Inject;

public class FeedbackPresenter extends BaseAbsPresenter<FeedbackContract.View> implements FeedbackContract.Presenter {

    @Inject
    public FeedbackPresenter() {
    }

    @Override
    public void getFeedbackType() {
        addExecute(mDataManager.getFeedbackType(), new ResponseListener<BaseBean<FeedbackTypeBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<FeedbackTypeBean> result) {
                // A successful reply with no data, or with no type list, also goes to onFailure.
                // The view therefore only ever gets a non-null list, which may still be empty and
                // leave the picker with no options.
                if (result.isSuccess() && result.getData() != null) {
                    FeedbackTypeBean bean = result.getData();
                    if (bean.getFeedback_type() != null) {
                        mView.setFeedbackType(bean.getFeedback_type());
                    } else {
                        mView.onFailure(result.getMessage());
                    }
                } else {
                    mView.onFailure(result.getMessage());
                }
            }
        });
    }

    @Override
    public void addFeedback(String typeId, String desc, String email, List<String> images) {
        addExecute(mDataManager.addFeedback(typeId, desc, email, images), new ResponseListener<BaseBean>(mView) {
            @Override
            protected void onResponse(BaseBean result) {
                // Nothing from the reply body is read on success; the success flag alone decides
                // the branch.
                if (result.isSuccess()) {
                    mView.setFeedbackResult();
                } else {
                    mView.onFailure(result.getMessage());
                }
            }
        });
    }

    @Override
    public String readUserEmail() {
        return mDataManager.readUserEmail();
    }
}
