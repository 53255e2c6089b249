/*
 * Loads pages of cabana content for one list screen and sends like, collect and vote requests,
 * reporting each outcome to the attached view. Each method hands a request from mDataManager to
 * addExecute along with a ResponseListener bound to mView. The listener turns the response into a
 * single view callback. The six list loaders share one rule for empty pages and for whether more
 * pages remain. The three action methods echo the caller's position so the view can update the
 * matching row.
 */
package com.dravetra.dravetra.ui.communityCommon;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CommunityCabanaParentBean;
import com.dravetra.dravetra.core.bean.CommunityVoteBean;
import com.dravetra.dravetra.core.http.ResponseListener;

import javax.inject.Inject;

public class CommunityCommonPresenter extends BaseAbsPresenter<CommunityCommonConstract.View> implements CommunityCommonConstract.Presenter {

    @Inject
    CommunityCommonPresenter() {
    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    /**
     * A failed response, missing data, or a first page with a null or empty list all end in
     * onEmptyPage. Any other response goes to setCabanaList with hasMore true when the server's
     * page count exceeds currentPage. For example, pages 3 at currentPage 2 gives true, and at
     * currentPage 3 gives false.
     */
    @Override
    public void getHomeTrendList(String token, String userId, final int currentPage) {
        addExecute(mDataManager.getCommunityHomeTrendData(token, currentPage),
                new ResponseListener<BaseBean_New<CommunityCabanaParentBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<CommunityCabanaParentBean> bbn) {
                        // A failure or null data reaches onEmptyPage on any page, not only the
                        // first.
                        if (bbn.isSuccess() && bbn.getData() != null) {
                            // Only page 1 is checked for emptiness; an empty later page still goes
                            // to setCabanaList.
                            if (currentPage == 1 && (bbn.getData().getList() == null || bbn.getData().getList().isEmpty())) {
                                mView.onEmptyPage();
                            } else {
                                mView.setCabanaList(true, bbn.getData().getList(), bbn.getData().getPages() > currentPage, bbn.getData().getTotal());
                            }
                        } else {
                            mView.onEmptyPage();
                        }
                    }
                });
    }

    /**
     * Same page rule as the trend list, applied to the newest-content request.
     */
    @Override
    public void getHomeNewestList(String token, String userId, final int currentPage) {
        addExecute(mDataManager.getCommunityHomeNewestData(token, currentPage),
                new ResponseListener<BaseBean_New<CommunityCabanaParentBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<CommunityCabanaParentBean> bbn) {
                        if (bbn.isSuccess() && bbn.getData() != null) {
                            if (currentPage == 1 && (bbn.getData().getList() == null || bbn.getData().getList().isEmpty())) {
                                mView.onEmptyPage();
                            } else {
                                mView.setCabanaList(true, bbn.getData().getList(), bbn.getData().getPages() > currentPage, bbn.getData().getTotal());
                            }
                        } else {
                            mView.onEmptyPage();
                        }
                    }
                });
    }

    /**
     * Same page rule; unlike the trend, newest and favourite loaders, this request is also given
     * userId.
     */
    @Override
    public void getHomePostList(String token, String userId, int currentPage) {

        addExecute(mDataManager.getPersonalHomePostList(token, currentPage, userId),
                new ResponseListener<BaseBean_New<CommunityCabanaParentBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<CommunityCabanaParentBean> bbn) {
                        if (bbn.isSuccess() && bbn.getData() != null) {
                            if (currentPage == 1 && (bbn.getData().getList() == null || bbn.getData().getList().isEmpty())) {
                                mView.onEmptyPage();
                            } else {
                                mView.setCabanaList(true, bbn.getData().getList(), bbn.getData().getPages() > currentPage, bbn.getData().getTotal());
                            }
                        } else {
                            mView.onEmptyPage();
                        }
                    }
                });
    }

    /**
     * Same page rule as the other home loaders.
     */
    @Override
    public void getHomeFaveList(String token, String userId, int currentPage) {
        addExecute(mDataManager.getPersonalHomeFavList(token, currentPage),
                new ResponseListener<BaseBean_New<CommunityCabanaParentBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<CommunityCabanaParentBean> bbn) {
                        if (bbn.isSuccess() && bbn.getData() != null) {
                            if (currentPage == 1 && (bbn.getData().getList() == null || bbn.getData().getList().isEmpty())) {
                                mView.onEmptyPage();
                            } else {
                                mView.setCabanaList(true, bbn.getData().getList(), bbn.getData().getPages() > currentPage, bbn.getData().getTotal());
                            }
                        } else {
                            mView.onEmptyPage();
                        }
                    }
                });
    }

    /**
     * Same page rule, with topicId passed on to the request.
     */
    @Override
    public void getTopicHottestList(String token, String userId, int currentPage, String topicId) {
        addExecute(mDataManager.getTopicHottestCabana(token, currentPage, topicId),
                new ResponseListener<BaseBean_New<CommunityCabanaParentBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<CommunityCabanaParentBean> bbn) {
                        if (bbn.isSuccess() && bbn.getData() != null) {
                            if (currentPage == 1 && (bbn.getData().getList() == null || bbn.getData().getList().isEmpty())) {
                                mView.onEmptyPage();
                            } else {
                                mView.setCabanaList(true, bbn.getData().getList(), bbn.getData().getPages() > currentPage, bbn.getData().getTotal());
                            }
                        } else {
                            mView.onEmptyPage();
                        }
                    }
                });

    }

    /**
     * Same page rule, with topicId passed on to the request.
     */
    @Override
    public void getTopicLatestList(String token, String userId, int currentPage, String topicId) {
        addExecute(mDataManager.getTopicLatestCabana(token, currentPage, topicId),
                new ResponseListener<BaseBean_New<CommunityCabanaParentBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<CommunityCabanaParentBean> bbn) {
                        if (bbn.isSuccess() && bbn.getData() != null) {
                            if (currentPage == 1 && (bbn.getData().getList() == null || bbn.getData().getList().isEmpty())) {
                                mView.onEmptyPage();
                            } else {
                                mView.setCabanaList(true, bbn.getData().getList(), bbn.getData().getPages() > currentPage, bbn.getData().getTotal());
                            }
                        } else {
                            mView.onEmptyPage();
                        }
                    }
                });
    }

    /**
     * like is the state the caller asked for and is echoed back unchanged. Success needs only
     * isSuccess and passes an empty message. Failure passes the server's retInfo.
     */
    @Override
    public void likeOrUnLike(String token, String userId, String contentId, String type, final boolean like, final int position) {
        addExecute(mDataManager.likeOrUnLike(token, userId, contentId, type),
                new ResponseListener<BaseBean_New>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New bbn) {
                        if (bbn.isSuccess()) {
                            mView.setLikeResult(true, like, "", position);
                        } else {
                            mView.setLikeResult(false, like, bbn.getRetInfo(), position);
                        }
                    }
                });
    }

    /**
     * Unlike likeOrUnLike, success here also requires non-null data, so a successful response
     * without data is reported as a failure with its retInfo.
     */
    @Override
    public void favOrUnFav(String token, String userId, String contentId, String type, final boolean collect, final int position) {
        addExecute(mDataManager.collectOrUnCollect(token, userId, contentId, type),
                new ResponseListener<BaseBean_New>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New bbn) {
                        if (bbn.isSuccess() && bbn.getData() != null) {
                            mView.setCollectResult(true, collect, "", position);
                        } else {
                            mView.setCollectResult(false, collect, bbn.getRetInfo(), position);
                        }
                    }
                });
    }

    /**
     * On failure the same getData() is passed, which may be null, so setVoteResult must accept a
     * null bean when success is false.
     */
    @Override
    public void vote(String token, String userId, final String productId, final int position) {
        addExecute(mDataManager.vote(token, userId, productId),
                new ResponseListener<BaseBean_New<CommunityVoteBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<CommunityVoteBean> bbn) {
                        if (bbn.isSuccess() && bbn.getData() != null) {
                            mView.setVoteResult(true, productId, "", position, bbn.getData());
                        } else {
                            mView.setVoteResult(false, productId, bbn.getRetInfo(), position, bbn.getData());
                        }
                    }
                });
    }
}
