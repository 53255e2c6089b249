// Stand-in for JAnalytics (cn.jiguang.analytics, Jiguang's analytics SDK, not served here): an event that
// counts occurrences.
package cn.jiguang.analytics.android.api;

public class CountEvent extends Event {

    private String mEventId;

    public CountEvent setEventId(String eventId) {
        mEventId = eventId;
        return this;
    }

    @Override
    public String toString() {
        return "CountEvent{" + mEventId + ", " + mExtMap + "}";
    }
}
