/*
 * Fetches one page of discovery recommendations through the data manager and hands the result to
 * the view. It also exposes three tracking identifiers read from the data manager.
 */
package com.dravetra.dravetra.ui.discovery;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.NewArrivalsBean;
import com.dravetra.dravetra.core.http.ResponseListener;

public class DiscoveryRecommendPresenter extends BaseAbsPresenter<DiscoveryRecommendContract.View> implements DiscoveryRecommendContract.Presenter {

    /**
     * 发现：互动-推荐
     */
    public void loadRecommend(String status, int pageSize, int currentPage, String themeCode) {
        // The data manager takes page, size, status and theme in that order, unlike this method's
        // parameters. Both the success and error paths end in setDiscoveryRecommend, so the view's
        // paging bookkeeping always runs.
        addExecute(mDataManager.getDiscoveryRecommend(currentPage, pageSize, status, themeCode), new ResponseListener<BaseBean_New<NewArrivalsBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<NewArrivalsBean> response) {
                // An unsuccessful response still passes its data along; the view treats it as a
                // failure.
                mView.setDiscoveryRecommend(response.isSuccess(), response.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The base listener's error handling runs first, then the view receives a failure
                // with no data.
                mView.setDiscoveryRecommend(false, null);
            }
        });
    }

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
