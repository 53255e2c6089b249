// Stand-in for JAnalytics (cn.jiguang.analytics, Jiguang's analytics SDK, not served here): a purchase of
// goods, built with chained setters.
package cn.jiguang.analytics.android.api;

public class PurchaseEvent extends Event {

    private boolean mPurchaseSuccess;
    private String mGoodsId;
    private String mGoodsName;
    private double mPrice;
    private String mGoodsType;
    private int mGoodsCount;
    private Currency mCurrency;

    public PurchaseEvent setPurchaseSuccess(boolean purchaseSuccess) {
        mPurchaseSuccess = purchaseSuccess;
        return this;
    }

    public PurchaseEvent setPurchaseGoodsid(String goodsId) {
        mGoodsId = goodsId;
        return this;
    }

    public PurchaseEvent setPurchaseGoodsname(String goodsName) {
        mGoodsName = goodsName;
        return this;
    }

    public PurchaseEvent setPurchasePrice(double price) {
        mPrice = price;
        return this;
    }

    public PurchaseEvent setPurchaseGoodstype(String goodsType) {
        mGoodsType = goodsType;
        return this;
    }

    public PurchaseEvent setPurchaseGoodsCount(int goodsCount) {
        mGoodsCount = goodsCount;
        return this;
    }

    public PurchaseEvent setPurchaseCurrency(Currency currency) {
        mCurrency = currency;
        return this;
    }

    @Override
    public String toString() {
        return "PurchaseEvent{" + mGoodsId + " " + mGoodsName + " (" + mGoodsType + ") " + mGoodsCount + " x "
                + mPrice + " " + mCurrency + ", success " + mPurchaseSuccess + ", " + mExtMap + "}";
    }
}
