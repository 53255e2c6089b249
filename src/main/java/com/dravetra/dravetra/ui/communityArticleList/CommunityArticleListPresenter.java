/*
 * Presenter that turns data-manager calls into view callbacks for the article list. Each request
 * is handed to addExecute with a ResponseListener bound to the view, and the response is mapped to
 * setArticleList, onEmptyPage or setFollowResult.
 */
package com.dravetra.dravetra.ui.communityArticleList;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CommunityArticleParentBean;
import com.dravetra.dravetra.core.http.ResponseListener;

import javax.inject.Inject;

public class CommunityArticleListPresenter extends BaseAbsPresenter<CommunityArticleListContract.View> implements CommunityArticleListContract.Presenter {
    @Inject
    CommunityArticleListPresenter(){}

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public String readUserCartId() {
        return mDataManager.readUserCartId();
    }

    @Override
    public void getArticleList(String token, String postId, int currentPage) {
        // The data manager takes the page number before the post id, the reverse of this method's
        // parameter order.
        addExecute(mDataManager.getArticleList(token, currentPage, postId), new ResponseListener<BaseBean_New<CommunityArticleParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CommunityArticleParentBean> bbn) {
                if (bbn.isSuccess() && bbn.getData() != null) {
                    // An empty list counts as an empty page only for page 1. An empty later page
                    // still goes to setArticleList.
                    if (currentPage == 1 && (bbn.getData().getList() == null || bbn.getData().getList().isEmpty())) {
                        mView.onEmptyPage();
                    } else {
                        // hasNext is true while totalPageNum exceeds the requested page. For
                        // example, 3 total pages and page 2 gives true, and page 3 gives false.
                        mView.setArticleList(true, bbn.getData().getList(), bbn.getData().getTotalPageNum() > currentPage);
                    }
                }else{
                    // A failed response, or one with no data, shows the empty page whatever page
                    // was requested.
                    mView.onEmptyPage();
                }
            }
        });
    }

    @Override
    public void likeOrUnLike(String token, String articleId, String postTypeId, String deviceTypeId, boolean isSetLike, int position) {
        addExecute(mDataManager.likeOrUnLike(token, articleId, postTypeId, deviceTypeId), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New bbn) {
                if (bbn.isSuccess()) {
                    // isSetLike and position are echoed back, so the view knows which row and
                    // which direction the request was for.
                    mView.setFollowResult(true, isSetLike, position, "");
                } else {
                    mView.setFollowResult(false, isSetLike, position, bbn.getRetInfo());
                }
            }
        });
    }
    /**
     * This is not part of the contract. The activity calls it directly on the concrete presenter
     * for analytics setup.
     */
    public String readUserFBAppId(){
        return mDataManager.readUserFBAppId();
    }
}
