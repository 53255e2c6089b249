/*
 * Sends wish and product-detail requests through the inherited mDataManager and turns each reply
 * into a call on mView. Each request goes through addExecute with a ResponseListener built on the
 * view. onResponse routes success or failure to the matching ProductContract.View callback,
 * echoing back the code and list position the caller passed so the view can match the reply to a
 * row. mDataManager must be set before any method runs, which ProductPresenter_Factory.get does.
 */
package com.dravetra.dravetra.ui.product;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.FilterNewSizeParentBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.http.ResponseListener;

public class ProductPresenter extends BaseAbsPresenter<ProductContract.View> implements ProductContract.Presenter {
    /**
     * Package-private, so outside code gets instances through ProductPresenter_Factory, which also
     * injects mDataManager.
     */
    ProductPresenter() {
    }

    /**
     * 收藏商品
     */
    public void wishProduct(String productPid, String productName, final String productCode, final boolean isWish, final int position) {


        // isNetworkError is always false from here. On success the error message is "".
        addExecute(mDataManager.wishProduct(productPid, productName, productCode, isWish),
                new ResponseListener<BaseBean_New<FilterNewSizeParentBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New response) {
                        if (response.isSuccess()) {
                            mView.setWishResult(true, isWish, position, "", productCode, false);
                        } else {
                            // The requested isWish value is echoed unchanged on failure too, with
                            // the server's retInfo as the message for the view to show.
                            mView.setWishResult(false, isWish, position, response.getRetInfo(), productCode, false);
                        }
                    }
                });
    }

    public void loadProductDetail(String styleCode, final String productCode, int position) {
        // Only the style and product codes vary. The remaining arguments are always empty strings
        // and false.
        addExecute(mDataManager.getProductDetail(styleCode, productCode, "","",
                "", "", false, "", ""),
                new ResponseListener<BaseBean_New<ProductDetailBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<ProductDetailBean> response) {
                        // A success flag alone is not enough: a reply whose retCode equals this
                        // constant is sent to the failure path with its retInfo.
                        if (response.isSuccess() && !TextUtils.equals("CFS999999",response.getRetCode())) {
                            mView.setProductDetail(response.getData(), productCode, position);
                        } else {
                            mView.setProductDetailFailed(response.getRetInfo ());
                        }
                    }
                });
    }

    /**
     * Returns whatever user token the DataManager has stored; this class adds no checks.
     */
    public String getSessionToken() {
        return mDataManager.readUserToken();
    }
}
