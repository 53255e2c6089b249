/*
 * Requests one page of a collection's products and passes it to the view. Only the collection id,
 * page number and page size vary; every other request argument is a fixed empty string or null.
 */
package com.dravetra.dravetra.ui.couponpackage;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.BffCollcetionListResponse;
import com.dravetra.dravetra.core.http.ResponseListener;

public class CouponPackageRecommendPresenter extends BaseAbsPresenter<CouponPackageRecommendContract.View>
        implements CouponPackageRecommendContract.Presenter {
    CouponPackageRecommendPresenter() {
    }


    public void loadCollection(String collectionId, int currentPage, int pageSize) {
        addExecute(mDataManager.getCollectionList(collectionId, currentPage, pageSize,"",null,null,"","",null,"","",""), new ResponseListener<BaseBean_New<BffCollcetionListResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<BffCollcetionListResponse> data) {
                // A non-success reply, or success without data, sends null to the view. In the
                // fragment, null makes a later page step mCurrentPage back and show the load-more
                // retry.
                if (data.isSuccess() && data.getData() != null) {
                    mView.setCollectionData(data.getData());
                } else {
                    mView.setCollectionData(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base listener handles the error first, and then the view gets null so its
                // paging can roll back.
                super.onError(e);
                mView.setCollectionData(null);
            }

        });
    }
}
