/*
 * Writes GATrackEvent objects into an ObjectBox store through a cursor handle. put reads the
 * entity's values through its getters and passes them in a fixed sequence of collect calls. Six
 * calls carry four strings each, then one final call carries the remaining two strings and every
 * numeric and boolean value. The first call opens the record and the last completes it under the
 * entity's id; the store returns the assigned id and put copies it back into the entity. Property
 * ids come from GATrackEvent_, and Factory lets the store create this cursor for a transaction.
 */
package com.dravetra.dravetra.core.data.local.database.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * CURSOR 工具
 */
public final class GATrackEventCursor extends Cursor<GATrackEvent> {

  /**
   * Shared with GATrackEvent_; it reads the public id field and backs getId.
   */
  private static final GATrackEvent_.GATrackEventIdGetter idGetter = GATrackEvent_.__ID_GETTER;
  /**
   * Each constant caches the property id of the same-named Property in GATrackEvent_, read once
   * when this class initializes; put passes these ids so the store knows which property each value
   * fills.
   */
  private final static int __ID_type = GATrackEvent_.type.id;
  private final static int __ID_userId = GATrackEvent_.userId.id;
  private final static int __ID_screenName = GATrackEvent_.screenName.id;
  private final static int __ID_facebookId = GATrackEvent_.facebookId.id;
  private final static int __ID_googleId = GATrackEvent_.googleId.id;
  private final static int __ID_variantName = GATrackEvent_.variantName.id;
  private final static int __ID_categoryName = GATrackEvent_.categoryName.id;
  private final static int __ID_action = GATrackEvent_.action.id;
  private final static int __ID_nonInteraction = GATrackEvent_.nonInteraction.id;
  private final static int __ID_cd10ab = GATrackEvent_.cd10ab.id;
  private final static int __ID_imageUrl = GATrackEvent_.imageUrl.id;
  private final static int __ID_errorMessage = GATrackEvent_.errorMessage.id;
  private final static int __ID_timingCategory = GATrackEvent_.timingCategory.id;
  private final static int __ID_timingInterval = GATrackEvent_.timingInterval.id;
  private final static int __ID_timingName = GATrackEvent_.timingName.id;
  private final static int __ID_timingLabel = GATrackEvent_.timingLabel.id;
  private final static int __ID_eventCategory = GATrackEvent_.eventCategory.id;
  private final static int __ID_eventLabel = GATrackEvent_.eventLabel.id;
  private final static int __ID_category = GATrackEvent_.category.id;
  private final static int __ID_label = GATrackEvent_.label.id;
  private final static int __ID_promo_id = GATrackEvent_.promo_id.id;
  private final static int __ID_promo_name = GATrackEvent_.promo_name.id;
  private final static int __ID_promo_creative_name = GATrackEvent_.promo_creative_name.id;
  private final static int __ID_promo_creative_slot = GATrackEvent_.promo_creative_slot.id;
  private final static int __ID_abtest = GATrackEvent_.abtest.id;
  private final static int __ID_creative_name = GATrackEvent_.creative_name.id;
  private final static int __ID_creative_slot = GATrackEvent_.creative_slot.id;
  private final static int __ID_price = GATrackEvent_.price.id;
  private final static int __ID_quantity = GATrackEvent_.quantity.id;
  private final static int __ID_list_position = GATrackEvent_.list_position.id;
  private final static int __ID_list_name = GATrackEvent_.list_name.id;
  private final static int __ID_actionType = GATrackEvent_.actionType.id;

  @Override
  public long getId(GATrackEvent entity) {
    // Returns the entity's current id, which is 0 for an object never put.
    return idGetter.getId(entity);
  }

  @Override
  public long put(GATrackEvent entity) {
    // Each string is paired with its property id, or with 0 when the string is null; a slot with
    // id 0 is skipped, so null fields are left out of the record instead of being stored.
    String userId = entity.getUserId();
    int __id2 = userId != null ? __ID_userId : 0;
    String screenName = entity.getScreenName();
    int __id3 = screenName != null ? __ID_screenName : 0;
    String facebookId = entity.getFacebookId();
    int __id4 = facebookId != null ? __ID_facebookId : 0;
    String googleId = entity.getGoogleId();
    int __id5 = googleId != null ? __ID_googleId : 0;
    // PUT_FLAG_FIRST opens a new record; the key is 0 here because the real id only travels with
    // the final call.
    collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, userId, __id3, screenName, __id4,
        facebookId, __id5, googleId);

    String variantName = entity.getVariantName();
    int __id7 = variantName != null ? __ID_variantName : 0;
    String categoryName = entity.getCategoryName();
    int __id8 = categoryName != null ? __ID_categoryName : 0;
    String action = entity.getAction();
    int __id9 = action != null ? __ID_action : 0;
    String cd10ab = entity.getCd10ab();
    int __id10 = cd10ab != null ? __ID_cd10ab : 0;
    // Middle calls pass no flag and just add four more strings to the open record.
    collect400000(cursor, 0, 0, __id7, variantName, __id8, categoryName, __id9, action, __id10, cd10ab);

    String imageUrl = entity.getImageUrl();
    int __id12 = imageUrl != null ? __ID_imageUrl : 0;
    String errorMessage = entity.getErrorMessage();
    int __id13 = errorMessage != null ? __ID_errorMessage : 0;
    String timingCategory = entity.getTimingCategory();
    int __id14 = timingCategory != null ? __ID_timingCategory : 0;
    String timingName = entity.getTimingName();
    int __id15 = timingName != null ? __ID_timingName : 0;
    collect400000(cursor, 0, 0, __id12, imageUrl, __id13, errorMessage, __id14, timingCategory, __id15, timingName);

    String timingLabel = entity.getTimingLabel();
    int __id17 = timingLabel != null ? __ID_timingLabel : 0;
    String eventCategory = entity.getEventCategory();
    int __id18 = eventCategory != null ? __ID_eventCategory : 0;
    String eventLabel = entity.getEventLabel();
    int __id19 = eventLabel != null ? __ID_eventLabel : 0;
    String category = entity.getCategory();
    int __id21 = category != null ? __ID_category : 0;
    collect400000(cursor, 0, 0, __id17, timingLabel, __id18, eventCategory, __id19, eventLabel,
        __id21, category);

    String label = entity.getLabel();
    int __id22 = label != null ? __ID_label : 0;
    String promo_id = entity.getPromoId();
    int __id23 = promo_id != null ? __ID_promo_id : 0;
    String promo_name = entity.getPromoName();
    int __id24 = promo_name != null ? __ID_promo_name : 0;
    String promo_creative_name = entity.getPromoCreativeName();
    int __id25 = promo_creative_name != null ? __ID_promo_creative_name : 0;
    collect400000(cursor, 0, 0, __id22, label, __id23, promo_id, __id24, promo_name, __id25, promo_creative_name);

    String promo_creative_slot = entity.getPromoCreativeSlot();
    int __id26 = promo_creative_slot != null ? __ID_promo_creative_slot : 0;
    String abtest = entity.getAbtest();
    int __id27 = abtest != null ? __ID_abtest : 0;
    String creative_name = entity.getCreativeName();
    int __id28 = creative_name != null ? __ID_creative_name : 0;
    String creative_slot = entity.getCreativeSlot();
    int __id29 = creative_slot != null ? __ID_creative_slot : 0;
    collect400000(cursor, 0, 0, __id26, promo_creative_slot, __id27, abtest, __id28, creative_name, __id29, creative_slot);

    String price = entity.getPrice();
    int __id30 = price != null ? __ID_price : 0;
    String list_name = entity.getListName();
    int __id32 = list_name != null ? __ID_list_name : 0;
    // The final call carries price and list_name and leaves the third string slot and the
    // byte-array slot empty, with id 0 and null. It then writes timingInterval, type, quantity,
    // list_position, actionType and nonInteraction, with the float and double slots unused.
    // Primitives are always written since they cannot be null, and nonInteraction goes in as 1 or
    // 0. entity.id serves as the key: 0 asks for a new id, and any other value replaces that
    // record.
    long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
            __id30, price, __id32, list_name, 0, null, 0, null,
            __ID_timingInterval, entity.getTimingInterval(), __ID_type, entity.getType(), __ID_quantity, entity.getQuantity(), __ID_list_position, entity.getListPosition(), __ID_actionType, entity.getActionType(), __ID_nonInteraction, entity.getNonInteraction() ? 1 : 0, 0, 0f, 0, 0.0);

    // Copying the assigned id back links the object to its stored record, so a later put updates
    // it instead of inserting a duplicate.
    entity.id = __assignedId;
    return __assignedId;
  }

  /**
   * Ties the transaction and cursor handle to GATrackEvent_'s entity info; Factory calls this for
   * each new cursor.
   */
  public GATrackEventCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, GATrackEvent_.__INSTANCE, boxStore);
  }

  @Internal
  static final class Factory implements CursorFactory<GATrackEvent> {
    @Override
    public Cursor<GATrackEvent> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new GATrackEventCursor(tx, cursor, boxStore);
    }
  }
}
