/*
 * Holds four price values, all as strings, so no arithmetic, rounding or currency formatting
 * happens here; each getter returns what its setter stored, or null.
 */
package com.dravetra.dravetra.core.bean;

public class MultiPricesBean {

    /**
     * basePrice and basePriceStr are kept side by side, and nothing keeps them in step, so a
     * caller that changes one must set the other too.
     */
    private String basePrice;
    private String showPrice;
    private String showPriceWithCur;
    private String basePriceStr;

    public String getBasePrice() {
        return basePrice;
    }

    public String getBasePriceStr() {
        return basePriceStr;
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

    public void setBasePriceStr(String basePriceStr) {
        this.basePriceStr = basePriceStr;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    public void setShowPriceWithCur(String showPriceWithCur) {
        this.showPriceWithCur = showPriceWithCur;
    }
}
