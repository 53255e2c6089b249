package com.dravetra.dravetra.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens a product's detail page by the product's test type: item type 1 takes the V2 page
 * (PdpV2Activity), any other type the page the site uses (SiteLanguageUtil).
 */
public class ProductABTestUtil {

    static final int ITEM_TYPE_V2 = 1;
    private static final String PDP_V2 = "com.dravetra.dravetra.ui.pdp.PdpV2Activity";

    public static Class<?> getDetailActivityClass(int itemType) {
        if (itemType == ITEM_TYPE_V2) {
            try {
                return Class.forName(PDP_V2);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(PDP_V2, e);
            }
        }
        return SiteLanguageUtil.getProductDetailActivityClass();
    }

    public static Class<?> getProductDetailClass(int itemType) {
        return getDetailActivityClass(itemType);
    }

    /** Starts the detail page with the bundle as extras; outside an activity in a new task. */
    public static void openProductDetail(Context context, int itemType, Bundle bundle) {
        Intent intent = new Intent(context, getDetailActivityClass(itemType));
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startProductDetail(Context context, int itemType, Bundle bundle) {
        openProductDetail(context, itemType, bundle);
    }

    public static void navigateByItemType(Context context, int itemType, Bundle bundle) {
        openProductDetail(context, itemType, bundle);
    }

    public static void openProductPage(Context context, int itemType, Bundle bundle) {
        openProductDetail(context, itemType, bundle);
    }
}
