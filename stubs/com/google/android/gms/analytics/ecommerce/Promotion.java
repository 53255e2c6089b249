// Stand-in for Google Analytics (play-services-analytics 8.4.0 is served but can't run beside basement 18; nothing is sent):
// keeps the promotion's fields for the hit that carries it.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class Promotion {
    public static final String ACTION_VIEW = "view";

    private final Map<String, String> mFields = new HashMap<>();

    public Promotion setId(String id) {
        mFields.put("id", id);
        return this;
    }

    public Promotion setName(String name) {
        mFields.put("nm", name);
        return this;
    }

    public Promotion setCreative(String creative) {
        mFields.put("cr", creative);
        return this;
    }

    public Promotion setPosition(String position) {
        mFields.put("ps", position);
        return this;
    }

    public Map<String, String> getFields() {
        return new HashMap<>(mFields);
    }
}
