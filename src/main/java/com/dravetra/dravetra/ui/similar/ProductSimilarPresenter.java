/*
 * Sends three kinds of requests through DataManager via addExecute and reports each outcome to the
 * View. Each callback echoes the caller's arguments, such as skc code, wish state and item type,
 * back to the view. The four getters pass DataManager values through unchanged. mDataManager is
 * injected by the factory or members injector before the presenter is used.
 */
package com.dravetra.dravetra.ui.similar;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CommodityRecommendBean;
import com.dravetra.dravetra.core.bean.FilterNewSizeParentBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.http.ResponseListener;

public class ProductSimilarPresenter extends BaseAbsPresenter<ProductSimilarContract.View> implements ProductSimilarContract.Presenter {

    /**
     * isWished is sent to changeWish and echoed back unchanged; this method always passes netError
     * as false, giving the server's retInfo on failure and "" on success.
     */
    public void submitWish(final String token, final String productId, final String skcCode, final boolean isWished) {
        addExecute(mDataManager.changeWish(token, productId, skcCode, isWished), new ResponseListener<BaseBean_New<FilterNewSizeParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {
                if (response.isSuccess()) {
                    mView.setWishResult(true, isWished, "", skcCode, false);
                } else {
                    mView.setWishResult(false, isWished, response.getRetInfo(), skcCode, false);
                }

            }
        });
    }

    /**
     * itemType is returned as the position argument of setProductDetail.
     */
    public void loadProductDetail(final String token, final String skcCode , final boolean isWished, final int itemType) {
        addExecute(mDataManager.getProductDetail(token, skcCode, "", "", "", "", false, "", ""), new ResponseListener<BaseBean_New<ProductDetailBean>>(mView) {

            @Override
            protected void onResponse(BaseBean_New<ProductDetailBean> response) {
                // A success flag alone is not enough; the retCode "CFS999999" also routes to the
                // failure overload with retInfo.
                if (response.isSuccess() && !TextUtils.equals(response.getRetCode(), "CFS999999")) {
                    mView.setProductDetail(response.getData(), skcCode, isWished, itemType);
                } else {
                    mView.setProductDetail(response.getRetInfo(), false);
                }
            }
        });
    }

    /**
     * Example: totalPage 3 with pageNum 2 reports a next page; pageNum 3 reports none.
     */
    public void loadRecommendProducts(String token, String categoryId, String skcCode, int pageNum, int pageSize, String recommendAbTest) {
        addExecute(mDataManager.getRecommendProducts(token, categoryId, skcCode, pageNum, pageSize, recommendAbTest, "", "", "", "", "", "", "", "similar"), new ResponseListener<BaseBean_New<CommodityRecommendBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CommodityRecommendBean> response) {
                // Missing data or a missing skc list counts as failure, so the view never receives
                // a null list with success true.
                if (response.isSuccess() && response.getData() != null && response.getData().getSkcs() != null) {
                    boolean isHasNextPage = false;
                    if (response.getData().getTotalPage()>pageNum){
                        isHasNextPage = true;
                    }
                    mView.setRecommendProduct(true, response.getData().getSkcs(),isHasNextPage);
                } else {
                    mView.setRecommendProduct(false, null,false);
                }
            }

            // Request errors are reported as the same failure, so the view gets one callback
            // whether the call fails or returns.
            @Override
            public void onError(Throwable e) {
                mView.setRecommendProduct(false, null,false);
            }
        });
    }

    /**
     * Pass-through getters for values stored in DataManager.
     */
    public String getEventId() {
        return mDataManager.getEventId();
    }

    public String getFbc() {
        return mDataManager.getFbc();
    }

    public String getFbp() {
        return mDataManager.getFbp();
    }

    public String getRecommendAbTest() {
        return mDataManager.getRecommendAbTest();
    }
}
