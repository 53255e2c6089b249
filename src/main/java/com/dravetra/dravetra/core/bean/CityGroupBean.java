/*
 * Pairs one letter label with a list of CityBean entries. The list is stored and returned by
 * reference, not copied.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CityGroupBean {
    private String letterName;
    private List<CityBean> cityList;

    public List<CityBean> getCityList() {
        return cityList;
    }

    public String getLetterName() {
        return letterName;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    public void setLetterName(String letterName) {
        this.letterName = letterName;
    }
}
