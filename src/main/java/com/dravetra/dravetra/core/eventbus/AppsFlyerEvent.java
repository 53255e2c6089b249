/*
 * Wraps a DeepLink object so it can be handed on as one event; the constructor stores it and the
 * setter can replace it.
 */
package com.dravetra.dravetra.core.eventbus;

import com.appsflyer.deeplink.DeepLink;

public class AppsFlyerEvent {
    private DeepLink deepLinkObj;

    public AppsFlyerEvent(DeepLink deepLinkObj) {
        this.deepLinkObj = deepLinkObj;
    }

    public DeepLink getDeepLinkObj() {
        return deepLinkObj;
    }

    public void setDeepLinkObj(DeepLink deepLinkObj) {
        this.deepLinkObj = deepLinkObj;
    }
}
