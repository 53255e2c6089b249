// Stand-in for the Emarsys SDK (com.emarsys, emarsys-sdk, not served here): Predict's tracking calls the app
// makes (trackCart, trackItemView, trackPurchase). Each call is logged in Predict's item form
// (i:id,p:price,q:quantity|...), not sent.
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
