/*
 * Holds one product listing entry: an id, a name, an image URL, new, old and ga_price strings, an
 * integer item type, a label type string and three code or tag strings. It is a flat holder with
 * no derived values, and each private field changes only through its own setter.
 */
package com.dravetra.dravetra.core.bean;

public class ListProductBean {

    /**
     * The three price strings are kept independently. Nothing computes one from another or checks
     * that newprice is below oldprice.
     */
    private String ga_price;
    /**
     * id_product is a String here, while JpushProductResponse stores id_product as an int, so
     * values passed between them need conversion.
     */
    private String id_product;
    private String img_url;
    /**
     * itemType is the only primitive field and reads 0 until set; every other field is a String
     * that reads null.
     */
    private int itemType;
    private String labelAndroidType;
    private String name;
    private String newprice;
    private String oldprice;
    private String recommendedSkuCode;
    private String skcCode;
    private String skcShelfDaysTag;

    public String getGa_price() {
        return ga_price;
    }

    public String getId_product() {
        return id_product;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getItemType() {
        return itemType;
    }

    public String getLabelAndroidType() {
        return labelAndroidType;
    }

    public String getName() {
        return name;
    }

    public String getNewprice() {
        return newprice;
    }

    public String getOldprice() {
        return oldprice;
    }

    public String getRecommendedSkuCode() {
        return recommendedSkuCode;
    }

    public String getSkcCode() {
        return skcCode;
    }

    public String getSkcShelfDaysTag() {
        return skcShelfDaysTag;
    }

    public void setGa_price(String ga_price) {
        this.ga_price = ga_price;
    }

    public void setId_product(String id_product) {
        this.id_product = id_product;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLabelAndroidType(String labelAndroidType) {
        this.labelAndroidType = labelAndroidType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewprice(String newprice) {
        this.newprice = newprice;
    }

    public void setOldprice(String oldprice) {
        this.oldprice = oldprice;
    }

    public void setRecommendedSkuCode(String recommendedSkuCode) {
        this.recommendedSkuCode = recommendedSkuCode;
    }

    public void setSkcCode(String skcCode) {
        this.skcCode = skcCode;
    }

    public void setSkcShelfDaysTag(String skcShelfDaysTag) {
        this.skcShelfDaysTag = skcShelfDaysTag;
    }
}
