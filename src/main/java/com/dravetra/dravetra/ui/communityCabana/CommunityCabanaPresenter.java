/*
 * Connects the community cabana screen to its data source: each request method passes a
 * DataManager call and a ResponseListener bound to mView to addExecute, and the listener turns the
 * reply into one view callback. Replies are checked with isSuccess, and on failure the server's
 * retInfo goes to the view in place of data. Follow, collect and like calls hand back their flag
 * and list position unchanged, so the view can update that row. The token comes from the caller,
 * and readUserToken is one source for it; the other read and save methods pass straight through to
 * mDataManager.
 */
package com.dravetra.dravetra.ui.communityCabana;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;
import com.dravetra.dravetra.core.bean.CommunityCabanaFollowingParentBean;
import com.dravetra.dravetra.core.bean.CommunityHomeParentBean;
import com.dravetra.dravetra.core.bean.PhotoBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class CommunityCabanaPresenter extends BaseAbsPresenter<CommunityCabanaContract.View> implements CommunityCabanaContract.Presenter {
    @Inject
    CommunityCabanaPresenter() {
    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    public String readUserName() {
        return mDataManager.readNickName();
    }

    @Override
    public void getFollowingList(String token, final int page) {
        // The first argument is always true, and the third tells the view whether more pages
        // remain: with getPages() at 3, page 2 gives true and page 3 gives false.
        addExecute(mDataManager.getCommunityHomeFollowingData(token, page), new ResponseListener<BaseBean_New<CommunityCabanaFollowingParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CommunityCabanaFollowingParentBean> ret) {
                if (ret.isSuccess() && ret.getData() != null) {
                    // Only an empty first page counts as an empty screen; an empty later page
                    // still reaches FollowingList.
                    if (page == 1 && (ret.getData().getList() == null || ret.getData().getList().isEmpty()))
                        mView.onEmptyPage();
                    else
                        mView.FollowingList(true, ret.getData().getList(), ret.getData().getPages() > page);
                } else {
                    // A failed reply or null data shows the empty page whatever the page number,
                    // including later pages.
                    mView.onEmptyPage();
                }
            }
        });
    }

    //关注或取关主题或用户
    @Override
    public void followOrUnFollow(String token, String targetId, final boolean isFollow, final int position) {
        // isFollow and position are final so the listener can capture them; on success the message
        // is an empty string.
        addExecute(mDataManager.followOrUnFollowUser(token, targetId, isFollow), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New ret) {
                if (ret.isSuccess()) {
                    mView.setFollowResult(true, isFollow, "", position);
                } else {
                    mView.setFollowResult(false, isFollow, ret.getRetInfo(), position);

                }
            }
        });
    }

    @Override
    public void followOrUnFollowUser(String token, String targetId, final boolean isFollow, final int position) {
        addExecute(mDataManager.followOrUnFollowTopic(token, targetId, isFollow), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New ret) {
                if (ret.isSuccess()) {
                    mView.setFollowResult(true, isFollow, "", position);
                } else {
                    mView.setFollowResult(false, isFollow, ret.getRetInfo(), position);

                }
            }
        });
    }

    //收藏或取消收藏
    @Override
    public void collectOrUnCollect(String token, String fromType, String targetId, String curationId, final boolean isCollect, final int position) {
        // isCollect is not sent with the request; it is only echoed to setFavResult so the view
        // knows which state was asked for.
        addExecute(mDataManager.collectOrUnCollect(token, fromType, targetId, curationId), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New ret) {
                if (ret.isSuccess()) {
                    mView.setFavResult(true, isCollect, "", position);
                } else {
                    mView.setFavResult(false, isCollect, ret.getRetInfo(), position);
                }
            }
        });
    }

    //获取社区所有页、话题、用户的url和account
    @Override
    public void getAccount(String token, String pageType) {
        addExecute(mDataManager.getCommonUrl(token, pageType), new ResponseListener<BaseBean_New<CommonUrlParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CommonUrlParentBean> ret) {
                // A successful reply with a null or empty list is handled as a failure, and null
                // is passed in place of data.
                if (ret.isSuccess() && ret.getData() != null && ret.getData().getLists() != null && !ret.getData().getLists().isEmpty()) {
                    mView.setCommonUrl(true, ret.getData(), "");
                } else {
                    mView.setCommonUrl(false, null, ret.getRetInfo());
                }
            }
        });
    }

    //刷新二级页面数据
    @Override
    public void getHomeData(final String token) {
        addExecute(mDataManager.getCommunityHomeData(token), new ResponseListener<BaseBean_New<CommunityHomeParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CommunityHomeParentBean> ret) {
                if (ret.isSuccess() && ret.getData() != null) {
                    mView.setHomeData(ret.getData());
                } else
                    mView.onEmptyPage();
            }
        });
    }

    //获取是否有消息的接口
    @Override
    public void hasMessage(String token) {
        addExecute(mDataManager.hasMessage(token), new ResponseListener<BaseBean_New<Boolean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Boolean> ret) {
                // Boolean.TRUE.equals treats null data as false, so a success without data still
                // reports no message.
                if (ret.isSuccess() && Boolean.TRUE.equals(ret.getData())) {
                    mView.setMessageResult(true);
                } else {
                    mView.setMessageResult(false);
                }
            }
        });
    }

    @Override
    public void newCabana(String token, List<String> images, String content, String subject, String subjectId, List<String> usernames, String country, String locationId) {
        addExecute(mDataManager.newCabana(token, images, content, subject, subjectId, usernames, locationId, country), new ResponseListener<BaseBean_New<String>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<String> ret) {
                if (ret.isSuccess()) {
                    // Both outcomes use the same String slot: the data string on success, the
                    // server's retInfo on failure.
                    mView.setPostResult(true, ret.getData());
                } else {
                    mView.setPostResult(false, ret.getRetInfo());
                }
            }
        });
    }

    //点赞或取消点赞
    @Override
    public void likeOrUnLike(String token, String fromType, String targetId, String curationId, final boolean isLike, final int postion) {
        // As with collecting, isLike and postion go only to the view, not into the request.
        addExecute(mDataManager.likeOrUnLike(token, fromType, targetId, curationId), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New ret) {
                if (ret.isSuccess()) {
                    mView.setLikeResult(true, isLike, "", postion);
                } else {
                    mView.setLikeResult(false, isLike, ret.getRetInfo(), postion);
                }
            }
        });
    }

    @Override
    public void isShowFollowing(String token) {
        addExecute(mDataManager.isShowFollowing(token), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New ret) {
                // Only a failed reply carrying this exact ret code passes false as the second
                // argument; a success or any other error passes true. The first argument is always
                // true.
                if (!ret.isSuccess() && ret.getRetCode().equals("100003")) {
                    mView.setIsShowFollowing(true,false, ret.getRetInfo());
                } else {
                    mView.setIsShowFollowing(true,true, ret.getRetInfo());
                }
            }
        });
    }

    public void uploadFile(String token, MultipartBody.Part file) {
        addExecute(mDataManager.uploadCommunityPhoto(token, file), new ResponseListener<BaseBean_New<PhotoBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<PhotoBean> ret) {
                if (ret.isSuccess()) {
                    mView.startNext(true, ret.getData());
                } else {
                    // A failed upload is sent through the listener's own onError as a
                    // ServerException with the server text, so it takes the same path as other
                    // errors rather than reaching startNext.
                    onError(new ServerException(ret.getRetInfo()));
                }
            }
        });
    }

    public String readUserFBAppId() {
        return mDataManager.readUserFBAppId();
    }

    public int getNewCabanaCount() {
        return mDataManager.getNewCabanaCount();
    }

    /**
     * Takes no argument, so the value stored is decided inside the data manager.
     */
    public void saveNewCabanaCount() {
        mDataManager.saveNewCabanaCount();
    }
}
