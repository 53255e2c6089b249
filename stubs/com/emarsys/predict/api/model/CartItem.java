// Stand-in for the Emarsys SDK (com.emarsys, emarsys-sdk, not served here): an item of a Predict cart or
// purchase. The app's items give the price and quantity either as getPrice/getQuantity or under the short
// names b/a; each pair falls back on the other, so an item must give one of them.
package com.emarsys.predict.api.model;

public interface CartItem {

    String getItemId();

    default double getPrice() {
        return b();
    }

    default double getQuantity() {
        return a();
    }

    /** getQuantity under the name some of the app's items give it. */
    default double a() {
        return getQuantity();
    }

    /** getPrice under the name some of the app's items give it. */
    default double b() {
        return getPrice();
    }
}
