/*
 * Holds a list of states, each with idState, isoCode, name and a boolean containsCitys.
 * StateBean.StatesBean instead keeps an int is_city and snake_case names. All fields are
 * read-only, and the list getter returns the stored list, which may be null.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class StateBeanNew {
    private List<StatesBeanNew> list;

    public List<StatesBeanNew> getList() {
        return list;
    }

    public static class StatesBeanNew {
        private String idState;
        private String isoCode;
        private String name;
        private boolean containsCitys;

        public String getIdState() {
            return idState;
        }

        public String getIsoCode() {
            return isoCode;
        }

        public String getName() {
            return name;
        }

        public boolean isContainsCitys() {
            return containsCitys;
        }
    }
}
