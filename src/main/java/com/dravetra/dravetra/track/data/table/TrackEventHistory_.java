/*
 * Describes the TrackEventHistory entity to ObjectBox: its class, names, entity id, cursor
 * factory, id getter and one Property per stored field. The static block builds each property
 * against the shared __INSTANCE and collects them in __ALL_PROPERTIES. The cursor reads their ids
 * as column numbers, and the service uses status in its queries.
 */
package com.dravetra.dravetra.track.data.table;

import com.dravetra.dravetra.track.data.convert.MapConvert;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Map;

public final class TrackEventHistory_ implements EntityInfo<TrackEventHistory> {
   public static final Class<TrackEventHistory> __ENTITY_CLASS = TrackEventHistory.class;
   public static final String __DB_NAME = "TrackEventHistory";
   public static final String __ENTITY_NAME = "TrackEventHistory";
   public static final int __ENTITY_ID = 5;
   public static final CursorFactory<TrackEventHistory> __CURSOR_FACTORY = new TrackEventHistoryCursor.Factory();
   @Internal
   static final TrackEventHistoryIdGetter __ID_GETTER = new TrackEventHistoryIdGetter();
   /**
    * Static fields initialize in textual order, so __INSTANCE exists before the static block
    * passes it to each Property constructor.
    */
   public static final TrackEventHistory_ __INSTANCE = new TrackEventHistory_();
   public static final Property<TrackEventHistory> id;
   public static final Property<TrackEventHistory> shop_id;
   public static final Property<TrackEventHistory> distinct_id;
   public static final Property<TrackEventHistory> event_name;
   public static final Property<TrackEventHistory> event_category;
   public static final Property<TrackEventHistory> event_action;
   public static final Property<TrackEventHistory> time;
   public static final Property<TrackEventHistory> number;
   public static final Property<TrackEventHistory> status;
   public static final Property<TrackEventHistory> event_label;
   public static final Property<TrackEventHistory> event_params;
   public static final Property<TrackEventHistory> user_params;
   public static final Property<TrackEventHistory>[] __ALL_PROPERTIES;
   public static final Property<TrackEventHistory> __ID_PROPERTY;

   public Class<TrackEventHistory> getEntityClass() {
      return __ENTITY_CLASS;
   }

   /**
    * These getters repeat the literal values of __ENTITY_NAME, __DB_NAME and __ENTITY_ID instead
    * of reading the constants, so a rename must change both places.
    */
   public String getEntityName() {
      return "TrackEventHistory";
   }

   public String getDbName() {
      return "TrackEventHistory";
   }

   public int getEntityId() {
      return 5;
   }

   public CursorFactory<TrackEventHistory> getCursorFactory() {
      return __CURSOR_FACTORY;
   }

   public IdGetter<TrackEventHistory> getIdGetter() {
      return __ID_GETTER;
   }

   public Property<TrackEventHistory> getIdProperty() {
      return __ID_PROPERTY;
   }

   public Property<TrackEventHistory>[] getAllProperties() {
      return __ALL_PROPERTIES;
   }

   static {
      // The arguments are this entity info, the ordinal (position in __ALL_PROPERTIES), the
      // property id used as column id, the Java type and the name; for id, the extra true marks it
      // as the id property.
      id = new Property(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
      shop_id = new Property(__INSTANCE, 1, 2, Integer.class, "shop_id");
      distinct_id = new Property(__INSTANCE, 2, 3, String.class, "distinct_id");
      event_name = new Property(__INSTANCE, 3, 4, String.class, "event_name");
      event_category = new Property(__INSTANCE, 4, 5, String.class, "event_category");
      event_action = new Property(__INSTANCE, 5, 6, String.class, "event_action");
      time = new Property(__INSTANCE, 6, 7, Long.class, "time");
      number = new Property(__INSTANCE, 7, 8, Long.class, "number");
      status = new Property(__INSTANCE, 8, 9, Integer.class, "status");
      // The map fields are declared with type String because the store keeps JSON text; MapConvert
      // and Map name the converter and the Java type used when reading back.
      event_label = new Property(__INSTANCE, 9, 10, String.class, "event_label", false, "event_label", MapConvert.class, Map.class);
      event_params = new Property(__INSTANCE, 10, 11, String.class, "event_params", false, "event_params", MapConvert.class, Map.class);
      user_params = new Property(__INSTANCE, 11, 12, String.class, "user_params", false, "user_params", MapConvert.class, Map.class);
      // The array order must match the ordinals 0 to 11 given above.
      __ALL_PROPERTIES = new Property[]{id, shop_id, distinct_id, event_name, event_category, event_action, time, number, status, event_label, event_params, user_params};
      __ID_PROPERTY = id;
   }

   @Internal
   static final class TrackEventHistoryIdGetter implements IdGetter<TrackEventHistory> {
      TrackEventHistoryIdGetter() {
      }

      /**
       * Reads the public id field directly; it stays 0 until put() writes back the assigned id,
       * unless setId changed it.
       */
      public long getId(TrackEventHistory object) {
         return object.id;
      }
   }
}
