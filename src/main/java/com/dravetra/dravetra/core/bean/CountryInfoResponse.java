/*
 * Holds a read-only country lookup result: a country, an ISO code and a site id. All three are
 * strings that stay null if absent.
 */
package com.dravetra.dravetra.core.bean;

public class CountryInfoResponse {
    private String country;
    private String isoCode;
    private String siteId;

    public String getCountry() {
        return country;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public String getSiteId() {
        return siteId;
    }
}
