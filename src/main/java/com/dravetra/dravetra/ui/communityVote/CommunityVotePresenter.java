/*
 * Presenter for the community vote screens: each public request method hands an observable from
 * mDataManager to addExecute together with a ResponseListener built on mView, and the listener's
 * onResponse turns the server envelope into one view callback. mDataManager and mView come from
 * BaseAbsPresenter, so the view must be attached before a request is started. Loading calls
 * (detail, list, recommendations) fall back to mView.onEmptyPage on an unsuccessful or empty
 * reply, while action calls (vote, like, collect, comment) report back with a success flag and, on
 * failure, the server's retInfo text.
 */
package com.dravetra.dravetra.ui.communityVote;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.AccountBean;
import com.dravetra.dravetra.core.bean.CommunityCommentParentBean;
import com.dravetra.dravetra.core.bean.CommunityProductBean;
import com.dravetra.dravetra.core.bean.CommunityVoteBean;
import com.dravetra.dravetra.core.bean.CommunityVoteParentBean;
import com.dravetra.dravetra.core.bean.RecentlyViewedBean;
import com.dravetra.dravetra.core.http.ResponseListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CommunityVotePresenter extends BaseAbsPresenter<CommunityVoteContract.View> implements CommunityVoteContract.Presenter {

    @Inject
    CommunityVotePresenter() {
    }

    /**
     * Plain passthrough of a value read by mDataManager; this reader and the three below keep no
     * state in the presenter.
     */
    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    public String readUserPhoto() {
        return mDataManager.readUserPhoto();
    }

    public String readUserNickName() {
        return mDataManager.readNickName();
    }

    public String readUserFBAppId() {
        return mDataManager.readUserFBAppId();
    }

    @Override
    public void getVoteDetail(String token, String topicId, boolean commentOnly) {
        // A successful reply whose data has showFlag false is treated like a failure and shows the
        // empty page; commentOnly is not sent to the server, only handed back to setVoteDetail.
        addExecute(mDataManager.getVoteDetail(token, topicId), new ResponseListener<BaseBean_New<CommunityVoteBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CommunityVoteBean> voteBean) {
                if (voteBean.isSuccess() && voteBean.getData() != null) {
                    if (!voteBean.getData().isShowFlag()) {
                        mView.onEmptyPage();
                        return;
                    }
                    mView.setVoteDetail(true, voteBean.getData(), commentOnly);
                } else {
                    mView.onEmptyPage();
                }
            }
        });
    }

    @Override
    public void getVoteList(String token, int page, String filter) {
        addExecute(mDataManager.getVoteList(token, page), new ResponseListener<BaseBean_New<CommunityVoteParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CommunityVoteParentBean> voteBeanNew) {
                if (voteBeanNew.isSuccess() && voteBeanNew.getData() != null) {
                    // Only the first page turns a null or empty list into the empty page; an empty
                    // later page is still passed to setVoteList.
                    if (page == 1 && (voteBeanNew.getData().getList() == null || voteBeanNew.getData().getList().isEmpty())) {
                        mView.onEmptyPage();
                        return;
                    }
                    // The third argument tells the view whether more pages exist: with getTotal()
                    // of 3, page 2 gives 3 > 2, true, and page 3 gives 3 > 3, false.
                    mView.setVoteList(true,
                            voteBeanNew.getData().getList(),
                            voteBeanNew.getData().getTotal() > page);
                } else {
                    mView.onEmptyPage();
                }
            }
        });
    }

    @Override
    public void vote(String token, String userId, String productId, int position) {
        addExecute(mDataManager.vote(token, userId, productId), new ResponseListener<BaseBean_New<CommunityVoteBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CommunityVoteBean> objectBaseBean) {
                if (objectBaseBean.isSuccess() && objectBaseBean.getData() != null) {
                    // position is echoed back unchanged so the view can update the row that was
                    // tapped; the failure branch passes getData() as it is, which may be null.
                    mView.setVoteResult(true, productId, "", position, objectBaseBean.getData());
                } else {
                    mView.setVoteResult(false, productId, objectBaseBean.getRetInfo(), position, objectBaseBean.getData());
                }
            }
        });
    }

    @Override
    public void likeOrUnLike(String token, String userId, String topicId, String commentId, boolean like, int position) {
        // The request carries no like flag, so the same call serves both like and unlike; like and
        // position only travel back to setLikeResult.
        addExecute(mDataManager.likeOrUnLike(token, userId, topicId, commentId), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New objectBaseBean) {
                if (objectBaseBean.isSuccess()) {
                    mView.setLikeResult(true, like, "", position);
                } else {
                    mView.setLikeResult(false, like, objectBaseBean.getRetInfo(), position);
                }
            }
        });
    }

    @Override
    public void getYouMayLike(String token) {
        addExecute(mDataManager.getAccount(token), new ResponseListener<BaseBean<AccountBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<AccountBean> baseBean) {
                // An empty recommend_products list still counts as success and shows an empty
                // list; only a null list or a failed reply leads to the empty page.
                if (baseBean.isSuccess() && baseBean.getData() != null && baseBean.getData().getRecommend_products() != null) {
                    List<CommunityProductBean> youList = new ArrayList<>();
                    // Each recommended product is copied field by field into a
                    // CommunityProductBean: oldprice becomes the price and newprice the final
                    // price.
                    for (RecentlyViewedBean.ProductsBean temp : baseBean.getData().getRecommend_products()) {
                        CommunityProductBean tempCP = new CommunityProductBean();
                        tempCP.setProductName(temp.getName());
                        tempCP.setProductId(temp.getId_product());
                        tempCP.setPrice(temp.getOldprice());
                        tempCP.setFinalPrice(temp.getNewprice());
                        tempCP.setImageUrl(temp.getImg_url());
                        youList.add(tempCP);
                    }
                    mView.setMayLikeResult(true, youList);
                } else {
                    mView.onEmptyPage();
                }
            }
        });
    }

    @Override
    public void favOrUnFav(String token, String userId, String topicId, String commentId, boolean collect) {
        // As with likes, the collect flag is not sent; it is only echoed to setCollectResult so
        // the view knows which state was requested.
        addExecute(mDataManager.collectOrUnCollect(token, userId, topicId, commentId), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New objectBaseBean) {
                if (objectBaseBean.isSuccess()) {
                    mView.setCollectResult(true, collect, "");
                } else {
                    mView.setCollectResult(false, collect, objectBaseBean.getRetInfo());
                }
            }
        });
    }

    @Override
    public void newComment(String token, String userId, String topicId, String parentId, String comment, String name, String email, String phone) {
        // parentId goes to the data manager together with the name, email and phone fields; the
        // created comment from the reply is handed to setPostResult.
        addExecute(mDataManager.newComment(token, userId, topicId, parentId, comment, name, email, phone), new ResponseListener<BaseBean_New<CommunityCommentParentBean.CommunityCommentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CommunityCommentParentBean.CommunityCommentBean> commentBeanNew) {
                if (commentBeanNew.isSuccess() && commentBeanNew.getData() != null) {
                    mView.setPostResult(true, "", commentBeanNew.getData());
                } else {
                    mView.setPostResult(false, commentBeanNew.getRetInfo(), commentBeanNew.getData());
                }
            }
        });
    }
}
