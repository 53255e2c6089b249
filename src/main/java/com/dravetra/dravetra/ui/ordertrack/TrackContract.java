/*
 * Pairs the native tracking screen with its presenter. The presenter reads the user token and
 * fetches order tracking, and the view receives either the tracking data or an error message.
 */
package com.dravetra.dravetra.ui.ordertrack;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.TrackPackageParentBean;

public interface TrackContract {
    interface Presenter extends BasePresenter<TrackContract.View> {
         String readUserToken();
        void getOrderDetail(String id_order,String order);
    }

    interface View extends BaseView {
        void setOrderTrack(TrackPackageParentBean trackbean);
        void setOrderTrackError(String msg);

    }

}
