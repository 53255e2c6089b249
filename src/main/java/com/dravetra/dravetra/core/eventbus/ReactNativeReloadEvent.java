/*
 * Tells listeners that the site, the language, or both changed, so the React Native content can
 * reload.
 */
package com.dravetra.dravetra.core.eventbus;

/**
 * 语言和站点切换Event
 */
public class ReactNativeReloadEvent {
    private boolean isSiteChange;
    private boolean isLanguageChange;

    /**
     * The flags are independent, so (true, true) reports both changes at once and (false, false)
     * reports neither, with nothing here forbidding it.
     */
    public ReactNativeReloadEvent(boolean isSiteChange,boolean isLanguageChange){
        this.isSiteChange=isSiteChange;
        this.isLanguageChange=isLanguageChange;
    }

    public boolean isLanguageChange() {
        return isLanguageChange;
    }

    public boolean isSiteChange() {
        return isSiteChange;
    }

    public void setLanguageChange(boolean languageChange) {
        isLanguageChange = languageChange;
    }

    public void setSiteChange(boolean siteChange) {
        isSiteChange = siteChange;
    }
}
