/*
 * Describes the SearchHistory entity to ObjectBox: its names, entity id 2, its four properties,
 * which one is the id, the cursor factory and the id getter. SearchHistoryCursor reads its
 * property ids and id getter from these statics. Java runs static initializers from top to bottom.
 * So __INSTANCE is built before the Property constants that refer to it, and those are built
 * before __ALL_PROPERTIES.
 */
package com.dravetra.dravetra.core.data.local.database.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * 通过Property(SearchHistory_) 之类去映射Java对象属性，据此去管理底层数据库表
 */
public final class SearchHistory_ implements EntityInfo<SearchHistory> {
  public static final String __DB_NAME = "SearchHistory";
  public static final int __ENTITY_ID = 2;
  public static final String __ENTITY_NAME = "SearchHistory";
  public static final Class<SearchHistory> __ENTITY_CLASS = SearchHistory.class;

  public static final CursorFactory<SearchHistory> __CURSOR_FACTORY = new SearchHistoryCursor.Factory();

  @Internal
  static final SearchHistoryIdGetter __ID_GETTER = new SearchHistoryIdGetter();

  public static final SearchHistory_ __INSTANCE = new SearchHistory_();

  // Constants for easy access to properties by name (getters/setters, queries).
  public static final Property<SearchHistory> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
  /**
   * The arguments are the owning entity info, the ordinal, the property id, and the Java type and
   * name. Each ordinal equals the property's index in __ALL_PROPERTIES, and searchName's id 2 is
   * what the cursor sends when the name is not null.
   */
  public static final Property<SearchHistory> searchName = new Property<>(__INSTANCE, 1, 2, String.class, "searchName");
  public static final Property<SearchHistory> userId = new Property<>(__INSTANCE, 2, 3, int.class, "userId");
  public static final Property<SearchHistory> siteId = new Property<>(__INSTANCE, 3, 4, String.class, "siteId");

  @SuppressWarnings("unchecked")
  public static final Property<SearchHistory>[] __ALL_PROPERTIES = new Property[]{
      id,
      searchName,
      userId,
      siteId
  };
  public static final Property<SearchHistory> __ID_PROPERTY = id;

  @Override
  public Property<SearchHistory>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public String getDbName() {
    // This is the same literal as __DB_NAME, so a rename must change both.
    return "SearchHistory";
  }

  @Override
  public String getEntityName() {
    return "SearchHistory";
  }

  @Override
  public Class<SearchHistory> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    // Must stay equal to __ENTITY_ID.
    return 2;
  }

  @Override
  public Property<SearchHistory> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public CursorFactory<SearchHistory> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<SearchHistory> getIdGetter() {
    return __ID_GETTER;
  }

  @Internal
  static final class SearchHistoryIdGetter implements IdGetter<SearchHistory> {
    @Override
    public long getId(SearchHistory object) {
      // Reads the public id field, which put overwrites with the id the store assigned.
      return object.id;
    }
  }
}
