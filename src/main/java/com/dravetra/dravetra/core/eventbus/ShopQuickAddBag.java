/*
 * Carries the details of a quick add-to-bag action from a shop-look card: the item code, page and
 * event names, the look data, the selected item and the card position. The constructor fills
 * everything except itemType, which is set afterwards.
 */
package com.dravetra.dravetra.core.eventbus;

import com.dravetra.dravetra.core.bean.ShopLookBean;

public class ShopQuickAddBag {
    private String skccode;
    private String pageName;
    private String type;
    private String eventName;
    private String addBagName;
    private String eventCategory;
    /**
     * Stays 0 when setItemType is never called, which matches none of the values described here.
     */
    private int itemType;//1表示product item选择就加购事件2表示find item自动加购事件 ,3表示手动加购的

    /**
     * Set only by the constructor; the class has a getter but no setter for it.
     */
    private int selectedItem;
    /**
     * Like selectedItem, fixed at construction with no setter.
     */
    private int cardPosition;

    private ShopLookBean shopLookBean;

    /**
     * No argument is checked, so null strings or a null look bean are kept as given.
     */
    public ShopQuickAddBag(String skccode, String pageName, String type, String eventName, String addBagName, String eventCategory,
                           ShopLookBean shopLookBean, int selectedItem,int cardPosition) {
        this.skccode = skccode;
        this.pageName = pageName;
        this.type = type;
        this.eventName = eventName;
        this.addBagName = addBagName;
        this.eventCategory = eventCategory;
        this.shopLookBean = shopLookBean;
        this.selectedItem = selectedItem;
        this.cardPosition=cardPosition;
    }

    public int getCardPosition() {
        return cardPosition;
    }

    public String getSkccode() {
        return skccode;
    }

    public String getPageName() {
        return pageName;
    }

    public String getType() {
        return type;
    }

    public String getEventName() {
        return eventName;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSkccode(String skccode) {
        this.skccode = skccode;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getAddBagName() {
        return addBagName;
    }

    public void setAddBagName(String addBagName) {
        this.addBagName = addBagName;
    }

    public String getEventCategory() {
        return eventCategory;
    }

    public void setEventCategory(String eventCategory) {
        this.eventCategory = eventCategory;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    /**
     * Returns the stored bean itself, so changes made by a receiver are seen by every holder of
     * this event.
     */
    public ShopLookBean getShopLookBean() {
        return shopLookBean;
    }

    public void setShopLookBean(ShopLookBean shopLookBean) {
        this.shopLookBean = shopLookBean;
    }
}
