/*
 * Declares a view that adds nothing to BaseView, and a presenter that reads the stored user token
 * and FB app id and reads and writes the review-prompt flags and time.
 */
package com.dravetra.dravetra.ui.points;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface MemberPointContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
        String readUserToken();

        String readUserFBAppId();

        boolean isReviewPrompted();

        boolean isReviewDone();

        long getReviewPromptTime();

        void saveReviewPrompted(boolean flag);

        void saveReviewPromptTime(long value);

        void saveReviewPromptState(boolean prompted, boolean done, long promptTime);
    }
}
