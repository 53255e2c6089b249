/*
 * Wraps one theme string given to the constructor, and a setter can replace it.
 */
package com.dravetra.dravetra.core.eventbus;

/**
 * 深链进入对应的主题页面更新event
 */
public class DeeplinkThemeEvent {

    public DeeplinkThemeEvent(String deepLinkTheme){
        this.deepLinkTheme=deepLinkTheme;
    }
    /**
     * Declared after the constructor; field order does not affect construction, since the
     * constructor assigns it directly.
     */
    private String deepLinkTheme;

    public String getDeepLinkTheme() {
        return deepLinkTheme;
    }

    public void setDeepLinkTheme(String deepLinkTheme) {
        this.deepLinkTheme = deepLinkTheme;
    }
}
