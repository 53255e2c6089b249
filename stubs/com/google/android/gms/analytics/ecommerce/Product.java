// Stand-in for Google Analytics (play-services-analytics 8.4.0 is served but can't run beside basement 18; nothing is sent):
// keeps the product's fields for the hit that carries it.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

/**
 * Setters store values under bare field keys such as "id", and getFields returns a copy that
 * HitBuilder.build prefixes, giving "&pr1id".
 */
public class Product {
    private final Map<String, String> mFields = new HashMap<>();

    public Product setId(String id) {
        mFields.put("id", id);
        return this;
    }

    public Product setName(String name) {
        mFields.put("nm", name);
        return this;
    }

    public Product setBrand(String brand) {
        mFields.put("br", brand);
        return this;
    }

    public Product setCategory(String category) {
        mFields.put("ca", category);
        return this;
    }

    public Product setVariant(String variant) {
        mFields.put("va", variant);
        return this;
    }

    public Product setPosition(int position) {
        mFields.put("ps", Integer.toString(position));
        return this;
    }

    public Product setPrice(double price) {
        mFields.put("pr", Double.toString(price));
        return this;
    }

    public Product setQuantity(int quantity) {
        mFields.put("qt", Integer.toString(quantity));
        return this;
    }

    public Product setCouponCode(String couponCode) {
        mFields.put("cc", couponCode);
        return this;
    }

    public Map<String, String> getFields() {
        return new HashMap<>(mFields);
    }
}
