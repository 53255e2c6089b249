/*
 * Turns follower-list and follow-toggle requests into calls on the injected data manager and
 * reports each reply to the view. Both requests run through addExecute with a ResponseListener
 * bound to the view. Only onResponse is handled here, and it chooses between the list, empty and
 * result callbacks.
 */
package com.dravetra.dravetra.ui.communityFollower;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CommunityUserParentBean;
import com.dravetra.dravetra.core.http.ResponseListener;

import javax.inject.Inject;

public class CommunityFollowerPresenter extends BaseAbsPresenter<CommunityFollowerContract.View> implements CommunityFollowerContract.Presenter {

    @Inject
    CommunityFollowerPresenter() {
    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public void getFollowerList(String token, int page) {
        addExecute(mDataManager.getMyFollowerList(token, page), new ResponseListener<BaseBean_New<CommunityUserParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CommunityUserParentBean> data) {
                if (data.isSuccess() && null != data.getData()) {
                    // An empty first page means there are no followers at all, while an empty
                    // later page is still passed on to the list.
                    if(page==1&&(data.getData().getList() == null || data.getData().getList().isEmpty())){
                        mView.onEmptyPage();
                    }else{
                        // hasNextPage compares the total page count with the page requested; for
                        // example, 3 pages with page 2 requested gives true.
                        mView.setFollowerList(true, data.getData().getList(), data.getData().getPages() > page);
                    }
                } else {
                    // An unsuccessful or dataless reply shows the empty page whatever page was
                    // requested.
                    mView.onEmptyPage();
                }
            }
        });
    }

    @Override
    public void followOrUnFollow(String token, String userId, boolean follow, int position) {
        addExecute(mDataManager.followOrUnFollowUser(token, userId, follow), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New data) {
                // Success needs both the success flag and a non-null body; otherwise the server's
                // retInfo goes to the view as the message.
                if (data.isSuccess() && null != data.getData()) {
                    mView.setFollowResult(true, follow, position, "");
                } else {
                    mView.setFollowResult(false, follow, position, data.getRetInfo());
                }
            }
        });
    }
}
