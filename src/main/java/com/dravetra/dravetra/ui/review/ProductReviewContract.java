/*
 * Declares what the review screen and its presenter call on each other. The presenter loads paged
 * comments and the star summary for a product and gives access to the stored user token. It
 * answers through the View callbacks with the page of reviews, the result of a like request keyed
 * by list position, and the summary.
 */
package com.dravetra.dravetra.ui.review;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CommentNewBean;
import com.dravetra.dravetra.core.bean.CommentStarBean;

import java.util.List;

public interface ProductReviewContract {

    interface View extends BaseView {

        /**
         * 获取评论数据
         *
         * @param s_b_list   评论列表
         * @param is_MoreRow 是否还有数据
         * @param index      当前位置
         */
        void setProductReview(List<CommentNewBean> s_b_list, boolean is_MoreRow, int index,int row_cnt);

        /**
         * 空页面
         */
        void onEmptyPage(int a);

        /**
         * index is the list position that was sent with the like request; is_append true means a
         * like was added and false means one was removed, as the fragment applies them.
         */
        void setProductReviewSupport(Boolean is_success, boolean is_append, int index);

        void setProductReviewStar(CommentStarBean commentStarBean);

    }


    interface Presenter extends BasePresenter<View> {

        /**
         * The fragment treats an empty token as logged out and sends the user to login instead of
         * making the request.
         */
        String readUserToken();

        /**
         * @param product_id 商品id
         * @param currentPage            当前页
         */

        void getProductReview(String product_id, int currentPage);


        /**
         * 用读取FB openAppId
         */
        String readUserFBAppId();


        //返回评论信息

        void getCommentList(String product_id, int page, int page_size, int picFlag, String userToken, int reqCounts);


        /**
         * The answer comes back through setProductReviewStar.
         */
        void getCommentStar(String product_id, String userToken);


    }


}
