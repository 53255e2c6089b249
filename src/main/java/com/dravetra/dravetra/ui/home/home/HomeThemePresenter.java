/*
 * Loads the top bar and the theme's tab list through the data manager and passes each result to
 * the view. Top-bar failures and errors reach the view as a null bean, which the fragment treats
 * as no top bar. A tab response succeeds only with a non-empty list, and only its first entry is
 * used. Connection and unknown-host errors are reported as network failures, and other errors go
 * to ResponseListener's default handling without calling setTabInfo.
 */
package com.dravetra.dravetra.ui.home.home;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.HomeTabInfoBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.http.ResponseListener;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.List;

public class HomeThemePresenter extends BaseAbsPresenter<HomeThemeContract.View> implements HomeThemeContract.Presenter {
    HomeThemePresenter() {
    }

    public void loadTopBarInfo(boolean isRefresh, String themeCode) {
        addExecute(mDataManager.getTopBarInfo(themeCode), new ResponseListener<BaseBean_New<TopPopInfoBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<TopPopInfoBean> response) {
                // Stays null when the response reports failure, so the view hides the bar.
                TopPopInfoBean topPopInfoBean = null;
                if (response.isSuccess()) {
                    topPopInfoBean = response.getData();
                }
                // isRefresh is passed back unchanged so the view can decide whether to broadcast a
                // top-bar refresh.
                mView.setAppTopBarInfo(isRefresh, topPopInfoBean);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mView.setAppTopBarInfo(isRefresh, null);
            }
        });
    }

    public void loadTabInfo(String token, String themeCode) {
        addExecute(mDataManager.getThemeTabInfo(token, themeCode), new ResponseListener<BaseBean_New<List<HomeTabInfoBean>>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<List<HomeTabInfoBean>> response) {
                if (response.isSuccess()) {
                    List<HomeTabInfoBean> dataList = response.getData();
                    if (null != dataList && dataList.size() > 0) {
                        // The list may hold several entries, but only the first becomes the tab
                        // info.
                        mView.setTabInfo(true, dataList.get(0), false);
                    } else {
                        mView.setTabInfo(false, null, false);
                    }
                } else {
					mView.setTabInfo(false, null, false);
                }
            }

			@Override
			public void onError(Throwable e) {
				// Only these two exception types set isError, which selects the no-network page in
				// the fragment.
				if (e instanceof ConnectException || e instanceof UnknownHostException) {
					mView.setTabInfo(false, null, true);
				} else {
					super.onError(e);
				}
			}
        });
    }


    /**
     * The fragment compares this token with the stored one to detect a login change.
     */
    public String getToken() {
        return mDataManager.readUserToken();
    }
}
