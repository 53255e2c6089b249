/*
 * Wraps a list of countries, each with a name, an id string and two flags for whether it has
 * states and cities. All fields are set and read exactly as stored.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CountryBeanNew{
    /**
     * Null until setList is called. getList returns this same list, not a copy.
     */
    private List<CountriesBeanNew> list;

    public List<CountriesBeanNew> getList() {
        return list;
    }

    public void setList(List<CountriesBeanNew> list) {
        this.list = list;
    }

    public static class CountriesBeanNew{
        private String name;
        private String idCountry;
        /**
         * Plain booleans default to false, so a country whose flags were never set reports no
         * states and no cities.
         */
        private boolean containsStates;
        private boolean containsCitys;

        public String getIdCountry() {
            return idCountry;
        }

        public void setIdCountry(String idCountry) {
            this.idCountry = idCountry;
        }

        public boolean isContainsStates() {
            return containsStates;
        }

        public void setContainsStates(boolean containsStates) {
            this.containsStates = containsStates;
        }

        public boolean isContainsCitys() {
            return containsCitys;
        }

        public void setContainsCitys(boolean containsCitys) {
            this.containsCitys = containsCitys;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
