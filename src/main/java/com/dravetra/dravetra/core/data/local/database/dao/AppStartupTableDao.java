/*
 * Maps AppStartupTable objects to rows of APP_STARTUP_TABLE for greenDAO. bindValues copies an
 * entity's fields into an insert or update statement, readEntity copies a cursor row back into an
 * entity, and readKey, getKey and hasKey expose the _id column as the entity key. The ordinals in
 * Properties, the column order in createTable, the bind indexes and the cursor offsets must all
 * line up: the property at ordinal n is bound at index n + 1 and read at offset + n. An entity id
 * of 0 means there is no row yet, and after an insert updateKeyAfterInsert writes the new row id
 * back into the entity.
 */
package com.dravetra.dravetra.core.data.local.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravetra.dravetra.core.bean.AppStartupTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "APP_STARTUP_TABLE": the cached start-up (splash) ad, one row at a time
 * (DataManager.saveAppStartup clears the table first). Besides the ten String properties it keeps
 * the server's fields that the splash and PreLoadPresenter read back from the row (image url,
 * display window, status, gmtModified). The id is the SQLite row id, 0 in the entity until it is
 * inserted.
 */
public class AppStartupTableDao extends AbstractDao<AppStartupTable, Long> {

    /**
     * greenDAO's DaoConfig reads this constant to name the table in the statements it builds, so
     * it must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "APP_STARTUP_TABLE";

    /**
     * Properties of entity AppStartupTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal that fixes both the bind index (ordinal + 1) and the
         * cursor offset (offset + ordinal); true marks the primary key, and the last argument is
         * the SQL column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EndDatetime = new Property(1, String.class, "endDatetime", false, "END_DATETIME");
        public final static Property ImageSrc = new Property(2, String.class, "imageSrc", false, "IMAGE_SRC");
        public final static Property LinkUrl = new Property(3, String.class, "linkUrl", false, "LINK_URL");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property StartDatetime = new Property(5, String.class, "startDatetime", false, "START_DATETIME");
        public final static Property Time = new Property(6, String.class, "time", false, "TIME");
        public final static Property VideoSrc = new Property(7, String.class, "videoSrc", false, "VIDEO_SRC");
        public final static Property SiteId = new Property(8, String.class, "siteId", false, "SITE_ID");
        public final static Property Currency = new Property(9, String.class, "currency", false, "CURRENCY");
        public final static Property LangCode = new Property(10, String.class, "langCode", false, "LANG_CODE");
        public final static Property ImageUrl = new Property(11, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property StartTime = new Property(12, String.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(13, String.class, "endTime", false, "END_TIME");
        /**
         * Status is the only primitive property; its column is INTEGER NOT NULL, so it is always
         * bound and read without a null check.
         */
        public final static Property Status = new Property(14, int.class, "status", false, "STATUS");
        public final static Property GmtModified = new Property(15, String.class, "gmtModified", false, "GMT_MODIFIED");
    }


    /**
     * Builds the DAO from a config alone, with no session; DaoSession uses the two-argument
     * constructor below instead.
     */
    public AppStartupTableDao(DaoConfig config) {
        super(config);
    }

    public AppStartupTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, as DaoMaster's OpenHelper passes on first creation, the
        // statement fails if the table already exists; with true it does nothing in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite never reuse a row id, even after deletes, so clearing the
        // table and inserting again continues from the last id: with row 5 deleted, the next
        // insert gets 6.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_STARTUP_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"END_DATETIME\" TEXT," + //
                "\"IMAGE_SRC\" TEXT," + //
                "\"LINK_URL\" TEXT," + //
                "\"NAME\" TEXT," + //
                "\"START_DATETIME\" TEXT," + //
                "\"TIME\" TEXT," + //
                "\"VIDEO_SRC\" TEXT," + //
                "\"SITE_ID\" TEXT," + //
                "\"CURRENCY\" TEXT," + //
                "\"LANG_CODE\" TEXT," + //
                "\"IMAGE_URL\" TEXT," + //
                "\"START_TIME\" TEXT," + //
                "\"END_TIME\" TEXT," + //
                "\"STATUS\" INTEGER NOT NULL ," + //
                "\"GMT_MODIFIED\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_STARTUP_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppStartupTable entity) {
        // The same compiled statement is reused across entities, so bindings are cleared first;
        // otherwise a skipped index below would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
        // An id of 0 is left unbound, so _id receives NULL and SQLite picks the next row id; any
        // other id is written as is, so an id of 7 targets row 7.
        if (entity.id != 0) {
            stmt.bindLong(1, entity.id);
        }

        // Each nullable String is bound only when non-null and is left NULL otherwise;
        // EndDatetime, at ordinal 1, goes to index 2.
        String endDatetime = entity.getEndDatetime();
        if (endDatetime != null) {
            stmt.bindString(2, endDatetime);
        }

        String imageSrc = entity.getImageSrc();
        if (imageSrc != null) {
            stmt.bindString(3, imageSrc);
        }

        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(4, linkUrl);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String startDatetime = entity.getStartDatetime();
        if (startDatetime != null) {
            stmt.bindString(6, startDatetime);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }

        String videoSrc = entity.getVideoSrc();
        if (videoSrc != null) {
            stmt.bindString(8, videoSrc);
        }

        String siteId = entity.getSiteId();
        if (siteId != null) {
            stmt.bindString(9, siteId);
        }

        String currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(10, currency);
        }

        String langCode = entity.getLangCode();
        if (langCode != null) {
            stmt.bindString(11, langCode);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(12, imageUrl);
        }

        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(13, startTime);
        }

        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(14, endTime);
        }
        // Always bound because the column is NOT NULL; an unset status is stored as 0, the int
        // default.
        stmt.bindLong(15, entity.getStatus());

        String gmtModified = entity.getGmtModified();
        if (gmtModified != null) {
            stmt.bindString(16, gmtModified);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppStartupTable entity) {
        stmt.clearBindings();
        if (entity.id != 0) {
            stmt.bindLong(1, entity.id);
        }

        String endDatetime = entity.getEndDatetime();
        if (endDatetime != null) {
            stmt.bindString(2, endDatetime);
        }

        String imageSrc = entity.getImageSrc();
        if (imageSrc != null) {
            stmt.bindString(3, imageSrc);
        }

        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(4, linkUrl);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String startDatetime = entity.getStartDatetime();
        if (startDatetime != null) {
            stmt.bindString(6, startDatetime);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }

        String videoSrc = entity.getVideoSrc();
        if (videoSrc != null) {
            stmt.bindString(8, videoSrc);
        }

        String siteId = entity.getSiteId();
        if (siteId != null) {
            stmt.bindString(9, siteId);
        }

        String currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(10, currency);
        }

        String langCode = entity.getLangCode();
        if (langCode != null) {
            stmt.bindString(11, langCode);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(12, imageUrl);
        }

        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(13, startTime);
        }

        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(14, endTime);
        }
        stmt.bindLong(15, entity.getStatus());

        String gmtModified = entity.getGmtModified();
        if (gmtModified != null) {
            stmt.bindString(16, gmtModified);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from offset + 0; a NULL _id yields a null key here, while readEntity maps
        // it to 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AppStartupTable readEntity(Cursor cursor, int offset) {
        // Fills a new entity through the overload below, so both paths share one column mapping.
        AppStartupTable entity = new AppStartupTable();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppStartupTable entity, int offset) {
        // offset is the cursor index of this entity's first column, 0 for a plain query; a NULL
        // _id becomes 0, the marker for an entity that has not been inserted.
        entity.id = cursor.isNull(offset + 0) ? 0 : cursor.getLong(offset + 0);
        entity.setEndDatetime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImageSrc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLinkUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStartDatetime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVideoSrc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSiteId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCurrency(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLangCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setImageUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStartTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEndTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // No null check here, since STATUS is declared NOT NULL.
        entity.setStatus(cursor.getInt(offset + 14));
        entity.setGmtModified(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    }

    @Override
    protected final Long updateKeyAfterInsert(AppStartupTable entity, long rowId) {
        // greenDAO calls this after an insert because isEntityUpdateable returns true; the entity
        // then carries its row id, so a later update or delete finds the row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(AppStartupTable entity) {
        // A null entity gives a null key; an entity that has not been inserted returns 0, not
        // null.
        if (entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AppStartupTable entity) {
        // save() updates the row when this is true and inserts it otherwise; the entity must not
        // be null.
        return entity.id != 0;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write into entity objects, which is what enables
        // updateKeyAfterInsert and adding them to the identity scope.
        return true;
    }

}
