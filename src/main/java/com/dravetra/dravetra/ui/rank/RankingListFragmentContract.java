/*
 * Declares the callbacks RankingListFragmentPresenter uses to return results to
 * RankingListFragment, and an empty presenter interface that binds the presenter to that view
 * type.
 */
package com.dravetra.dravetra.ui.rank;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.RankListDetailBean;

public interface RankingListFragmentContract {
    interface View extends BaseView {

        /**
         * 榜单详情查询结果
         * @param bean
         */
        void getRankListDetailResult(RankListDetailBean bean);


        void setWishResult(boolean isSuccess, boolean isAdd, int position, String desc, String skcCode, boolean isNetError);
    }

    interface Presenter extends BasePresenter<View> {

    }
}
