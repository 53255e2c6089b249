package com.dravetra.dravetra.ui.service;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CategoryNewParentBean;
import com.dravetra.dravetra.core.bean.HomeBannerBean;
import com.dravetra.dravetra.core.bean.LiveChatOrAfterPayBean;

/**
 * Contract between the preload presenter and its view. Here the view is the preload service, which
 * caches each result it receives.
 */
public interface PreLoadConstract {
    interface Presenter extends BasePresenter<View> {
        void getHomeData();
    }

    interface View extends BaseView {
        //设置主页数据
        void setHomeData(boolean isSuccess, HomeBannerBean bean);

        //设置导航栏数据
        void setNavigationData(CategoryNewParentBean bean);

        //设置AfterPay展示数据
        void isShowAfterpay(boolean isShow, LiveChatOrAfterPayBean bean);

        //设置是否展示客服
        void isShowService(boolean isShow, String operationId);

        //设置是否邀请过
        void setIsInvited(boolean isShow);

        /**
         * Called on every splash ad response, even when no ad data comes back.
         */
        void getSplashAdv();

    }

}
