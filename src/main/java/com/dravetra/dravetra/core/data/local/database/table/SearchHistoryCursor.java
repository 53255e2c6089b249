/*
 * Writes SearchHistory entities through an ObjectBox cursor, using the property ids and id getter
 * that SearchHistory_ publishes. ObjectBox gets instances through the nested Factory, one for each
 * transaction and native cursor handle, and put packs the entity's fields into a single native
 * collect call.
 */
package com.dravetra.dravetra.core.data.local.database.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox通过Cursor去管理底层的数据
 */
public final class SearchHistoryCursor extends Cursor<SearchHistory> {
  private static final SearchHistory_.SearchHistoryIdGetter idGetter = SearchHistory_.__ID_GETTER;

  private final static int __ID_searchName = SearchHistory_.searchName.id;
  private final static int __ID_userId = SearchHistory_.userId.id;
  private final static int __ID_siteId = SearchHistory_.siteId.id;

  @Override
  public final long getId(SearchHistory entity) {
    return idGetter.getId(entity);
  }

  @Override
  public final long put(SearchHistory entity) {
    String searchName = entity.getSearchName();
    // A null string is sent with property id 0 instead of its own id, so that slot is skipped
    // rather than stored.
    int __id2 = searchName != null ? __ID_searchName : 0;
    String siteId = entity.getSiteId();
    int __id4 = siteId != null ? __ID_siteId : 0;

    // userId is a primitive int, so it is always sent. Every unused slot carries id 0 with a zero
    // or null value.
    long __assignedId = collect313311(cursor, entity.id, 3,
        __id2, searchName, __id4, siteId, 0, null, 0, null, __ID_userId, entity.getUserId(),
        0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    // The id the store assigned is copied onto the entity, so the caller's object matches its
    // stored row.
    entity.id = __assignedId;
    return __assignedId;
  }

  public SearchHistoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, SearchHistory_.__INSTANCE, boxStore);
  }

  @Internal
  static final class Factory implements CursorFactory<SearchHistory> {
    @Override
    public Cursor<SearchHistory> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new SearchHistoryCursor(tx, cursor, boxStore);
    }
  }
}
