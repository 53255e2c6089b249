/*
 * Models a checkout cart as a tree of plain data holders: the outer cart record points to nested
 * static classes for switches, pre-sale figures, coupons, points, gift card use, local delivery,
 * header totals, order activities, products, errors, payment, address and delivery modes. No
 * method computes, checks or converts anything; each getter returns its field and each setter
 * overwrites it, so unset references stay null and unset primitives stay 0 or false. Money and
 * most flags are kept as Strings, leaving all parsing and arithmetic to callers. Only PaymentBean
 * and AddressBean can be written to an Android Parcel, each in one fixed field order.
 */
package com.dravetra.dravetra.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

/**
 * The outer record does not implement Parcelable, so it cannot be put into a Parcel whole; only
 * its payment and address parts can. Collections it holds are passed by reference both ways:
 * setProducts stores the caller's list and getProducts hands back that same list, so an edit made
 * through either reference is seen by the other holder.
 */
public class CartInfoBean {

    /**
     * Kept exactly as set; nothing in this class requires it to be non-null or non-empty, so
     * callers that need an identifier must check it themselves.
     */
    private String cart2Id;
    private String couponChange;
    private String cartType;
    /**
     * Like every amount String in this record, payAmount is never parsed here. A value of "12.50"
     * stays the text "12.50"; a caller that needs the number 12.5 must parse it, and must also
     * decide what null or an empty string means, because both are possible and nothing here
     * rejects them.
     */
    private String payAmount;
    private String email;
    private LocalProductBean localProduct;
    private CartHeaderBean cartHeader;
    /**
     * taxAmount, totalTaxAmount and freightTaxAmount are separate Strings; no method here adds
     * them or checks that one equals the sum of the others, so each is only as consistent as the
     * values set into it.
     */
    private String taxAmount;
    private String totalAmountTaxInc;
    /**
     * totalAmount and totalAmountTaxInc are held independently; nothing derives one from the other
     * plus taxAmount, so changing one through its setter leaves the other as it was.
     */
    private String totalAmount;
    private String activityAmount;
    /**
     * activities, products and errors start as null, not as empty lists, and stay null until their
     * setters run with a list; iterating any of them without a null check throws
     * NullPointerException for a cart where that field was never set.
     */
    private List<OrderActivityBean> activities;
    private List<ProductBean> products;
    private List<ErrorsBean> errors;
    private String totalTaxAmount;
    //运费券抵扣金额
    private String freightCouponAmount;
    /**
     * A flag held as a String, not a boolean, so its states are whatever strings it is given; a
     * check written as "1".equals(getZeroOrderFlag()) is null-safe because the literal is the
     * receiver, while getZeroOrderFlag().equals("1") throws on null.
     */
    private String zeroOrderFlag;
    private GiftCardUseInfoBean giftCardUseInfo;
    private PointsActivityBean pointsActivity;
    //购物车运费免税 信息
    private String freightTaxAmount;
    //订单商品+运费金额.含税
    private String freightTaxInc;
    /**
     * The samples elsewhere in this file key such maps by currency code, each entry repeating that
     * code inside its value. The same Map<String, MultiPricesBean> shape recurs in
     * PreSaleInfoBean, PointsActivityBean, GiftCardUseInfoBean, CartHeaderBean, OrderActivityBean,
     * ProductBean and ModeListBean, so one lookup helper can serve all of them; a key that is
     * absent makes get return null.
     */
    private Map<String, MultiPricesBean> multiPrices;
    /**
     * Held by reference as given; this class never reads from it.
     */
    private BizConfigBean cart2BizConfig;
    private CouponGiftBean couponGift;
    /**
     * address and payment are the only fields of this record whose types implement Parcelable, so
     * they can be placed in a Bundle or Parcel on their own without the rest of the cart.
     */
    private AddressBean address;
    private PaymentBean payment;
    private String freightAmount;
    private String couponAmount;
    /**
     * Null until set; each entry pairs an int type with a prompt text.
     */
    private List<FailedRulesBean> failedRules;
    /**
     * Its element type is nested in WithBuyRespBean rather than here, so this list holds objects
     * of that other response type directly; a change to that nested class changes what this field
     * accepts.
     */
    private List<WithBuyRespBean.SkusBean> buyWithProds;
    private CouponInfoBean couponInfo;
    /**
     * Held as given; nothing here ties it to the keys of multiPrices, so a cart whose currencyCode
     * has no matching key yields null from a map lookup with it.
     */
    private String currencyCode;
    private String shippingAddrFlag;
    private String originalCode;
    /**
     * Null for a cart never given pre-sale data; getPreSaleInfo does not create an empty bean, so
     * callers check for null first.
     */
    private PreSaleInfoBean preSaleInfo;

    /**
     * Null until setSwitchConfig runs; reading any switch through getSwitchConfig() needs a null
     * check on the returned bean first.
     */
    private SwitchConfigBean switchConfig;

    public SwitchConfigBean getSwitchConfig() {
        return switchConfig;
    }

    public void setSwitchConfig(SwitchConfigBean switchConfig) {
        this.switchConfig = switchConfig;
    }

    public PreSaleInfoBean getPreSaleInfo() {
        return preSaleInfo;
    }

    public void setPreSaleInfo(PreSaleInfoBean preSaleInfo) {
        this.preSaleInfo = preSaleInfo;
    }

    public String getOriginalCode() {
        return originalCode;
    }

    public void setOriginalCode(String originalCode) {
        this.originalCode = originalCode;
    }

    public String getShippingAddrFlag() {
        return shippingAddrFlag;
    }

    public void setShippingAddrFlag(String shippingAddrFlag) {
        this.shippingAddrFlag = shippingAddrFlag;
    }


    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public CouponInfoBean getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(CouponInfoBean couponInfo) {
        this.couponInfo = couponInfo;
    }

    public List<WithBuyRespBean.SkusBean> getBuyWithProds() {
        return buyWithProds;
    }

    public void setBuyWithProds(List<WithBuyRespBean.SkusBean> buyWithProds) {
        this.buyWithProds = buyWithProds;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(String freightAmount) {
        this.freightAmount = freightAmount;
    }

    public PaymentBean getPayment() {
        return payment;
    }

    public void setPayment(PaymentBean payment) {
        this.payment = payment;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public CouponGiftBean getCouponGift() {
        return couponGift;
    }

    public void setCouponGift(CouponGiftBean couponGift) {
        this.couponGift = couponGift;
    }

    public BizConfigBean getCart2BizConfig() {
        return cart2BizConfig;
    }

    public void setCart2BizConfig(BizConfigBean cart2BizConfig) {
        this.cart2BizConfig = cart2BizConfig;
    }

    public String getCart2Id() {
        return cart2Id;
    }

    public void setCart2Id(String cart2Id) {
        this.cart2Id = cart2Id;
    }

    public String getCouponChange() {
        return couponChange;
    }

    public void setCouponChange(String couponChange) {
        this.couponChange = couponChange;
    }

    public String getCartType() {
        return cartType;
    }

    public void setCartType(String cartType) {
        this.cartType = cartType;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public LocalProductBean getLocalProduct() {
        return localProduct;
    }

    public void setLocalProduct(LocalProductBean localProduct) {
        this.localProduct = localProduct;
    }

    public CartHeaderBean getCartHeader() {
        return cartHeader;
    }

    public void setCartHeader(CartHeaderBean cartHeader) {
        this.cartHeader = cartHeader;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getTotalAmountTaxInc() {
        return totalAmountTaxInc;
    }

    public void setTotalAmountTaxInc(String totalAmountTaxInc) {
        this.totalAmountTaxInc = totalAmountTaxInc;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getActivityAmount() {
        return activityAmount;
    }

    public void setActivityAmount(String activityAmount) {
        this.activityAmount = activityAmount;
    }

    public List<OrderActivityBean> getActivities() {
        return activities;
    }

    public void setActivities(List<OrderActivityBean> activities) {
        this.activities = activities;
    }

    /**
     * Returns the stored list, not a copy; removing an item from the returned list removes it from
     * this cart as well.
     */
    public List<ProductBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductBean> products) {
        this.products = products;
    }

    public List<ErrorsBean> getErrors() {
        return errors;
    }

    public void setErrors(List<ErrorsBean> errors) {
        this.errors = errors;
    }

    public String getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public void setTotalTaxAmount(String totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }

    public String getFreightCouponAmount() {
        return freightCouponAmount;
    }

    public void setFreightCouponAmount(String freightCouponAmount) {
        this.freightCouponAmount = freightCouponAmount;
    }

    public String getZeroOrderFlag() {
        return zeroOrderFlag;
    }

    public void setZeroOrderFlag(String zeroOrderFlag) {
        this.zeroOrderFlag = zeroOrderFlag;
    }

    public GiftCardUseInfoBean getGiftCardUseInfo() {
        return giftCardUseInfo;
    }

    public void setGiftCardUseInfo(GiftCardUseInfoBean giftCardUseInfo) {
        this.giftCardUseInfo = giftCardUseInfo;
    }

    public PointsActivityBean getPointsActivity() {
        return pointsActivity;
    }

    public void setPointsActivity(PointsActivityBean pointsActivity) {
        this.pointsActivity = pointsActivity;
    }

    public String getFreightTaxAmount() {
        return freightTaxAmount;
    }

    public void setFreightTaxAmount(String freightTaxAmount) {
        this.freightTaxAmount = freightTaxAmount;
    }

    public String getFreightTaxInc() {
        return freightTaxInc;
    }

    public void setFreightTaxInc(String freightTaxInc) {
        this.freightTaxInc = freightTaxInc;
    }

    public Map<String, MultiPricesBean> getMultiPrices() {
        return multiPrices;
    }

    /**
     * Stores the caller's map without copying, so later puts on that map show up through
     * getMultiPrices.
     */
    public void setMultiPrices(Map<String, MultiPricesBean> multiPrices) {
        this.multiPrices = multiPrices;
    }

    public List<FailedRulesBean> getFailedRules() {
        return failedRules;
    }

    public void setFailedRules(List<FailedRulesBean> failedRules) {
        this.failedRules = failedRules;
    }

    /**
     * Every switch here is a String, and nothing restricts its value to the ones the inline notes
     * list; a check such as "1".equals(getBuyWithShow()) is false for null, for "0" and for any
     * other text alike, so callers needing a default for unknown values pick it themselves.
     */
    public static class SwitchConfigBean {
        private String orderPointsShow;//积分展示开关（0：关，1：开）
        /**
         * A ratio kept as text; no division, rounding or unit conversion happens here, so a caller
         * parsing it chooses the numeric type and handles a null or empty value.
         */
        private String pointsRedemption;//积分兑换比例
        private String pointsActivityFlag;//积分活动状态（0：暂停，1：上线）
        private String localDeliveryCheck;//同城配送校验开关（0：关，1：开）
        private String commonDeliveryCheck;//普通配送校验开关（0：关，1：开）
        private String transportShow;//运输标识
        private String useCardShow;
        private String bulletinMode;//订单快递模块展示失败公告模式，0:列表最上方,1:介绍模块上方（原肆流程）
        private String retentionFlag;//订单留存开关
        private String buyWithShow;//结算页推荐商品开关（0：关，1：开）
        private String supportSplit;
        private String splitMode;//结算页拆单UI展示模式，0, 1, 2
        private String splitErrorPopup;//是否在结算页拆单标志商品校验失败时，自动弹窗。0, 1


        public String getOrderPointsShow() {
            return orderPointsShow;
        }

        public void setOrderPointsShow(String orderPointsShow) {
            this.orderPointsShow = orderPointsShow;
        }

        public String getPointsRedemption() {
            return pointsRedemption;
        }

        public void setPointsRedemption(String pointsRedemption) {
            this.pointsRedemption = pointsRedemption;
        }

        public String getPointsActivityFlag() {
            return pointsActivityFlag;
        }

        public void setPointsActivityFlag(String pointsActivityFlag) {
            this.pointsActivityFlag = pointsActivityFlag;
        }

        public String getLocalDeliveryCheck() {
            return localDeliveryCheck;
        }

        public void setLocalDeliveryCheck(String localDeliveryCheck) {
            this.localDeliveryCheck = localDeliveryCheck;
        }

        public String getCommonDeliveryCheck() {
            return commonDeliveryCheck;
        }

        public void setCommonDeliveryCheck(String commonDeliveryCheck) {
            this.commonDeliveryCheck = commonDeliveryCheck;
        }

        public String getTransportShow() {
            return transportShow;
        }

        public void setTransportShow(String transportShow) {
            this.transportShow = transportShow;
        }

        public String getUseCardShow() {
            return useCardShow;
        }

        public void setUseCardShow(String useCardShow) {
            this.useCardShow = useCardShow;
        }

        public String getBulletinMode() {
            return bulletinMode;
        }

        public void setBulletinMode(String bulletinMode) {
            this.bulletinMode = bulletinMode;
        }

        public String getRetentionFlag() {
            return retentionFlag;
        }

        public void setRetentionFlag(String retentionFlag) {
            this.retentionFlag = retentionFlag;
        }

        public String getBuyWithShow() {
            return buyWithShow;
        }

        public void setBuyWithShow(String buyWithShow) {
            this.buyWithShow = buyWithShow;
        }

        public String getSupportSplit() {
            return supportSplit;
        }

        public void setSupportSplit(String supportSplit) {
            this.supportSplit = supportSplit;
        }

        public String getSplitMode() {
            return splitMode;
        }

        public void setSplitMode(String splitMode) {
            this.splitMode = splitMode;
        }

        public String getSplitErrorPopup() {
            return splitErrorPopup;
        }

        public void setSplitErrorPopup(String splitErrorPopup) {
            this.splitErrorPopup = splitErrorPopup;
        }
    }

    /**
     * Pre-sale figures as Strings plus their own multiPrices map. Nothing here relates them, so no
     * code in this class checks that a deposit and a final payment add up to any total, or
     * compares the start time with the clock. The time is text, so a caller can compare it only
     * after parsing it.
     */
    public static class PreSaleInfoBean {
        //尾款时间
        private String finalPaymentStartTime;
        private String depositAmount;
        private String expansionAmount;
        private String productFinalPayAmount;
        private String totalFinalPayAmount;
        private Map<String, MultiPricesBean> multiPrices;

        public String getFinalPaymentStartTime() {
            return finalPaymentStartTime;
        }

        public void setFinalPaymentStartTime(String finalPaymentStartTime) {
            this.finalPaymentStartTime = finalPaymentStartTime;
        }

        public String getDepositAmount() {
            return depositAmount;
        }

        public void setDepositAmount(String depositAmount) {
            this.depositAmount = depositAmount;
        }

        public String getExpansionAmount() {
            return expansionAmount;
        }

        public void setExpansionAmount(String expansionAmount) {
            this.expansionAmount = expansionAmount;
        }

        public String getProductFinalPayAmount() {
            return productFinalPayAmount;
        }

        public void setProductFinalPayAmount(String productFinalPayAmount) {
            this.productFinalPayAmount = productFinalPayAmount;
        }

        public String getTotalFinalPayAmount() {
            return totalFinalPayAmount;
        }

        public void setTotalFinalPayAmount(String totalFinalPayAmount) {
            this.totalFinalPayAmount = totalFinalPayAmount;
        }

        public Map<String, MultiPricesBean> getMultiPrices() {
            return multiPrices;
        }

        public void setMultiPrices(Map<String, MultiPricesBean> multiPrices) {
            this.multiPrices = multiPrices;
        }
    }

    /**
     * type is a primitive int, so a rule whose type was never set reads as 0 and cannot be told
     * apart from one explicitly set to 0; the sample value is 1.
     */
    public static class FailedRulesBean {
        /**
         * type : 1
         * prompt : Get a new pair for just $18
         */

        private int type;
        private String prompt;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPrompt() {
            return prompt;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }
    }

    /**
     * supportCode and usedCodeShow are String flags (sample "1"), while coupons stays null until
     * set, so a caller must tell a null list from an empty one.
     */
    public static class CouponInfoBean {
        /**
         * supportCode : 1
         * usedCodeShow : 1
         * coupons : [{"id":"45","code":"happy","discountType":"01"},{"id":"35449","code":"SHEH00007","discountType":"01"},{"id":"35448","code":"SHEI00007","discountType":"00"},{"id":"35447","code":"SHEI00008","discountType":"00"}]
         */

        private String supportCode;
        private String usedCodeShow;
        private List<CouponsBean> coupons;

        public String getSupportCode() {
            return supportCode;
        }

        public void setSupportCode(String supportCode) {
            this.supportCode = supportCode;
        }

        public String getUsedCodeShow() {
            return usedCodeShow;
        }

        public void setUsedCodeShow(String usedCodeShow) {
            this.usedCodeShow = usedCodeShow;
        }

        public List<CouponsBean> getCoupons() {
            return coupons;
        }

        public void setCoupons(List<CouponsBean> coupons) {
            this.coupons = coupons;
        }
    }

    /**
     * discountType is text whose sample values "00" and "01" carry a leading zero;
     * Integer.parseInt would turn them into 0 and 1 and lose that form, while comparing the String
     * directly keeps the values exactly as given.
     */
    public static class CouponsBean {
        /**
         * id : 45
         * code : happy
         * discountType : 01
         */

        private String id;
        private String code;
        private String discountType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDiscountType() {
            return discountType;
        }

        public void setDiscountType(String discountType) {
            this.discountType = discountType;
        }
    }

    /**
     * Display texts and an image address for a coupon gift, all Strings; nothing here loads,
     * escapes or validates them, so each reaches its caller as whatever text was set.
     */
    public static class CouponGiftBean {

        private String giftImgUrl;
        private String giftLabel;
        private String giftTips;
        private String soldOutTip;
        private String giftChangeAlert;

        public String getGiftImgUrl() {
            return giftImgUrl;
        }

        public void setGiftImgUrl(String giftImgUrl) {
            this.giftImgUrl = giftImgUrl;
        }

        public String getGiftLabel() {
            return giftLabel;
        }

        public void setGiftLabel(String giftLabel) {
            this.giftLabel = giftLabel;
        }

        public String getGiftTips() {
            return giftTips;
        }

        public void setGiftTips(String giftTips) {
            this.giftTips = giftTips;
        }

        public String getSoldOutTip() {
            return soldOutTip;
        }

        public void setSoldOutTip(String soldOutTip) {
            this.soldOutTip = soldOutTip;
        }

        public String getGiftChangeAlert() {
            return giftChangeAlert;
        }

        public void setGiftChangeAlert(String giftChangeAlert) {
            this.giftChangeAlert = giftChangeAlert;
        }
    }

    /**
     * The sample keeps pointsNum as "100" and pointsAmount as an empty string, so a caller parsing
     * these must handle "" as well as null; Integer.parseInt("") throws NumberFormatException.
     */
    public static class PointsActivityBean {
        /**
         * pointsNum : 100
         * status : 1
         * pointsDesc : Total Points:
         * unLoginPointsDesc : Register today and get 100 points，Points can be used to create multiple coupon codes, ready to buy!
         * activityDesc : Points option 03Just $2 gets 10 pointsPoints option 02Just $5 gets 60 pointsPoints option 01Just $10 gets 140 points
         * pointsAmount :
         * multiPrices : {"EUR":{"amount":"52","currency":"EUR"},"USD":{"amount":"60","currency":"USD"},"GBP":{"amount":"47","currency":"GBP"},"SGD":{"amount":"82","currency":"SGD"},"MYR":{"amount":"255","currency":"MYR"},"AUD":{"amount":"84","currency":"AUD"}}
         */

        private String pointsNum;
        /**
         * status is a String flag (sample "1"); nothing here maps it to any state or checks it
         * before other fields are read.
         */
        private String status;
        private String pointsDesc;
        private String unLoginPointsDesc;
        private String activityDesc;
        private String pointsAmount;
        private Map<String, MultiPricesBean> multiPrices;

        public String getPointsNum() {
            return pointsNum;
        }

        public void setPointsNum(String pointsNum) {
            this.pointsNum = pointsNum;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPointsDesc() {
            return pointsDesc;
        }

        public void setPointsDesc(String pointsDesc) {
            this.pointsDesc = pointsDesc;
        }

        public String getUnLoginPointsDesc() {
            return unLoginPointsDesc;
        }

        public void setUnLoginPointsDesc(String unLoginPointsDesc) {
            this.unLoginPointsDesc = unLoginPointsDesc;
        }

        public String getActivityDesc() {
            return activityDesc;
        }

        public void setActivityDesc(String activityDesc) {
            this.activityDesc = activityDesc;
        }

        public String getPointsAmount() {
            return pointsAmount;
        }

        public void setPointsAmount(String pointsAmount) {
            this.pointsAmount = pointsAmount;
        }

        public Map<String, MultiPricesBean> getMultiPrices() {
            return multiPrices;
        }

        public void setMultiPrices(Map<String, MultiPricesBean> multiPrices) {
            this.multiPrices = multiPrices;
        }

    }

    /**
     * A card number, its balance as text and a multiPrices map; balance is not parsed here or
     * checked against any amount in the cart.
     */
    public static class GiftCardUseInfoBean {
        private String cardNo;
        private String balance;
        private Map<String, MultiPricesBean> multiPrices;

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public Map<String, MultiPricesBean> getMultiPrices() {
            return multiPrices;
        }

        public void setMultiPrices(Map<String, MultiPricesBean> multiPrices) {
            this.multiPrices = multiPrices;
        }

    }

    /**
     * localProducts uses ProductBean, the same element type as the cart's products list, and
     * modeList uses ModeListBean, the same element type as AddressBean's modeList, so code reading
     * either kind of list can be shared. The sample shows both lists empty and shippingTimeCopy as
     * an empty string rather than null.
     */
    public static class LocalProductBean {
        /**
         * localProducts : []
         * modeList : []
         * shippingTimeCopy :
         */

        private String shippingTimeCopy;
        private List<ProductBean> localProducts;
        private List<ModeListBean> modeList;

        public String getShippingTimeCopy() {
            return shippingTimeCopy;
        }

        public void setShippingTimeCopy(String shippingTimeCopy) {
            this.shippingTimeCopy = shippingTimeCopy;
        }

        public List<ProductBean> getLocalProducts() {
            return localProducts;
        }

        public void setLocalProducts(List<ProductBean> localProducts) {
            this.localProducts = localProducts;
        }

        public List<ModeListBean> getModeList() {
            return modeList;
        }

        public void setModeList(List<ModeListBean> modeList) {
            this.modeList = modeList;
        }

    }

    /**
     * The sample leaves most amounts empty and keeps pointsUsed and currentSplit as "0", so a
     * caller must not assume that any header value parses as a number.
     */
    public static class CartHeaderBean {
        /**
         * pointsUsed : 0
         * pointsAmount :
         * pointsNum :
         * currentSplit : 0
         * savings : /
         * cardUsedAmount :
         * totalRetailPrice :
         * multiPrices : {"EUR":{"amount":"","currency":"EUR"},"USD":{"amount":"","currency":"USD"},"GBP":{"amount":"","currency":"GBP"},"SGD":{"amount":"","currency":"SGD"},"MYR":{"amount":"","currency":"MYR"},"AUD":{"amount":"","currency":"AUD"}}
         */


        private String pointsUsed;
        private String pointsAmount;
        private String pointsNum;
        private String currentSplit;
        /**
         * The sample value is a slash, not a number; new BigDecimal("/") and
         * Double.parseDouble("/") both throw NumberFormatException, so code that keeps savings as
         * display text does not hit that.
         */
        private String savings;
        private String cardUsedAmount;
        private String totalRetailPrice;
        private Map<String, MultiPricesBean> multiPrices;

        public String getPointsUsed() {
            return pointsUsed;
        }

        public void setPointsUsed(String pointsUsed) {
            this.pointsUsed = pointsUsed;
        }

        public String getPointsAmount() {
            return pointsAmount;
        }

        public void setPointsAmount(String pointsAmount) {
            this.pointsAmount = pointsAmount;
        }

        public String getPointsNum() {
            return pointsNum;
        }

        public void setPointsNum(String pointsNum) {
            this.pointsNum = pointsNum;
        }

        public String getCurrentSplit() {
            return currentSplit;
        }

        public void setCurrentSplit(String currentSplit) {
            this.currentSplit = currentSplit;
        }

        public String getSavings() {
            return savings;
        }

        public void setSavings(String savings) {
            this.savings = savings;
        }

        public String getCardUsedAmount() {
            return cardUsedAmount;
        }

        public void setCardUsedAmount(String cardUsedAmount) {
            this.cardUsedAmount = cardUsedAmount;
        }

        public String getTotalRetailPrice() {
            return totalRetailPrice;
        }

        public void setTotalRetailPrice(String totalRetailPrice) {
            this.totalRetailPrice = totalRetailPrice;
        }

        public Map<String, MultiPricesBean> getMultiPrices() {
            return multiPrices;
        }

        public void setMultiPrices(Map<String, MultiPricesBean> multiPrices) {
            this.multiPrices = multiPrices;
        }

    }

    /**
     * activityId, discountType and collectionId are primitive ints here, so unset ones read as 0,
     * whereas ActivityBean keeps collectionId as a nullable Integer and ProductBean keeps
     * activityId as a String; joining these three types by id needs a conversion by the caller.
     */
    public static class OrderActivityBean {

        private String activityName;
        private int activityId;
        private Map<String, MultiPricesBean> multiPrices;
        /**
         * Null until set; each element carries its own skuCode, quantity and totalDiscountAmount.
         */
        private List<OrderLineDetail> orderLineDetails;
        private String isSatisfied;
        private int discountType;
        private int collectionId;

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public List<OrderLineDetail> getOrderLineDetails() {
            return orderLineDetails;
        }

        public void setOrderLineDetails(List<OrderLineDetail> orderLineDetails) {
            this.orderLineDetails = orderLineDetails;
        }

        public String getIsSatisfied() {
            return isSatisfied;
        }

        public void setIsSatisfied(String isSatisfied) {
            this.isSatisfied = isSatisfied;
        }

        public int getDiscountType() {
            return discountType;
        }

        public void setDiscountType(int discountType) {
            this.discountType = discountType;
        }

        public int getCollectionId() {
            return collectionId;
        }

        public void setCollectionId(int collectionId) {
            this.collectionId = collectionId;
        }

        public Map<String, MultiPricesBean> getMultiPrices() {
            return multiPrices;
        }

        public void setMultiPrices(Map<String, MultiPricesBean> multiPrices) {
            this.multiPrices = multiPrices;
        }

    }

    /**
     * Unlike the Strings elsewhere, totalDiscountAmount is a double, so a value such as 0.1 is
     * kept as the nearest binary fraction; adding 0.1 three times gives 0.30000000000000004, so
     * totals built from these need rounding before display.
     */
    public static class OrderLineDetail {
        /**
         * totalDiscountAmount : 10
         * itemNo : E2215
         * skuCode : E220619BD36T
         * quantity : 1
         * title : Little Black Dress
         * prodType : 0
         * showActivityDesc :
         */

        private double totalDiscountAmount;
        private String itemNo;
        private String skuCode;
        /**
         * quantity and prodType are primitive ints, defaulting to 0 when never set; the sample
         * shows quantity 1 and prodType 0, so 0 is a value in use and not only an unset marker.
         */
        private int quantity;
        private String title;
        private int prodType;
        private String showActivityDesc;

        public double getTotalDiscountAmount() {
            return totalDiscountAmount;
        }

        public void setTotalDiscountAmount(double totalDiscountAmount) {
            this.totalDiscountAmount = totalDiscountAmount;
        }

        public String getItemNo() {
            return itemNo;
        }

        public void setItemNo(String itemNo) {
            this.itemNo = itemNo;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getProdType() {
            return prodType;
        }

        public void setProdType(int prodType) {
            this.prodType = prodType;
        }

        public String getShowActivityDesc() {
            return showActivityDesc;
        }

        public void setShowActivityDesc(String showActivityDesc) {
            this.showActivityDesc = showActivityDesc;
        }
    }

    /**
     * The widest bean here: codes, descriptive text, prices as Strings, int itemPattern and
     * prodType, a countdown as long with a separate boolean, labels, activities and parent info.
     * activityId is a String here while ActivityBean and OrderActivityBean use int, so matching a
     * product to its activity means converting one side, for example
     * String.valueOf(activity.getActivityId()).equals(product.getActivityId()).
     */
    public static class ProductBean {

        private String skuCode;
        private String variantId;
        private String title;
        private String skuNum;
        private String skcCode;
        private String itemNo;
        private String categoryName;
        private String categoryId;
        private String weight;
        private String weightUnit;
        private String color;
        private String size;
        /**
         * Primitive int, so an unset pattern reads as 0.
         */
        private int itemPattern;
        private String sellPrice;
        private String inventoryWarning;
        private String imageSrc;
        private String addTime;
        private String localSaleFlag;
        private String localSaleLatestTime;
        private String localSize;
        private int prodType;
        private String refundable;
        private String refundableText;
        private String preArrivalTimeText;
        private String arrivalPrice;
        private String status;
        private Map<String, MultiPricesBean> multiPrices;
        /**
         * Held by reference as given; nothing in this class reads from it.
         */
        private CommodityParentInfoBean parentInfo;
        private List<ActivityBean> activities;
        /**
         * false until set and never derived from countDown; setting countDown to a positive number
         * leaves this flag unchanged, so callers that rely on both set both.
         */
        private boolean showCountDown;
        private String discountPrice;
        private String sellable;
        /**
         * A long with no unit fixed by this class; ActivityBean has its own countdown long, and
         * nothing keeps the two in step.
         */
        private long countDown;
        private String activityId;
        private String currency;
        /**
         * Null until set; the list order is kept exactly as given.
         */
        private List<LabelBean> labels;
        /**
         * maxNum is text, so a caller limiting a quantity with it must parse it and handle null or
         * an empty string.
         */
        private String maxNum;
        private String sourceName;
        private String jumpPath;
        //预售UI
        private String totalSaleAmount;
        //价保活动标识字段
        private PriceProtectActivityBean priceProtectActivity;

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSkuNum() {
            return skuNum;
        }

        public void setSkuNum(String skuNum) {
            this.skuNum = skuNum;
        }

        public String getSkcCode() {
            return skcCode;
        }

        public void setSkcCode(String skcCode) {
            this.skcCode = skcCode;
        }

        public String getItemNo() {
            return itemNo;
        }

        public void setItemNo(String itemNo) {
            this.itemNo = itemNo;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getWeightUnit() {
            return weightUnit;
        }

        public void setWeightUnit(String weightUnit) {
            this.weightUnit = weightUnit;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public int getItemPattern() {
            return itemPattern;
        }

        public void setItemPattern(int itemPattern) {
            this.itemPattern = itemPattern;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
        }

        public String getInventoryWarning() {
            return inventoryWarning;
        }

        public void setInventoryWarning(String inventoryWarning) {
            this.inventoryWarning = inventoryWarning;
        }

        public String getImageSrc() {
            return imageSrc;
        }

        public void setImageSrc(String imageSrc) {
            this.imageSrc = imageSrc;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getLocalSaleFlag() {
            return localSaleFlag;
        }

        public void setLocalSaleFlag(String localSaleFlag) {
            this.localSaleFlag = localSaleFlag;
        }

        public String getLocalSaleLatestTime() {
            return localSaleLatestTime;
        }

        public void setLocalSaleLatestTime(String localSaleLatestTime) {
            this.localSaleLatestTime = localSaleLatestTime;
        }

        public String getLocalSize() {
            return localSize;
        }

        public void setLocalSize(String localSize) {
            this.localSize = localSize;
        }

        public int getProdType() {
            return prodType;
        }

        public void setProdType(int prodType) {
            this.prodType = prodType;
        }

        public String getRefundable() {
            return refundable;
        }

        public void setRefundable(String refundable) {
            this.refundable = refundable;
        }

        public String getRefundableText() {
            return refundableText;
        }

        public void setRefundableText(String refundableText) {
            this.refundableText = refundableText;
        }

        public String getPreArrivalTimeText() {
            return preArrivalTimeText;
        }

        public void setPreArrivalTimeText(String preArrivalTimeText) {
            this.preArrivalTimeText = preArrivalTimeText;
        }

        public String getArrivalPrice() {
            return arrivalPrice;
        }

        public void setArrivalPrice(String arrivalPrice) {
            this.arrivalPrice = arrivalPrice;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public CommodityParentInfoBean getParentInfo() {
            return parentInfo;
        }

        public void setParentInfo(CommodityParentInfoBean parentInfo) {
            this.parentInfo = parentInfo;
        }

        public String getVariantId() {
            return variantId;
        }

        public void setVariantId(String variantId) {
            this.variantId = variantId;
        }

        public Map<String, MultiPricesBean> getMultiPrices() {
            return multiPrices;
        }

        public void setMultiPrices(Map<String, MultiPricesBean> multiPrices) {
            this.multiPrices = multiPrices;
        }

        public List<ActivityBean> getActivities() {
            return activities;
        }

        public void setActivities(List<ActivityBean> activities) {
            this.activities = activities;
        }

        public boolean isShowCountDown() {
            return showCountDown;
        }

        public void setShowCountDown(boolean showCountDown) {
            this.showCountDown = showCountDown;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public long getCountDown() {
            return countDown;
        }

        public void setCountDown(long countDown) {
            this.countDown = countDown;
        }

        public String getSellable() {
            return sellable;
        }

        public void setSellable(String sellable) {
            this.sellable = sellable;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public List<LabelBean> getLabels() {
            return labels;
        }

        public void setLabels(List<LabelBean> labels) {
            this.labels = labels;
        }

        public String getMaxNum() {
            return maxNum;
        }

        public void setMaxNum(String maxNum) {
            this.maxNum = maxNum;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public String getJumpPath() {
            return jumpPath;
        }

        public void setJumpPath(String jumpPath) {
            this.jumpPath = jumpPath;
        }

        public String getTotalSaleAmount() {
            return totalSaleAmount;
        }

        public void setTotalSaleAmount(String totalSaleAmount) {
            this.totalSaleAmount = totalSaleAmount;
        }

        public PriceProtectActivityBean getPriceProtectActivity() {
            return priceProtectActivity;
        }

        public void setPriceProtectActivity(PriceProtectActivityBean priceProtectActivity) {
            this.priceProtectActivity = priceProtectActivity;
        }
    }

    /**
     * Start and end times are Strings and are never compared with the clock here; isAttend
     * defaults to false. The boolean's accessors are isAttend() and setAttend(), so the setter
     * name drops the is prefix that the field keeps.
     */
    public static class PriceProtectActivityBean {
        private String bgTime;
        private String edTime;
        private boolean isAttend;

        public String getBgTime() {
            return bgTime;
        }

        public void setBgTime(String bgTime) {
            this.bgTime = bgTime;
        }

        public String getEdTime() {
            return edTime;
        }

        public void setEdTime(String edTime) {
            this.edTime = edTime;
        }

        public boolean isAttend() {
            return isAttend;
        }

        public void setAttend(boolean isAttend) {
            this.isAttend = isAttend;
        }
    }

    /**
     * One activity attached to a product. countdown is a long defaulting to 0, flashSalePrice is
     * text, and isSatisfied is a String flag as in OrderActivityBean.
     */
    public static class ActivityBean {
        private int activityId;
        private String activityName;
        /**
         * Integer rather than int, so it can be null; assigning getCollectionId() to an int
         * unboxes it and throws NullPointerException when nothing was set.
         */
        private Integer collectionId;
        private long countdown;
        private int discountType;
        private String flashSalePrice;
        private String isSatisfied;

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public Integer getCollectionId() {
            return collectionId;
        }

        public void setCollectionId(Integer collectionId) {
            this.collectionId = collectionId;
        }

        public long getCountdown() {
            return countdown;
        }

        public void setCountdown(long countdown) {
            this.countdown = countdown;
        }

        public int getDiscountType() {
            return discountType;
        }

        public void setDiscountType(int discountType) {
            this.discountType = discountType;
        }

        public String getFlashSalePrice() {
            return flashSalePrice;
        }

        public void setFlashSalePrice(String flashSalePrice) {
            this.flashSalePrice = flashSalePrice;
        }

        public String getIsSatisfied() {
            return isSatisfied;
        }

        public void setIsSatisfied(String isSatisfied) {
            this.isSatisfied = isSatisfied;
        }
    }

    /**
     * Colors are Strings and are not parsed here, so a malformed color text reaches whatever code
     * parses it later; labelType is an int defaulting to 0.
     */
    public static class LabelBean {
        private String bgColor;
        private int labelType;
        private String text;
        private String textColor;

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public int getLabelType() {
            return labelType;
        }

        public void setLabelType(int labelType) {
            this.labelType = labelType;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTextColor() {
            return textColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }
    }

    /**
     * Prices and the error code are Strings: the sample newPrice "3.00" keeps its trailing zeros,
     * so "3.00".equals("3") is false even though both parse to the same amount, and comparing
     * errorCode as text keeps any leading zero a numeric parse would drop.
     */
    public static class ErrorsBean {
        /**
         * skuCode : XXJJ22002-1
         * skuName : Light Blue Straight Leg Mid Waisted Crop Denim Jeans
         * oldPrice : 2.81
         * errorCode : 17027
         * errorMsg : out of stock
         * newPrice : 3.00
         */

        private String skuCode;
        private String skuName;
        private String oldPrice;
        private String errorCode;
        private String errorMsg;
        private String newPrice;

        public String getSkuCode() {
            return skuCode;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public void setOldPrice(String oldPrice) {
            this.oldPrice = oldPrice;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public String getNewPrice() {
            return newPrice;
        }

        public void setNewPrice(String newPrice) {
            this.newPrice = newPrice;
        }
    }

    /**
     * Can be written to a Parcel. Its 27 String fields travel in one fixed order, while payList is
     * neither written nor read, so a PaymentBean rebuilt from a parcel has a null payList.
     */
    public static class PaymentBean implements Parcelable {

        private String address;
        private String address2;
        private String poBoxNo;
        private String poBoxCheck;

        private String identityNo;

        private String taxNum;


        private String aid;
        private String apartment;
        private String city;
        private String cityCode;
        private String cityId;
        private String company;
        private String country;
        private String countryCode;
        private String countryId;
        private String email;
        private String firstName;
        private String lastName;
        private String name;
        private String phone;
        private String phoneMobile;
        private String postcode;
        private String state;
        private String stateCode;
        private String stateId;
        private String taxId;

        private String phonePrefix;
        /**
         * Not part of the parcel layout; writeToParcel stops after phonePrefix.
         */
        private List<PayListBean> payList;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress2() {
            return address2;
        }

        public void setAddress2(String address2) {
            this.address2 = address2;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getCountryId() {
            return countryId;
        }

        public void setCountryId(String countryId) {
            this.countryId = countryId;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhoneMobile() {
            return phoneMobile;
        }

        public void setPhoneMobile(String phoneMobile) {
            this.phoneMobile = phoneMobile;
        }

        public String getPostcode() {
            return postcode;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getStateCode() {
            return stateCode;
        }

        public void setStateCode(String stateCode) {
            this.stateCode = stateCode;
        }

        public String getStateId() {
            return stateId;
        }

        public void setStateId(String stateId) {
            this.stateId = stateId;
        }

        public String getPhonePrefix() {
            return phonePrefix;
        }

        public void setPhonePrefix(String phonePrefix) {
            this.phonePrefix = phonePrefix;
        }


        public List<PayListBean> getPayList() {
            return payList;
        }

        public void setPayList(List<PayListBean> payList) {
            this.payList = payList;
        }

        public String getPoBoxNo() {
            return poBoxNo;
        }

        public void setPoBoxNo(String poBoxNo) {
            this.poBoxNo = poBoxNo;
        }

        public String getPoBoxCheck() {
            return poBoxCheck;
        }

        public void setPoBoxCheck(String poBoxCheck) {
            this.poBoxCheck = poBoxCheck;
        }

        public String getIdentityNo() {
            return identityNo;
        }

        public void setIdentityNo(String identityNo) {
            this.identityNo = identityNo;
        }

        public String getTaxNum() {
            return taxNum;
        }

        public void setTaxNum(String taxNum) {
            this.taxNum = taxNum;
        }

        public String getApartment() {
            return apartment;
        }

        public void setApartment(String apartment) {
            this.apartment = apartment;
        }

        public String getTaxId() {
            return taxId;
        }

        public void setTaxId(String taxId) {
            this.taxId = taxId;
        }

        /**
         * The only declared constructor, so PaymentBean has no no-argument constructor, unlike
         * AddressBean. It reads the 27 Strings in exactly the order writeToParcel writes them. A
         * Parcel stores no field names, so adding, removing or moving a read without the matching
         * write shifts every later value: swapping the poBoxNo and poBoxCheck reads here alone
         * would put the written poBoxCheck into poBoxNo and the reverse.
         */
        protected PaymentBean(Parcel in) {
            address = in.readString();
            address2 = in.readString();
            poBoxNo = in.readString();
            poBoxCheck = in.readString();
            identityNo = in.readString();
            taxNum = in.readString();
            aid = in.readString();
            apartment = in.readString();
            city = in.readString();
            cityCode = in.readString();
            cityId = in.readString();
            company = in.readString();
            country = in.readString();
            countryCode = in.readString();
            countryId = in.readString();
            email = in.readString();
            firstName = in.readString();
            lastName = in.readString();
            name = in.readString();
            phone = in.readString();
            phoneMobile = in.readString();
            postcode = in.readString();
            state = in.readString();
            stateCode = in.readString();
            stateId = in.readString();
            taxId = in.readString();
            // The last read, matching the last write; a field added to the parcel must go at the
            // same position on both sides.
            phonePrefix = in.readString();
        }

        /**
         * 0 declares no special contents such as file descriptors; the parcel carries only
         * Strings.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * flags is not used. Each field goes through Parcel.writeString, which accepts null, and
         * the constructor's readString returns that null again, so unset fields survive the round
         * trip as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(address);
            dest.writeString(address2);
            dest.writeString(poBoxNo);
            dest.writeString(poBoxCheck);
            dest.writeString(identityNo);
            dest.writeString(taxNum);
            dest.writeString(aid);
            dest.writeString(apartment);
            dest.writeString(city);
            dest.writeString(cityCode);
            dest.writeString(cityId);
            dest.writeString(company);
            dest.writeString(country);
            dest.writeString(countryCode);
            dest.writeString(countryId);
            dest.writeString(email);
            dest.writeString(firstName);
            dest.writeString(lastName);
            dest.writeString(name);
            dest.writeString(phone);
            dest.writeString(phoneMobile);
            dest.writeString(postcode);
            dest.writeString(state);
            dest.writeString(stateCode);
            dest.writeString(stateId);
            dest.writeString(taxId);
            dest.writeString(phonePrefix);
        }

        /**
         * Android finds a Parcelable's factory through a public static final field named CREATOR,
         * and reading a PaymentBean back from a Parcel fails without it. Creator resolves to
         * Parcelable.Creator because the class implements Parcelable.
         */
        public static final Creator<PaymentBean> CREATOR = new Creator<PaymentBean>() {
            @Override
            public PaymentBean createFromParcel(Parcel in) {
                // Delegates to the Parcel constructor, so the read order lives in one place.
                return new PaymentBean(in);
            }

            @Override
            public PaymentBean[] newArray(int size) {
                // Returns an array of size null slots, e.g. size 3 gives three nulls for the
                // caller to fill.
                return new PaymentBean[size];
            }
        };
    }

    /**
     * Every field of a payment option is a String except option; the sample stores totalPeriods
     * "1" and installmentItemAmount "0" as text. This class is not Parcelable, and PaymentBean's
     * parcel never writes payList, so no PayListBean travels through it.
     */
    public static class PayListBean {
        /**
         * checkFlag : 1
         * payType : 1
         * paymentChannel : PAYPAL_CAPTURE
         * payName : PayPal
         * installmentItemAmount : 0
         * supportInstalment : 0
         * totalPeriods : 1
         */

        private String checkFlag;
        private String payType;
        private String paymentChannel;
        private String payName;
        private String installmentItemAmount;
        private String supportInstalment;
        private String totalPeriods;
        private String icon;
        private String description;
        private String newDescription;
        private String learnMoreUrl;
        private String needAddr;
        /**
         * Null until set; holds the settings for this one option.
         */
        private OptionBean option;

        public String getCheckFlag() {
            return checkFlag;
        }

        public void setCheckFlag(String checkFlag) {
            this.checkFlag = checkFlag;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPaymentChannel() {
            return paymentChannel;
        }

        public void setPaymentChannel(String paymentChannel) {
            this.paymentChannel = paymentChannel;
        }

        public String getPayName() {
            return payName;
        }

        public void setPayName(String payName) {
            this.payName = payName;
        }

        public String getInstallmentItemAmount() {
            return installmentItemAmount;
        }

        public void setInstallmentItemAmount(String installmentItemAmount) {
            this.installmentItemAmount = installmentItemAmount;
        }

        public String getSupportInstalment() {
            return supportInstalment;
        }

        public void setSupportInstalment(String supportInstalment) {
            this.supportInstalment = supportInstalment;
        }

        public String getTotalPeriods() {
            return totalPeriods;
        }

        public void setTotalPeriods(String totalPeriods) {
            this.totalPeriods = totalPeriods;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getNewDescription() {
            return newDescription;
        }

        public void setNewDescription(String newDescription) {
            this.newDescription = newDescription;
        }

        public String getLearnMoreUrl() {
            return learnMoreUrl;
        }

        public void setLearnMoreUrl(String learnMoreUrl) {
            this.learnMoreUrl = learnMoreUrl;
        }

        public String getNeedAddr() {
            return needAddr;
        }

        public void setNeedAddr(String needAddr) {
            this.needAddr = needAddr;
        }

        public OptionBean getOption() {
            return option;
        }

        public void setOption(OptionBean option) {
            this.option = option;
        }
    }

    /**
     * Settings for a payment option; supportRawCardData is the only boolean and defaults to false,
     * the rest are Strings held exactly as set. Nothing in this class reads, encodes or transforms
     * any of them.
     */
    public static class OptionBean {

        private String checkoutUrl;
        private String merchantSiteId;
        private String dataClientId;
        private boolean supportRawCardData;
        private String env;
        private String bffFaceLogin;//是否开启面容登录
        private String encryptKey;
        private String publicKey;
        private String merchantId;
        private String bffNuveiLangCode;//语言返回

        public String getCheckoutUrl() {
            return checkoutUrl;
        }

        public void setCheckoutUrl(String checkoutUrl) {
            this.checkoutUrl = checkoutUrl;
        }

        public String getMerchantSiteId() {
            return merchantSiteId;
        }

        public void setMerchantSiteId(String merchantSiteId) {
            this.merchantSiteId = merchantSiteId;
        }

        public String getDataClientId() {
            return dataClientId;
        }

        public void setDataClientId(String dataClientId) {
            this.dataClientId = dataClientId;
        }

        public boolean isSupportRawCardData() {
            return supportRawCardData;
        }

        public void setSupportRawCardData(boolean supportRawCardData) {
            this.supportRawCardData = supportRawCardData;
        }

        public String getEnv() {
            return env;
        }

        public void setEnv(String env) {
            this.env = env;
        }

        public String getBffFaceLogin() {
            return bffFaceLogin;
        }

        public void setBffFaceLogin(String bffFaceLogin) {
            this.bffFaceLogin = bffFaceLogin;
        }

        public String getEncryptKey() {
            return encryptKey;
        }

        public void setEncryptKey(String encryptKey) {
            this.encryptKey = encryptKey;
        }

        public String getPublicKey() {
            return publicKey;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getBffNuveiLangCode() {
            return bffNuveiLangCode;
        }

        public void setBffNuveiLangCode(String bffNuveiLangCode) {
            this.bffNuveiLangCode = bffNuveiLangCode;
        }
    }

    /**
     * Delivery mode entry used by both LocalProductBean.modeList and AddressBean.modeList.
     * checkFlag is a String flag, shippingAmount is text with its own multiPrices map, and nothing
     * here checks that only one mode in a list has checkFlag set.
     */
    public static class ModeListBean {

        private String checkFlag;
        private String shippingType;
        private String shippingTypeDesc;
        private String deliveryTime;
        private String shippingTips;
        private String shippingPrescription;
        private String deliveryTimeType;
        private String shippingAmount;
        private String shippingActualType;
        private String modeType;
        private Map<String, MultiPricesBean> multiPrices;

        public String getCheckFlag() {
            return checkFlag;
        }

        public void setCheckFlag(String checkFlag) {
            this.checkFlag = checkFlag;
        }

        public String getShippingType() {
            return shippingType;
        }

        public void setShippingType(String shippingType) {
            this.shippingType = shippingType;
        }

        public String getShippingTypeDesc() {
            return shippingTypeDesc;
        }

        public void setShippingTypeDesc(String shippingTypeDesc) {
            this.shippingTypeDesc = shippingTypeDesc;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public String getShippingTips() {
            return shippingTips;
        }

        public void setShippingTips(String shippingTips) {
            this.shippingTips = shippingTips;
        }

        public String getShippingPrescription() {
            return shippingPrescription;
        }

        public void setShippingPrescription(String shippingPrescription) {
            this.shippingPrescription = shippingPrescription;
        }

        public String getDeliveryTimeType() {
            return deliveryTimeType;
        }

        public void setDeliveryTimeType(String deliveryTimeType) {
            this.deliveryTimeType = deliveryTimeType;
        }

        public String getShippingAmount() {
            return shippingAmount;
        }

        public void setShippingAmount(String shippingAmount) {
            this.shippingAmount = shippingAmount;
        }

        public String getShippingActualType() {
            return shippingActualType;
        }

        public void setShippingActualType(String shippingActualType) {
            this.shippingActualType = shippingActualType;
        }

        public String getModeType() {
            return modeType;
        }

        public void setModeType(String modeType) {
            this.modeType = modeType;
        }

        public Map<String, MultiPricesBean> getMultiPrices() {
            return multiPrices;
        }

        public void setMultiPrices(Map<String, MultiPricesBean> multiPrices) {
            this.multiPrices = multiPrices;
        }

    }

    /**
     * Can be written to a Parcel and also has a public no-argument constructor. Its parcel layout
     * has 27 Strings; disclaimerCopy and modeList are left out, so both are null in an AddressBean
     * rebuilt from a parcel.
     */
    public static class AddressBean implements Parcelable {

        private String address;
        private String address2;
        private String poBoxNo;
        private String poBoxCheck;
        private String identityNo;
        private String taxNum;
        private String aid;
        private String apartment;
        private String city;
        private String cityCode;
        private String cityId;
        private String taxId;
        private String company;
        private String country;
        private String countryCode;
        private String countryId;
        private String email;
        private String firstName;
        private String lastName;
        private String name;
        private String phone;
        private String phoneMobile;
        private String postcode;
        private String state;
        private String stateCode;
        private String stateId;
        /**
         * Not written to the parcel, so it is lost on a parcel round trip.
         */
        private String disclaimerCopy;

        private String phonePrefix;
        /**
         * Not written to the parcel either; an AddressBean rebuilt from a parcel has no delivery
         * modes.
         */
        private List<ModeListBean> modeList;

        /**
         * Declaring the Parcel constructor removes Java's implicit default constructor, so this
         * empty one keeps new AddressBean() compiling; it leaves every field null.
         */
        public AddressBean() {}

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress2() {
            return address2;
        }

        public void setAddress2(String address2) {
            this.address2 = address2;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getCountryId() {
            return countryId;
        }

        public void setCountryId(String countryId) {
            this.countryId = countryId;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhoneMobile() {
            return phoneMobile;
        }

        public void setPhoneMobile(String phoneMobile) {
            this.phoneMobile = phoneMobile;
        }

        public String getPostcode() {
            return postcode;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getStateCode() {
            return stateCode;
        }

        public void setStateCode(String stateCode) {
            this.stateCode = stateCode;
        }

        public String getStateId() {
            return stateId;
        }

        public void setStateId(String stateId) {
            this.stateId = stateId;
        }

        public String getPhonePrefix() {
            return phonePrefix;
        }

        public void setPhonePrefix(String phonePrefix) {
            this.phonePrefix = phonePrefix;
        }

        public List<ModeListBean> getModeList() {
            return modeList;
        }

        public void setModeList(List<ModeListBean> modeList) {
            this.modeList = modeList;
        }


        public String getPoBoxNo() {
            return poBoxNo;
        }

        public void setPoBoxNo(String poBoxNo) {
            this.poBoxNo = poBoxNo;
        }

        public String getPoBoxCheck() {
            return poBoxCheck;
        }

        public void setPoBoxCheck(String poBoxCheck) {
            this.poBoxCheck = poBoxCheck;
        }

        public String getIdentityNo() {
            return identityNo;
        }

        public void setIdentityNo(String identityNo) {
            this.identityNo = identityNo;
        }

        public String getTaxNum() {
            return taxNum;
        }

        public void setTaxNum(String taxNum) {
            this.taxNum = taxNum;
        }

        public String getApartment() {
            return apartment;
        }

        public void setApartment(String apartment) {
            this.apartment = apartment;
        }

        public String getTaxId() {
            return taxId;
        }

        public void setTaxId(String taxId) {
            this.taxId = taxId;
        }

        public String getDisclaimerCopy() {
            return disclaimerCopy;
        }

        public void setDisclaimerCopy(String disclaimerCopy) {
            this.disclaimerCopy = disclaimerCopy;
        }

        /**
         * Reads 27 Strings in an order that differs from the field declarations: identityNo and
         * phonePrefix come third and fourth, poBoxNo comes last. Only the match with writeToParcel
         * matters; if writeToParcel wrote poBoxCheck fourth instead, phonePrefix here would
         * receive the box check value.
         */
        protected AddressBean(Parcel in) {
            address = in.readString();
            address2 = in.readString();
            identityNo = in.readString();
            phonePrefix = in.readString();
            poBoxCheck = in.readString();
            taxNum = in.readString();
            aid = in.readString();
            apartment = in.readString();
            city = in.readString();
            cityCode = in.readString();
            cityId = in.readString();
            company = in.readString();
            country = in.readString();
            countryCode = in.readString();
            countryId = in.readString();
            email = in.readString();
            firstName = in.readString();
            lastName = in.readString();
            name = in.readString();
            phone = in.readString();
            phoneMobile = in.readString();
            postcode = in.readString();
            state = in.readString();
            stateCode = in.readString();
            stateId = in.readString();
            taxId = in.readString();
            // Last read, matching the last write in writeToParcel.
            poBoxNo = in.readString();
        }

        /**
         * 0 declares no special contents such as file descriptors, the same as PaymentBean.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(address);
            dest.writeString(address2);
            dest.writeString(identityNo);
            dest.writeString(phonePrefix);
            dest.writeString(poBoxCheck);
            dest.writeString(taxNum);
            dest.writeString(aid);
            dest.writeString(apartment);
            dest.writeString(city);
            dest.writeString(cityCode);
            dest.writeString(cityId);
            dest.writeString(company);
            dest.writeString(country);
            dest.writeString(countryCode);
            dest.writeString(countryId);
            dest.writeString(email);
            dest.writeString(firstName);
            dest.writeString(lastName);
            dest.writeString(name);
            dest.writeString(phone);
            dest.writeString(phoneMobile);
            dest.writeString(postcode);
            dest.writeString(state);
            dest.writeString(stateCode);
            dest.writeString(stateId);
            dest.writeString(taxId);
            dest.writeString(poBoxNo);
        }

        /**
         * The public static final factory that Android looks up by the name CREATOR, as for
         * PaymentBean; it turns a parcel back into an AddressBean through the Parcel constructor.
         */
        public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
            @Override
            public AddressBean createFromParcel(Parcel in) {
                return new AddressBean(in);
            }

            @Override
            public AddressBean[] newArray(int size) {
                // Returns size null slots, e.g. size 2 gives two nulls for the caller to fill.
                return new AddressBean[size];
            }
        };
    }
}
