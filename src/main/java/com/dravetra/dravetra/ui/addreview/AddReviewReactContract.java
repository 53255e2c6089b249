/*
 * Declares the view callbacks that the add-review presenter calls: one after the review is
 * submitted, and one after each photo upload.
 */
package com.dravetra.dravetra.ui.addreview;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface AddReviewReactContract {


    interface View extends BaseView {

        void addReviewSuccess(boolean isSend,Integer point);

        void startNext(boolean isSend,String url);


    }


    interface Presenter extends BasePresenter<AddReviewReactContract.View> {


    }

}
