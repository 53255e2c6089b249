// Stand-in for JAnalytics (cn.jiguang.analytics, Jiguang's analytics SDK, not served here): the currency of
// a PurchaseEvent.
package cn.jiguang.analytics.android.api;

public enum Currency {
    USD
}
