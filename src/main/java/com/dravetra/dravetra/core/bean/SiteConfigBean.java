/*
 * Holds a list of sites, each with a siteId and two lists, currencys and langs, that share the
 * CurrencyBean type. That type carries code, showName, symbol, a String defaultFlag and a list of
 * ThemeInfoBean. All fields are read-only here and stay null until set by reflection, and getters
 * return the stored lists themselves.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class SiteConfigBean {
    private List<SiteListBean> siteList;

    public List<SiteListBean> getSiteList() {
        return siteList;
    }

    public static class CurrencyBean {
        private String code;
        private String showName;
        private List<ThemeInfoBean> themeInfos;
        /**
         * defaultFlag is text, not a boolean, so callers compare its string value; it is null when
         * absent.
         */
        private String defaultFlag;
        private String symbol;

        public String getCode() {
            return code;
        }

        public String getShowName() {
            return showName;
        }

        public List<ThemeInfoBean> getThemeInfos() {
            return themeInfos;
        }

        public String getDefaultFlag() {
            return defaultFlag;
        }

        public String getSymbol() {
            return symbol;
        }
    }

    /**
     * Declares no fields, so an instance carries nothing beyond its type.
     */
    public static class NavigationVoListBean {
    }

    public static class SiteListBean {
        private List<CurrencyBean> currencys;
        /**
         * Language entries reuse CurrencyBean, so code and showName are read the same way for a
         * language as for a currency.
         */
        private List<CurrencyBean> langs;
        private String siteId;

        public List<CurrencyBean> getCurrencys() {
            return currencys;
        }

        public List<CurrencyBean> getLangs() {
            return langs;
        }

        public String getSiteId() {
            return siteId;
        }
    }

    public static class ThemeInfoBean {
        /**
         * checkFlag, like defaultFlag, is a String rather than a boolean.
         */
        private String checkFlag;
        private String code;
        private String defaultFlag;
        private String imgUrl;
        private String lineColor;
        private String showName;

        public String getCheckFlag() {
            return checkFlag;
        }

        public String getCode() {
            return code;
        }

        public String getDefaultFlag() {
            return defaultFlag;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLineColor() {
            return lineColor;
        }

        public String getShowName() {
            return showName;
        }
    }
}
