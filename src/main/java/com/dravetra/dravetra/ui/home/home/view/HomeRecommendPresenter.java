/*
 * Fetches recommended home products through the injected data manager and reports each outcome to
 * the attached view; four getters read stored values from the same data manager. mDataManager is
 * set by the factory or members injector in this package, so no method here may run before
 * injection.
 */
package com.dravetra.dravetra.ui.home.home.view;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.HomeRecommendProductBean;
import com.dravetra.dravetra.core.http.ResponseListener;

public class HomeRecommendPresenter extends BaseAbsPresenter<HomeRecommendContract.View>
        implements HomeRecommendContract.Presenter {

    /**
     * Passes every argument unchanged to the data manager's request and hands it to addExecute
     * with a listener built on the current view.
     */
    public void loadHomeRecommendProduct(boolean abScope, String token, String
            itemId, String pageSize, String currentPage, String sort, String
            dataSource, int offset, String themeCode) {
        addExecute(mDataManager.getHomeRecommendProduct(abScope, token, itemId,
                pageSize, currentPage, sort, dataSource, offset, themeCode),
                new ResponseListener<BaseBean_New<HomeRecommendProductBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New response) {
                        // A response that arrives but is not marked successful is reported just
                        // like an error: false with null data.
                        if (response.isSuccess()) {
                            HomeRecommendPresenter.this.mView.setHomeRecommendProduct(true, (HomeRecommendProductBean)response.getData());
                        } else {
                            HomeRecommendPresenter.this.mView.setHomeRecommendProduct(false, null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base listener's error handling runs first, then the view is told the
                        // load failed.
                        super.onError(t);
                        HomeRecommendPresenter.this.mView.setHomeRecommendProduct(false, null);
                    }
                });
    }

    /**
     * These getters only read through to the data manager and keep no state here.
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

    public String getHomeRecommendAb() {
        return mDataManager.getHomeRecommendAb();
    }
}
