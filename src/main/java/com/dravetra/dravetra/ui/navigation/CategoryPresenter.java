package com.dravetra.dravetra.ui.navigation;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CategoryNavBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;

import javax.inject.Inject;

/**
 * Presenter of the category screen: the navigation menus of a theme and the top bar of the page.
 */
public class CategoryPresenter extends BaseAbsPresenter<CategoryContract.View> implements CategoryContract.Presenter {

    @Inject
    CategoryPresenter() {
    }

    /**
     * The first navigation header carries the tab menus. No header or no menus end in
     * onEmptyPage.
     */
    public void loadCategoryNav(String themeCode, String themeLimit) {
        addExecute(mDataManager.queryNav(themeCode, themeLimit), new ResponseListener<BaseBean_New<CategoryNavBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CategoryNavBean> baseBean) {
                if (baseBean.isSuccess()) {
                    CategoryNavBean data = baseBean.getData();
                    if (data == null || data.getHeader() == null || data.getHeader().isEmpty()
                            || data.getHeader().get(0).getMenuList() == null
                            || data.getHeader().get(0).getMenuList().isEmpty()) {
                        mView.onEmptyPage();
                    } else {
                        CategoryNavBean.HeaderBean header = data.getHeader().get(0);
                        mView.setNavigationNew(header.getMenuList(), header.getNavModeId(), header.getNavModeName());
                    }
                } else {
                    onError(new ServerException(baseBean.getRetInfo()));
                }
            }
        });
    }

    /**
     * A failed call hands null to the view, which then hides the bar.
     */
    public void loadTopBarInfo(final boolean isShow, String themeCode) {
        addExecute(mDataManager.getAppTopBarInfo(themeCode), new ResponseListener<BaseBean_New<TopPopInfoBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<TopPopInfoBean> baseBean) {
                mView.setAppTopBarInfo(isShow, baseBean.isSuccess() ? baseBean.getData() : null);
            }

            @Override
            public void onError(Throwable throwable) {
                mView.setAppTopBarInfo(isShow, null);
            }
        });
    }

    /**
     * The theme code of the current theme, the key of the page's navigation and top bar.
     */
    public String getCurrentTheme() {
        return mDataManager.getCurrentTheme();
    }
}
