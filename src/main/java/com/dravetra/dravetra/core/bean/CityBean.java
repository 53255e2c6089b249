/*
 * Lists the cities of one region, given by isoCode and name; each cityBeans entry has an id, a
 * name and a needTitle flag.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CityBean {
    private String isoCode;
    private List<cityBeans> list;
    private String name;

    public String getIsoCode() {
        return isoCode;
    }

    public List<cityBeans> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public static class cityBeans {
        private String idCity;
        private String name;
        /**
         * The only settable field, false until set; the list getter returns the stored entries, so
         * setting it changes the entry held in the list.
         */
        private boolean needTitle;

        public String getIdCity() {
            return idCity;
        }

        public String getName() {
            return name;
        }

        public boolean isNeedTitle() {
            return needTitle;
        }

        public void setNeedTitle(boolean needTitle) {
            this.needTitle = needTitle;
        }
    }
}
