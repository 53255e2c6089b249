// Stand-in for Google Analytics (play-services-analytics 8.4.0 is served but can't run beside basement 18; nothing is sent):
// keeps the action and its transaction/checkout fields; build gives them under the hit's keys.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike Product, its keys are full hit keys starting with "&", so HitBuilder.build merges build's
 * copy into the hit without a prefix; the constructor sets the action under "&pa" and each setter
 * returns this for chaining.
 */
public class ProductAction {
    public static final String ACTION_DETAIL = "detail";
    public static final String ACTION_CLICK = "click";
    public static final String ACTION_ADD = "add";
    public static final String ACTION_REMOVE = "remove";
    public static final String ACTION_CHECKOUT = "checkout";
    public static final String ACTION_PURCHASE = "purchase";

    private final Map<String, String> mFields = new HashMap<>();

    public ProductAction(String action) {
        mFields.put("&pa", action);
    }

    public ProductAction setTransactionId(String id) {
        mFields.put("&ti", id);
        return this;
    }

    public ProductAction setTransactionAffiliation(String affiliation) {
        mFields.put("&ta", affiliation);
        return this;
    }

    public ProductAction setTransactionRevenue(double revenue) {
        mFields.put("&tr", Double.toString(revenue));
        return this;
    }

    public ProductAction setTransactionTax(double tax) {
        mFields.put("&tt", Double.toString(tax));
        return this;
    }

    public ProductAction setTransactionShipping(double shipping) {
        mFields.put("&ts", Double.toString(shipping));
        return this;
    }

    public ProductAction setTransactionCouponCode(String couponCode) {
        mFields.put("&tcc", couponCode);
        return this;
    }

    public ProductAction setCheckoutStep(int step) {
        mFields.put("&cos", Integer.toString(step));
        return this;
    }

    public ProductAction setCheckoutOptions(String options) {
        mFields.put("&col", options);
        return this;
    }

    public ProductAction setProductActionList(String productActionList) {
        mFields.put("&pal", productActionList);
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<>(mFields);
    }
}
