/*
 * Defines the view callbacks and presenter requests shared by the check-in screens. The
 * presenter's network methods answer through setCheckIn, setCommonUrl or setCustomerPoints. Its
 * other methods read or write the stored user token and the review-prompt state.
 */
package com.dravetra.dravetra.ui.points;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CheckInBean;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;
import com.dravetra.dravetra.core.bean.PointDetailBean;

public interface CheckInContract {
    interface View extends BaseView {
        /**
         * In CheckInPresenter, funType is 0 for getCheckIn, 1 for checkIn and 2 for
         * exchangeVoucher; type carries the voucher name only for exchanges and is "" otherwise.
         */
        void setCheckIn(boolean isSuccess, int funType, CheckInBean resultBody, String msg, String type);

        void setCommonUrl(boolean isSuccess, CommonUrlParentBean bean, String msg);

        void setCustomerPoints(PointDetailBean pointDetail);
    }

    interface Presenter extends BasePresenter<View> {
        String readUserToken();

        void getCheckIn(String token);

        void checkIn(String token);

        void exchangeVoucher(String token, String name);

        void getCustomerPoints(String customerAuth, String page, String page_size);

        void getAccount(String customerAuth, String type);

        boolean isReviewPrompted();

        boolean isReviewDone();

        long getReviewPromptTime();

        void saveReviewPrompted(boolean flag);

        void saveReviewPromptTime(long value);

        void saveReviewPromptState(boolean prompted, boolean done, long promptTime);
    }
}
