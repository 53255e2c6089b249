/*
 * Supplies the user token to the React screen and requests an order's coupon through the data
 * manager.
 */
package com.dravetra.dravetra.ui.ordertrack;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.ExclusiveCouponBean;
import com.dravetra.dravetra.core.http.ResponseListener;

import javax.inject.Inject;

public class TrackReactPresenter extends BaseAbsPresenter<TrackReactContract.View> implements TrackReactContract.Presenter{
  @Inject
  TrackReactPresenter(){}

  @Override
  public String readUserToken() {
    return mDataManager.readUserToken();
  }

  @Override
  public void queryCouponInfo(String orderId, int activityType) {
    // Success sends the reply's data to setCouponDialogInfo; any other reply sends its retInfo
    // text to setCouponDialogInfoFail.
    addExecute(mDataManager.joinOrderActivity(orderId, activityType), new ResponseListener<BaseBean_New<ExclusiveCouponBean>>(mView) {
      @Override
      protected void onResponse(BaseBean_New<ExclusiveCouponBean> bean) {
        if (bean.isSuccess()) {
          mView.setCouponDialogInfo(bean.getData());
        } else {
          mView.setCouponDialogInfoFail(bean.getRetInfo());
        }
      }
    });
  }
}
