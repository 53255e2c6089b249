/*
 * Runs the quick-add-cart screen's network calls through DataManager and addExecute, reporting
 * results to the view through the contract callbacks. Coupon, similar-product and wishlist
 * requests each end in a view call, while the cart item and cart action submissions leave the view
 * untouched on success. The remaining getters pass stored values from DataManager straight
 * through.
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

public class QuickAddCartReactPresenter extends BaseAbsPresenter<QuickAddCartReactContract.View>
         implements QuickAddCartReactContract.Presenter {
    QuickAddCartReactPresenter(){
    }



    /**
     * mCommodityItemInfo is not sent with the request; it is carried through to setCouponInfo so
     * the view knows which commodity the answer belongs to.
     */
    public void loadCouponInfo(String location ,String skc,ProductDetailBean.CommodityBean mCommodityItemInfo){
        addExecute(mDataManager
                .getCouponInfo(location,skc)
                , new ResponseListener<BaseBean_New<ProductDetailCouponInfoResponse>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<ProductDetailCouponInfoResponse> response) {
                        // Success needs both the success flag and non-null data; otherwise the
                        // view gets false, null data and the server's retInfo message.
                        if (response.isSuccess() && response.getData() != null) {
                            mView.setCouponInfo(true,response.getData(),response.getRetInfo(),mCommodityItemInfo);
                        } else {
                            mView.setCouponInfo(false,null,response.getRetInfo(),mCommodityItemInfo);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // On a thrown error the view gets an empty message, and ResponseListener's
                        // own onError is not called here.
                        mView.setCouponInfo(false,null,"",mCommodityItemInfo);
                    }
                });
    }

    /**
     * Always asks for page 1 of the recommendations, passing the empty-string arguments and the
     * trailing "similar" as they stand.
     */
    public void loadSimilarProducts(String token, String categoryId, String skcCode, int pageSize, String sortCode) {
        addExecute(mDataManager
                .getRecommendCommodities(token,categoryId,
                        skcCode,
                        1 ,pageSize,sortCode,"",
                        "","","","","","","similar")
                , new ResponseListener<BaseBean_New<CommodityRecommendBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<CommodityRecommendBean> baseBeanResponse) {
                        // Null data or a null skcs list is treated like a failure and routed to
                        // onFailure with the server's message.
                        if (baseBeanResponse.isSuccess() && baseBeanResponse.getData()!=null && baseBeanResponse.getData().getSkcs() != null) {
                            mView.setProductSimilarProduct(baseBeanResponse.getData().getSkcs());
                        } else {
                            mView.onFailure(baseBeanResponse.getRetInfo());
                        }
                    }
                });
    }

    public void addCartItems(String token,String event,List reports) {
        addExecute(mDataManager
                .addCartItems(token,event, reports)
                , new ResponseListener<BaseBean_New<Object>>(mView) {
                    // The success handler is empty, so nothing reaches the view when the request
                    // succeeds.
                    @Override
                    protected void onResponse(BaseBean_New<Object> response) {
                    }
                });
    }
    public void submitCartAction(String pushType,String type,String token,String price) {
        addExecute(mDataManager
                .submitCartAction(pushType,type, token,price)
                , new ResponseListener<BaseBean_New<Object>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<Object> response) {
                    }
                });
    }
    /**
     * Sends an empty string as the second argument of changeWishStatus; skc and wishItem are
     * echoed back to the view with the result.
     */
    public void addToWishlist( final String token,final String skc,final boolean wishItem ,final Callback callback) {
        addExecute(mDataManager
                .changeWishStatus(token,"",skc,wishItem)
                , new ResponseListener<BaseBean_New<FilterNewSizeParentBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<FilterNewSizeParentBean> response) {
                        mView.setWishResult(response.isSuccess(),skc,wishItem,callback);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Runs the base error handling first, then still reports failure, so the
                        // React Native callback passed in gets an answer on errors too.
                        super.onError(e);
                        mView.setWishResult(false,skc,wishItem,callback);
                    }
                });
    }

    /**
     * These getters read through to DataManager on each call, with nothing cached here.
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

    public String readUserCartId(){
        return mDataManager.readUserCartId();
    }

    public String getLanguageCode(){
        return mDataManager.getLanguageCode();
    }

}
