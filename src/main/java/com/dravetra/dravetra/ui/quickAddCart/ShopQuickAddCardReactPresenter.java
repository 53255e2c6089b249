/*
 * Relays quick-add card actions to the shared data manager and hands results back to the view.
 * Each request method queues a call with addExecute and a ResponseListener built on mView. The
 * wish, coupon and similar-product replies go to view setters, while the visit-log and tracking
 * replies are dropped. readUserCartId and getCountryCode read straight from mDataManager without a
 * request. mDataManager must be injected before any call, which the factory and members injector
 * in this package do.
 */
package com.dravetra.dravetra.ui.quickAddCart;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CommodityRecommendBean;
import com.dravetra.dravetra.core.bean.FilterNewSizeParentBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductDetailCouponInfoResponse;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.facebook.react.bridge.Callback;

import java.util.List;

public class ShopQuickAddCardReactPresenter extends BaseAbsPresenter<ShopQuickAddCardReactContract.View> implements ShopQuickAddCardReactContract.Presenter {

    /**
     * Package-private, so instances come from the factory in this package, which injects
     * mDataManager right after construction.
     */
    ShopQuickAddCardReactPresenter() {
    }

    /**
     * Toggles a product's wish state and answers through setWishResult on success, failure and
     * error alike, passing back mainSkcCode, isWish and the React Native callback so the view can
     * resolve the JavaScript side.
     */
    public void addWishItem(String skcCode, String mainSkcCode, boolean isWish, Callback callback) {
        addExecute(mDataManager.changeWishState(skcCode, "", mainSkcCode, isWish), new ResponseListener<BaseBean_New<FilterNewSizeParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean_New) {
                // A reply that is not successful is reported as false, the same as a transport
                // error, so the view cannot tell the two apart.
                if (baseBean_New.isSuccess()) {
                    ShopQuickAddCardReactPresenter.this.mView.setWishResult(true, mainSkcCode, isWish, callback);
                } else {
                    ShopQuickAddCardReactPresenter.this.mView.setWishResult(false, mainSkcCode, isWish, callback);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base handler runs first, then the view still gets a false result so the
                // callback is invoked on errors too.
                super.onError(e);
                ShopQuickAddCardReactPresenter.this.mView.setWishResult(false, mainSkcCode, isWish, callback);
            }
        });
    }

    public void submitSkcList(String DRAVETRA_USER_TOKEN, String DRAVETRA_REGION, List visitLogSkcListDTOList) {
        // The reply is ignored; onResponse is empty, so the outcome never reaches the view.
        addExecute(mDataManager.submitSkcList(DRAVETRA_USER_TOKEN, DRAVETRA_REGION, visitLogSkcListDTOList), new ResponseListener<BaseBean_New<Object>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean_New) {

            }
        });
    }

    public void loadCouponInfo(String skcCode, String mainSkcCode, ProductDetailBean.CommodityBean commodityDTO) {
        addExecute(mDataManager.getProductCouponInfo(skcCode, mainSkcCode), new ResponseListener<BaseBean_New<ProductDetailCouponInfoResponse>>(mView) {

            @Override
            protected void onResponse(BaseBean_New result) {
                // A successful reply with null data takes the failure branch, which passes null
                // coupon info but still forwards retInfo and commodityDTO.
                if (result.isSuccess() && result.getData() != null) {
                    ShopQuickAddCardReactPresenter.this.mView.setCouponInfo(true, (ProductDetailCouponInfoResponse) result.getData(), result.getRetInfo(), commodityDTO);
                } else {
                    ShopQuickAddCardReactPresenter.this.mView.setCouponInfo(false, null, result.getRetInfo(), commodityDTO);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Unlike addWishItem, this override does not call super.onError, and it sends an
                // empty message in place of retInfo.
                ShopQuickAddCardReactPresenter.this.mView.setCouponInfo(false, null, "", commodityDTO);
            }
        });
    }

    /**
     * Always asks for the first page, of pageSize items, for skcCode and categoryId, with
     * "similar" as the last argument to getCommodityRecommend.
     */
    public void loadSimilarProducts(String DRAVETRA_USER_TOKEN, String DRAVETRA_REGION, String skcCode, int pageSize, String categoryId) {
        addExecute(mDataManager.getCommodityRecommend(DRAVETRA_USER_TOKEN, DRAVETRA_REGION, skcCode, 1, pageSize,
                categoryId, "", "", "", "", "", "", "", "similar")
                , new ResponseListener<BaseBean_New<CommodityRecommendBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New response) {
                        // The skcs list must be non-null as well; any missing level goes to
                        // onFailure with the reply's retInfo. There is no onError override, so
                        // transport errors reach only the base ResponseListener.
                        if (response.isSuccess() && response.getData() != null && ((CommodityRecommendBean) response.getData()).getSkcs() != null) {
                            ShopQuickAddCardReactPresenter.this.mView.setProductSimilarProduct(((CommodityRecommendBean) response.getData()).getSkcs());
                        } else {
                            ShopQuickAddCardReactPresenter.this.mView.onFailure(response.getRetInfo());
                        }
                    }
                });
    }

    public void trackAction(String DRAVETRA_USER_TOKEN, String DRAVETRA_REGION, String action, String skcCodeStr) {
        // As with submitSkcList, the tracking reply is ignored.
        addExecute(mDataManager.trackAction(DRAVETRA_USER_TOKEN, DRAVETRA_REGION, action, skcCodeStr), new ResponseListener<BaseBean_New<Object>>(mView) {
            @Override
            protected void onResponse(BaseBean_New result) {

            }
        });
    }

    /**
     * Synchronous read from the data manager; no request is queued.
     */
    public String readUserCartId() {
        return mDataManager.readUserCartId();
    }

    public String getCountryCode() {
        return mDataManager.getCountryCode();
    }
}
