/*
 * Models a product detail payload as a tree of plain holders. The top level carries names, prices,
 * images, freight text and the color and size options, and a list of CommodityBean items carries
 * per-item media, activities, SKUs and labels. Color and size options each hold AttributesBean
 * rows that pair a color with a size, a quantity and a SKU. SKU rows hold string-keyed price maps
 * whose values are NewPriceBean, and presale and points activities hold maps of MultiPricesBean.
 * Nothing here computes or validates: getters return stored values as they are, and the few
 * setters adjust defaults, stock, sizes and flags in place.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;
import java.util.Map;

public class ProductDetailBean {
    private String category;
    private List<CommodityBean> commodities;
    /**
     * default_color and default_size are the only top-level fields with setters. Every other
     * top-level field is private and never assigned here, so only reflection can fill it.
     */
    private String default_color;
    private String default_size;
    private String description;
    private FreightBean freight;
    private String ga_price;
    private String id_product;
    private String id_product_attribute;
    private String image_link;
    /**
     * getImages returns this list itself rather than a copy, so a caller that adds or removes
     * entries changes what every other holder of the bean sees.
     */
    private List<String> images;
    private String name;
    /**
     * All three prices are strings, so ordering or arithmetic needs parsing, and blank or null
     * values must be handled before that.
     */
    private String new_price;
    private String old_price;
    /**
     * An int that reads as 0 when absent, so a missing position cannot be told apart from an
     * explicit 0.
     */
    private int position;
    /**
     * Both option lists are null, not empty, when absent, so check them before iterating.
     */
    private List<ProductColors> product_attribute_colors;
    private List<ProductSizes> product_attribute_sizes;
    private String share_link;
    private String splicer;
    private String spuCode;
    private String watermark;
    /**
     * A primitive flag that reads as false when omitted, the same as an explicit false.
     */
    private boolean wishlist;

    public String getCategory() {
        return category;
    }

    public List<CommodityBean> getCommodities() {
        return commodities;
    }

    public String getDefault_color() {
        return default_color;
    }

    public String getDefault_size() {
        return default_size;
    }

    public String getDescription() {
        return description;
    }

    public FreightBean getFreight() {
        return freight;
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

    public String getImage_link() {
        return image_link;
    }

    public List<String> getImages() {
        return images;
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

    public int getPosition() {
        return position;
    }

    public List<ProductColors> getProduct_attribute_colors() {
        return product_attribute_colors;
    }

    public List<ProductSizes> getProduct_attribute_sizes() {
        return product_attribute_sizes;
    }

    public String getShare_link() {
        return share_link;
    }

    public String getSplicer() {
        return splicer;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public String getWatermark() {
        return watermark;
    }

    public boolean isWishlist() {
        return wishlist;
    }

    /**
     * Overwrites the default without checking it against product_attribute_colors, so a value with
     * no matching color entry is accepted as is.
     */
    public void setDefault_color(String default_color) {
        this.default_color = default_color;
    }

    public void setDefault_size(String default_size) {
        this.default_size = default_size;
    }

    /**
     * One color-and-size row. qty is a string, so stock checks must parse it and deal with null or
     * non-numeric text themselves.
     */
    public static class AttributesBean {
        private String color;
        private String color_image_url;
        private String id_color;
        private String id_size;
        private String qty;
        private String size;
        /**
         * sku and item_id have no setter, so these two of the eight fields keep their loaded
         * values while the other six can be rewritten by callers.
         */
        private String sku;
        private String item_id;

        public String getColor() {
            return color;
        }

        public String getColor_image_url() {
            return color_image_url;
        }

        public String getId_color() {
            return id_color;
        }

        public String getId_size() {
            return id_size;
        }

        public String getQty() {
            return qty;
        }

        public String getSize() {
            return size;
        }

        public String getSku() {
            return sku;
        }

        public String getItem_id() {
            return item_id;
        }

        public void setId_color(String id_color) {
            this.id_color = id_color;
        }

        public void setId_size(String id_size) {
            this.id_size = id_size;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setColor_image_url(String color_image_url) {
            this.color_image_url = color_image_url;
        }
    }

    /**
     * One item of the product. haveStock is the only field with a setter, so every other field
     * keeps what was loaded.
     */
    public static class CommodityBean {
        private String categoryId;
        private String color;
        private String description;
        private String discountRatio;
        /**
         * The int codes environmentalFlag, itemPattern, itemType, priceType, status and tagType
         * all read as 0 when absent, so a 0 here may mean missing rather than a real code.
         */
        private int environmentalFlag;
        private ExclusiveActivityBean exclusiveActivity;
        /**
         * A single exclusiveActivity and a list of them sit side by side, and nothing here keeps
         * them in agreement, so reading one does not reveal entries held only in the other.
         */
        private List<ExclusiveActivityBean> exclusiveActivityList;
        private List<HighLightBean> highlights;
        private String iconPath;
        /**
         * The element type is Object, so each entry must be inspected or cast before use, and a
         * wrong cast fails only at run time with ClassCastException.
         */
        private List<Object> instructions;
        private int itemPattern;
        private int itemType;
        /**
         * Boxed Long elements may be null, and unboxing a null entry into a long throws
         * NullPointerException.
         */
        private List<Long> libraryManageIds;
        private List<MediaBean> medias;
        private List<String> modelCodes;
        private String noRefundDesc;
        private PointsActivityBean pointsActivity;
        private PreSaleActivityBean preSaleActivity;
        private int priceType;
        private String primaryCategoryId;
        private String productId;
        private ProductTypeBean productType;
        private ProtectActivityBean protectActivity;
        /**
         * A separate field from itemPattern with no link between them here, so the two values can
         * differ.
         */
        private int realItemPattern;
        private List<RelateModelsBean> relateModels;
        private ReturnActivityBean returnActivity;
        private String secondaryCategoryId;
        private SeoBean seo;
        private String shareLink;
        private String skcCode;
        private List<SkuBean> skus;
        /**
         * SKUs appear both as a flat skus list and grouped under titles in skusList. Unless both
         * lists hold the same object, a setter called on an entry in one leaves its match in the
         * other unchanged.
         */
        private List<SkuListBean> skusList;
        private String sscSkc;
        private int status;
        private int tagType;
        private List<String> tags;
        private String title;
        /**
         * The map itself is null when absent, so check it before calling get, and get returns null
         * for a key it lacks.
         */
        private Map<String, SkuBean> virtualSkuMap;
        private List<WashLabelBean> washLabels;
        /**
         * These four flags read as false when omitted, the same as an explicit false.
         */
        private boolean flashSale;
        private boolean haveStock;
        private boolean newProduct;
        private boolean sizeBreak;

        public String getCategoryId() {
            return categoryId;
        }

        public String getColor() {
            return color;
        }

        public String getDescription() {
            return description;
        }

        public String getDiscountRatio() {
            return discountRatio;
        }

        public int getEnvironmentalFlag() {
            return environmentalFlag;
        }

        public ExclusiveActivityBean getExclusiveActivity() {
            return exclusiveActivity;
        }

        public List<ExclusiveActivityBean> getExclusiveActivityList() {
            return exclusiveActivityList;
        }

        public List<HighLightBean> getHighlights() {
            return highlights;
        }

        public String getIconPath() {
            return iconPath;
        }

        public List<Object> getInstructions() {
            return instructions;
        }

        public int getItemPattern() {
            return itemPattern;
        }

        public int getItemType() {
            return itemType;
        }

        public List<Long> getLibraryManageIds() {
            return libraryManageIds;
        }

        public List<MediaBean> getMedias() {
            return medias;
        }

        public List<String> getModelCodes() {
            return modelCodes;
        }

        public String getNoRefundDesc() {
            return noRefundDesc;
        }

        public PointsActivityBean getPointsActivity() {
            return pointsActivity;
        }

        public PreSaleActivityBean getPreSaleActivity() {
            return preSaleActivity;
        }

        public int getPriceType() {
            return priceType;
        }

        public String getPrimaryCategoryId() {
            return primaryCategoryId;
        }

        public String getProductId() {
            return productId;
        }

        public ProductTypeBean getProductType() {
            return productType;
        }

        public ProtectActivityBean getProtectActivity() {
            return protectActivity;
        }

        public int getRealItemPattern() {
            return realItemPattern;
        }

        public List<RelateModelsBean> getRelateModels() {
            return relateModels;
        }

        public ReturnActivityBean getReturnActivity() {
            return returnActivity;
        }

        public String getSecondaryCategoryId() {
            return secondaryCategoryId;
        }

        public SeoBean getSeo() {
            return seo;
        }

        public String getShareLink() {
            return shareLink;
        }

        public String getSkcCode() {
            return skcCode;
        }

        public List<SkuBean> getSkus() {
            return skus;
        }

        public List<SkuListBean> getSkusList() {
            return skusList;
        }

        public String getSscSkc() {
            return sscSkc;
        }

        public int getStatus() {
            return status;
        }

        public int getTagType() {
            return tagType;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getTitle() {
            return title;
        }

        public Map<String, SkuBean> getVirtualSkuMap() {
            return virtualSkuMap;
        }

        public List<WashLabelBean> getWashLabels() {
            return washLabels;
        }

        public boolean isFlashSale() {
            return flashSale;
        }

        public boolean isHaveStock() {
            return haveStock;
        }

        public boolean isNewProduct() {
            return newProduct;
        }

        public boolean isSizeBreak() {
            return sizeBreak;
        }

        /**
         * Overwrites stock status in place. It does not touch any SkuBean hasInventory, so the
         * item flag and its SKU flags can disagree afterwards.
         */
        public void setHaveStock(boolean haveStock) {
            this.haveStock = haveStock;
        }
    }

    /**
     * Holds read-only activity text and a numeric discountType that reads as 0 when absent.
     */
    public static class ExclusiveActivityBean {
        private String exclusivePriceAvtivityName;
        private String limitDesc;
        private String exclusivePriceDesc;
        private int discountType;

        public String getExclusivePriceAvtivityName() {
            return exclusivePriceAvtivityName;
        }

        public String getLimitDesc() {
            return limitDesc;
        }

        public String getExclusivePriceDesc() {
            return exclusivePriceDesc;
        }

        public int getDiscountType() {
            return discountType;
        }
    }

    /**
     * image and imgUrl are separate strings and no precedence is set here, so callers decide which
     * one to use when both or neither are present.
     */
    public static class HighLightBean {
        private String explain;
        private String image;
        private String imgUrl;
        private String jumpUrl;
        private String value;

        public String getExplain() {
            return explain;
        }

        public String getImage() {
            return image;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * One media entry. type is an int code that reads as 0 when absent, and coverImage is null
     * when missing.
     */
    public static class MediaBean {
        private String src;
        private int type;
        private String coverImage;
        private String uniqueCode;

        public String getSrc() {
            return src;
        }

        public int getType() {
            return type;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getUniqueCode() {
            return uniqueCode;
        }
    }

    /**
     * A shown price with and without currency, both strings. This type is the value type of
     * SkuBean.multiPrices.
     */
    public static class NewPriceBean {
        private String showPrice;
        private String showPriceWithCur;

        public String getShowPrice() {
            return showPrice;
        }

        public String getShowPriceWithCur() {
            return showPriceWithCur;
        }
    }

    /**
     * Deposit and balance windows are four long values, and no unit or ordering is checked here,
     * so a start later than its end is stored as given.
     */
    public static class PreSaleActivityBean {
        /**
         * An absent time reads as 0 because long fields default to 0.
         */
        private long balancePaymentEndTime;
        private long balancePaymentStartTime;
        private long depositPaymentEndTime;
        private long depositPaymentStartTime;
        private String ruleContent;
        private int preSaleActId;
        private int preSaleActivityType;

        public long getBalancePaymentEndTime() {
            return balancePaymentEndTime;
        }

        public long getBalancePaymentStartTime() {
            return balancePaymentStartTime;
        }

        public long getDepositPaymentEndTime() {
            return depositPaymentEndTime;
        }

        public long getDepositPaymentStartTime() {
            return depositPaymentStartTime;
        }

        public String getRuleContent() {
            return ruleContent;
        }

        public int getPreSaleActId() {
            return preSaleActId;
        }

        public int getPreSaleActivityType() {
            return preSaleActivityType;
        }
    }

    /**
     * Held by SkuBean.preSaleActivityPrice. depositStatus reads as 0 when absent, and multiPrices
     * maps string keys to MultiPricesBean values and is null when missing.
     */
    public static class PreSaleActivityPriceBean {
        private int depositStatus;
        private Map<String, MultiPricesBean> multiPrices;

        public int getDepositStatus() {
            return depositStatus;
        }

        public Map<String, MultiPricesBean> getMultiPrices() {
            return multiPrices;
        }
    }

    /**
     * One color option and the attribute rows under it. Its color_image_url and the one in each
     * AttributesBean are separate fields, so they can differ.
     */
    public static class ProductColors {
        private List<AttributesBean> attributes;
        private String id_color;
        private String color_image_url;
        private String name;

        public List<AttributesBean> getAttributes() {
            return attributes;
        }

        public String getId_color() {
            return id_color;
        }

        public String getColor_image_url() {
            return color_image_url;
        }

        public String getName() {
            return name;
        }
    }

    public static class ProductSizes {
        private List<AttributesBean> attributes;
        private String id_size;

        public List<AttributesBean> getAttributes() {
            return attributes;
        }

        public String getId_size() {
            return id_size;
        }
    }

    /**
     * When this whole object is absent, CommodityBean.getProtectActivity returns null, so check
     * that before reading attend, which itself defaults to false.
     */
    public static class ProtectActivityBean {
        private boolean attend;

        public boolean isAttend() {
            return attend;
        }
    }

    /**
     * Every field except over has a setter, so instances can be built and filled in code as well
     * as loaded. over keeps its loaded value or false.
     */
    public static class RecommendProductsBean {
        private String id_product;
        private String img_url;
        private String name;
        private String newprice;
        private String oldprice;
        private String watermark;
        private boolean over;

        public String getId_product() {
            return id_product;
        }

        public String getImg_url() {
            return img_url;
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

        public String getWatermark() {
            return watermark;
        }

        public boolean isOver() {
            return over;
        }

        public void setId_product(String id_product) {
            this.id_product = id_product;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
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

        public void setWatermark(String watermark) {
            this.watermark = watermark;
        }
    }

    public static class RelateModelsBean {
        private String modelCode;
        private String wearingSize;

        public String getModelCode() {
            return modelCode;
        }

        public String getWearingSize() {
            return wearingSize;
        }
    }

    /**
     * returnType reads as 0 when absent.
     */
    public static class ReturnActivityBean {
        private int returnType;

        public int getReturnType() {
            return returnType;
        }
    }

    /**
     * One sellable size of an item. Prices are strings, and only commodityLink, hasInventory, size
     * and skcCode can be changed after loading.
     */
    public static class SkuBean {
        private String discountPrice;
        private String discountRatio;
        private String inventoryAlert;
        private int itemType;
        private String localSize;
        /**
         * Null when absent, and get on a present map returns null for a missing key, so handle
         * both cases before reading showPrice.
         */
        private Map<String, NewPriceBean> multiPrices;
        private String preOrderText;
        private PreSaleActivityPriceBean preSaleActivityPrice;
        private int preSaleFlag;
        private String predictArrivalText;
        /**
         * The arrival time is a string beside an int type code, so any date arithmetic needs
         * parsing first.
         */
        private String predictArrivalTime;
        private int predictArrivalTimeType;
        private String retailPrice;
        private String size;
        private String skcCode;
        private String skuCode;
        private String standardSize;
        private String title;
        /**
         * selected has a getter but no setter, so it keeps its loaded value. All four flags read
         * as false when omitted.
         */
        private boolean commodityLink;
        private boolean hasInventory;
        private boolean hasLocalSaleStock;
        private boolean selected;

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getDiscountRatio() {
            return discountRatio;
        }

        public String getInventoryAlert() {
            return inventoryAlert;
        }

        public int getItemType() {
            return itemType;
        }

        public String getLocalSize() {
            return localSize;
        }

        public Map<String, NewPriceBean> getMultiPrices() {
            return multiPrices;
        }

        public String getPreOrderText() {
            return preOrderText;
        }

        public PreSaleActivityPriceBean getPreSaleActivityPrice() {
            return preSaleActivityPrice;
        }

        public int getPreSaleFlag() {
            return preSaleFlag;
        }

        public String getPredictArrivalText() {
            return predictArrivalText;
        }

        public String getPredictArrivalTime() {
            return predictArrivalTime;
        }

        public int getPredictArrivalTimeType() {
            return predictArrivalTimeType;
        }

        public String getRetailPrice() {
            return retailPrice;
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

        public String getStandardSize() {
            return standardSize;
        }

        public String getTitle() {
            return title;
        }

        public boolean isCommodityLink() {
            return commodityLink;
        }

        public boolean isHasInventory() {
            return hasInventory;
        }

        public boolean isHasLocalSaleStock() {
            return hasLocalSaleStock;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setCommodityLink(boolean commodityLink) {
            this.commodityLink = commodityLink;
        }

        public void setHasInventory(boolean hasInventory) {
            this.hasInventory = hasInventory;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setSkcCode(String skcCode) {
            this.skcCode = skcCode;
        }
    }

    /**
     * A titled group of SkuBean rows. getSkus returns the list itself, so edits made through it
     * change this group.
     */
    public static class SkuListBean {
        private List<SkuBean> skus;
        private String title;

        public List<SkuBean> getSkus() {
            return skus;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class WashLabelBean {
        private String describe;
        private String icon;

        public String getDescribe() {
            return describe;
        }

        public String getIcon() {
            return icon;
        }
    }

    /**
     * Points pricing with string-keyed MultiPricesBean values. edTime and showPoints are strings,
     * so comparing them needs parsing.
     */
    public static class PointsActivityBean {
        private String edTime;
        private Map<String, MultiPricesBean> multiPrices;
        private String showDesc;
        private String showPoints;

        public String getEdTime() {
            return edTime;
        }

        public Map<String, MultiPricesBean> getMultiPrices() {
            return multiPrices;
        }

        public String getShowDesc() {
            return showDesc;
        }

        public String getShowPoints() {
            return showPoints;
        }
    }

    public static class ProductTypeBean {
        private String productTypeName;

        public String getProductTypeName() {
            return productTypeName;
        }
    }

    public static class SeoBean {
        private String seoTitle;

        public String getSeoTitle() {
            return seoTitle;
        }
    }

    /**
     * Title and description strings. Only the top-level freight field holds this type, and
     * CommodityBean has no field of it.
     */
    public static class FreightBean {
        private String serviceDescription;
        private String serviceTitle;

        public String getServiceDescription() {
            return serviceDescription;
        }

        public String getServiceTitle() {
            return serviceTitle;
        }
    }
}
