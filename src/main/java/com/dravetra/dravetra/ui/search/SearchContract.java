/*
 * Pairs the search view, which adds nothing to BaseView, with a presenter that reads the user
 * token and app id and saves, reads and deletes search history entries by name.
 */
package com.dravetra.dravetra.ui.search;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.data.local.database.table.SearchHistory;

import java.util.List;

public interface SearchContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

        String readUserToken();

        String readUserFBAppId();

        void saveSearchHistory(String searchName);

        List<SearchHistory> readSearchHistory();

        void clearSearchHistory(String searchName);

        void clearAllSearchHistory();
    }
}
