/*
 * Holds the product detail payload as plain mutable fields with getters and setters and no logic
 * of its own. The top level carries product-wide text, prices and media. It also holds two
 * groupings of variants: a list of ProductColors and a list of ProductSizes, each with its own
 * skus list of AttributesBean entries. ShopifySkcId entries pair a code with an id in a separate
 * list. Every setter here stores the given reference as is and every getter returns the stored
 * field, so a list handed out can be changed in place by whoever holds it.
 */
package com.dravetra.dravetra.core.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品详情类
 */
public class ProductDetailResponse {

    /**
     * One variant entry, reached through the skus list of a ProductColors or of a ProductSizes. It
     * repeats color, size, prices, codes and media at its own level, and nothing in this class
     * keeps those values in step with the matching fields of the enclosing product.
     */
    public static class AttributesBean {

        /**
         * Under JavaBeans naming the accessors isCheck and setCheck expose this as a property
         * called check, not isCheck; it starts as false.
         */
        private boolean isCheck;

        private String color;

        /**
         * 本地化尺码
         */
        private String localSize;

        /**
         * Starts as an empty list, as video does below, so getMedias and getVideo return a list
         * rather than null on a fresh instance until a setter replaces it.
         */
        private ArrayList<MediaBean> medias = new ArrayList<>();

        private ArrayList<MediaBean> video = new ArrayList<>();

        private String name;

        /**
         * Prices, quantity and ga_price are kept as strings, so callers must parse them before any
         * arithmetic and must handle null or non-numeric text themselves.
         */
        private String new_price;

        private String old_price;

        private String qty;

        private String size;

        private String iconImage;

        private String skcCode;

        private String item_id;

        private String ga_price;

        /**
         * Starts as true, so an entry counts as in stock until setHaveStock(false) is called.
         */
        private boolean haveStock = true;

        //sku编码
        private String skuCode;

        //预售文案
        private String preOrderArrival;
        //预售尺码文案
        private String preOrderSizeStr;
        //预售气泡文案
        private String preOrderBubbleStr;
        //预计获得时间结束时间
        private String predictSectionArrivalEndDate;
        //预计获得时间开始时间
        private String predictSectionArrivalStartDate;
        //预计获得时间
        private String predictSingleArrivalDate;
        //是否是预售
        private boolean preOrder;

        public String getColor() {
            return color;
        }

        public String getGa_price() {
            return ga_price;
        }

        public String getIconImage() {
            return iconImage;
        }

        public String getItem_id() {
            return item_id;
        }

        public String getLocalSize() {
            return localSize;
        }

        public ArrayList<MediaBean> getMedias() {
            return medias;
        }

        public String getName() {
            return name;
        }

        public String getNew_price() {
            return new_price;
        }

        public String getOld_price() {
            return old_price;
        }

        public String getQty() {
            return qty;
        }

        public String getSize() {
            return size;
        }

        public String getSkcCode() {
            return skcCode;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public boolean isHaveStock() {
            return haveStock;
        }

        /**
         * The parameter drops the is prefix to match the property name check, while the assignment
         * still targets the isCheck field.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setGa_price(String ga_price) {
            this.ga_price = ga_price;
        }

        public void setHaveStock(boolean haveStock) {
            this.haveStock = haveStock;
        }

        public void setIconImage(String iconImage) {
            this.iconImage = iconImage;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public void setLocalSize(String localSize) {
            this.localSize = localSize;
        }

        /**
         * Stores the caller's list itself rather than a copy; passing null replaces the empty
         * default, and getMedias then returns null.
         */
        public void setMedias(ArrayList<MediaBean> medias) {
            this.medias = medias;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNew_price(String new_price) {
            this.new_price = new_price;
        }

        public void setOld_price(String old_price) {
            this.old_price = old_price;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setSkcCode(String skcCode) {
            this.skcCode = skcCode;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public ArrayList<MediaBean> getVideo() {
            return video;
        }

        public void setVideo(ArrayList<MediaBean> video) {
            this.video = video;
        }

        public String getPreOrderArrival() {
            return preOrderArrival;
        }

        public void setPreOrderArrival(String preOrderArrival) {
            this.preOrderArrival = preOrderArrival;
        }

        public String getPreOrderSizeStr() {
            return preOrderSizeStr;
        }

        public void setPreOrderSizeStr(String preOrderSizeStr) {
            this.preOrderSizeStr = preOrderSizeStr;
        }

        public String getPreOrderBubbleStr() {
            return preOrderBubbleStr;
        }

        public void setPreOrderBubbleStr(String preOrderBubbleStr) {
            this.preOrderBubbleStr = preOrderBubbleStr;
        }

        /**
         * Returns the stored text unchanged. Neither this nor the start-date accessor checks a
         * date format or that the start falls before the end.
         */
        public String getPredictSectionArrivalEndDate() {
            return predictSectionArrivalEndDate;
        }

        public void setPredictSectionArrivalEndDate(String predictSectionArrivalEndDate) {
            this.predictSectionArrivalEndDate = predictSectionArrivalEndDate;
        }

        public String getPredictSectionArrivalStartDate() {
            return predictSectionArrivalStartDate;
        }

        public void setPredictSectionArrivalStartDate(String predictSectionArrivalStartDate) {
            this.predictSectionArrivalStartDate = predictSectionArrivalStartDate;
        }

        public String getPredictSingleArrivalDate() {
            return predictSingleArrivalDate;
        }

        public void setPredictSingleArrivalDate(String predictSingleArrivalDate) {
            this.predictSingleArrivalDate = predictSingleArrivalDate;
        }

        /**
         * Starts as false and is kept apart from the preorder text fields, so text can be present
         * while this reads false; nothing here links them.
         */
        public boolean isPreOrder() {
            return preOrder;
        }

        public void setPreOrder(boolean preOrder) {
            this.preOrder = preOrder;
        }
    }

    /**
     * Groups variants under one color value, with color-level description, sale tag, tags,
     * category id and a skus list. Its skcCode and modelCode are stored separately from those on
     * each variant.
     */
    public static class ProductColors {

        private String color;

        private String description;

        private String specialSaleTag;

        /**
         * Starts empty, so getTags returns a list on a fresh instance.
         */
        private ArrayList<String> tags = new ArrayList<>();

        /**
         * Unlike tags, skus has no initial value and stays null until setSkus runs, so code that
         * iterates it must check for null first.
         */
        private List<AttributesBean> skus;

        private String skcCode;

        private String modelCode;

        //款式类别id
        private String categoryId;

        public String getColor() {
            return color;
        }

        public String getDescription() {
            return description;
        }

        public String getModelCode() {
            return modelCode;
        }

        public String getSkcCode() {
            return skcCode;
        }

        public List<AttributesBean> getSkus() {
            return skus;
        }

        public String getSpecialSaleTag() {
            return specialSaleTag;
        }

        public ArrayList<String> getTags() {
            return tags;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setModelCode(String modelCode) {
            this.modelCode = modelCode;
        }

        public void setSkcCode(String skcCode) {
            this.skcCode = skcCode;
        }

        public void setSkus(List<AttributesBean> skus) {
            this.skus = skus;
        }

        public void setSpecialSaleTag(String specialSaleTag) {
            this.specialSaleTag = specialSaleTag;
        }

        public void setTags(ArrayList<String> tags) {
            this.tags = tags;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }
    }

    /**
     * Groups variants under one size value; as in ProductColors, skus starts as null until set.
     */
    public static class ProductSizes {

        private String size;

        private List<AttributesBean> skus;


        public String getSize() {
            return size;
        }

        public List<AttributesBean> getSkus() {
            return skus;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setSkus(List<AttributesBean> skus) {
            this.skus = skus;
        }
    }

    /**
     * Pairs a shopifyId with a skcCode. The top level keeps these in a plain list, not a map, so
     * finding the id for a given skcCode means scanning shopifyIdList.
     */
    public static class ShopifySkcId {
        private String shopifyId;
        private String skcCode;

        public String getShopifyId() {
            return shopifyId;
        }

        public String getSkcCode() {
            return skcCode;
        }

        public void setShopifyId(String shopifyId) {
            this.shopifyId = shopifyId;
        }

        public void setSkcCode(String skcCode) {
            this.skcCode = skcCode;
        }

    }

    private String category;

    private String currencySign;

    private String default_color;

    private String default_size;

    private String description;

    private String freeShippingCopyWriterOne;

    private String freeShippingCopyWriterTwo;

    private String ga_price;

    private String modelCode;

    private String id_product;

    private String name;

    private String new_price; //售价

    private String old_price; //原价

    /**
     * The collections at this level have no initial value, unlike those inside AttributesBean, so
     * their getters return null until the matching setter runs.
     */
    private ArrayList<ProductColors> product_attribute_colors;

    private ArrayList<ProductSizes> product_attribute_sizes;

    private String share_link;

    /**
     * A primitive int, so an absent value reads as 0 rather than null.
     */
    private int score_total;

    private ArrayList<MediaBean> medias;

    //商品在shopify上的Id
    private String id_shopify_product;

    private ArrayList<ShopifySkcId> shopifyIdList;

    /**
     * default_skcCode, default_color and default_size are independent strings; nothing here checks
     * that they name an entry present in the color or size lists.
     */
    private String default_skcCode;

    /**
     * Starts as false.
     */
    private boolean wishlist;

    //属性Id
    private String id_product_attribute;

    /**
     * Held apart from id_product_attribute; setting one leaves the other unchanged.
     */
    private String productAttributeId;

    private ArrayList<MediaBean> video;

    //水印文案
    private String watermark;

    //下架
    private boolean xiajia;

    //产品类型
    private String productType;

    public String getCategory() {
        return category;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public String getDefault_color() {
        return default_color;
    }

    public String getDefault_size() {
        return default_size;
    }

    public String getDefault_skcCode() {
        return default_skcCode;
    }

    public String getDescription() {
        return description;
    }

    public String getFreeShippingCopyWriterOne() {
        return freeShippingCopyWriterOne;
    }


    public String getFreeShippingCopyWriterTwo() {
        return freeShippingCopyWriterTwo;
    }

    public String getGa_price() {
        return ga_price;
    }

    public String getId_product() {
        return id_product;
    }

    public String getId_product_attribute() {
        return id_product_attribute;
    }

    public String getId_shopify_product() {
        return id_shopify_product;
    }


    /**
     * Returns the stored list itself, or null if setMedias was never called.
     */
    public ArrayList<MediaBean> getMedias() {
        return medias;
    }

    public String getModelCode() {
        return modelCode;
    }

    public String getName() {
        return name;
    }

    public String getNew_price() {
        return new_price;
    }

    public String getOld_price() {
        return old_price;
    }

    public String getProductAttributeId() {
        return productAttributeId;
    }

    public ArrayList<ProductColors> getProduct_attribute_colors() {
        return product_attribute_colors;
    }

    public ArrayList<ProductSizes> getProduct_attribute_sizes() {
        return product_attribute_sizes;
    }

    public int getScore_total() {
        return score_total;
    }

    public String getShare_link() {
        return share_link;
    }

    public ArrayList<ShopifySkcId> getShopifyIdList() {
        return shopifyIdList;
    }

    public ArrayList<MediaBean> getVideo() {
        return video;
    }

    public boolean isWishlist() {
        return wishlist;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getWatermark() {
        return watermark;
    }

    public void setWatermark(String watermark) {
        this.watermark = watermark;
    }

    public void setCurrencySign(String currencySign) {
        this.currencySign = currencySign;
    }

    public void setDefault_color(String default_color) {
        this.default_color = default_color;
    }

    public void setDefault_size(String default_size) {
        this.default_size = default_size;
    }

    public void setDefault_skcCode(String default_skcCode) {
        this.default_skcCode = default_skcCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFreeShippingCopyWriterOne(String freeShippingCopyWriterOne) {
        this.freeShippingCopyWriterOne = freeShippingCopyWriterOne;
    }


    public void setFreeShippingCopyWriterTwo(String freeShippingCopyWriterTwo) {
        this.freeShippingCopyWriterTwo = freeShippingCopyWriterTwo;
    }

    public void setGa_price(String ga_price) {
        this.ga_price = ga_price;
    }

    public void setId_product(String id_product) {
        this.id_product = id_product;
    }

    public void setId_product_attribute(String id_product_attribute) {
        this.id_product_attribute = id_product_attribute;
    }

    public void setId_shopify_product(String id_shopify_product) {
        this.id_shopify_product = id_shopify_product;
    }

    public void setMedias(ArrayList<MediaBean> medias) {
        this.medias = medias;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNew_price(String new_price) {
        this.new_price = new_price;
    }

    public void setOld_price(String old_price) {
        this.old_price = old_price;
    }

    public void setProductAttributeId(String productAttributeId) {
        this.productAttributeId = productAttributeId;
    }

    public void setProduct_attribute_colors(ArrayList<ProductColors> product_attribute_colors) {
        this.product_attribute_colors = product_attribute_colors;
    }

    public void setProduct_attribute_sizes(ArrayList<ProductSizes> product_attribute_sizes) {
        this.product_attribute_sizes = product_attribute_sizes;
    }

    public void setScore_total(int score_total) {
        this.score_total = score_total;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public void setShopifyIdList(ArrayList<ShopifySkcId> shopifyIdList) {
        this.shopifyIdList = shopifyIdList;
    }

    public void setVideo(ArrayList<MediaBean> video) {
        this.video = video;
    }

    public void setWishlist(boolean wishlist) {
        this.wishlist = wishlist;
    }

    public boolean isXiajia() {
        return xiajia;
    }

    public void setXiajia(boolean xiajia) {
        this.xiajia = xiajia;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
}
