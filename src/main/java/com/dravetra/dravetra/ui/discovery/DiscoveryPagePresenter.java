/*
 * Loads the discovery page content and the top-bar info through the data manager and hands each
 * result to the attached view. The view receives a null payload whenever a request errors. Both
 * requests go through addExecute with a ResponseListener built on the view. The getEventId, getFbc
 * and getFbp getters only pass data-manager values through.
 */
package com.dravetra.dravetra.ui.discovery;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.DiscoveryResponse;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.http.ResponseListener;

public class DiscoveryPagePresenter extends BaseAbsPresenter<DiscoveryPageContract.View> implements DiscoveryPageContract.Presenter {

    public void loadNewPage(String parameters) {
        addExecute(mDataManager.getAppNewPage(parameters), new ResponseListener<BaseBean_New<DiscoveryResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {
                // The data is forwarded even when isSuccess is false, so the view must check the
                // flag before using it.
                mView.setAppNewPage(response.isSuccess(), (DiscoveryResponse) response.getData());

            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mView.setAppNewPage(false,null);
            }
        });
    }

    public void loadTopBarInfo(final boolean isLoadMore, String cacheKey) {
        addExecute(mDataManager.getAppTopBarInfo(cacheKey), new ResponseListener<BaseBean_New<TopPopInfoBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {
                TopPopInfoBean info = null;
                // Unlike loadNewPage, an unsuccessful response is reduced to null here, and
                // isLoadMore is passed back unchanged.
                if (response.isSuccess()) {
                    info = (TopPopInfoBean) response.getData();
                }
                mView.setAppTopBarInfo(isLoadMore, info);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mView.setAppTopBarInfo(isLoadMore, null);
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
