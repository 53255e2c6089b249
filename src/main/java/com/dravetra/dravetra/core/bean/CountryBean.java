/*
 * Describes a country with its calling code, ISO code, a postcode hint and flags for states,
 * cities and SMS selection; only countryId can be set here. The nested CountriesBean is a second
 * country shape with snake_case names, int state and city flags and a needTilte flag. Unlike the
 * outer class, every field of CountriesBean has a setter.
 */
package com.dravetra.dravetra.core.bean;

public class CountryBean {
    private String areaCode;
    private boolean containsCities;
    private boolean containsStates;
    private String countryId;
    private String isoCode;
    private String name;
    private boolean smsSelect;
    private String zipCodeTips;

    public String getAreaCode() {
        return areaCode;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public String getName() {
        return name;
    }

    public String getZipCodeTips() {
        return zipCodeTips;
    }

    public boolean isContainsCities() {
        return containsCities;
    }

    public boolean isContainsStates() {
        return containsStates;
    }

    public boolean isSmsSelect() {
        return smsSelect;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public static class CountriesBean {
        private String id_country;
        /**
         * Ints rather than booleans, so callers must compare them against a value. They are 0 when
         * unset.
         */
        private int is_city;
        private int is_state;
        private String name;
        private boolean needTilte;

        public String getId_country() {
            return id_country;
        }

        public int getIs_state() {
            return is_state;
        }

        public String getName() {
            return name;
        }

        public boolean isNeedTilte() {
            return needTilte;
        }

        public void setId_country(String id_country) {
            this.id_country = id_country;
        }

        public void setIs_city(int is_city) {
            this.is_city = is_city;
        }

        public void setIs_state(int is_state) {
            this.is_state = is_state;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNeedTilte(boolean needTilte) {
            this.needTilte = needTilte;
        }
    }
}
