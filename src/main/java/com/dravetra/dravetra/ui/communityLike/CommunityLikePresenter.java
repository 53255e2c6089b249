/*
 * Runs the liked-posts requests through mDataManager and addExecute, and turns each reply into a
 * View callback. A first page that fails or comes back empty shows the empty page instead of a
 * list. Like and vote calls pass their position and flags back unchanged, so the view can find the
 * row that started the request. Only the server's retInfo message reaches the view on failure.
 */
package com.dravetra.dravetra.ui.communityLike;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CommunityCabanaParentBean;
import com.dravetra.dravetra.core.bean.CommunityVoteBean;
import com.dravetra.dravetra.core.http.ResponseListener;

import javax.inject.Inject;

public class CommunityLikePresenter extends BaseAbsPresenter<CommunityLikeConstract.View> implements CommunityLikeConstract.Presenter {
    @Inject
    CommunityLikePresenter() {

    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    //获取cabana列表
    @Override
    public void getCabanaList(String userToken, int page) {
        // An unsuccessful reply or null data shows the empty page; so does an empty or null list
        // on page 1. Otherwise the list is delivered with isLoadMore = pages > page. With 2 pages,
        // requesting page 2 gives false. An empty list on a later page still reaches
        // setCabanaList.
        addExecute(mDataManager.getMyLikeList(userToken, page), new ResponseListener<BaseBean_New<CommunityCabanaParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CommunityCabanaParentBean> baseBean_new) {
                if (baseBean_new.isSuccess() && baseBean_new.getData() != null) {
                    if (page == 1 && (baseBean_new.getData().getList() == null || baseBean_new.getData().getList().isEmpty())) {
                        mView.onEmptyPage();
                    } else {
                        mView.setCabanaList(true, baseBean_new.getData().getList(), baseBean_new.getData().getPages() > page);
                    }
                } else {
                    mView.onEmptyPage();
                }
            }
        });
    }

    //点赞反点赞操作
    @Override
    public void likeOrUnLike(String userToken, String id, String type, String isLike, boolean like, int position, int canRemove) {
        //0代表取消点赞
        addExecute(mDataManager.likeOrUnLike(userToken, id, type, isLike), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean_new) {
                // Success sends an empty message. Failure sends the server's retInfo, which the
                // view shows as a toast.
                if (baseBean_new.isSuccess()) {
                    mView.setLikeResult(true, like, "", position, canRemove);
                } else {
                    mView.setLikeResult(false, like, baseBean_new.getRetInfo(), position, canRemove);
                }
            }
        });
    }

    //投票
    @Override
    public void vote(String userToken, String id, String productId, int position) {
        addExecute(mDataManager.vote(userToken, id, productId), new ResponseListener<BaseBean_New<CommunityVoteBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CommunityVoteBean> baseBean_new) {
                // Success needs both the success flag and non-null data; a failed reply may still
                // pass its data, possibly null, to the view.
                if (baseBean_new.isSuccess() && baseBean_new.getData() != null) {
                    mView.setVoteResult(true, productId, "", position, baseBean_new.getData());
                } else {
                    mView.setVoteResult(false, productId, baseBean_new.getRetInfo(), position, baseBean_new.getData());
                }
            }
        });
    }
}
