/*
 * Stores the country, currency, language, region and address settings chosen on the country
 * screen, and wipes the signed-in user's stored data. It extends BaseAbsPresenter, and every
 * overridden method works through the inherited mDataManager field. Each set or save method
 * forwards its argument unchanged to one DataManager save call, so the DataManager alone decides
 * how values persist.
 */
package com.dravetra.dravetra.ui.country;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.bean.CountryInfoResponse;
import com.facebook.login.LoginManager;

import javax.inject.Inject;

public class CountryPresenter extends BaseAbsPresenter<CountryContract.View> implements CountryContract.Presenter {

    /**
     * Left empty for Dagger: mDataManager is filled in only after construction, by
     * CountryPresenter_Factory.get or the members injector, so code added here must not use it.
     */
    @Inject
    CountryPresenter() {
    }

    @Override
    public void clearLoginInfo() {
        // Resets session state in one pass. User info, cart, address, search history, coupons and
        // login type are cleared, and token, email, user id, nickname and user type are
        // overwritten with empty strings rather than removed.
        mDataManager.clearUserInfo();
        mDataManager.saveUserToken("");
        mDataManager.saveUserEmail("");
        mDataManager.clearCartData();
        mDataManager.clearUserInfo();
        mDataManager.clearAddressData();
        mDataManager.clearAllSearchHistory();
        // Also signs the user out of the Facebook SDK, clearing its current access token, which
        // none of the DataManager calls here touch.
        LoginManager.getInstance().logOut();
        mDataManager.clearLoginType();
        mDataManager.clearAllSearchHistory();
        mDataManager.clearCouponData();
        mDataManager.saveUserId("");
        mDataManager.saveNickName("");
        mDataManager.saveUserType("");
    }

    @Override
    public String getLoginToken() {
        // Read from the DataManager on each call and not cached in the presenter, so it reflects
        // any save or clear made since.
        return mDataManager.readUserToken();
    }

    @Override
    public void saveCountryInfo(CountryInfoResponse data) {
        mDataManager.saveCountryInfo(data);
    }

    @Override
    public void setCountryName(String countryName) {
        mDataManager.saveCountryName(countryName);
    }

    @Override
    public void setCountryCode(String countryCode) {
        mDataManager.saveCountryCode(countryCode);
    }

    @Override
    public void saveCurrencyCode(String currencyCode) {
        mDataManager.saveCurrencyCode(currencyCode);
    }

    @Override
    public void saveLanguageCode(String languageCode) {
        mDataManager.saveLanguageCode(languageCode);
    }

    @Override
    public void saveCurrencySymbol(String currencySymbol) {
        mDataManager.saveCurrencySymbol(currencySymbol);
    }

    @Override
    public void saveCurrencyName(String currencyName) {
        mDataManager.saveCurrencyName(currencyName);
    }

    @Override
    public void saveLanguageName(String languageName) {
        mDataManager.saveLanguageShowName(languageName);
    }

    @Override
    public void setRegionCode(String domain) {
        mDataManager.saveRegionCode(domain);
    }

    @Override
    public void setSiteCode(String sideCode) {
        mDataManager.saveSiteCode(sideCode);
    }

    @Override
    public void setStoreCode(String storeCode) {
        mDataManager.saveStoreCode(storeCode);
    }

    @Override
    public void setWarehouseCode(String code) {
        mDataManager.saveWarehouseCode(code);
    }

    @Override
    public void setTimeZone(String timeZone) {
        mDataManager.saveTimeZone(timeZone);
    }

    @Override
    public void setPhoneCode(String phoneCode) {
        mDataManager.savePhoneCode(phoneCode);
    }

    @Override
    public void setPostalCode(String postalCode) {
        mDataManager.savePostalCode(postalCode);
    }

    @Override
    public void setAddressFormat(String format) {
        mDataManager.saveAddressFormat(format);
    }

    @Override
    public void setCityName(String cityName) {
        mDataManager.saveCityName(cityName);
    }
}
