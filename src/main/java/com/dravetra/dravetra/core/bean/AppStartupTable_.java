/*
 * Describes the AppStartupTable entity to ObjectBox: its database and entity names, entity id 4,
 * the id property and ten string properties with their ordinals and ids. It also states how to
 * read an object's id and which cursor factory to use. AppStartupTableCursor reads the property
 * constants here to get the ids it writes with.
 */
package com.dravetra.dravetra.core.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class AppStartupTable_ implements EntityInfo<AppStartupTable> {
    public static final String __DB_NAME = "AppStartupTable";
    public static final Class<AppStartupTable> __ENTITY_CLASS = AppStartupTable.class;
    public static final CursorFactory<AppStartupTable> __CURSOR_FACTORY = new AppStartupTableCursor.Factory();
    @Internal
    static final AppStartupTableIdGetter __ID_GETTER = new AppStartupTableIdGetter();
    public static final int __ENTITY_ID = 4;
    public static final String __ENTITY_NAME = "AppStartupTable";
    /**
     * Must stay above the Property fields. Static fields initialize in textual order, so moving it
     * below them would hand each Property a null entity reference.
     */
    public static final AppStartupTable_ __INSTANCE = new AppStartupTable_();
    /**
     * The arguments are ordinal, property id, type and name. Ordinals run 0 to 10 and ids 1 to 11,
     * so each id is the ordinal plus one; for example, endDatetime has ordinal 1 and id 2. The
     * true flag marks this as the id property.
     */
    public static final Property<AppStartupTable> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
    public static final Property<AppStartupTable> endDatetime = new Property<>(__INSTANCE, 1, 2, String.class, "endDatetime");
    public static final Property<AppStartupTable> imageSrc = new Property<>(__INSTANCE, 2, 3, String.class, "imageSrc");
    public static final Property<AppStartupTable> linkUrl = new Property<>(__INSTANCE, 3, 4, String.class, "linkUrl");
    public static final Property<AppStartupTable> name = new Property<>(__INSTANCE, 4, 5, String.class, "name");
    public static final Property<AppStartupTable> startDatetime = new Property<>(__INSTANCE, 5, 6, String.class, "startDatetime");
    public static final Property<AppStartupTable> time = new Property<>(__INSTANCE, 6, 7, String.class, "time");
    public static final Property<AppStartupTable> videoSrc = new Property<>(__INSTANCE, 7, 8, String.class, "videoSrc");
    public static final Property<AppStartupTable> siteId = new Property<>(__INSTANCE, 8, 9, String.class, "siteId");
    public static final Property<AppStartupTable> currency = new Property<>(__INSTANCE, 9, 10, String.class, "currency");
    public static final Property<AppStartupTable> langCode = new Property<>(__INSTANCE, 10, 11, String.class, "langCode");
    @SuppressWarnings("unchecked")
    public static final Property<AppStartupTable>[] __ALL_PROPERTIES = new Property[]{id, endDatetime, imageSrc, linkUrl, name, startDatetime, time, videoSrc, siteId, currency, langCode};
    public static final Property<AppStartupTable> __ID_PROPERTY = id;

    @Internal
    static final class AppStartupTableIdGetter implements IdGetter<AppStartupTable> {
        AppStartupTableIdGetter() {
        }

        @Override
        public long getId(AppStartupTable entity) {
            // Returns whatever id the entity holds, which AppStartupTableCursor.put sets after
            // each write.
            return entity.id;
        }
    }

    @Override
    public Property<AppStartupTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AppStartupTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        // Returns the literal rather than __DB_NAME, so both must be changed together if the name
        // changes.
        return "AppStartupTable";
    }

    @Override
    public Class<AppStartupTable> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "AppStartupTable";
    }

    @Override
    public int getEntityId() {
        // The literal 4 must match __ENTITY_ID.
        return 4;
    }

    @Override
    public IdGetter<AppStartupTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AppStartupTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
}
