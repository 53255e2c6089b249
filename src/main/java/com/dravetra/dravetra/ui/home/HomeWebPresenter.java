/*
 * Runs the home web tab's network calls through the inherited DataManager and reports outcomes to
 * the view. Each request is handed with its ResponseListener to addExecute, and the listener's
 * onResponse judges success and calls back into the view with values captured at request time,
 * such as skcCode and the bridge callback.
 */
package com.dravetra.dravetra.ui.home;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.FilterNewSizeParentBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import javax.inject.Inject;

public class HomeWebPresenter extends BaseAbsPresenter<HomeWebContract.View> implements HomeWebContract.Presenter {

    @Inject
    HomeWebPresenter() {
    }

    public void requestWish(String token, String extra, final String skcCode, final boolean wish,
                            CallBackFunction function, String callbackId) {
        // The success flag comes from the response, but the wish direction sent back is the one
        // requested, so the view's cache update follows what was asked for.
        addExecute(mDataManager.addOrRemoveWish(token, extra, skcCode, wish), new ResponseListener<BaseBean_New<FilterNewSizeParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<FilterNewSizeParentBean> data) {
                if (data.isSuccess()) {
                    mView.setWishResult(true, wish, skcCode, "", function, callbackId);
                } else {
                    mView.setWishResult(false, wish, skcCode, data.getRetInfo(), function, callbackId);
                }
            }
        });
    }

    public void loadProductDetail(String token, final String skcCode) {
        addExecute(mDataManager.getProductDetail(token, skcCode, "", "", "", "",
                false, "", ""), new ResponseListener<BaseBean_New<ProductDetailBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<ProductDetailBean> bbn) {
                // A response counts as failed when isSuccess is false or its retCode equals
                // CFS999999; either case passes retInfo to setProductDetailFailed.
                if (bbn.isSuccess() && !TextUtils.equals(bbn.getRetCode(), "CFS999999")) {
                    mView.setProductDetail(bbn.getData(), skcCode);
                } else {
                    mView.setProductDetailFailed(bbn.getRetInfo());
                }
            }
        });
    }

    public String getToken() {
        return mDataManager.readUserToken();
    }
}
