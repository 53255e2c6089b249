/*
 * Describes one product line in a checkout: catalog ids, category and collection, color and size,
 * image, name, prices and quantity, plus gift-tag and refund flags. Prices are held twice.
 * newPrice and oldPrice are bare decimal text, while price includes its currency sign, and nothing
 * here keeps them in step. productType and quantity are the only int fields. Every other value,
 * ids included, is a String that starts as null.
 */
package com.dravetra.dravetra.core.bean;

public class CheckoutProductBean {

    /**
     * category : bikinis
     * collectionId : 121
     * collectionName : Woven Chic
     * color : CC571
     * currencySign :
     * giftTag : 0
     * imgUrl :
     * localSize : US:S
     * name : White Morrison Brief
     * newPrice : 27.99
     * noRefund : 0
     * oldPrice : 27.99
     * price : $27.99
     * productAttributeId : 2766
     * productId : 2734
     * productType : 1
     * quantity : 1
     * reference : 1646afa_s
     * size : US:S
     */

    private String category;
    private String collectionId;
    private String collectionName;
    private String color;
    /**
     * currencySign is stored apart from the sign already embedded in price. Combining it with
     * newPrice or oldPrice is left to callers.
     */
    private String currencySign;
    /**
     * giftTag and noRefund are flags held as text ("0" in the sample), so they are tested with
     * equals rather than as booleans.
     */
    private String giftTag;
    private String imgUrl;
    /**
     * localSize and size hold the same text in the sample: a region prefix and a size joined by a
     * colon. Nothing here splits them apart.
     */
    private String localSize;
    private String name;
    /**
     * newPrice and oldPrice are equal in the sample (27.99 each). Compare them as parsed numbers,
     * because as strings "27.9" and "27.90" differ.
     */
    private String newPrice;
    private String noRefund;
    private String oldPrice;
    /**
     * This field has no entry in the sample block above. It stays null until setPreArrivalTimeText
     * runs.
     */
    private String preArrivalTimeText;
    private String price;
    private String productAttributeId;
    private String productId;
    /**
     * Because productType is an int (1 in the sample), a value that was never set reads as 0
     * rather than null.
     */
    private int productType;
    /**
     * quantity defaults to 0. A line total would be quantity times the parsed newPrice, e.g. 1 ×
     * 27.99 = 27.99, but no total is computed here.
     */
    private int quantity;
    private String reference;
    private String size;

    public String getCategory() {
        return category;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public String getColor() {
        return color;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public String getGiftTag() {
        return giftTag;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLocalSize() {
        return localSize;
    }

    public String getName() {
        return name;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public String getNoRefund() {
        return noRefund;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getPreArrivalTimeText() {
        return preArrivalTimeText;
    }

    public String getPrice() {
        return price;
    }

    public String getProductAttributeId() {
        return productAttributeId;
    }

    public String getProductId() {
        return productId;
    }

    public int getProductType() {
        return productType;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getReference() {
        return reference;
    }

    public String getSize() {
        return size;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCurrencySign(String currencySign) {
        this.currencySign = currencySign;
    }

    public void setGiftTag(String giftTag) {
        this.giftTag = giftTag;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLocalSize(String localSize) {
        this.localSize = localSize;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewPrice(String newPrice) {
        this.newPrice = newPrice;
    }

    public void setNoRefund(String noRefund) {
        this.noRefund = noRefund;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setPreArrivalTimeText(String preArrivalTimeText) {
        this.preArrivalTimeText = preArrivalTimeText;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductAttributeId(String productAttributeId) {
        this.productAttributeId = productAttributeId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    /**
     * Accepts any int, zero or negative included, without a check.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
