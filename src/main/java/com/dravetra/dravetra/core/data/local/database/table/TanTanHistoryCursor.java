/*
 * Stores TanTanHistory entities through an ObjectBox cursor, taking its property ids and id getter
 * from TanTanHistory_. The nested Factory is the cursor factory that TanTanHistory_ hands to
 * ObjectBox. put gathers the entity's fields into a single native collect call and returns the id
 * the store assigns.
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
public final class TanTanHistoryCursor extends Cursor<TanTanHistory> {
  private static final TanTanHistory_.TanTanHistoryIdGetter tanTanHistoryIdGetter = TanTanHistory_.__ID_GETTER;

  private final static int __ID_tantanParams = TanTanHistory_.tantanParams.id;
  private final static int __ID_eventParams = TanTanHistory_.eventParams.id;
  private final static int __ID_type = TanTanHistory_.type.id;

  @Override
  public final long getId(TanTanHistory entity) {
    return tanTanHistoryIdGetter.getId(entity);
  }

  @Override
  public final long put(TanTanHistory entity) {
    String tantanParams = entity.getTantanParams();
    // Null strings go out with property id 0 so the native call skips them; eventParams below
    // follows the same rule.
    int __id1 = tantanParams != null ? __ID_tantanParams : 0;
    String eventParams = entity.getEventParams();
    int __id2 = eventParams != null ? __ID_eventParams : 0;

    // type is an int, so it is always written. The remaining slots are padded with id 0 and zero
    // or null values.
    long __assignedId = collect313311(cursor, entity.id, 3,
            __id1, tantanParams,
            __id2, eventParams,
            0, null,
            0, null,
            __ID_type, entity.getType(),
            0, 0L, 0, 0L,
            0, 0, 0, 0,
            0, 0,
            0, 0.0F, 0, 0.0);

    // The assigned id is stored back on the entity before it is returned, so later reads of
    // entity.id see it.
    entity.id = __assignedId;
    return __assignedId;
  }

  public TanTanHistoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, TanTanHistory_.__INSTANCE, boxStore);
  }

  @Internal
  static final class Factory implements CursorFactory<TanTanHistory> {
    @Override
    public Cursor<TanTanHistory> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new TanTanHistoryCursor(tx, cursor, boxStore);
    }
  }
}
