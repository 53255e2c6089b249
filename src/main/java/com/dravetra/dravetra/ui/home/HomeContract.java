/*
 * Pairs the home screen's view callbacks with the presenter operations that feed them. The
 * presenter reads local counters and tokens, starts network requests, and reports each result back
 * through a View method. The view sets or clears a dialog, list or banner section from that
 * result.
 */
package com.dravetra.dravetra.ui.home;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.HomeBannerBean;
import com.dravetra.dravetra.core.bean.HomeOrderBean;
import com.dravetra.dravetra.core.bean.HomeProductBean;
import com.dravetra.dravetra.core.bean.HomeUpdateBean;

public interface HomeContract {

    interface View extends BaseView {


        void setHomeData(HomeBannerBean mHomeBannerData);

        /**
         * ishasMore is computed by the presenter as total_page greater than the requested page
         * number.
         */
        void showHomeProductList(HomeProductBean mHomeProductData,boolean ishasMore);

        void stopService();

        void showOrderDialog(boolean isShow, HomeOrderBean mOrderData);

        /**
         * The presenter calls this with both flags true when a usable coupon exists, and both
         * false otherwise.
         */
        void isShowUsefulDialog(boolean isShow,boolean isHasUseful);

        void showAppUpdateMessage(HomeUpdateBean homeUpdateBean);

        void AppNoUpdate();

        void waitLoading();
    }

    interface Presenter extends BasePresenter<View> {

        int readAppOpenNumber();

        int readPromptUpdateNumber();

        void savePromptUpdateNumber(int number);

        void recordAppOpenNumber(int number);

        String readUserToken();

        String readUserFBAppId();

        void getOrderSignal(String signal);

        void getHomeData();

        void getHomeProductListData(int pageNumber);

        void getAppUpdateMessage();

        void saveJpushToken(String jpushToken,String userToken);

        boolean isInvited();

        void judgeUsefulCoupon(String userToken);
    }
}
