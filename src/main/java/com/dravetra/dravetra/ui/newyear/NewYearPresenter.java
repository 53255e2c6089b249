/*
 * Runs the network calls for the collection screen and reports results to its view. loadCollection
 * fetches one page of a collection. It answers setCollectionData on success, on failure and on
 * error, passing true with data only when the response succeeded and carried data. quickAddBag
 * fetches product detail for one SKC and passes it on with the SKC code and the qtyIsZore flag it
 * was given. Requests go through addExecute with a ResponseListener from the base presenter, so
 * mDataManager and mView must be set before any call.
 */
package com.dravetra.dravetra.ui.newyear;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.BffCollcetionListResponse;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.http.ResponseListener;

public class NewYearPresenter extends BaseAbsPresenter<NewYearContract.View> implements NewYearContract.Presenter {

    /**
     * 获取合集信息
     *
     * @param collectionCode  合集编码
     * @param pageIndex       当前页码
     * @param pageSize        当前页码查询个数
     */
    public void loadCollection(String collectionCode, int pageIndex, int pageSize) {
        // Only the code, page index and page size vary; every other filter argument is an empty
        // string or null.
        addExecute(mDataManager.getCollectionList(collectionCode, pageIndex, pageSize, "",  null, null, "", "", null, "", ""),
                new ResponseListener<BaseBean_New<BffCollcetionListResponse>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<BffCollcetionListResponse> baseBean_new) {
                        if (baseBean_new.isSuccess() && baseBean_new.getData() != null) {
                            mView.setCollectionData(true, baseBean_new.getData());
                        } else {
                            mView.setCollectionData(false, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After super.onError the view gets setCollectionData(false, null), the
                        // same as an unsuccessful response.
                        mView.setCollectionData(false, null);
                    }
                });
    }

    /**
     * 快捷加购
     */
    public void quickAddBag(String token, final String skcCode, final boolean qtyIsZore) {
        addExecute(mDataManager.getProductDetail(token, skcCode,"", "", "", "", false, "",""),
                new ResponseListener<BaseBean_New<ProductDetailBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<ProductDetailBean> baseBean) {
                        // A response counts as failed when it is unsuccessful, or when its return
                        // code is "CFS999999" even though it is marked successful; the view then
                        // gets the server's retInfo.
                        if (baseBean.isSuccess() && !TextUtils.equals(baseBean.getRetCode(), "CFS999999")) {
                            mView.setQuickAddBag(baseBean.getData(), skcCode, qtyIsZore);
                        } else {
                            mView.setQuickAddBagFailed(baseBean.getRetInfo());
                        }
                    }
                });
    }

    /**
     * These three getters return the DataManager values unchanged.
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
}
