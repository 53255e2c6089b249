/*
 * Runs two requests through the shared data manager and hands each outcome to the view: the
 * product list for a video row and the detail of a tapped product. Both go through addExecute with
 * a response listener built on the view; the getters pass stored values straight from the data
 * manager.
 */
package com.dravetra.dravetra.ui.videolist;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.VideoProductBean;
import com.dravetra.dravetra.core.http.ResponseListener;

public class VideoListPresenter extends BaseAbsPresenter<VideoListContract.View> implements VideoListContract.Presenter {


    public void getProductDetail(String token, final String skcCode, final int itemType) {

        addExecute(mDataManager.getProductDetail(token, skcCode, "", "", "", "", false, "", ""), new ResponseListener<BaseBean_New<ProductDetailBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<ProductDetailBean> response) {
                // A success flag is not enough: a retCode of "CFS999999" also counts as failure,
                // and the server's message goes to the view.
                if (!response.isSuccess() || TextUtils.equals(response.getRetCode(), "CFS999999")) {
                    mView.setProductDetailFailed(response.getRetInfo());
                    return;
                }
                // skcCode and itemType go back unchanged so the view knows which tap this detail
                // answers.
                mView.setProductDetail(response.getData(), skcCode, itemType);
            }

        });

    }

    public void queryProduct(int position, String itemId) {
        // Success without data, failure and errors all reach queryProductResult with the row
        // position and a null result, so the view can settle that row in each case.
        addExecute(mDataManager.queryVideoProduct(itemId), new ResponseListener<BaseBean_New<VideoProductBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<VideoProductBean> response) {

                if (!response.isSuccess() || response.getData() == null) {
                    mView.queryProductResult(position, null);
                    return;
                }
                mView.queryProductResult(position, response.getData());
            }

            @Override
            public void onError(Throwable e) {
                mView.queryProductResult(position, null);
            }
        });

    }

    public String getFbc() {
        return mDataManager.getFbc();
    }

    public String getFbp() {
        return mDataManager.getFbp();
    }

    public String getEventId() {
        return mDataManager.getEventId();
    }

    public String getRegionCode() {
        return mDataManager.getRegionCode();
    }
}
