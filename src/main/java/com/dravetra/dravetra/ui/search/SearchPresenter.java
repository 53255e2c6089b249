/*
 * Serves the search screen and keeps no state of its own: every method forwards straight to
 * mDataManager. The calls cover search-history storage and reads of the user token and app id.
 * Nothing here starts a request or calls the view, so results go straight back to the caller.
 */
package com.dravetra.dravetra.ui.search;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.data.local.database.table.SearchHistory;

import java.util.List;

import javax.inject.Inject;

public class SearchPresenter extends BaseAbsPresenter<SearchContract.View>
        implements SearchContract.Presenter {

    @Inject
    SearchPresenter() {

    }

    @Override
    public void saveSearchHistory(String searchName) {
        mDataManager.saveSearchHistory(searchName);
    }

    @Override
    public List<SearchHistory> readSearchHistory() {
        return mDataManager.readSearchHistory();
    }

    @Override
    public void clearSearchHistory(String searchName) {
        mDataManager.clearSearchHistory(searchName);
    }

    @Override
    public void clearAllSearchHistory() {
        mDataManager.clearAllSearchHistory();
    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public String readUserFBAppId() {
        return mDataManager.readUserFBAppId();
    }
}
