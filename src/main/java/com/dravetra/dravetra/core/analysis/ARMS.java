package com.dravetra.dravetra.core.analysis;

import com.dravetra.dravetra.App;
import com.google.android.gms.analytics.HitBuilders;

/**
 * Page load monitoring: the time from the page's start (App.pageStartTime, set when its activity
 * is created) to the moment its data is shown, sent as a Google Analytics timing hit in the
 * "Page loading speed" category, like the screens' own setGAPageMonitor.
 */
public class ARMS {

    public enum LoadEvtName {
        HOME_PAGE("Home"),
        PRODUCT_DETAIL_PAGE("Product Detail"),
        BAG_PAGE("Bag"),
        CHECKOUT_PAGE("Payment");

        private final String pageName;

        LoadEvtName(String pageName) {
            this.pageName = pageName;
        }

        public String getPageName() {
            return pageName;
        }
    }

    public static void reportLoadEvent(LoadEvtName name) {
        App app = App.getInstance();
        app.getTracker(App.TrackerName.APP_TRACKER).send(new HitBuilders.TimingBuilder()
                .setCategory("Page loading speed")
                .setValue(System.currentTimeMillis() - app.pageStartTime)
                .setVariable(name.getPageName())
                .setLabel(name.getPageName() + " Page")
                .build());
    }

    public static void reportLoad(LoadEvtName name) {
        reportLoadEvent(name);
    }

    public static void endLoad(LoadEvtName name) {
        reportLoadEvent(name);
    }
}
