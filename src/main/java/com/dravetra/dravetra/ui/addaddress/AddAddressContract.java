package com.dravetra.dravetra.ui.addaddress;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CityBean;
import com.dravetra.dravetra.core.bean.CountryBean;
import com.dravetra.dravetra.core.bean.StateBean;

import java.util.List;

/**
 * Contract between the add/edit address form and its presenter.
 */
public interface AddAddressContract {

    interface View extends BaseView {

        void setAddressCountry(List<CountryBean.CountriesBean> countries);

        void setAddressState(List<StateBean.StatesBean> states);

        void setAddressCity(List<CityBean.cityBeans> cities);

        /**
         * The new address id after a save, or the server message after an update.
         */
        void addAddressSuccess(String addressId);

        /**
         * The cart's shipping or billing address was set.
         */
        void setShipAddress();

        /**
         * A save or update was refused; the server message.
         */
        void setZipCodeError(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        String readUserToken();

        String readUserFBAppId();

        void getAddressCountry(String input);

        void getAddressState(String idCountry, String input);

        void getAddressCity(String idCountry, String idState, String input);

        void addAddress(String token, String fistName, String lastName, String address1, String address2, String idCountry, String idState, String city, String zipCode, String phone, String email, String other, Boolean isPrimary);

        void modifyAddress(String token, String fistName, String lastName, String address1, String address2, String idCountry, String idState, String city, String zipCode, String phone, String email, String other, Boolean isPrimary, String addressId);
    }
}
