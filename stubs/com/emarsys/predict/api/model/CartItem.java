// Stand-in for the Emarsys SDK (com.emarsys, emarsys-sdk, not served here): an item of a Predict cart or
// purchase, with its id, price and quantity.
package com.emarsys.predict.api.model;

public interface CartItem {

    String getItemId();

    double getPrice();

    double getQuantity();
}
