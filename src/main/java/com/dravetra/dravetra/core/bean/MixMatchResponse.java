/*
 * Holds a product-group response as a tree of mutable beans. The top level keeps a list of
 * MixFlowProduct groups and one MixMatchInfo. Each group holds a spuCode, titles and a list of
 * Commodities, and each Commodities entry reaches its PriceDetailBean, SeoBean, SkuBean list and
 * MediaBean list through getters. PriceDetailBean in turn holds ActivitiesBean entries and a map
 * from keys such as US and RO to MixNewPriceBean prices. Three lists are initialised inline and
 * start empty rather than null; every other reference field stays null until set.
 */
package com.dravetra.dravetra.core.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MixMatchResponse {

    /**
     * Starts as an empty ArrayList rather than null. The getter returns whatever list was last
     * stored, including null if null was stored.
     */
    private ArrayList<MixFlowProduct> mixFlowProduct = new ArrayList<>();
    /**
     * Null until set; it holds only the mixType string.
     */
    private MixMatchInfo mixmatchInfo;

    public ArrayList<MixFlowProduct> getMixFlowProduct() {
        return mixFlowProduct;
    }

    public MixMatchInfo getMixmatchInfo() {
        return mixmatchInfo;
    }

    public void setMixFlowProduct(ArrayList<MixFlowProduct> mixFlowProduct) {
        this.mixFlowProduct = mixFlowProduct;
    }

    public void setMixmatchInfo(MixMatchInfo mixmatchInfo) {
        this.mixmatchInfo = mixmatchInfo;
    }

    /**
     * One item of a group. Its prices appear in two shapes: skcDiscountPrice, skcPrice and
     * skcRetailPrice are Strings here, while PriceDetailBean keeps skcDiscountPrice and
     * skcRetailPrice as Doubles alongside preformatted strings such as $71.95.
     */
    public static class Commodities {

        /**
         * exclusivePriceActivityName :
         * flashSale : false
         * itemType : 0
         * marks : [1,3]
         * medias : [{"coverImage":"String  如果是视频，coverImage 表始视频概面图，是图片则无','mediaId':'String  图片id','sort':'String 排序值','src':'String 资源地址','type':'String 资源类型，image或者video,video有封面图字段','uniqueCode':'String 页面单元唯一标识'}]
         * newProduct : false
         * priceDetail : {"activities":[{"activityId":0,"type":2},{"activityId":0,"type":1},{"activityId":0,"type":4},{"activityId":614,"type":0}],"countDown":0,"discountRatio":"20.00","exclusivePriceActivityName":"","flashSale":false,"flashProgress":0,"flashProgressDesc":"","multiPrices":{"US":{"basePrice":"79.94","basePriceWithCur":"$79.94","showPrice":"71.95","showPriceWithCur":"$71.95"},"RO":{"basePrice":"75.86","basePriceWithCur":"79.94€","showPrice":"68.27","showPriceWithCur":"71.95€"}},"priceType":0,"skcDiscountPrice":"71.95","skcDiscountPriceStr":"$71.95","skcRetailPrice":"79.94","skcRetailPriceStr":"$79.94","tagType":0}
         * recommendedSkuCode : CS9014530-070-S8
         * seo : {"seoDescription":"","seoTitle":""}
         * skcCode : CS9014530-070-S8
         * skcDiscountPrice : 71.95
         * skcPrice : 79.94
         * skcRetailPrice : 79.94
         * skus : [{"recommend":false,"skuCode":"CS9014530-070-S8"},{"recommend":true,"skuCode":"CS9014530-070-S5"}]
         * tags : ["商品标签"]
         * title : SKC商品name
         */

        private String exclusivePriceActivityName;
        /**
         * flashSale and newProduct are primitives that read false when absent, and itemType reads
         * 0. PriceDetailBean carries its own flashSale flag, set independently of this one.
         */
        private boolean flashSale;
        private int itemType;
        private boolean newProduct;
        private PriceDetailBean priceDetail;
        /**
         * A single code, while each SkuBean carries its own recommend flag. Nothing here keeps the
         * two in agreement.
         */
        private String recommendedSkuCode;
        private SeoBean seo;
        private String skcCode;
        /**
         * Text, such as 71.95 in the sample. Any arithmetic on it needs parsing first, and a parse
         * such as Double.parseDouble throws NumberFormatException on non-numeric text.
         */
        private String skcDiscountPrice;
        private String skcPrice;
        private String skcRetailPrice;
        private String title;
        /**
         * Integer codes, such as 1 and 3 in the sample; null until set.
         */
        private List<Integer> marks;
        /**
         * Starts as an empty ArrayList, like mixFlowProduct at the top level. skus, tags and marks
         * have no initialiser and start null.
         */
        private ArrayList<MediaBean> medias = new ArrayList<>();
        private List<SkuBean> skus;
        private List<String> tags;

        /**
         * The accessor pair for exclusivePriceActivityName spells Avtivity in its names, so
         * JavaBeans-style property lookups see exclusivePriceAvtivityName.
         */
        public String getExclusivePriceAvtivityName() {
            return exclusivePriceActivityName;
        }

        public int getItemType() {
            return itemType;
        }

        public List<Integer> getMarks() {
            return marks;
        }

        public ArrayList<MediaBean> getMedias() {
            return medias;
        }

        public PriceDetailBean getPriceDetail() {
            return priceDetail;
        }

        public String getRecommendedSkuCode() {
            return recommendedSkuCode;
        }

        public SeoBean getSeo() {
            return seo;
        }

        public String getSkcCode() {
            return skcCode;
        }

        public String getSkcDiscountPrice() {
            return skcDiscountPrice;
        }

        public String getSkcPrice() {
            return skcPrice;
        }

        public String getSkcRetailPrice() {
            return skcRetailPrice;
        }

        public List<SkuBean> getSkus() {
            return skus;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getTitle() {
            return title;
        }

        public boolean isFlashSale() {
            return flashSale;
        }

        public boolean isNewProduct() {
            return newProduct;
        }

        public void setExclusivePriceAvtivityName(String exclusivePriceActivityName) {
            this.exclusivePriceActivityName = exclusivePriceActivityName;
        }

        public void setFlashSale(boolean flashSale) {
            this.flashSale = flashSale;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setMarks(List<Integer> marks) {
            this.marks = marks;
        }

        public void setMedias(ArrayList<MediaBean> medias) {
            this.medias = medias;
        }

        public void setNewProduct(boolean newProduct) {
            this.newProduct = newProduct;
        }

        public void setPriceDetail(PriceDetailBean priceDetail) {
            this.priceDetail = priceDetail;
        }

        public void setRecommendedSkuCode(String recommendedSkuCode) {
            this.recommendedSkuCode = recommendedSkuCode;
        }

        public void setSeo(SeoBean seo) {
            this.seo = seo;
        }

        public void setSkcCode(String skcCode) {
            this.skcCode = skcCode;
        }

        public void setSkcDiscountPrice(String skcDiscountPrice) {
            this.skcDiscountPrice = skcDiscountPrice;
        }

        public void setSkcPrice(String skcPrice) {
            this.skcPrice = skcPrice;
        }

        public void setSkcRetailPrice(String skcRetailPrice) {
            this.skcRetailPrice = skcRetailPrice;
        }

        public void setSkus(List<SkuBean> skus) {
            this.skus = skus;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

    /**
     * Price block of one commodity. Its amounts come in three forms: Double fields, preformatted
     * strings with a symbol (skcRetailPriceStr is $79.94 in the sample), and per-key
     * MixNewPriceBean entries in multiPrices.
     */
    public static class PriceDetailBean {
        /**
         * activities : [{"activityId":0,"type":2},{"activityId":0,"type":1},{"activityId":0,"type":4},{"activityId":614,"type":0}]
         * countDown : 0
         * discountRatio : 20.00
         * exclusivePriceActivityName :
         * flashSale : false
         * flashProgress : 0
         * flashProgressDesc :
         * multiPrices : {"US":{"basePrice":"79.94","basePriceWithCur":"$79.94","showPrice":"71.95","showPriceWithCur":"$71.95"},"RO":{"basePrice":"75.86","basePriceWithCur":"79.94€","showPrice":"68.27","showPriceWithCur":"71.95€"}}
         * priceType : 0
         * skcDiscountPrice : 71.95
         * skcDiscountPriceStr : $71.95
         * skcRetailPrice : 79.94
         * skcRetailPriceStr : $79.94
         * tagType : 0
         */

        private Integer countDown;
        /**
         * Text such as 20.00 in the sample. It is kept as given and never recomputed from the two
         * prices here.
         */
        private String discountRatio;
        private String exclusivePriceActivityName;
        private boolean flashSale;
        /**
         * Kept as a String, so reading it as a number needs parsing.
         */
        private String flashProgress;
        private String flashProgressDesc;
        private int priceType;
        /**
         * A boxed Double, so it is null when absent, and unboxing it to double, as arithmetic
         * does, then throws NullPointerException. Commodities keeps the same key as a String.
         */
        private Double skcDiscountPrice;
        private String skcDiscountPriceStr;
        private Double skcRetailPrice;
        private String skcRetailPriceStr;
        private int tagType;
        /**
         * Not among the sample keys; null until setPreSaleActivity runs.
         */
        private PreSaleActivityBean preSaleActivity;
        /**
         * Each entry pairs an activityId with an int type. The sample has four entries, three with
         * activityId 0 and one with 614, so activityId alone does not tell entries apart.
         */
        private List<ActivitiesBean> activities;
        /**
         * Keyed by strings such as US and RO, and get on a key that is not present returns null,
         * so look up with a null check. In the sample, get("US").getShowPriceWithCur() gives
         * $71.95.
         */
        private Map<String, MixNewPriceBean> multiPrices;

        public List<ActivitiesBean> getActivities() {
            return activities;
        }

        /**
         * Boxed, so null when absent; the sample sends 0.
         */
        public Integer getCountDown() {
            return countDown;
        }

        public String getDiscountRatio() {
            return discountRatio;
        }

        public String getExclusivePriceActivityName() {
            return exclusivePriceActivityName;
        }

        public String getFlashProgress() {
            return flashProgress;
        }

        public String getFlashProgressDesc() {
            return flashProgressDesc;
        }

        public Map<String, MixNewPriceBean> getMultiPrices() {
            return multiPrices;
        }

        public PreSaleActivityBean getPreSaleActivity() {
            return preSaleActivity;
        }

        public int getPriceType() {
            return priceType;
        }

        public Double getSkcDiscountPrice() {
            return skcDiscountPrice;
        }

        public String getSkcDiscountPriceStr() {
            return skcDiscountPriceStr;
        }

        public Double getSkcRetailPrice() {
            return skcRetailPrice;
        }

        public String getSkcRetailPriceStr() {
            return skcRetailPriceStr;
        }

        public int getTagType() {
            return tagType;
        }

        public boolean isFlashSale() {
            return flashSale;
        }

        public void setActivities(List<ActivitiesBean> activities) {
            this.activities = activities;
        }

        public void setCountDown(Integer countDown) {
            this.countDown = countDown;
        }

        public void setDiscountRatio(String discountRatio) {
            this.discountRatio = discountRatio;
        }

        public void setExclusivePriceActivityName(String exclusivePriceActivityName) {
            this.exclusivePriceActivityName = exclusivePriceActivityName;
        }

        public void setFlashProgress(String flashProgress) {
            this.flashProgress = flashProgress;
        }

        public void setFlashProgressDesc(String flashProgressDesc) {
            this.flashProgressDesc = flashProgressDesc;
        }

        public void setFlashSale(boolean flashSale) {
            this.flashSale = flashSale;
        }

        public void setMultiPrices(Map<String, MixNewPriceBean> multiPrices) {
            this.multiPrices = multiPrices;
        }

        public void setPreSaleActivity(PreSaleActivityBean preSaleActivity) {
            this.preSaleActivity = preSaleActivity;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public void setSkcDiscountPrice(Double skcDiscountPrice) {
            this.skcDiscountPrice = skcDiscountPrice;
        }

        public void setSkcDiscountPriceStr(String skcDiscountPriceStr) {
            this.skcDiscountPriceStr = skcDiscountPriceStr;
        }

        public void setSkcRetailPrice(Double skcRetailPrice) {
            this.skcRetailPrice = skcRetailPrice;
        }

        public void setSkcRetailPriceStr(String skcRetailPriceStr) {
            this.skcRetailPriceStr = skcRetailPriceStr;
        }

        public void setTagType(int tagType) {
            this.tagType = tagType;
        }

    }

    /**
     * Two ints, both 0 when absent, so a missing activityId cannot be told from the sample's
     * activityId 0.
     */
    public static class ActivitiesBean {
        /**
         * activityId : 0
         * type : 2
         */

        private int activityId;
        private int type;

        public int getActivityId() {
            return activityId;
        }

        public int getType() {
            return type;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public void setType(int type) {
            this.type = type;
        }

    }

    /**
     * recommend reads false when absent. In the sample, one of the two skus has it set to true.
     */
    public static class SkuBean {
        /**
         * recommend : false
         * skuCode : CS9014530-070-S8
         */

        private boolean recommend;
        private String skuCode;

        public String getSkuCode() {
            return skuCode;
        }

        public boolean isRecommend() {
            return recommend;
        }

        public void setRecommend(boolean recommend) {
            this.recommend = recommend;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }
    }

    /**
     * Both strings are empty in the sample. Empty and null (key absent) are distinct values here.
     */
    public static class SeoBean {
        /**
         * seoDescription :
         * seoTitle :
         */

        private String seoDescription;
        private String seoTitle;

        public String getSeoDescription() {
            return seoDescription;
        }

        public String getSeoTitle() {
            return seoTitle;
        }

        public void setSeoDescription(String seoDescription) {
            this.seoDescription = seoDescription;
        }

        public void setSeoTitle(String seoTitle) {
            this.seoTitle = seoTitle;
        }
     }

    /**
     * Four strings per map key: a base price and a show price, each both bare and with currency.
     * The sample US entry has basePrice 79.94 with basePriceWithCur $79.94, and showPrice 71.95
     * with showPriceWithCur $71.95. Nothing here builds one form from the other.
     */
    public static class MixNewPriceBean {
        /**
         * basePrice : 79.94
         * basePriceWithCur : $79.94
         * showPrice : 71.95
         * showPriceWithCur : $71.95
         */

        private String basePrice;
        private String basePriceWithCur;
        private String showPrice;
        private String showPriceWithCur;

        public String getBasePrice() {
            return basePrice;
        }

        public String getBasePriceWithCur() {
            return basePriceWithCur;
        }

        public String getShowPrice() {
            return showPrice;
        }

        public String getShowPriceWithCur() {
            return showPriceWithCur;
        }

        public void setBasePrice(String basePrice) {
            this.basePrice = basePrice;
        }

        public void setBasePriceWithCur(String basePriceWithCur) {
            this.basePriceWithCur = basePriceWithCur;
        }

        public void setShowPrice(String showPrice) {
            this.showPrice = showPrice;
        }

        public void setShowPriceWithCur(String showPriceWithCur) {
            this.showPriceWithCur = showPriceWithCur;
        }
    }

    /**
     * A group of commodities under one spuCode and title, with mainSkcTab as an extra label
     * string. commodities starts as an empty ArrayList and the getter returns that same list, so
     * adding to it changes this group.
     */
    public static class MixFlowProduct {
        /**
         * commodities : [{"exclusivePriceActivityName":"独家价活动名称","flashSale":true,"itemType":1,"marks":[1,3],"medias":[{"coverImage":"String  如果是视频，coverImage表始视频概面图 是图片则无','mediaId':'String  图片id','sort':'String排序值','src':'String资源地址','type':'String资源类型，image或者video,video有封面图字段','uniqueCode':'String页面单元唯一标识'}],"newProduct":false,"priceDetail":{"activities":[{"activityId":0,"type":1},{"activityId":0,"type":0},{"activityId":0,"type":4},{"activityId":0,"type":2}],"countDown":0,"discountRatio":"String  折扣率  80折就是20% 最多展示一位小数","exclusivePriceActivityName":"独家价活动名称","flashProgress":0,"flashProgressDesc":"描述","flashSale":true,"multiPrices":{"RO":{"basePrice":"String  原价，不展示货币符号","basePriceWithCur":"String  原价，带货币符号","showPrice":"String  现价，不展示货币符号","showPriceWithCur":"String  现价，带货币符号"},"US":{"basePrice":"String  原价，不展示货币符号","basePriceWithCur":"String  原价，带货币符号","showPrice":"String  现价，不展示货币符号","showPriceWithCur":"String  现价，带货币符号"}},"priceType":2,"skcDiscountPrice":"80.01","skcDiscountPriceStr":"$80.01","skcRetailPrice":"90","skcRetailPriceStr":"$90","tagType":1},"recommendedSkuCode":"推荐的skuCode","seo":{"seoDescription":"","seoTitle":""},"skcCode":"keyId","skcDiscountPrice":"totalPrice total","skcPrice":"totalPrice now","skcRetailPrice":"String skc标签零售价","skus":[{"recommend":false,"skuCode":"SkuCode1"},{"recommend":true,"skuCode":"SkuCode2"}],"tags":["标签1","标签2"],"title":"SKC商品name"}]
         * mainSkcTab : String skc一级tab页名称
         * spuCode : String
         * title : spu标题
         */

        private String mainSkcTab;
        private String spuCode;
        private String title;
        private ArrayList<Commodities> commodities = new ArrayList<>();

        public ArrayList<Commodities> getCommodities() {
            return commodities;
        }

        public String getMainSkcTab() {
            return mainSkcTab;
        }

        public String getSpuCode() {
            return spuCode;
        }

        public String getTitle() {
            return title;
        }

        public void setCommodities(ArrayList<Commodities> commodities) {
            this.commodities = commodities;
        }

        public void setMainSkcTab(String mainSkcTab) {
            this.mainSkcTab = mainSkcTab;
        }

        public void setSpuCode(String spuCode) {
            this.spuCode = spuCode;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

    /**
     * Holds only mixType, a String. The sample comment lists the values it can take, and nothing
     * here checks it against them.
     */
    public static class MixMatchInfo {
        /**
         * mixType : String 当前搭配模式 MIX-age单品搭配 MATCH-age全身搭配 MIX-scenario场景单品搭配 MATCH-scenario场景全身搭配
         */
        private String mixType;

        public String getMixType() {
            return mixType;
        }

        public void setMixType(String mixType) {
            this.mixType = mixType;
        }
    }
}
