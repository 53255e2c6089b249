/*
 * Pairs the address fields as entered (input) with a suggested version (suggest), each holding
 * city, postcode, state and stateId. The two nested types have the same fields but are separate
 * classes, so code that compares them has to read them field by field.
 */
package com.dravetra.dravetra.core.bean;

public class CleanAddressBean {
    private InputBean input;
    private SuggestBean suggest;

    public InputBean getInput() {
        return input;
    }

    public SuggestBean getSuggest() {
        return suggest;
    }

    public static class InputBean {
        private String city;
        private String postcode;
        private String state;
        private String stateId;

        public String getCity() {
            return city;
        }

        public String getPostcode() {
            return postcode;
        }

        public String getState() {
            return state;
        }

        public String getStateId() {
            return stateId;
        }
    }

    /**
     * Any field may be null, and all of them are read through getters only.
     */
    public static class SuggestBean {
        private String city;
        private String postcode;
        private String state;
        private String stateId;

        public String getCity() {
            return city;
        }

        public String getPostcode() {
            return postcode;
        }

        public String getState() {
            return state;
        }

        public String getStateId() {
            return stateId;
        }
    }
}
