/*
 * Builds the app-wide greenDAO chain. Context opens a helper on search_history.db, the helper's
 * writable database backs a DaoMaster, and the DaoMaster opens a DaoSession. Each step is
 * @Singleton, so all consumers share one session over one open database.
 */
package com.dravetra.dravetra.core.di.module;

import android.app.Application;
import android.content.Context;

import com.dravetra.dravetra.core.data.local.database.dao.DaoMaster;
import com.dravetra.dravetra.core.data.local.database.dao.DaoSession;

import dagger.Binds;
import dagger.Provides;

import javax.inject.Singleton;

import org.greenrobot.greendao.database.Database;

@dagger.Module
public abstract class ApplicationModule {

    /**
     * Any Context request receives the Application, which keeps the database helper off
     * short-lived activities.
     */
    @Binds
    abstract Context bindContext(Application application);

    @Provides
    @Singleton
    static DaoMaster.DevOpenHelper providesDevOpenHelper(Context context) {
        return new DaoMaster.DevOpenHelper(context, "search_history.db");
    }

    @Provides
    @Singleton
    static Database providesDatabase(DaoMaster.DevOpenHelper devOpenHelper) {
        return devOpenHelper.getWritableDb();
    }

    @Provides
    @Singleton
    static DaoMaster providesDaoMaster(Database database) {
        return new DaoMaster(database);
    }

    @Provides
    @Singleton
    static DaoSession providesDaoSession(DaoMaster daoMaster) {
        return daoMaster.newSession();
    }
}
