package com.dravetra.dravetra.core.bean;

/**
 * The address the address screen hands to the checkout (CheckoutRefreshEvent's JSON value), sent on
 * as "address" of the cart's address requests. Keys as the cart's own address (CartInfoBean.AddressBean).
 */
public class CheckoutSelfAddressBean {
    private String aid;
    private String firstName;
    private String lastName;
    private String name;
    private String email;
    private String phone;
    private String phonePrefix;
    private String phoneMobile;
    private String company;
    private String address;
    private String address2;
    private String apartment;
    private String poBoxNo;
    private String poBoxCheck;
    private String city;
    private String cityCode;
    private String cityId;
    private String state;
    private String stateCode;
    private String stateId;
    private String country;
    private String countryCode;
    private String countryId;
    private String postcode;
    private String taxNum;
    private String taxId;
    private String identityNo;
}
