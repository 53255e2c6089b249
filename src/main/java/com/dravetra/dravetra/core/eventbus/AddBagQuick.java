/*
 * Holds the details of a quick add-to-bag action: the item code, page and event names, and an
 * optional module and previous page name. Either constructor fills the string fields. itemType is
 * set separately afterwards and stays 0 until setItemType is called. isAb is a public flag that
 * callers read and write directly, with no accessor.
 */
package com.dravetra.dravetra.core.eventbus;

public class AddBagQuick {
    private String skccode;
    private String pageName;
    private String type;
    private String eventName;
    private String addBagName;
    private String eventCategory;
    private String moduleName;
    private String lastPageName;
    /**
     * Stays 0 when setItemType is never called, which is neither of the two values described here.
     */
    private int itemType;//1表示product item选择就加购事件, 2表示product item find  item similar加购

    //is ab test builder
    public boolean isAb = false;

    /**
     * Leaves moduleName and lastPageName null, so readers of those getters must handle null for
     * events built here.
     */
    public AddBagQuick(String skccode, String pageName, String type, String eventName, String addBagName, String eventCategory) {
        this.skccode = skccode;
        this.pageName = pageName;
        this.type = type;
        this.eventName = eventName;
        this.addBagName = addBagName;
        this.eventCategory = eventCategory;
    }

    /**
     * The last two parameters come in the order lastPageName, then moduleName, which differs from
     * the field order, so pass them in that order.
     */
    public AddBagQuick(String skccode, String pageName, String type, String eventName, String addBagName, String eventCategory, String lastPageName, String moduleName) {
        this.skccode = skccode;
        this.pageName = pageName;
        this.type = type;
        this.eventName = eventName;
        this.addBagName = addBagName;
        this.eventCategory = eventCategory;
        this.moduleName=moduleName;
        this.lastPageName=lastPageName;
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

    public String getModuleName() {
        return moduleName;
    }

    public String getLastPageName() {
        return lastPageName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setLastPageName(String lastPageName) {
        this.lastPageName = lastPageName;
    }
}
