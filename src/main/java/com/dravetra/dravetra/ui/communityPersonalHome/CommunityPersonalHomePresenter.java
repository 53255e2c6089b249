/*
 * Presenter for the personal home screen that turns data-manager requests into view callbacks.
 * Each public method passes a request and a ResponseListener to addExecute, and the listener
 * checks the response before calling the matching View method. mDataManager and mView come from
 * the base class, so the data manager must be injected first.
 */
package com.dravetra.dravetra.ui.communityPersonalHome;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.AccountBean;
import com.dravetra.dravetra.core.bean.CommunityPersonalHomeBean;
import com.dravetra.dravetra.core.http.ResponseListener;

import javax.inject.Inject;

public class CommunityPersonalHomePresenter extends BaseAbsPresenter<CommunityPersonalHomeContract.View> implements CommunityPersonalHomeContract.Presenter {

    @Inject
    CommunityPersonalHomePresenter() {

    }

    //获取token
    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public void getPersonalHome(String rootId, String currUserId, boolean needInit) {
        // Arguments are passed by position, so the first one is the profile owner's id and the
        // second the current user's id.
        addExecute(mDataManager.getPersonBase(rootId, currUserId), new ResponseListener<BaseBean_New<CommunityPersonalHomeBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CommunityPersonalHomeBean> bean) {
                // Success alone is not enough: a successful response with null data is still
                // reported as a failure with a null home.
                if (bean.isSuccess() && bean.getData() != null) {
                    mView.setHome(true, bean.getData(), needInit);
                } else {
                    mView.setHome(false, null, needInit);
                }
            }
        });
    }

    @Override
    public void followOrUnFollow(String token, String follower, boolean follow, int position) {
        // follow, position and needInit-style flags are captured by the listener and handed back
        // unchanged, so the view can match the result to its request.
        addExecute(mDataManager.followOrUnFollowUser(token, follower, follow), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New bean) {
                if (bean.isSuccess()) {
                    mView.setFollowResult(true, follow, "", position);
                } else {
                    // Only the failure path forwards the server's retInfo as a hint; success sends
                    // an empty string.
                    mView.setFollowResult(false, follow, bean.getRetInfo(), position);
                }
            }
        });
    }

    /**
     * Not part of the contract; on failure or null data it calls nothing, so the view keeps
     * whatever account data it had.
     */
    public void getAccount(String token) {
        addExecute(mDataManager.getAccount(token), new ResponseListener<BaseBean<AccountBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<AccountBean> bean) {
                if (bean.isSuccess() && bean.getData() != null) {
                    mView.setAccountData(bean.getData());
                }
            }
        });
    }

}
