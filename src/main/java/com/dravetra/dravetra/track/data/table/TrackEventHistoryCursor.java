/*
 * Writes one TrackEventHistory into ObjectBox's native store in two collect calls. The first
 * passes the four string fields; the second passes the three maps as JSON plus the numeric fields,
 * and returns the row id. Column ids are resolved once at class load from the property table in
 * TrackEventHistory_. Each field is sent as a pair of column id and value, and a null field is
 * sent with id 0 so no value is written for it.
 */
package com.dravetra.dravetra.track.data.table;

import com.dravetra.dravetra.track.data.convert.MapConvert;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.Map;

public final class TrackEventHistoryCursor extends Cursor<TrackEventHistory> {
    private static final TrackEventHistory_.TrackEventHistoryIdGetter ID_GETTER = TrackEventHistory_.__ID_GETTER;

     private static final int shopIdColumn;
     private static final int distinctIdColumn;
     private static final int eventNameColumn;
     private static final int eventCategoryColumn;
     private static final int eventActionColumn;
     private static final int timeColumn;
     private static final int numberColumn;
     private static final int statusColumn;
     private static final int eventLabelColumn;
     private static final int eventParamsColumn;
     private static final int userParamsColumn;

    public TrackEventHistoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TrackEventHistory_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TrackEventHistory entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Each cursor keeps one converter per map column; MapConvert holds no state, so the three
     * behave alike.
     */
    private final MapConvert labelConverter = new MapConvert();

    private final MapConvert paramsConverter = new MapConvert();

    private final MapConvert userParamsConverter = new MapConvert();

    @Override
    public final long put(TrackEventHistory entity) {
        String distinctId = entity.getDistinct_id();
        // Worked case: with distinct id "u1" the pair becomes (3, "u1"); with null it becomes (0,
        // null).
        int __id2 = distinctId != null ? distinctIdColumn : 0;
        String eventName = entity.getEvent_name();
        int __id3 = eventName != null ? eventNameColumn : 0;
        String eventCategory = entity.getEvent_category();
        int __id4 = eventCategory != null ? eventCategoryColumn : 0;
        String eventAction = entity.getEvent_action();
        int __id5 = eventAction != null ? eventActionColumn : 0;
        // First part of the put: the string columns.
        collect400000(this.cursor, 0, 1, __id2, distinctId, __id3, eventName, __id4, eventCategory,
                __id5, eventAction);
        // Maps are converted to JSON only when non-null, so MapConvert never receives a null map
        // from here.
        Map<String, Object> eventLabel = entity.getEvent_label();
        int __id6 = eventLabel != null ? eventLabelColumn : 0;
        Map<String, Object> eventParams = entity.getEvent_params();
        int __id7 = eventParams != null ? eventParamsColumn : 0;
        Map<String, Object> userParams = entity.getUser_params();
        int __id8 = userParams != null ? userParamsColumn : 0;
        // Each numeric value is later passed through a ternary on its column id, so a null Long or
        // Integer is replaced by 0 rather than unboxed, which would throw NullPointerException.
        Long time = entity.getTime();
        int __id9 = time != null ? timeColumn : 0;
        Long number = entity.getNumber();
        int __id10 = number != null ? numberColumn : 0;
        Integer shopId = entity.getShop_id();
        // Shop id is an Integer but is passed in the third long slot, after time and number, and
        // is widened to long there.
        int __id = shopId != null ? shopIdColumn : 0;
        Integer status = entity.getStatus();
        int __id11 = status != null ? statusColumn : 0;

        // Completing part of the put: converted maps and numeric columns.
        long insertId = collect313311(this.cursor, entity.id, 2, __id6, __id6 != 0 ? labelConverter.convertToDatabaseValue(eventLabel) : null, __id7,
                __id7 != 0 ? paramsConverter.convertToDatabaseValue(eventParams) : null, __id8, __id8 != 0 ? userParamsConverter.convertToDatabaseValue(userParams) : null, 0, null,
                __id9, __id9 != 0 ? time : 0, __id10, __id10 != 0 ? number : 0, __id, __id != 0 ? shopId : 0,
                __id11, __id11 != 0 ? status : 0,
                0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the returned id back makes a later put of the same object overwrite its row
        // instead of inserting another; for a new entity with id 0 the store assigns the id.
        entity.id = insertId;
        return insertId;
    }

    @Internal
    static final class Factory implements CursorFactory<TrackEventHistory> {
        @Override
        public Cursor<TrackEventHistory> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TrackEventHistoryCursor(tx, cursor, boxStore);
        }
    }

    static {
        // Column ids are the property ids declared in TrackEventHistory_, e.g. shop_id is 2 and
        // user_params is 12, so changing a property id there changes the column written here.
        shopIdColumn = TrackEventHistory_.shop_id.id;
        distinctIdColumn = TrackEventHistory_.distinct_id.id;
        eventNameColumn = TrackEventHistory_.event_name.id;
        eventCategoryColumn = TrackEventHistory_.event_category.id;
        eventActionColumn = TrackEventHistory_.event_action.id;
        timeColumn = TrackEventHistory_.time.id;
        numberColumn = TrackEventHistory_.number.id;
        statusColumn = TrackEventHistory_.status.id;
        eventLabelColumn = TrackEventHistory_.event_label.id;
        eventParamsColumn = TrackEventHistory_.event_params.id;
        userParamsColumn = TrackEventHistory_.user_params.id;
    }
}
