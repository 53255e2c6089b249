/*
 * Loads category data for the navigation view from a cached JSON string or from the server. It
 * hands the result to the view as a list, an empty page or a request to wait. Server calls go
 * through addExecute with a ResponseListener, and an unsuccessful reply is passed to onError as a
 * ServerException. readCategoryData consumes the cache: once it finds a value it clears it, so
 * later reads see an empty cache and ask the view to wait.
 */
package com.dravetra.dravetra.ui.navigation;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CategoryNewParentBean;
import com.dravetra.dravetra.core.bean.NavigationBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;
import com.google.gson.Gson;

import javax.inject.Inject;

public class NavigationPresenter extends BaseAbsPresenter<NavigationContract.View> implements NavigationContract.Presenter {

    @Inject
    NavigationPresenter() {
    }

    @Override
    public void getNavigation() {
        addExecute(mDataManager.getNavigation(), new ResponseListener<BaseBean<NavigationBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<NavigationBean> baseBean) {
                if (baseBean.isSuccess()) {
                    mView.setNavigation(baseBean.getData());
                } else {
                    onError(new ServerException(baseBean.getMessage()));
                }
            }
        });
    }

    public void getNavigationNew(String token) {
        addExecute(mDataManager.getNavigationNew(token), new ResponseListener<BaseBean_New<CategoryNewParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CategoryNewParentBean> baseBean) {
                if (baseBean.isSuccess()) {
                    // A successful reply with no data object, no list or an empty list counts as
                    // an empty page, not an error.
                    if (baseBean.getData() == null || baseBean.getData().getList() == null || baseBean.getData().getList().isEmpty()) {
                        mView.onEmptyPage();
                    } else {
                        mView.setNavigationNew(baseBean.getData().getList());
                    }
                } else {
                    onError(new ServerException(baseBean.getRetInfo()));
                }
            }
        });
    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public String readUserFBAppId() {
        return mDataManager.readUserFBAppId();
    }

    public void readCategoryData() {
        // An empty or null cached string means the data is not stored yet, so the view is asked to
        // wait and call back later.
        if (TextUtils.isEmpty(mDataManager.readCategorydata())) {
            mView.waitLoading();
        } else {
            CategoryNewParentBean parentBean = parseCategoryData(mDataManager.readCategorydata());
            if (parentBean == null || parentBean.getList() == null || parentBean.getList().isEmpty()) {
                mView.onEmptyPage();
            } else {
                mView.setNavigationNew(parentBean.getList());
            }
            // Runs after both the empty and the non-empty parse results, so a cached value is
            // shown at most once.
            mDataManager.cleanCategorydata();
        }
    }

    /**
     * Returns null when Gson throws on malformed JSON, and readCategoryData treats that as an
     * empty page.
     */
    public CategoryNewParentBean parseCategoryData(String jsonStr) {
        CategoryNewParentBean retBean = null;
        try {
            Gson gson = new Gson();
            retBean = gson.fromJson(jsonStr, CategoryNewParentBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retBean;
    }

}
