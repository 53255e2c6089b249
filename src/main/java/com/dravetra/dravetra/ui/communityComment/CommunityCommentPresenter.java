/*
 * Loads a paged comment list for an article and posts new comments, passing each network result to
 * the attached view. Both requests go through addExecute from the base presenter, with a
 * ResponseListener bound to mView. The data manager, injected into the base class field, supplies
 * the requests and the stored user token. A failed response, or an empty first page, shows the
 * empty page. Any other page hands the list to the view with a flag saying whether more pages
 * follow.
 */
package com.dravetra.dravetra.ui.communityComment;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CommunityCommentParentBean;
import com.dravetra.dravetra.core.http.ResponseListener;

import javax.inject.Inject;

public class CommunityCommentPresenter extends BaseAbsPresenter<CommunityCommentContract.View> implements CommunityCommentContract.Presenter {

    @Inject
    CommunityCommentPresenter() {

    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public void getCommentList(String token, String articleId, String userId, String type, final int page) {
        // The data manager takes page as its second argument, before articleId, so this call's
        // argument order differs from this method's own parameters.
        addExecute(mDataManager.getCommunityCommentList(token,page,articleId,userId,type),
                new ResponseListener<BaseBean_New<CommunityCommentParentBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<CommunityCommentParentBean> response) {
                        if (response.isSuccess() && response.getData() != null){
                            // Only page 1 can trigger the empty page on an empty list. For
                            // example, page 3 with an empty list still goes to setCommentList with
                            // hasMore computed as usual.
                            if (page == 1 && (response.getData().getList() == null || response.getData().getList().isEmpty())){
                                mView.setUserHead(response.getData().getAvatar(),response.getData().getUserName());
                                mView.onEmptyPage();
                            }else {
                                // hasMore is pages > page: with 4 pages, page 3 gives true and
                                // page 4 gives false.
                                mView.setCommentList(true,response.getData().getList(),response.getData().getPages() > page,response.getData().getTotal(),response.getData().getAvatar(),response.getData().getUserName(),response.getData().isDelete());
                            }
                        }else {
                            // Reached on any page when the call fails or data is null, so a failed
                            // later page also replaces the list with the empty page.
                            mView.onEmptyPage();
                        }
                    }
                });
    }

    @Override
    public void newComment(String token, String articleId, String userId, String content, String replyCommentId, String replyUserName, String type, String parentCommentId) {
        addExecute(mDataManager.newComment(token,articleId,userId,content,replyCommentId,replyUserName,type,parentCommentId),
                new ResponseListener<BaseBean_New<CommunityCommentParentBean.CommunityCommentBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<CommunityCommentParentBean.CommunityCommentBean> response) {
                        if(response.isSuccess()){
                            mView.setPostResult(true,"");
                        }else {
                            // On failure the server's retInfo is shown; success passes an empty
                            // message.
                            mView.setPostResult(false,response.getRetInfo());
                        }
                    }
                });
    }
}
