/*
 * Holds one state (isoCode, name and stateId, where only stateId is settable) and a nested
 * StatesBean with snake_case fields that callers can fill entirely through setters.
 */
package com.dravetra.dravetra.core.bean;

public class StateBean {
    private String isoCode;
    private String name;
    private String stateId;

    public String getIsoCode() {
        return isoCode;
    }

    public String getName() {
        return name;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    /**
     * Every field here has a setter, so a caller can build an entry by hand; id_state, name and
     * needTitle also have getters.
     */
    public static class StatesBean {
        private String id_state;
        private String name;
        private boolean needTitle;
        /**
         * is_city is an int, not a boolean, and stays 0 until setIs_city is called.
         */
        private int is_city;
        private String iso_code;

        public String getId_state() {
            return id_state;
        }

        public String getName() {
            return name;
        }

        public boolean isNeedTitle() {
            return needTitle;
        }

        public void setIs_city(int is_city) {
            this.is_city = is_city;
        }

        public void setNeedTitle(boolean needTitle) {
            this.needTitle = needTitle;
        }

        public void setId_state(String id_state) {
            this.id_state = id_state;
        }

        public void setIso_code(String iso_code) {
            this.iso_code = iso_code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
