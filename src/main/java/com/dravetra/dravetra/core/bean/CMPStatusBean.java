/*
 * Holds a consent status as plain data: a map from purpose keys to Boolean flags, and a list of
 * vendor entries, each listing its own purpose strings. All fields start null. The setters store
 * the caller's objects directly, without copying them.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;
import java.util.Map;

public class CMPStatusBean {

    /**
     * Values are boxed Boolean, so a key may map to null, and unboxing such a value throws
     * NullPointerException.
     */
    private Map<String, Boolean> purposeConsents;
    private List<vendorsListBean> vendorsList;

    public Map<String, Boolean> getPurposeConsents() {
        return purposeConsents;
    }

    public List<vendorsListBean> getVendorsList() {
        return vendorsList;
    }

    public void setPurposeConsents(Map<String, Boolean> purposeConsents) {
        this.purposeConsents = purposeConsents;
    }

    public void setVendorsList(List<vendorsListBean> vendorsList) {
        this.vendorsList = vendorsList;
    }

    public static class vendorsListBean {
        private String       id;
        private List<String> purposes;

        public String getId() {
            return id;
        }

        public List<String> getPurposes() {
            return purposes;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPurposes(List<String> purposes) {
            this.purposes = purposes;
        }
    }
}
