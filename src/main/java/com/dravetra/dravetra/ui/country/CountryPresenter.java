package com.dravetra.dravetra.ui.country;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.bean.CountryInfoResponse;
import com.facebook.login.LoginManager;

import javax.inject.Inject;

/**
 * Every method forwards to mDataManager. That field is injected after construction (see
 * CountryPresenter_Factory), so an instance made with the bare constructor has no data manager
 * set.
 */
public class CountryPresenter extends BaseAbsPresenter<CountryContract.View> implements CountryContract.Presenter {

    @Inject
    CountryPresenter() {
    }

    @Override
    public void logout() {
        mDataManager.clearUserInfo();
        mDataManager.setToken("");
        mDataManager.setUserEmail("");
        mDataManager.clearCartData();
        mDataManager.clearWishData();
        mDataManager.clearAddressData();
        mDataManager.clearBrowseHistory();
        // Ends the Facebook SDK login session alongside the local data, so a later sign-in starts
        // from nothing on both sides.
        LoginManager.getInstance().logOut();
        mDataManager.clearLoginType();
        mDataManager.clearSearchHistory();
        mDataManager.clearCouponData();
        mDataManager.setUserId("");
        mDataManager.setUserName("");
        mDataManager.setUserType("");
    }

    @Override
    public String getCountryCode() {
        return mDataManager.getCountryCode();
    }

    @Override
    public void saveCountryInfo(CountryInfoResponse data) {
        mDataManager.setCountryInfo(data);
    }

    @Override
    public void setCountryName(String countryName) {
        mDataManager.setCountryName(countryName);
    }

    @Override
    public void setCountryCode(String countryCode) {
        mDataManager.setCountryCode(countryCode);
    }

    @Override
    public void setCurrencyCode(String currencyCode) {
        mDataManager.setCurrencyCode(currencyCode);
    }

    @Override
    public void setLanguageCode(String languageCode) {
        mDataManager.setLanguageCode(languageCode);
    }

    /**
     * Whatever is passed as domain is stored unchanged as the region code.
     */
    @Override
    public void setRegionCode(String domain) {
        mDataManager.setRegionCode(domain);
    }

    @Override
    public void setSiteCode(String sideCode) {
        mDataManager.setSiteCode(sideCode);
    }

    @Override
    public void setStoreCode(String storeCode) {
        mDataManager.setStoreCode(storeCode);
    }

    @Override
    public void setWarehouseCode(String code) {
        mDataManager.setWarehouseCode(code);
    }

    @Override
    public void setTimeZone(String timeZone) {
        mDataManager.setTimeZone(timeZone);
    }

    @Override
    public void setPhoneCode(String phoneCode) {
        mDataManager.setPhoneCode(phoneCode);
    }

    @Override
    public void setPostalCode(String postalCode) {
        mDataManager.setPostalCode(postalCode);
    }

    @Override
    public void setAddressFormat(String format) {
        mDataManager.setAddressFormat(format);
    }

    @Override
    public void setCityName(String cityName) {
        mDataManager.setCityName(cityName);
    }
}
