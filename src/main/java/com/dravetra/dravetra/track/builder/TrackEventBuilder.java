/*
 * Builds a tracking event by writing into one TrackEventHistory held by the builder, through
 * chained calls that each return the builder. Name, category, action and shop id are set directly
 * on the event. Labels, event parameters and user parameters go into three maps that are created
 * on first use and then reused. The UTM, site language, email, screen and id setters are fixed-key
 * shortcuts into the user-parameter map. Status, time, number and distinct id are never set here,
 * so they stay null unless set on the returned object.
 */
package com.dravetra.dravetra.track.builder;

import com.dravetra.dravetra.track.data.table.TrackEventHistory;

import java.util.HashMap;
import java.util.Map;

/**
 * Fills one TrackEventHistory in place. getEvent() returns that same object every time, so calls made
 * after getEvent() still change it.
 */
public class TrackEventBuilder {

    private TrackEventHistory history = new TrackEventHistory();

    public TrackEventHistory getEvent() {
        return history;
    }

    public TrackEventBuilder setDravetraId(String dravetraId) {
        // The map comes from the event's getter, which returns the stored field itself, so later
        // puts change the event without another setter call; the setter is needed only when the
        // map is first created.
        Map<String, Object> userParams = history.getUser_params();
        if (userParams == null) {
            userParams = new HashMap<>();
            history.setUser_params(userParams);
        }
        // HashMap.put replaces any earlier value, so the last call for a key wins; e.g.
        // withUserParam("dravetra_id", "a") followed by setDravetraId("b") leaves "b".
        userParams.put("dravetra_id", dravetraId);
        return this;
    }

    public TrackEventBuilder withCurrentScreen(String currentScreen) {
        Map<String, Object> userParams = history.getUser_params();
        if (userParams == null) {
            userParams = new HashMap<>();
            history.setUser_params(userParams);
        }
        userParams.put("current_screen", currentScreen);
        return this;
    }

    /**
     * Label and parameter keys are free-form; HashMap accepts a null key or value.
     */
    public TrackEventBuilder withEventLabel(String key, Object value) {
        Map<String, Object> eventLabel = history.getEvent_label();
        if (eventLabel == null) {
            eventLabel = new HashMap<>();
            history.setEvent_label(eventLabel);
        }
        eventLabel.put(key, value);
        return this;
    }

    public TrackEventBuilder withEventParam(String key, Object value) {
        Map<String, Object> eventParams = history.getEvent_params();
        if (eventParams == null) {
            eventParams = new HashMap<>();
            history.setEvent_params(eventParams);
        }
        eventParams.put(key, value);
        return this;
    }

    public TrackEventBuilder withUserParam(String key, Object value) {
        Map<String, Object> userParams = history.getUser_params();
        if (userParams == null) {
            userParams = new HashMap<>();
            history.setUser_params(userParams);
        }
        userParams.put(key, value);
        return this;
    }

    /**
     * Same effect as withUserParam; both names write to the same map.
     */
    public TrackEventBuilder addUserParam(String key, Object value) {
        return withUserParam(key, value);
    }

    public TrackEventBuilder setSiteLanguage(String siteLanguage) {
        return withUserParam("site_language", siteLanguage);
    }

    /**
     * Stores the argument under the "email" key of the user-parameter map, so a later
     * withUserParam("email", ...) overwrites it.
     */
    public TrackEventBuilder setUe(String email) {
        Map<String, Object> userParams = history.getUser_params();
        if (userParams == null) {
            userParams = new HashMap<>();
            history.setUser_params(userParams);
        }
        userParams.put("email", email);
        return this;
    }

    /**
     * Plain field setters: a second call replaces the first value, and passing null clears it.
     */
    public TrackEventBuilder withEventAction(String eventAction) {
        history.setEvent_action(eventAction);
        return this;
    }

    public TrackEventBuilder withEventCategory(String eventCategory) {
        history.setEvent_category(eventCategory);
        return this;
    }

    public TrackEventBuilder withEventName(String eventName) {
        history.setEvent_name(eventName);
        return this;
    }

    /**
     * Integer allows null, which the cursor then stores as an absent shop id.
     */
    public TrackEventBuilder withShopId(Integer shopId) {
        history.setShop_id(shopId);
        return this;
    }

    /**
     * Each UTM setter writes one fixed key (utm_campaign, utm_content, utm_medium, utm_referer or
     * utm_source) into the user-parameter map it shares with every other user-parameter call.
     */
    public TrackEventBuilder setUtmCampaign(String utmCampaign) {
        Map<String, Object> userParams = history.getUser_params();
        if (userParams == null) {
            userParams = new HashMap<>();
            history.setUser_params(userParams);
        }
        userParams.put("utm_campaign", utmCampaign);
        return this;
    }

    public TrackEventBuilder setUtmContent(String utmContent) {
        Map<String, Object> userParams = history.getUser_params();
        if (userParams == null) {
            userParams = new HashMap<>();
            history.setUser_params(userParams);
        }
        userParams.put("utm_content", utmContent);
        return this;
    }

    public TrackEventBuilder setUtmMedium(String utmMedium) {
        Map<String, Object> userParams = history.getUser_params();
        if (userParams == null) {
            userParams = new HashMap<>();
            history.setUser_params(userParams);
        }
        userParams.put("utm_medium", utmMedium);
        return this;
    }

    public TrackEventBuilder setUtmReferer(String utmReferer) {
        Map<String, Object> userParams = history.getUser_params();
        if (userParams == null) {
            userParams = new HashMap<>();
            history.setUser_params(userParams);
        }
        userParams.put("utm_referer", utmReferer);
        return this;
    }

    public TrackEventBuilder setUtmSource(String utmSource) {
        Map<String, Object> userParams = history.getUser_params();
        if (userParams == null) {
            userParams = new HashMap<>();
            history.setUser_params(userParams);
        }
        userParams.put("utm_source", utmSource);
        return this;
    }
}
