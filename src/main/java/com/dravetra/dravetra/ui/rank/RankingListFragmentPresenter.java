/*
 * Runs the ranking detail and wish-list requests for RankingListFragment and turns each response
 * into a call on the view. Every request goes through addExecute with a ResponseListener bound to
 * mView. Failures are reported as a null result or a false flag instead of an exception, so the
 * view decides what to show. The remaining methods read tracking values and the user token from
 * mDataManager.
 */
package com.dravetra.dravetra.ui.rank;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.FilterNewSizeParentBean;
import com.dravetra.dravetra.core.bean.RankListDetailBean;
import com.dravetra.dravetra.core.http.ResponseListener;

public class RankingListFragmentPresenter extends BaseAbsPresenter<RankingListFragmentContract.View> implements RankingListFragmentContract.Presenter {


    RankingListFragmentPresenter() {
    }

    /**
     * The third argument is returned to the view as skcCode, so the fragment can update the shared
     * wish store for that SKC.
     */
    public void updateWish(String token, String scenes, String thirdId, final boolean isAdd, final int position) {
        // onError is not overridden, so a failed request does not reach setWishResult and is
        // handled by the base ResponseListener.
        addExecute(mDataManager.updateWishList(token, scenes, thirdId, isAdd), new ResponseListener<BaseBean_New<FilterNewSizeParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<FilterNewSizeParentBean> result) {
                // A response that is not a success carries the server's retInfo as the error text;
                // isNetError is always false on both paths here.
                if (result.isSuccess()) {//请求成功
                    mView.setWishResult(true, isAdd, position, "", thirdId, false);
                } else {//请求失败
                    mView.setWishResult(false, isAdd, position, result.getRetInfo(), thirdId, false);
                }
            }
        });
    }

    /**
     * 查询榜单详情
     * @param rankId
     * @param token
     */
    public void loadRankListDetail(String rankId, String token) {
        // A non-success response and a request error both end in getRankListDetailResult(null),
        // which the fragment shows as its error page.
        addExecute(mDataManager.getRankListDetail(rankId, token), new ResponseListener<BaseBean_New<RankListDetailBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<RankListDetailBean> result) {
                if (result.isSuccess()) {
                    mView.getRankListDetailResult(result.getData());
                } else {
                    mView.getRankListDetailResult(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base handler runs first, then the view is told the load failed.
                super.onError(e);
                mView.getRankListDetailResult(null);
            }
        });
    }

    public String getEventId() {
        return mDataManager.getEventId();
    }

    public String getFbc() {
        return mDataManager.getFbc();
    }

    public String getFbp() {
        return mDataManager.getFbp();
    }

    /**
     * The fragment treats an empty token as a signed-out user.
     */
    public String getUserToken(){
        return mDataManager.readUserToken();
    }
}
