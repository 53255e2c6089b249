/*
 * Mutable holder pairing an SKC code with an int item type, filled by the constructor and
 * changeable through the setters.
 */
package com.dravetra.dravetra.core.eventbus;

public class WishListItemClickEvent {
    private String skcCode;
    private int itemType;
    public WishListItemClickEvent(String skcCode, int itemType) {
        this.skcCode = skcCode;
        this.itemType = itemType;
    }

    public int getItemType(){
        return this.itemType;
    }

    public String getSkcCode(){
        return this.skcCode;
    }

    /**
     * The parameter is named index, but its value is stored as itemType.
     */
    public void setItemType(int index){
        this.itemType = index;
    }

    public void setSkcCode(String skcCode){
        this.skcCode = skcCode;
    }
}
