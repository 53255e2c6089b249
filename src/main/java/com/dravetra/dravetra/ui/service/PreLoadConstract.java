/*
 * Declares both sides of the preload exchange. The presenter side lists the network requests a
 * view may start. The view side lists the callbacks through which each result comes back. A view
 * calls a request method on the presenter, and the presenter later answers through the matching
 * View callback. Only getSplashAdv has no default body, so it is the one callback every
 * implementing view must supply.
 */
package com.dravetra.dravetra.ui.service;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.AppStartupTable;
import com.dravetra.dravetra.core.bean.CategoryNewParentBean;
import com.dravetra.dravetra.core.bean.DiscoveryResponse;
import com.dravetra.dravetra.core.bean.HomeBannerBean;
import com.dravetra.dravetra.core.bean.LiveChatOrAfterPayBean;
import com.dravetra.dravetra.core.bean.LiveChatOrAfterPayResponse;
import com.dravetra.dravetra.core.bean.NewPageImagesBean;
import com.dravetra.dravetra.core.bean.NewVersionLanguageBean;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * Contract between the preload presenter and its views: the preload service and the preload worker,
 * which cache each result they receive. Each view gets only the results of the requests it sends, so
 * a callback that only the other view takes does nothing by default.
 */
public interface PreLoadConstract {
    interface Presenter extends BasePresenter<View> {
        void getHomeData();

        void requestLiveChat();

        void requestQueryTag();

        void requestPopupRuleList();

        void requestNewPageSwitch();

        void requestSubscribeSwitch();

        void requestConfigSite();

        void requestSpeedSizeConfig();

        void requestAbtService();

        void requestNewPage();

        void requestBundleVersion(int versionCode);

        void requestSiteConfig(String themeLimit, String themeSortAbType);

        /**
         * siteId and languageCode are also carried to the video callback, so the ad can be stored
         * against them.
         */
        void requestSplashAdv(String width, String height, String siteId, String regionCode, String languageCode);

        void requestNewVersionLanguage(String version);

        void downloadLanguageZip(String url);
    }

    interface View extends BaseView {
        //设置主页数据
        default void setHomeData(boolean isSuccess, HomeBannerBean bean) {
        }

        //设置导航栏数据
        default void setNavigationData(CategoryNewParentBean bean) {
        }

        //设置AfterPay展示数据
        default void isShowAfterpay(boolean isShow, LiveChatOrAfterPayBean bean) {
        }

        //设置是否展示客服
        default void isShowService(boolean isShow, String operationId) {
        }

        //设置是否邀请过
        default void setIsInvited(boolean isShow) {
        }

        /**
         * In the service, this sets the last of the six flags that gate the all-done event.
         */
        void getSplashAdv();

        // PreLoadWorker's requests
        default void isShowLiveChat(boolean enable, LiveChatOrAfterPayResponse response) {
        }

        /**
         * requestNewPage always passes false for isSub and null for imagesBean.
         */
        default void setAppNewPage(boolean enable, DiscoveryResponse bean, boolean isSub, NewPageImagesBean imagesBean) {
        }

        default void setQueryTag() {
        }

        /**
         * The list is untyped here; the presenter passes the List<String> it received from the
         * server.
         */
        default void setAppNewSwitch(boolean enable, List iconInfoBeans) {
        }

        default void updateBundleVersion(String bundleKey, List responseBeans) {
        }

        default void setSubscribeSwitch(boolean enable, List beans) {
        }

        default void getAbtServiceResult(boolean isSuccess) {
        }

        default void getConfigSiteResult() {
        }

        /**
         * The body is the raw download. adId, siteId and language come from the splash request, so
         * the receiver can hand the table to saveSplashAdv.
         */
        default void downLoadVideoSuccess(ResponseBody responseBody, String url, AppStartupTable table, String adId, String siteId, String language) {
        }

        default void getNewVersionLanguage(NewVersionLanguageBean bean) {
        }

        default void downLoadLanguageZipSuccess(ResponseBody responseBody, String url) {
        }

        default void speedSizeConfigResult(boolean isShowConfig) {
        }

    }

}
