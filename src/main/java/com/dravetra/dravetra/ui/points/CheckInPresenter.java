/*
 * Turns check-in, voucher, point-history and common-URL requests into DataManager calls and sends
 * each reply to the attached view. Token and review-prompt reads and writes pass straight through
 * to DataManager. Each network method builds a ResponseListener bound to mView and hands it, with
 * the request, to addExecute, so results arrive in onResponse. The three check-in requests share
 * setCheckIn and differ only in the funType and type they pass.
 */
package com.dravetra.dravetra.ui.points;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CheckInBean;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;
import com.dravetra.dravetra.core.bean.PointDetailBean;
import com.dravetra.dravetra.core.http.ResponseListener;

import javax.inject.Inject;

public class CheckInPresenter extends BaseAbsPresenter<CheckInContract.View> implements CheckInContract.Presenter {
    @Inject
    CheckInPresenter() {
    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public void getCheckIn(String customerAuth) {
        ResponseListener<BaseBean<CheckInBean>> listener = new ResponseListener<BaseBean<CheckInBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<CheckInBean> result) {
                mView.setCheckIn(result.isSuccess(), 0, result.getData(), result.getMessage(), "");
            }
        };
        addExecute(mDataManager.getCheckIn(customerAuth), listener);
    }

    @Override
    public void checkIn(String customerAuth) {
        ResponseListener<BaseBean<CheckInBean>> listener = new ResponseListener<BaseBean<CheckInBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<CheckInBean> result) {
                mView.setCheckIn(result.isSuccess(), 1, result.getData(), result.getMessage(), "");
            }
        };
        addExecute(mDataManager.checkIn(customerAuth), listener);
    }

    @Override
    public void exchangeVoucher(String customerAuth, final String voucher_type) {
        ResponseListener<BaseBean<CheckInBean>> listener = new ResponseListener<BaseBean<CheckInBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<CheckInBean> result) {
                mView.setCheckIn(result.isSuccess(), 2, result.getData(), result.getMessage(), voucher_type);
            }
        };
        addExecute(mDataManager.exchangeVoucher(customerAuth, voucher_type), listener);
    }

    @Override
    public void getCustomerPoints(String customerAuth, String page, String size) {
        ResponseListener<BaseBean<PointDetailBean>> listener = new ResponseListener<BaseBean<PointDetailBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<PointDetailBean> result) {
                if (result.isSuccess()) {
                    mView.setCustomerPoints(result.getData());
                } else {
                    mView.onFailure("Failed to load");
                }
            }
        };
        addExecute(mDataManager.getCustomerPoints(customerAuth, page, size), listener);
    }

    @Override
    public void getAccount(String customerAuth, String type) {
        ResponseListener<BaseBean_New<CommonUrlParentBean>> listener = new ResponseListener<BaseBean_New<CommonUrlParentBean>>(mView) {

            @Override
            protected void onResponse(BaseBean_New<CommonUrlParentBean> result) {
                if (result.isSuccess() && result.getData() != null && result.getData().getLists() != null && !result.getData().getLists().isEmpty()) {
                    mView.setCommonUrl(true, result.getData(), "");
                } else {
                    mView.setCommonUrl(false, null, result.getRetInfo());
                }
            }
        };
        addExecute(mDataManager.getCommonUrl(customerAuth, type), listener);
    }

    /**
     * Not declared in CheckInContract.Presenter, so only callers holding the concrete
     * CheckInPresenter type can reach it.
     */
    public boolean isInvited() {
        return mDataManager.isInvited();
    }

    @Override
    public boolean isReviewPrompted() {
        return mDataManager.isReviewPrompted();
    }

    @Override
    public boolean isReviewDone() {
        return mDataManager.isReviewDone();
    }

    @Override
    public long getReviewPromptTime() {
        return mDataManager.getReviewPromptTime();
    }

    @Override
    public void saveReviewPrompted(boolean flag) {
        mDataManager.saveReviewPrompted(flag);
    }

    @Override
    public void saveReviewPromptTime(long value) {
        mDataManager.saveReviewPromptTime(value);
    }

    @Override
    public void saveReviewPromptState(boolean prompted, boolean done, long promptTime) {
        // Writes the review prompt's two flags and its time in a single call.
        mDataManager.saveReviewPrompted(prompted);
        mDataManager.saveReviewDone(done);
        mDataManager.saveReviewPromptTime(promptTime);
    }
}
