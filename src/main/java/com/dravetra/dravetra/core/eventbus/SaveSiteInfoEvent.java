/*
 * Reports which of the site, currency and language settings changed when site info is saved.
 */
package com.dravetra.dravetra.core.eventbus;

/**
 * 保存站点的Event
 */
public class SaveSiteInfoEvent {

    private boolean siteChange;
    private boolean currencyChange;
    private boolean languageChange;

    /**
     * Argument order is site, currency, then language; each flag is independent, so for example
     * (false, true, false) reports a currency change only.
     */
    public SaveSiteInfoEvent(boolean siteChange,boolean currencyChange,boolean languageChange){
        this.siteChange=siteChange;
        this.currencyChange=currencyChange;
        this.languageChange=languageChange;
    }

    /**
     * Each getter simply returns the flag given at construction or by its setter.
     */
    public boolean isCurrencyChange() {
        return currencyChange;
    }

    public boolean isLanguageChange() {
        return languageChange;
    }

    public boolean isSiteChange() {
        return siteChange;
    }

    public void setCurrencyChange(boolean currencyChange) {
        this.currencyChange = currencyChange;
    }

    public void setLanguageChange(boolean languageChange) {
        this.languageChange = languageChange;
    }

    public void setSiteChange(boolean siteChange) {
        this.siteChange = siteChange;
    }
}
