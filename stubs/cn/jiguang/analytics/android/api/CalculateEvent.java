// Stand-in for JAnalytics (cn.jiguang.analytics, Jiguang's analytics SDK, not served here): an event that
// carries a value to sum up.
package cn.jiguang.analytics.android.api;

public class CalculateEvent extends Event {

    private String mEventId;
    private double mEventValue;

    public CalculateEvent setEventId(String eventId) {
        mEventId = eventId;
        return this;
    }

    public CalculateEvent setEventValue(double eventValue) {
        mEventValue = eventValue;
        return this;
    }

    @Override
    public String toString() {
        return "CalculateEvent{" + mEventId + "=" + mEventValue + ", " + mExtMap + "}";
    }
}
