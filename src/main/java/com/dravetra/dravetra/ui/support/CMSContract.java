package com.dravetra.dravetra.ui.support;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.ActivityRuleSenceResponse;
import com.dravetra.dravetra.core.bean.AttendStateBean;
import com.dravetra.dravetra.core.bean.CouponBean;
import com.dravetra.dravetra.core.bean.JoinAttendResultBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.List;

/**
 * Contract between the CMS page and its presenter; the presenter declares nothing beyond the base.
 */
public interface CMSContract {

    /**
     * Callbacks the presenter uses to deliver results. setWishResult carries the jsbridge
     * CallBackFunction so the outcome can be answered back to the web page.
     */
    interface View extends BaseView {
        // set v2 Activity Info result
        void setV2ActivityRule(ActivityRuleSenceResponse v2ActivityRule);
        // set activity switch result
        void setActivitySwitchResult();
        // set user type result
        void setUserType(String userType);
        // set user group type result
        void setUserGroupType(boolean inA, boolean inB);
        // set product click event
        void setProductDetail(ProductDetailBean productDetailBean, String pagePath);
        // product detail request failed
        void setProductDetailFailed(String pageFroms);
        // set CMS page home logo
        void setHomeLogo(String logoUrl);
        // shop quick add bag
        void shopQuickAddBag(ProductDetailBean productDetailBean, String pagePath);
        // cms addCart
        void addCartResult(boolean isAdd, String msg);
        // cms setWish
        void setWishResult(boolean success, boolean isAdd, String skcCode, String msg, CallBackFunction function, String callbackId);
        // on batch attends click
        void joinBatchAttendsResult(List<JoinAttendResultBean> attends);
        // modify notification
        void modifyNotifyResult(boolean openOrClose);

        // set attends state v2
        void attendsStateV2Result(List<AttendStateBean> couponList, boolean groupA, boolean groupB, String couponUrl);

        void queryCouponListResult(List<CouponBean> list, String pageFrom);
    }

    interface Presenter extends BasePresenter<View> {

    }
}
