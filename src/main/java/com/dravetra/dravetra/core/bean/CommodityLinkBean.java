/*
 * Carries the display data for one linked commodity: price, currency, image, jump path, size range
 * and title, all as strings, plus a list of sizes. The class only stores values, so the format of
 * the price strings and any agreement between fields rest with whoever sets them.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CommodityLinkBean {
    private String currency;
    /**
     * discountPrice and discountPriceStr are separate strings, and setting one leaves the other
     * unchanged, so both must be set if readers use both.
     */
    private String discountPrice;
    private String discountPriceStr;
    private String imgUrl;
    private String jumpPath;
    private String productId;
    /**
     * sizeRange and sizeRanges are independent; the single string is not built from the list, and
     * the list is not built from the string.
     */
    private String sizeRange;
    /**
     * The setter stores the given list reference and the getter returns it, so changes made on
     * either side show up in this object.
     */
    private List<String> sizeRanges;
    private String skcCode;
    private String title;

    public String getCurrency() {
        return currency;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getDiscountPriceStr() {
        return discountPriceStr;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJumpPath() {
        return jumpPath;
    }

    public String getProductId() {
        return productId;
    }

    public String getSizeRange() {
        return sizeRange;
    }

    public List<String> getSizeRanges() {
        return sizeRanges;
    }

    public String getSkcCode() {
        return skcCode;
    }

    public String getTitle() {
        return title;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setDiscountPriceStr(String discountPriceStr) {
        this.discountPriceStr = discountPriceStr;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setJumpPath(String jumpPath) {
        this.jumpPath = jumpPath;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSizeRange(String sizeRange) {
        this.sizeRange = sizeRange;
    }

    public void setSizeRanges(List<String> sizeRanges) {
        this.sizeRanges = sizeRanges;
    }

    public void setSkcCode(String skcCode) {
        this.skcCode = skcCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
