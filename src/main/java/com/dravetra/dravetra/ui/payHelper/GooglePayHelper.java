package com.dravetra.dravetra.ui.payHelper;

import android.app.Activity;
import android.text.TextUtils;

import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.google.android.gms.wallet.PaymentDataRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the Google Pay sheet's request (API version 2) for a card payment of the given total. The
 * card is tokenized by the pay channel's gateway: Stripe (its publishable key, optionally with a
 * connected account) or Nuvei (its merchant id). A request that can't be built is null; the callers
 * then show a toast instead of the sheet.
 */
public class GooglePayHelper {

    /** The site's Stripe publishable key, for the screens that configure Stripe before they pay. */
    public static final String PUBLISHABLE_KEY = SiteLanguageUtil.getStripePublishableKey();

    private static final String STRIPE_VERSION = "2018-10-31";
    private static final String NUVEI_GATEWAY = "nuveidigital";
    private static final String[] CARD_NETWORKS = {"AMEX", "DISCOVER", "JCB", "MASTERCARD", "VISA"};
    private static final String[] AUTH_METHODS = {"PAN_ONLY", "CRYPTOGRAM_3DS"};

    /** A Stripe request with the site's own publishable key. */
    public static PaymentDataRequest createPaymentDataRequest(Activity activity, String totalPrice, String currencyCode) {
        return buildRequest(activity, totalPrice, currencyCode, PUBLISHABLE_KEY, "", "");
    }

    public static PaymentDataRequest createPaymentDataRequest(Activity activity, String totalPrice, String currencyCode,
                                                              String publishableKey, String connectedAccountId, String merchantId) {
        return buildRequest(activity, totalPrice, currencyCode, publishableKey, connectedAccountId, merchantId);
    }

    /**
     * A non-empty merchantId makes a Nuvei request (gatewayMerchantId); otherwise the request goes to
     * Stripe with publishableKey, or "publishableKey/connectedAccountId" when an account is given.
     */
    public static PaymentDataRequest buildRequest(Activity activity, String totalPrice, String currencyCode,
                                                  String publishableKey, String connectedAccountId, String merchantId) {
        try {
            JSONObject parameters = new JSONObject();
            if (!TextUtils.isEmpty(merchantId)) {
                parameters.put("gateway", NUVEI_GATEWAY);
                parameters.put("gatewayMerchantId", merchantId);
            } else {
                parameters.put("gateway", "stripe");
                parameters.put("stripe:version", STRIPE_VERSION);
                parameters.put("stripe:publishableKey", TextUtils.isEmpty(connectedAccountId)
                        ? publishableKey : publishableKey + "/" + connectedAccountId);
            }
            JSONObject tokenization = new JSONObject();
            tokenization.put("type", "PAYMENT_GATEWAY");
            tokenization.put("parameters", parameters);

            JSONObject cardParameters = new JSONObject();
            cardParameters.put("allowedAuthMethods", new JSONArray(AUTH_METHODS));
            cardParameters.put("allowedCardNetworks", new JSONArray(CARD_NETWORKS));
            cardParameters.put("billingAddressRequired", false);

            JSONObject card = new JSONObject();
            card.put("type", "CARD");
            card.put("parameters", cardParameters);
            card.put("tokenizationSpecification", tokenization);

            JSONObject transaction = new JSONObject();
            transaction.put("totalPrice", totalPrice);
            transaction.put("totalPriceStatus", "FINAL");
            transaction.put("currencyCode", currencyCode);

            JSONObject merchant = new JSONObject();
            merchant.put("merchantName", activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());

            JSONObject request = new JSONObject();
            request.put("apiVersion", 2);
            request.put("apiVersionMinor", 0);
            request.put("allowedPaymentMethods", new JSONArray().put(card));
            request.put("transactionInfo", transaction);
            request.put("merchantInfo", merchant);
            return PaymentDataRequest.fromJson(request.toString());
        } catch (JSONException e) {
            return null;
        }
    }
}
