/*
 * Tells ObjectBox how TanTanHistory is laid out: its table and entity names, entity id 3, four
 * properties with ordinals and ids, the id property, the cursor factory and the id getter.
 * TanTanHistoryCursor takes its property ids and id getter from here. Static fields initialize in
 * declaration order. So __INSTANCE must come before the Property constants that take it, and they
 * must come before __ALL_PROPERTIES.
 */
package com.dravetra.dravetra.core.data.local.database.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * 通过Property(TanTanHistory_) 之类去映射Java对象属性,据此去管理底层数据库表
 */
public final class TanTanHistory_ implements EntityInfo<TanTanHistory> {
  public static final String __DB_NAME = "TanTanHistory";
  public static final int __ENTITY_ID = 3;
  public static final String __ENTITY_NAME = "TanTanHistory";
  public static final Class<TanTanHistory> __ENTITY_CLASS = TanTanHistory.class;

  public static final CursorFactory<TanTanHistory> __CURSOR_FACTORY = new TanTanHistoryCursor.Factory();

  @Internal
  static final TanTanHistoryIdGetter __ID_GETTER = new TanTanHistoryIdGetter();

  public static final TanTanHistory_ __INSTANCE = new TanTanHistory_();

  // Constants for easy access to properties by name (getters/setters, queries).
  public static final Property<TanTanHistory> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
  /**
   * Property ids run from 1 to 4 and ordinals from 0 to 3. The cursor sends id 2 for tantanParams
   * and id 3 for eventParams when they are not null.
   */
  public static final Property<TanTanHistory> tantanParams = new Property<>(__INSTANCE, 1, 2, String.class, "tantanParams");
  public static final Property<TanTanHistory> eventParams = new Property<>(__INSTANCE, 2, 3, String.class, "eventParams");
  public static final Property<TanTanHistory> type = new Property<>(__INSTANCE, 3, 4, int.class, "type");

  /**
   * The array order must match each property's ordinal, from 0 to 3.
   */
  @SuppressWarnings("unchecked")
  public static final Property<TanTanHistory>[] __ALL_PROPERTIES = new Property[]{
      id,
      tantanParams,
      eventParams,
      type
  };
  public static final Property<TanTanHistory> __ID_PROPERTY = id;

  @Override
  public Property<TanTanHistory>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public String getDbName() {
    // Repeats __DB_NAME as a literal, so both must change together.
    return "TanTanHistory";
  }

  @Override
  public String getEntityName() {
    return "TanTanHistory";
  }

  @Override
  public Class<TanTanHistory> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    // Repeats __ENTITY_ID; the two must agree.
    return 3;
  }

  @Override
  public Property<TanTanHistory> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public CursorFactory<TanTanHistory> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<TanTanHistory> getIdGetter() {
    return __ID_GETTER;
  }

  @Internal
  static final class TanTanHistoryIdGetter implements IdGetter<TanTanHistory> {
    @Override
    public long getId(TanTanHistory object) {
      // Returns the public field that put last set.
      return object.id;
    }
  }
}
