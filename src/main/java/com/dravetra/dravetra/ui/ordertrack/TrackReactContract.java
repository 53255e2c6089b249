/*
 * Pairs the React tracking screen with its presenter. The presenter reads the user token and joins
 * an order's coupon activity, and the view receives the coupon or a failure reason.
 */
package com.dravetra.dravetra.ui.ordertrack;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.ExclusiveCouponBean;

public interface TrackReactContract {
  interface Presenter extends BasePresenter<View> {
      String readUserToken();

    void queryCouponInfo(String orderId, int activityType);
  }
  interface View extends BaseView {

    void setCouponDialogInfo(ExclusiveCouponBean bean);

    void setCouponDialogInfoFail(String reason);
  }
}
