/*
 * Defines the view and presenter pair used by CountryActivity. The presenter exposes the login
 * token, clearing of login data, and setters for the stored country, currency, language and
 * per-site values.
 */
package com.dravetra.dravetra.ui.country;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CountryInfoResponse;

/**
 * The view adds nothing to its base type; the presenter keeps the chosen site's settings.
 */
public interface CountryContract {

    interface View extends BaseView {
        
    }

    interface Presenter extends BasePresenter<CountryContract.View> {

        void clearLoginInfo();

        /**
         * CountryActivity treats any non-empty token as logged in and asks for confirmation before
         * switching sites.
         */
        String getLoginToken();

        void saveCountryInfo(CountryInfoResponse data);

        void setCountryName(String countryName);

        void setCountryCode(String countryCode);

        void saveCurrencyCode(String currencyCode);

        void saveLanguageCode(String languageCode);

        void saveCurrencySymbol(String currencySymbol);

        void saveCurrencyName(String currencyName);

        void saveLanguageName(String languageName);

        void setRegionCode(String domain);

        void setSiteCode(String sideCode);

        void setStoreCode(String storeCode);

        void setWarehouseCode(String code);

        void setTimeZone(String timeZone);

        void setPhoneCode(String phoneCode);

        /**
         * CountryActivity calls this and the other site-field setters with "" to clear them before
         * saving a new country.
         */
        void setPostalCode(String postalCode);

        void setAddressFormat(String format);

        void setCityName(String cityName);
    }
}
