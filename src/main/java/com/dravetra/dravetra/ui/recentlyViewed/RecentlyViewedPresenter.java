/*
 * Turns server replies into View callbacks for the recently-viewed screen. getRecentlyViewedList
 * sends one page request through mDataManager and chooses among three outcomes, and
 * clearRecentlyViewed reports either success or the server message. Both requests run through
 * addExecute with a ResponseListener bound to mView.
 */
package com.dravetra.dravetra.ui.recentlyViewed;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.bean.RecentlyViewedBean;
import com.dravetra.dravetra.core.http.ResponseListener;

import javax.inject.Inject;

public class RecentlyViewedPresenter extends BaseAbsPresenter<RecentlyViewedContract.View> implements RecentlyViewedContract.Presenter {

    @Inject
    public RecentlyViewedPresenter() {

    }

    @Override
    public void getRecentlyViewedList(String access_token, String now_page, String page_size) {
        addExecute(mDataManager.getRecentlyViewed(access_token, now_page, page_size), new ResponseListener<BaseBean<RecentlyViewedBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<RecentlyViewedBean> response) {
                // The checks run in order. A successful reply with at least one product goes to
                // the list. Code 10002 with at least one recommended product goes to the empty
                // state. Anything else reports the server message, so a successful reply with zero
                // products and another code ends in onFailure.
                if (response.isSuccess() && response.getData() != null && response.getData().getProducts().size() != 0) {
                    mView.setRecentlyViewedList(response.getData().getProducts(),response.getData().getAllpage());
                } else if (response.getCode() == 10002 && response.getData() != null && response.getData().getRecommend_products().size() != 0) {
                    mView.setEmptyRecentlyViewedList(response.getData().getRecommend_products());
                } else {
                    mView.onFailure(response.getMessage());
                }
            }
        });
    }

    @Override
    public void clearRecentlyViewed(String access_token) {
        addExecute(mDataManager.clearRecentlyViewed(access_token), new ResponseListener<BaseBean>(mView) {
            @Override
            protected void onResponse(BaseBean response) {
                if (response.isSuccess()) {
                    mView.setClearRecentlyViewedResult();
                } else {
                    mView.onFailure(response.getMessage());
                }
            }
        });
    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }
}
