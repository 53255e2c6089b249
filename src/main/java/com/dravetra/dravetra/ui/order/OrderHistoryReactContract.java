/*
 * Defines both sides of the order-list React screen. The view receives track results, downloaded
 * file bodies together with the page's Callback, and coupon results or failures. The presenter
 * exposes stored values and the coupon query. Tracking and downloads are started through public
 * methods of the presenter class that this interface does not declare.
 */
package com.dravetra.dravetra.ui.order;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.ExclusiveCouponBean;
import com.dravetra.dravetra.core.bean.TrackPackageResponse;
import com.facebook.react.bridge.Callback;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * Contract for the React order-list screen: token and app id, order tracking and refund file
 * downloads.
 */
public interface OrderHistoryReactContract {

    interface View extends BaseView {
        /**
         * response is true only when the lookup succeeded with data. On failure, retCode and
         * retInfo describe the problem and trackPackages is null.
         */
        void setOrderTrack(boolean response, String orderNumber, String retCode, String retInfo, List<TrackPackageResponse> trackPackages);

        void downLoadPdfSuccess(ResponseBody body, String fileName, Callback callback);

        void downLoadPNGSuccess(ResponseBody body, String fileName, Callback callback);

        void setCouponDialogInfo(ExclusiveCouponBean bean);

        void setCouponDialogInfoFail(String reason);
    }

    interface Presenter extends BasePresenter<OrderHistoryReactContract.View> {

        String readUserToken();

        String readUserFBAppId();

        /**
         * activityType is passed unchanged to the join-order-activity request.
         */
        void queryCouponInfo(String orderId, int activityType);
    }
}
