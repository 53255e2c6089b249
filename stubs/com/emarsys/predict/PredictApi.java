// Stand-in for the Emarsys SDK (com.emarsys, emarsys-sdk, not served here): Predict's tracking calls the app
// makes, under both names it uses (a = trackCart, c = trackItemView, d = trackPurchase). Each call is
// logged in Predict's item form (i:id,p:price,q:quantity|...), not sent.
package com.emarsys.predict;

import android.util.Log;

import com.emarsys.predict.api.model.CartItem;

import java.util.List;

public class PredictApi {

    private static final String TAG = "Emarsys";

    public void trackCart(List<CartItem> items) {
        Log.d(TAG, "predict cart " + toQuery(items));
    }

    public void trackPurchase(String orderId, List<CartItem> items) {
        Log.d(TAG, "predict purchase " + orderId + " " + toQuery(items));
    }

    public void trackItemView(String itemId) {
        Log.d(TAG, "predict view " + itemId);
    }

    /** trackCart under the name some of the app's files call. */
    public void a(List<CartItem> items) {
        trackCart(items);
    }

    /** trackItemView under the name some of the app's files call. */
    public void c(String itemId) {
        trackItemView(itemId);
    }

    /** trackPurchase under the name some of the app's files call. */
    public void d(String orderId, List<CartItem> items) {
        trackPurchase(orderId, items);
    }

    private static String toQuery(List<CartItem> items) {
        StringBuilder query = new StringBuilder();
        for (CartItem item : items) {
            if (query.length() > 0) {
                query.append('|');
            }
            query.append("i:").append(item.getItemId())
                    .append(",p:").append(item.getPrice())
                    .append(",q:").append(item.getQuantity());
        }
        return query.toString();
    }
}
