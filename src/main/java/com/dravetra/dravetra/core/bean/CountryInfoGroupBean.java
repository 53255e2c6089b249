/*
 * Same shape as the country group holder, but its list holds CountryInfoResponse entries; the
 * letter name and the list stay null until set and are returned as stored.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CountryInfoGroupBean {

   private List<CountryInfoResponse> countryList;
   private String letterName;

    public List<CountryInfoResponse> getCountryList() {
        return countryList;
    }

    public String getLetterName() {
        return letterName;
    }

    public void setCountryList(List<CountryInfoResponse> countryList) {
        this.countryList = countryList;
    }

    public void setLetterName(String letterName) {
        this.letterName = letterName;
    }
}
