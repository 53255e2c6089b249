// Stand-in for JAnalytics (cn.jiguang.analytics, Jiguang's analytics SDK, not served here): the base of the
// events JAnalyticsInterface.onEvent takes, with their extra key-value pairs.
package cn.jiguang.analytics.android.api;

import java.util.HashMap;
import java.util.Map;

public abstract class Event {

    protected final Map<String, String> mExtMap = new HashMap<>();

    public Event setExtMap(Map<String, String> extMap) {
        mExtMap.clear();
        if (extMap != null) {
            mExtMap.putAll(extMap);
        }
        return this;
    }
}
