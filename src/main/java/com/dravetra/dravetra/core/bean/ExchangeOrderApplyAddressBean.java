/*
 * Holds a shipping address as strings: first and last names, two address lines, city, province and
 * country as code and name pairs, calling code and phone, postcode, PO box, and id and tax
 * numbers. Every field has a getter. Every field except countryCode and countryName also has a
 * setter, so a form can fill the rest while the country pair keeps its loaded values.
 */
package com.dravetra.dravetra.core.bean;

public class ExchangeOrderApplyAddressBean {
    private String address1;
    private String address2;
    /**
     * The city and province code and name pairs are set by separate setters. Nothing here keeps a
     * code matching its name, so a caller that changes one must change the other.
     */
    private String cityCode;
    private String cityName;
    /**
     * countryCallingCode can be set while countryCode cannot. The calling code and mobilePhone are
     * stored apart and never joined here.
     */
    private String countryCallingCode;
    private String countryCode;
    private String countryName;
    private String firstName;
    /**
     * idCode, poBoxNo and taxNo are plain strings with no format checks here. Each is null when
     * not filled.
     */
    private String idCode;
    private String lastName;
    private String mobilePhone;
    private String poBoxNo;
    private String postCode;
    private String provinceCode;
    private String provinceName;
    private String taxNo;

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryCallingCode() {
        return countryCallingCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getIdCode() {
        return idCode;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getPoBoxNo() {
        return poBoxNo;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountryCallingCode(String countryCallingCode) {
        this.countryCallingCode = countryCallingCode;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setPoBoxNo(String poBoxNo) {
        this.poBoxNo = poBoxNo;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }
}
