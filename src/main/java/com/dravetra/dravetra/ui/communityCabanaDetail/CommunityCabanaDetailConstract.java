/*
 * Declares the pair of interfaces the cabana detail screen and its presenter talk through. Each
 * Presenter request, once answered, is reported back by the matching View callback, for example
 * vote to setVoteResult and deleteCabana to deleteResult.
 */
package com.dravetra.dravetra.ui.communityCabanaDetail;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CommunityCabanaDetailBean;
import com.dravetra.dravetra.core.bean.CommunityCommentParentBean;
import com.dravetra.dravetra.core.bean.CommunityProductBean;
import com.dravetra.dravetra.core.bean.CommunityVoteBean;

import java.util.List;

public class CommunityCabanaDetailConstract {

    /**
     * Callbacks take an isOk flag plus a reason string for the failure case. Where present,
     * position echoes the list row the request was started for, so the view can update that row.
     */
    interface View extends BaseView{
        /**
         * commentOnly is handed back exactly as it was given to getCabanaDetail.
         */
        void setCabana(CommunityCabanaDetailBean bean, boolean commentOnly);
        void setMayLikeResult(boolean isOk , List<CommunityProductBean> list);
        void setLikeResult(boolean isOk , boolean openOrClose, String reason, int position);
        void setCollectResult(boolean isOk, boolean openOrClose,String reason);
        void setFollowResult(boolean isOk, boolean openOrClose, int position,String reason);
        void deleteResult(boolean isOk, String reason);
        void setPostResult(boolean isOk, String reason,  CommunityCommentParentBean.CommunityCommentBean bean);
        void setVoteResult(boolean isOk, String productId,  String reason, int position, CommunityVoteBean bean);
    }
    /**
     * The two read methods return stored values directly instead of reporting through the view.
     */
    interface Presenter extends BasePresenter<View>{
        void getCabanaDetail(String cabanaId, String token, boolean commentOnly);
        void getYouMayLike(String favoriteProducts);
        void likeOrUnLike(String cabanaId, String token, String like, String productId, boolean like_, int position);
        void favOrUnFav(String cabanaId, String token, String collect, String productId, boolean collect_);
        void followOrUnFollow(String cabanaId, String token, boolean follow, int position);
        void deleteCabana(String cabanaId, String token);
        void postProductData(String cabanaId, String product_id, String affiliate_link, String user_id, String access_token);
        void newComment(String cabanaId, String content, String user_id, String access_token, String nickname, String image_url, String account_uuid, String cabana_id);
        void vote(String cabana_id, String token, String product_id, int position);
        String readUserToken();
        String readUserCartId();
    }
}
