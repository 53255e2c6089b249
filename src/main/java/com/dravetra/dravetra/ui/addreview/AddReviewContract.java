/*
 * Declares the two sides of the add-review model–view–presenter pair. The View side lists
 * callbacks that receive server results: tags, success messages, uploaded photos and address
 * search results. The Presenter side offers token lookups and review submission, and is tied to
 * this View through BasePresenter.
 */
package com.dravetra.dravetra.ui.addreview;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.AddReviewAddress;
import com.dravetra.dravetra.core.bean.AddReviewTagParentBean;
import com.dravetra.dravetra.core.bean.PhotoBean;

import java.util.List;

public interface AddReviewContract {
    //    V 需要实现的一些接口

    interface View extends BaseView {

        void setTag(AddReviewTagParentBean addReviewTagParentBean);

        void addReviewSuccess(String message);

        void startNext(boolean isVideo, PhotoBean photoBean);

        void searchResult(AddReviewAddress addReviewAddress);

    }

    //    P
    interface Presenter extends BasePresenter<View> {
        String readUserToken();

        String readUserFBAppId();

        void addReview(String id, String review_id, String pro_review, String date, int currentScore, List<String> shipName);
    }
}
