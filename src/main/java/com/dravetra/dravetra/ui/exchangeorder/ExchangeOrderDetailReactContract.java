/*
 * Pairs the presenter and view roles for the exchange order screens. The presenter adds nothing to
 * BasePresenter, while the view receives the PDF download body and the track lookup outcome the
 * presenter produces.
 */
package com.dravetra.dravetra.ui.exchangeorder;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.TrackPackageResponse;
import com.facebook.react.bridge.Callback;

import java.util.List;

import okhttp3.ResponseBody;

public interface ExchangeOrderDetailReactContract {
    
    interface Presenter extends BasePresenter<View> {
    
    
    }
    
    interface View extends BaseView {
        
        void downLoadPdfSuccess(ResponseBody responseBody,String refundId,Callback callback);

        void setOrderTrack(boolean response, String orderNumber, String retCode, String retInfo, List<TrackPackageResponse> trackPackages);
    }
    
}
