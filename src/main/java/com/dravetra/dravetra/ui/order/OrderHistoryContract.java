/*
 * Defines how the order history screen and its presenter work together: the presenter fetches a
 * page of orders by token and page number, and the view receives each page with a flag telling
 * whether more pages follow.
 */
package com.dravetra.dravetra.ui.order;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.OrderBean;

import java.util.List;

public interface OrderHistoryContract {

    interface View extends BaseView {

        void setOrderList(List<OrderBean.OrdersBean> orders, boolean hasMore);
    }

    interface Presenter extends BasePresenter<View> {

        void getOrderList(String token, int page);

        String readUserToken();

        String readUserFBAppId();
    }
}
