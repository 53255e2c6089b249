/*
 * Loads the ranking list info and single product details for the ranking activity and passes each
 * result to RankingListContract.View. Both loads run through addExecute with a ResponseListener
 * bound to mView. Failures reach the view as null data or as an error text with a false flag.
 */
package com.dravetra.dravetra.ui.rank;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.RankListInfoBean;
import com.dravetra.dravetra.core.http.ResponseListener;

public class RankingListPresenter extends BaseAbsPresenter<RankingListContract.View> implements RankingListContract.Presenter {

    RankingListPresenter() {
    }

    /**
     * 查询商品详情
     *
     */
    public void loadProductDetail(String productId, String skcCode, boolean aBoolean, int position) {
        // Only the product id and SKC code come from the caller; every other request argument is
        // empty or false. aBoolean and position pass unchanged to the view.
        addExecute(mDataManager.getProductDetail(productId, skcCode, "", "", "", "", false, "", ""), new ResponseListener<BaseBean_New<ProductDetailBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<ProductDetailBean> result) {
                // A response flagged as success with the retCode "CFS999999" still takes the
                // failure path.
                if (result.isSuccess() && !TextUtils.equals(result.getRetCode(), "CFS999999")) {
                    mView.setProductDetail(result.getData(), skcCode, aBoolean, position);
                } else {
                    // Failures use the two-argument overload, which receives only the server's
                    // retInfo and false.
                    mView.setProductDetail(result.getRetInfo(), false);
                }
            }
        });
    }

    /**
     * 查询榜单详情信息
     * @param token
     * @param scenes
     */
    public void loadRankListInfo(String token, String scenes) {
        // A non-success response and a request error, handled in onError below, both end in
        // getRankListInfoResult(null).
        addExecute(mDataManager.getRankListInfo(token, scenes), new ResponseListener<BaseBean_New<RankListInfoBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<RankListInfoBean> result) {
                if (result.isSuccess()) {
                    mView.getRankListInfoResult(result.getData());
                } else {
                    mView.getRankListInfoResult(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.getRankListInfoResult(null);
            }
        });
    }

    public String getUserToken(){
        return mDataManager.readUserToken();
    }
}
