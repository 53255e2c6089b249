/*
 * Builds a SearchHistoryDao and an AppStartupTableDao for one database and identity-scope type,
 * and registers them by entity class, so the session's generic calls and the typed getters reach
 * the same DAO instances.
 */
package com.dravetra.dravetra.core.data.local.database.dao;

import com.dravetra.dravetra.core.bean.AppStartupTable;
import com.dravetra.dravetra.core.data.local.database.table.SearchHistory;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The session DataManager reads and writes through: one DAO per table, each with its own copy of
 * the DAO config so that its identity scope (entity cache) belongs to this session.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig appStartupTableDaoConfig;

    private final SearchHistoryDao searchHistoryDao;
    private final AppStartupTableDao appStartupTableDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold a config for each DAO class, as DaoMaster's constructor registers
        // them; cloning before initIdentityScope keeps the scope off the master's shared config.
        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        appStartupTableDaoConfig = daoConfigMap.get(AppStartupTableDao.class).clone();
        appStartupTableDaoConfig.initIdentityScope(type);

        // Each config is prepared before its DAO is built, because AbstractDao takes its identity
        // scope from the config in its constructor.
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        appStartupTableDao = new AppStartupTableDao(appStartupTableDaoConfig, this);

        // Maps each entity class to its DAO, so session methods such as insert(entity) pick the
        // DAO by the entity's class.
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(AppStartupTable.class, appStartupTableDao);
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public AppStartupTableDao getAppStartupTableDao() {
        return appStartupTableDao;
    }

}
