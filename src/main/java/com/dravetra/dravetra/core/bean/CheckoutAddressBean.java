/*
 * Holds one checkout address record as strings and boolean flags. It is filled and read only
 * through paired getters and setters, with no validation and no derived values. Each String starts
 * as null and each boolean as false until its setter runs, so readers must handle both. The class
 * implements Serializable and every field is a String or a boolean, so an instance can be written
 * whole by Java serialization. Adding a field of a non-serializable type would make that fail at
 * runtime with NotSerializableException.
 */
package com.dravetra.dravetra.core.bean;

import java.io.Serializable;

public class CheckoutAddressBean implements Serializable {

    /**
     * active : 1
     * address1 :
     * address2 :
     * alias : JLivingCheckoutAddress
     * city :
     * company :
     * countryName : United States
     * dateAdd : 2017-05-10 14:55:57
     * dateUpd : 2017-05-10 14:55:57
     * deleted : 0
     * dni :
     * firstname :
     * idAddress : 157
     * idCity : 901683
     * idCountry : 21
     * idCustomer : 470
     * idManufacturer : 0
     * idState : 251
     * idSupplier : 0
     * idWarehouse : 0
     * idZone : 2
     * identityNo :
     * lastname :
     * other :
     * phone :
     * phoneMobile :
     * phonePrefix : 1
     * poBoxNo :
     * postcode :
     * stateName : New York
     * taxNum :
     * token :
     * vatNumber :
     */

    private String active;
    /**
     * The two street lines are separate strings. The sample block above shows both as empty, so
     * readers can receive empty text as well as null.
     */
    private String address1;
    private String address2;
    private String alias;
    private String city;
    private String company;
    /**
     * The display names countryName and stateName sit beside idCountry and idState. Nothing here
     * keeps a name and its id in step, so setting one leaves the other unchanged.
     */
    private String countryName;
    /**
     * Both timestamps are held as text in the form shown in the sample and are never parsed here.
     * Any ordering or date arithmetic has to convert them first.
     */
    private String dateAdd;
    private String dateUpd;
    /**
     * Like active, this is a flag held as text ("0" or "1" in the sample). Callers test it with
     * string equality, not as a boolean.
     */
    private String deleted;
    private String dni;
    private String firstname;
    /**
     * Every id, including those that are 0 in the sample, is a String. "0" is a real value,
     * distinct from null or "". Numeric use needs Integer.parseInt or similar, which throws
     * NumberFormatException on empty text.
     */
    private String idAddress;
    private String idCity;
    private String idCountry;
    private String idCustomer;
    private String idManufacturer;
    private String idState;
    private String idSupplier;
    private String idWarehouse;
    private String idZone;
    /**
     * The identity and tax fields identityNo, dni, taxNum and vatNumber are stored side by side as
     * free text with no format check. Nothing here decides which one applies.
     */
    private String identityNo;
    private String lastname;
    private String other;
    private String phone;
    private String phoneMobile;
    /**
     * The dialing prefix is stored apart from phone and phoneMobile and is never joined to them in
     * this class.
     */
    private String phonePrefix;
    private String poBoxNo;
    private String postcode;
    private String stateName;
    private String taxNum;
    private String token;
    private String vatNumber;
    /**
     * The field is named isDefault, but its accessors are isDefault() and setDefault(boolean). By
     * JavaBeans naming the property is therefore "default", not "isDefault".
     */
    private boolean isDefault;
    /**
     * These three requirement flags are primitives, so a value that was never set reads as false,
     * the same as an explicit false.
     */
    private boolean statesRequired;
    private boolean taxRequire;
    private boolean needZipCode;


    /**
     * Getters return the stored String itself. Because String is immutable, callers cannot change
     * this bean through a returned value, only through the setters.
     */
    public String getActive() {
        return active;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAlias() {
        return alias;
    }

    public String getCity() {
        return city;
    }

    public String getCompany() {
        return company;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getDateAdd() {
        return dateAdd;
    }

    public String getDateUpd() {
        return dateUpd;
    }

    public String getDeleted() {
        return deleted;
    }

    public String getDni() {
        return dni;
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

    public String getIdCustomer() {
        return idCustomer;
    }

    public String getIdManufacturer() {
        return idManufacturer;
    }

    public String getIdState() {
        return idState;
    }

    public String getIdSupplier() {
        return idSupplier;
    }

    public String getIdWarehouse() {
        return idWarehouse;
    }

    public String getIdZone() {
        return idZone;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public String getLastname() {
        return lastname;
    }

    public String getOther() {
        return other;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneMobile() {
        return phoneMobile;
    }

    public String getPhonePrefix() {
        return phonePrefix;
    }

    public String getPoBoxNo() {
        return poBoxNo;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getStateName() {
        return stateName;
    }

    public String getTaxNum() {
        return taxNum;
    }

    public String getToken() {
        return token;
    }

    public String getVatNumber() {
        return vatNumber;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isNeedZipCode() {
        return needZipCode;
    }

    public boolean isStatesRequired() {
        return statesRequired;
    }

    public boolean isTaxRequire() {
        return taxRequire;
    }

    /**
     * Setters store the value exactly as given, with no trimming, null check or format check, so
     * an empty string stays empty.
     */
    public void setActive(String active) {
        this.active = active;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDateAdd(String dateAdd) {
        this.dateAdd = dateAdd;
    }

    public void setDateUpd(String dateUpd) {
        this.dateUpd = dateUpd;
    }

    /**
     * The parameter is named aDefault so it does not shadow the field, which is why no "this." is
     * needed.
     */
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public void setDni(String dni) {
        this.dni = dni;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setIdAddress(String idAddress) {
        this.idAddress = idAddress;
    }

    public void setIdCity(String idCity) {
        this.idCity = idCity;
    }

    public void setIdCountry(String idCountry) {
        this.idCountry = idCountry;
    }

    public void setIdCustomer(String idCustomer) {
        this.idCustomer = idCustomer;
    }

    public void setIdManufacturer(String idManufacturer) {
        this.idManufacturer = idManufacturer;
    }

    public void setIdState(String idState) {
        this.idState = idState;
    }

    public void setIdSupplier(String idSupplier) {
        this.idSupplier = idSupplier;
    }

    public void setIdWarehouse(String idWarehouse) {
        this.idWarehouse = idWarehouse;
    }

    public void setIdZone(String idZone) {
        this.idZone = idZone;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setNeedZipCode(boolean needZipCode) {
        this.needZipCode = needZipCode;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneMobile(String phoneMobile) {
        this.phoneMobile = phoneMobile;
    }

    public void setPhonePrefix(String phonePrefix) {
        this.phonePrefix = phonePrefix;
    }

    public void setPoBoxNo(String poBoxNo) {
        this.poBoxNo = poBoxNo;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    /**
     * The requirement flags are only stored. This bean never checks the state, postcode or tax
     * fields against them.
     */
    public void setStatesRequired(boolean statesRequired) {
        this.statesRequired = statesRequired;
    }

    public void setTaxNum(String taxNum) {
        this.taxNum = taxNum;
    }

    public void setTaxRequire(boolean taxRequire) {
        this.taxRequire = taxRequire;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVatNumber(String vatNumber) {
        this.vatNumber = vatNumber;
    }
}
