package com.dravetra.dravetra.track.bean;

/**
 * Answer of the IP region lookup (/common/getIpRegion): a success flag and the region found.
 */
public class CountryInfoBean {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String country;
        private String state;
        private String city;

        public String getCountry() {
            return country;
        }

        public String getState() {
            return state;
        }

        public String getCity() {
            return city;
        }
    }
}
