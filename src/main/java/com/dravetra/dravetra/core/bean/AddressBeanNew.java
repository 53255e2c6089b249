/*
 * Holds a list of addresses in camelCase form, AddressesBeanNew, each exposing its values through
 * getters only; with no setters or constructors, the private fields can be filled only by
 * reflection.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class AddressBeanNew {
    /**
     * Null rather than empty if never filled.
     */
    private List<AddressesBeanNew> list;

    public List<AddressesBeanNew> getList() {
        return list;
    }

    /**
     * Compared with AddressBean.AddressesBean it names fields in camelCase, has postcode and
     * stateName where that class has zip and province, and keeps the default flag as a boolean.
     */
    public static class AddressesBeanNew {
        private String address1;
        private String address2;
        private String city;
        private String countryName;
        /**
         * Read through isDefault(); a default address is copied over as is_default "1".
         */
        private boolean isDefault;
        private String firstname;
        private String idAddress;
        private String idCity;
        private String idCountry;
        private String idState;
        private String lastname;
        private String phone;
        private String postcode;
        private String stateName;

        public String getAddress1() {
            return address1;
        }

        public String getAddress2() {
            return address2;
        }

        public String getCity() {
            return city;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getFirstname() {
            return firstname;
        }

        public String getIdAddress() {
            return idAddress;
        }

        public String getIdCity() {
            return idCity;
        }

        public String getIdCountry() {
            return idCountry;
        }

        public String getIdState() {
            return idState;
        }

        public String getLastname() {
            return lastname;
        }

        public String getPhone() {
            return phone;
        }

        public String getPostcode() {
            return postcode;
        }

        public String getStateName() {
            return stateName;
        }

        /**
         * A value never filled reads as false, the boolean default.
         */
        public boolean isDefault() {
            return isDefault;
        }
    }
}
