/*
 * Groups a list of CountryBean entries under one letter-name string; both fields start null, and
 * the list getter returns the stored list itself rather than a copy.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CountryGroupBean {

   private List<CountryBean> countryList;
   private String letterName;

    public List<CountryBean> getCountryList() {
        return countryList;
    }

    public String getLetterName() {
        return letterName;
    }

    public void setCountryList(List<CountryBean> countryList) {
        this.countryList = countryList;
    }

    public void setLetterName(String letterName) {
        this.letterName = letterName;
    }
}
