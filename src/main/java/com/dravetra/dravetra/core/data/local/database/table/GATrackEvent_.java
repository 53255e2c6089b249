/*
 * Describes the GATrackEvent entity to ObjectBox: its names, entity id, entity class, cursor
 * factory, id getter and one Property object per stored field. Each Property pairs an ordinal with
 * a property id and a Java type. GATrackEventCursor reads those ids to label the values it writes,
 * and __ALL_PROPERTIES gives the full list in ordinal order. The EntityInfo methods only return
 * these static values. Static fields initialize in declaration order, so __INSTANCE comes before
 * the properties that reference it, and the array comes after every property it holds.
 */
package com.dravetra.dravetra.core.data.local.database.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * 一般埋点model
 */
public final class GATrackEvent_ implements EntityInfo<GATrackEvent> {

    /** 数据库名称 */
    public static final String __DB_NAME = "GATrackEvent";

    /** 实体Id */
    public static final int __ENTITY_ID = 1;

    /** 实体名称 */
    public static final String __ENTITY_NAME = "GATrackEvent";

    /** The entity class. Needed by the internals. */
    public static final Class<GATrackEvent> __ENTITY_CLASS = GATrackEvent.class;

    /** 实体 CURSOR Factory. Needed by the internals. */
    public static final CursorFactory<GATrackEvent> __CURSOR_FACTORY = new GATrackEventCursor.Factory();

    /**
     * The same object GATrackEventCursor keeps in its idGetter field.
     */
    @Internal
    static final GATrackEventIdGetter __ID_GETTER = new GATrackEventIdGetter();

    /**
     * Has to come before the Property fields, which pass it during class initialization; moved
     * below them, every property would receive a null entity.
     */
    public final static GATrackEvent_ __INSTANCE = new GATrackEvent_();

    /**
     * The arguments are the entity info, the ordinal, the property id, the Java type and the name;
     * the extra true and "id" mark this as the id property, stored under the name id.
     */
    public final static Property<GATrackEvent> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * For example, type has ordinal 1 and property id 2, so __ID_type in GATrackEventCursor holds
     * 2; each ordinal is one less than its id.
     */
    public final static Property<GATrackEvent> type = new Property<>(__INSTANCE, 1, 2, int.class, "type");
    public final static Property<GATrackEvent> userId = new Property<>(__INSTANCE, 2, 3, String.class, "userId");
    public final static Property<GATrackEvent> screenName = new Property<>(__INSTANCE, 3, 4, String.class, "screenName");
    public final static Property<GATrackEvent> facebookId = new Property<>(__INSTANCE, 4, 5, String.class, "facebookId");
    public final static Property<GATrackEvent> googleId = new Property<>(__INSTANCE, 5, 6, String.class, "googleId");
    public final static Property<GATrackEvent> variantName = new Property<>(__INSTANCE, 6, 7, String.class, "variantName");
    public final static Property<GATrackEvent> categoryName = new Property<>(__INSTANCE, 7, 8, String.class, "categoryName");
    public final static Property<GATrackEvent> action = new Property<>(__INSTANCE, 8, 9, String.class, "action");
    /**
     * Declared as boolean here, while the cursor writes its value as 1 or 0.
     */
    public final static Property<GATrackEvent> nonInteraction = new Property<>(__INSTANCE, 9, 10, boolean.class, "nonInteraction");
    public final static Property<GATrackEvent> cd10ab = new Property<>(__INSTANCE, 10, 11, String.class, "cd10ab");
    public final static Property<GATrackEvent> imageUrl = new Property<>(__INSTANCE, 11, 12, String.class, "imageUrl");
    public final static Property<GATrackEvent> errorMessage = new Property<>(__INSTANCE, 12, 13, String.class, "errorMessage");
    public final static Property<GATrackEvent> timingCategory = new Property<>(__INSTANCE, 13, 14, String.class, "timingCategory");
    /**
     * The only long property besides id.
     */
    public final static Property<GATrackEvent> timingInterval = new Property<>(__INSTANCE, 14, 15, long.class, "timingInterval");
    public final static Property<GATrackEvent> timingName = new Property<>(__INSTANCE, 15, 16, String.class, "timingName");
    public final static Property<GATrackEvent> timingLabel = new Property<>(__INSTANCE, 16, 17, String.class, "timingLabel");
    public final static Property<GATrackEvent> eventCategory = new Property<>(__INSTANCE, 17, 18, String.class, "eventCategory");
    public final static Property<GATrackEvent> eventLabel = new Property<>(__INSTANCE, 18, 19, String.class, "eventLabel");
    public final static Property<GATrackEvent> category = new Property<>(__INSTANCE, 19, 20, String.class, "category");
    public final static Property<GATrackEvent> label = new Property<>(__INSTANCE, 20, 21, String.class, "label");
    public final static Property<GATrackEvent> promo_id = new Property<>(__INSTANCE, 21, 22, String.class, "promo_id");
    public final static Property<GATrackEvent> promo_name = new Property<>(__INSTANCE, 22, 23, String.class, "promo_name");
    public final static Property<GATrackEvent> promo_creative_name = new Property<>(__INSTANCE, 23, 24, String.class, "promo_creative_name");
    public final static Property<GATrackEvent> promo_creative_slot = new Property<>(__INSTANCE, 24, 25, String.class, "promo_creative_slot");
    public final static Property<GATrackEvent> abtest = new Property<>(__INSTANCE, 25, 26, String.class, "abtest");
    public final static Property<GATrackEvent> creative_name = new Property<>(__INSTANCE, 26, 27, String.class, "creative_name");
    public final static Property<GATrackEvent> creative_slot = new Property<>(__INSTANCE, 27, 28, String.class, "creative_slot");
    public final static Property<GATrackEvent> price = new Property<>(__INSTANCE, 28, 29, String.class, "price");
    public final static Property<GATrackEvent> quantity = new Property<>(__INSTANCE, 29, 30, int.class, "quantity");
    public final static Property<GATrackEvent> list_position = new Property<>(__INSTANCE, 30, 31, int.class, "list_position");
    public final static Property<GATrackEvent> list_name = new Property<>(__INSTANCE, 31, 32, String.class, "list_name");
    /**
     * The last entry: ordinal 32 and id 33, making 33 properties including id.
     */
    public final static Property<GATrackEvent> actionType = new Property<>(__INSTANCE, 32, 33, int.class, "actionType");

    /**
     * Lists the properties in ordinal order, so each index equals its ordinal, from 0 for id
     * through 32 for actionType. It is declared after all of them, since placed earlier it would
     * hold nulls.
     */
    @SuppressWarnings("unchecked")
    public final static Property<GATrackEvent>[] __ALL_PROPERTIES = new Property[]{
        id,
        type,
        userId,
        screenName,
        facebookId,
        googleId,
        variantName,
        categoryName,
        action,
        nonInteraction,
        cd10ab,
        imageUrl,
        errorMessage,
        timingCategory,
        timingInterval,
        timingName,
        timingLabel,
        eventCategory,
        eventLabel,
        category,
        label,
        promo_id,
        promo_name,
        promo_creative_name,
        promo_creative_slot,
        abtest,
        creative_name,
        creative_slot,
        price,
        quantity,
        list_position,
        list_name,
        actionType
    };

    /**
     * The same object as id, the only property flagged as the id.
     */
    public final static Property<GATrackEvent> __ID_PROPERTY = id;

    /**
     * Returns the shared array itself, so a change made through it affects every later caller.
     */
    @Override
    public Property<GATrackEvent>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<GATrackEvent> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Class<GATrackEvent> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public CursorFactory<GATrackEvent> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<GATrackEvent> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Reads the public id field directly; the cursor's getId goes through this and gets 0 for an
     * object not yet put.
     */
    @Internal
    static final class GATrackEventIdGetter implements IdGetter<GATrackEvent> {
        @Override
        public long getId(GATrackEvent object) {
            return object.id;
        }
    }

}
