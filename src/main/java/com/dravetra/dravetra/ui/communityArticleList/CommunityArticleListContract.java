/*
 * Contract between the article list screen and its presenter: the view receives page data and like
 * results, and the presenter loads pages, likes articles and reads stored user values.
 */
package com.dravetra.dravetra.ui.communityArticleList;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CommunityArticleParentBean;

import java.util.List;

public class CommunityArticleListContract {
    interface View extends BaseView {
        /**
         * hasNext tells the view whether another page exists after the one delivered.
         */
        void setArticleList(boolean request, List<CommunityArticleParentBean.CommunityArticleBean> communityArticleParentBean, boolean hasNext);

        void setFollowResult(boolean request, boolean isSetLike, int position, String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void getArticleList(String token, String postId, int currentPage);

        String readUserToken();

        String readUserCartId();

        /**
         * position is passed back unchanged in setFollowResult, so the view can find the row that
         * was tapped.
         */
        void likeOrUnLike(String token, String articleId, String postTypeId, String deviceTypeId, boolean isSetLike, int position);
    }
}
