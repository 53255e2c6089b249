// Stand-in for AgentWeb (com.just.agentweb, not served here): the WebView for layouts inside nested
// scrolling parents; nested scrolling is on by default and switched with View's own
// setNestedScrollingEnabled.
package com.just.agentweb;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class NestedScrollAgentWebView extends WebView {

    public NestedScrollAgentWebView(Context context) {
        super(context);
        setNestedScrollingEnabled(true);
    }

    public NestedScrollAgentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }
}
