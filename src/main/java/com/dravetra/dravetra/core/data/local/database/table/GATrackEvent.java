/*
 * Defines the record an ObjectBox store keeps for each tracking event: a long id plus thirty-two
 * properties made of strings, ints, one long and one boolean. The properties are private and
 * exposed through getters only. GATrackEventCursor reads each one through these getters when
 * writing, and GATrackEvent_ names the same fields as store properties. The id is the only public
 * field; the id getter reads it directly and the cursor writes it back after each put.
 */
package com.dravetra.dravetra.core.data.local.database.table;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Renaming, adding or removing a field also needs matching edits in GATrackEvent_ and
 * GATrackEventCursor, which name each property and getter explicitly.
 */
@Entity
public class GATrackEvent {
    /**
     * ObjectBox treats 0 as a new object. After a put the cursor writes the assigned id back here,
     * so a second put of the same object replaces that record instead of adding another.
     */
    @Id
    public long id;
    private int type;
    private String userId;
    private String screenName;
    private String facebookId;
    private String googleId;
    private String variantName;
    private String categoryName;
    private String action;
    /**
     * Written by the cursor as 1 for true and 0 for false.
     */
    private boolean nonInteraction;
    private String cd10ab;
    private String imageUrl;
    private String errorMessage;
    private String timingCategory;
    private long timingInterval;
    private String timingName;
    private String timingLabel;
    private String eventCategory;
    private String eventLabel;
    private String category;
    private String label;
    /**
     * Snake-case fields such as promo_id are read through camel-case getters such as getPromoId,
     * and the cursor calls those getter names.
     */
    private String promo_id;
    private String promo_name;
    private String promo_creative_name;
    private String promo_creative_slot;
    private String abtest;
    private String creative_name;
    private String creative_slot;
    private String price;
    /**
     * Primitive fields start at 0 and are always written, since unlike the strings they cannot be
     * null and skipped.
     */
    private int quantity;
    private int list_position;
    private String list_name;
    private int actionType;

    public long getTimingInterval() {
        return timingInterval;
    }

    public String getTimingLabel() {
        return timingLabel;
    }

    public String getTimingName() {
        return timingName;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getVariantName() {
        return variantName;
    }

    public String getAbtest() {
        return abtest;
    }

    public String getAction() {
        return action;
    }

    public int getActionType() {
        return actionType;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCd10ab() {
        return cd10ab;
    }

    public String getCreativeName() {
        return creative_name;
    }

    public String getCreativeSlot() {
        return creative_slot;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getEventCategory() {
        return eventCategory;
    }

    public String getEventLabel() {
        return eventLabel;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getGoogleId() {
        return googleId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLabel() {
        return label;
    }

    public String getListName() {
        return list_name;
    }

    public int getListPosition() {
        return list_position;
    }

    public boolean getNonInteraction() {
        return nonInteraction;
    }

    public String getPrice() {
        return price;
    }

    public String getPromoCreativeName() {
        return promo_creative_name;
    }

    public String getPromoCreativeSlot() {
        return promo_creative_slot;
    }

    public String getPromoId() {
        return promo_id;
    }

    public String getPromoName() {
        return promo_name;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getTimingCategory() {
        return timingCategory;
    }
}
