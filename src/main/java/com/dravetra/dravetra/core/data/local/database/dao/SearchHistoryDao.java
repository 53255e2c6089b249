/*
 * Maps SearchHistory objects to SEARCH_HISTORY rows with two columns, _id and SEARCH_NAME.
 * bindValues writes the search name into an insert or update statement, and the id too when it is
 * set. readEntity fills an object from a cursor, and the key methods expose _id as the entity key.
 * Other fields of SearchHistory are neither stored nor read here.
 */
package com.dravetra.dravetra.core.data.local.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravetra.dravetra.core.data.local.database.table.SearchHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_HISTORY": one row per saved search term (DataManager keeps at most 20).
 * The id is the SQLite row id; 0 in the entity means "not inserted yet", so it is left unbound
 * and SQLite assigns the next one.
 */
public class SearchHistoryDao extends AbstractDao<SearchHistory, Long> {

    /**
     * greenDAO's DaoConfig reads this constant to name the table in the statements it builds.
     */
    public static final String TABLENAME = "SEARCH_HISTORY";

    /**
     * Properties of entity SearchHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id, at ordinal 0, is bound at index 1 and read at offset + 0; SearchName, at ordinal 1,
         * is bound at index 2 and read at offset + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SearchName = new Property(1, String.class, "searchName", false, "SEARCH_NAME");
    }


    public SearchHistoryDao(DaoConfig config) {
        super(config);
    }

    public SearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // DaoMaster's OpenHelper passes false on first creation; passing true skips an existing
        // table instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SEARCH_NAME\" TEXT);"); // 1: searchName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistory entity) {
        // The statement is reused across entities, so bindings are cleared first; otherwise a null
        // searchName would keep the previous entity's value.
        stmt.clearBindings();
        if (entity.id != 0) {
            stmt.bindLong(1, entity.id);
        }

        String searchName = entity.getSearchName();
        // A null name is stored as NULL and read back as null.
        if (searchName != null) {
            stmt.bindString(2, searchName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistory entity) {
        // Twin of the overload above, for Android's SQLiteStatement; keep both in step.
        stmt.clearBindings();
        if (entity.id != 0) {
            stmt.bindLong(1, entity.id);
        }

        String searchName = entity.getSearchName();
        if (searchName != null) {
            stmt.bindString(2, searchName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null key here, while readEntity turns it into 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchHistory readEntity(Cursor cursor, int offset) {
        SearchHistory entity = new SearchHistory();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchHistory entity, int offset) {
        // offset is the cursor index of this entity's first column, 0 for a plain query.
        entity.id = cursor.isNull(offset + 0) ? 0 : cursor.getLong(offset + 0);
        entity.setSearchName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchHistory entity, long rowId) {
        // Stores the new row id in the entity, so later update, delete or save calls target that
        // row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(SearchHistory entity) {
        if (entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchHistory entity) {
        // save() updates the row when this is true and inserts it otherwise; the entity must not
        // be null.
        return entity.id != 0;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO write the new key into the object after an insert.
        return true;
    }

}
