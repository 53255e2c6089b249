/*
 * Defines the two sides of the feedback screen: the view gets the type list and a success signal,
 * and the presenter loads types, submits feedback and reads the stored email.
 */
package com.dravetra.dravetra.ui.feedback;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.FeedbackTypeBean;

import java.util.List;

public interface FeedbackContract {

    interface View extends BaseView {
        void setFeedbackType(List<FeedbackTypeBean.FeedbackType> list);

        void setFeedbackResult();
    }

    interface Presenter extends BasePresenter<View> {
        void getFeedbackType();

        void addFeedback(String typeId, String desc, String email, List<String> images);

        String readUserEmail();
    }
}
