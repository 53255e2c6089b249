/*
 * Contract between the liked-posts screen and its presenter. The presenter loads pages, toggles
 * likes and casts votes, and reports each outcome to the matching View method.
 */
package com.dravetra.dravetra.ui.communityLike;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CommunityCabanaParentBean;
import com.dravetra.dravetra.core.bean.CommunityVoteBean;

import java.util.List;

public class CommunityLikeConstract {

    interface View extends BaseView {
        void setCabanaList(boolean isSuccess, List<CommunityCabanaParentBean.CommunityCabanaBean> list, boolean isLoadMore);

        /**
         * position and canRemove are the values passed to likeOrUnLike, returned unchanged;
         * canRemove 1 asks the view to drop the row on success.
         */
        void setLikeResult(boolean isSuccess, boolean isLike, String msg, int position, int canRemove);

        void setVoteResult(boolean isSuccess, String productId, String msg, int position, CommunityVoteBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        String readUserToken();

        void getCabanaList(String userToken, int page);

        /**
         * isLike is the string sent to the server, "0" to unlike and "1" to like; like is the
         * boolean returned to the view as the new state.
         */
        void likeOrUnLike(String userToken, String id, String type, String isLike, boolean like, int position, int canRemove);

        void vote(String userToken, String id, String productId, int position);
    }
}
