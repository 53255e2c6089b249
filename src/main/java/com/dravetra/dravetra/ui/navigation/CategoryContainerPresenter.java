/*
 * Fetches search suggestions and site configuration through the data manager and hands each result
 * to the view, and passes theme, login, live-chat and timing values between the view and stored
 * settings. Each request goes through addExecute with a ResponseListener bound to mView. Both of
 * its callbacks always call the view back, passing null when the request failed or returned
 * nothing, so the view must accept null lists and a null config.
 */
package com.dravetra.dravetra.ui.navigation;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.HotSearchResponse;
import com.dravetra.dravetra.core.bean.SiteConfigBean;
import com.dravetra.dravetra.core.http.ResponseListener;

import java.net.ConnectException;
import java.net.UnknownHostException;

public class CategoryContainerPresenter extends BaseAbsPresenter<CategoryContainerContract.View>
        implements CategoryContainerContract.Presenter {

    /**
     * Package-private; instances come from the generated factory, which injects mDataManager only
     * after this constructor returns.
     */
    CategoryContainerPresenter() {
        super();
    }

    public void loadSearchAssociative(String keyword) {
        addExecute(mDataManager.getSearchAssociative(keyword),
                new ResponseListener<BaseBean_New<HotSearchResponse>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<HotSearchResponse> hotSearchResponse) {
                        // Both the success flag and non-null data are needed before getList is
                        // read; any other outcome passes null, the same as onError.
                        if (hotSearchResponse.isSuccess() && hotSearchResponse.getData() != null) {
                            mView.setSearchAssociative(hotSearchResponse.getData().getList());
                        } else {
                            mView.setSearchAssociative(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setSearchAssociative(null);
                    }
                });
    }

    public void querySiteConfig(String shipTo, String searchId) {
        addExecute(mDataManager.querySiteConfig(shipTo, searchId),
                new ResponseListener<BaseBean_New<SiteConfigBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<SiteConfigBean> siteConfBaseBean) {
                        // Unlike the suggestion call, getData is passed as is on success, so it
                        // may still be null; false here means the failure was not a network one.
                        if (siteConfBaseBean.isSuccess()) {
                            mView.querySiteConfResult(siteConfBaseBean.getData(), false);
                        } else {
                            mView.querySiteConfResult(null, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // true marks a network failure
                        if (e instanceof ConnectException
                                || e instanceof UnknownHostException) {
                            mView.querySiteConfResult(null, true);
                        } else {
                            // Any other error, such as a SocketTimeoutException or a parse
                            // failure, is reported with the flag false.
                            mView.querySiteConfResult(null, false);
                        }
                    }
                });
    }

    public String getCurrentTheme() {
        return mDataManager.getCurrentTheme();
    }

    public boolean isLoggedIn() {
        return mDataManager.isLogin();
    }

    public boolean isSiteSwitchOn() {
        // TextUtils.equals accepts null, so a missing switch value counts as off; only the exact
        // string "1" turns it on.
        return TextUtils.equals(mDataManager.getLiveChatSwitch(), "1");
    }

    public void saveCurrentTheme(String themeCode) {
        mDataManager.saveCurrentTheme(themeCode);
    }


    public void saveThemeSwitchTime(long time) {
        mDataManager.saveThemeSwitchTime(time);
    }

    public void saveSideBarCloseTime(long closeTime) {
        mDataManager.saveSideBarCloseTime(closeTime);
    }
}
