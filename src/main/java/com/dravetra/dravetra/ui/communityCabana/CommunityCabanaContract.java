/*
 * Pairs the cabana screen's presenter requests with the view callbacks that report results. The
 * follow, collect and like requests take a list position, and the matching view callbacks receive
 * a position back, along with a success flag, the new state and a message, so the view can refresh
 * one row. The presenter exposes the stored user token through readUserToken. Both nested
 * interfaces are package-private, so only classes in this package can implement or use them.
 */
package com.dravetra.dravetra.ui.communityCabana;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;
import com.dravetra.dravetra.core.bean.CommunityCabanaFollowingParentBean;
import com.dravetra.dravetra.core.bean.CommunityHomeParentBean;
import com.dravetra.dravetra.core.bean.PhotoBean;

import java.util.List;

public class CommunityCabanaContract {

    interface Presenter extends BasePresenter<View> {
        String readUserToken();

        void getHomeData(String userId);

        /**
         * Image and product references are passed as lists of strings, and the address and
         * activity are passed by id.
         */
        void newCabana(String title, List<String> iamges, String addresId, String activityId, String content, List<String> productIds, String type, String userId);

        void followOrUnFollow(String activityId, String userId, boolean followed, int pos);

        void followOrUnFollowUser(String userId, String blogId, boolean followed, int pos);

        /**
         * Unlike the other toggles, this request takes an explicit token, and it passes the
         * current collected flag so the presenter can choose between collect and uncollect.
         */
        void collectOrUnCollect(String userId, String activityId, String blogId, String token, boolean collected, int pos);

        void likeOrUnLike(String userId, String activityId, String curstomerId, String blogId, boolean liked, int pos);

        void hasMessage(String useId);

        void isShowFollowing(String useId);

        void getAccount(String token, String commonUrl);

        void getFollowingList(String uid, int num);
    }

    interface View extends BaseView {
        void setHomeData(CommunityHomeParentBean bean);

        void startNext(boolean isSuccess, PhotoBean photoBean);

        //关注取消关注
        void setFollowResult(boolean isSuccess, boolean isFollow, String msg, int pos);

        //收藏或取消收藏
        void setFavResult(boolean isSuccess, boolean isCollected, String msg, int pos);

        //喜欢不喜欢
        void setLikeResult(boolean isSuccess, boolean isLiked, String msg, int pos);

        //发布帖子
        void setPostResult(boolean success, String msg);

        //查询是否有红点
        void setMessageResult(boolean isSuccess);

        //查询是否显示following tab
        void setIsShowFollowing(boolean isSuccess, boolean isShow, String msg);

        /**
         * Besides the success flag, this callback delivers the common-URL bean and a separate
         * login string.
         */
        void setCommonUrl(boolean isSuccess, CommonUrlParentBean bean, String login);

        /**
         * The isNoMore flag tells the view whether further pages of following items exist after
         * this batch.
         */
        void FollowingList(boolean isSuccess, List<CommunityCabanaFollowingParentBean.CommunityCabanaFollowingBean> data, boolean isNoMore);
    }
}
