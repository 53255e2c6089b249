/*
 * Fetches an order's package tracking through the data manager and hands the result to the view.
 */
package com.dravetra.dravetra.ui.ordertrack;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.TrackPackageParentBean;
import com.dravetra.dravetra.core.http.ResponseListener;

import javax.inject.Inject;

public class TrackPresenter extends BaseAbsPresenter<TrackContract.View> implements TrackContract.Presenter {


    @Inject
    TrackPresenter() {
    }


    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public void getOrderDetail(String id, String store_flag) {

        // Both arguments go to getOrderTrack unchanged. A successful reply passes its data to
        // setOrderTrack; any other reply passes its retInfo text to setOrderTrackError, which
        // treats empty text as a full error state.
        addExecute(mDataManager.getOrderTrack(id,store_flag), new ResponseListener<BaseBean_New<TrackPackageParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<TrackPackageParentBean> bbn) {
                if(bbn.isSuccess()){
                    mView.setOrderTrack(bbn.getData());
                }else{
                    mView.setOrderTrackError(bbn.getRetInfo());
                }

            }

        });

    }


}
