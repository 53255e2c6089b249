/*
 * Holds three size lists, Women, Curve and Kids. Each entry is a size name with an attribute id
 * string.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class FilterNewSizeParentBean {
    /**
     * The field names start with capitals, while the getters and setters use the usual getWomen
     * and setWomen form. The setters assign without this because their lowercase parameters do not
     * shadow the fields.
     */
    private List<FilterNewSizeBean> Women;
    private List<FilterNewSizeBean> Curve;
    private List<FilterNewSizeBean> Kids;
    public List<FilterNewSizeBean> getWomen() {
        return Women;
    }
    public void setWomen(List<FilterNewSizeBean> women) {
        Women = women;
    }
    public List<FilterNewSizeBean> getCurve() {
        return Curve;
    }
    public void setCurve(List<FilterNewSizeBean> curve) {
        Curve = curve;
    }
    public List<FilterNewSizeBean> getKids() {
        return Kids;
    }
    public void setKids(List<FilterNewSizeBean> kids) {
        Kids = kids;
    }

    public static class FilterNewSizeBean{
        private String name;
        private String attributeId;
        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }
        public String getAttributeId() {
            return attributeId;
        }

        public void setAttributeId(String attributeId) {
            this.attributeId = attributeId;
        }
    }
}
