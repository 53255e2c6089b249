/*
 * Declares both sides of the recently-viewed screen. The View receives a page of products with the
 * total page count, a recommendation list when the history is empty, or notice of a completed
 * clear. The Presenter fetches pages, clears the history and reads the stored user token.
 */
package com.dravetra.dravetra.ui.recentlyViewed;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.RecentlyViewedBean;

import java.util.List;

public interface RecentlyViewedContract {

    interface View extends BaseView {
        void setRecentlyViewedList(List<RecentlyViewedBean.ProductsBean> beanList, int allpage);

        void setEmptyRecentlyViewedList(List<RecentlyViewedBean.ProductsBean> beanList);

        void setClearRecentlyViewedResult();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Page number and page size travel as strings, for example "1" and "16".
         */
        void getRecentlyViewedList(String access_token, String now_page, String page_size);

        void clearRecentlyViewed(String access_token);

        String readUserToken();
    }
}
