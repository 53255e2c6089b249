package com.dravetra.dravetra.ui.addaddress;

import com.dravetra.dravetra.core.base.AddressResponseBean;
import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.AddressRelationDetailBean;
import com.dravetra.dravetra.core.bean.AddressRelationListBean;
import com.dravetra.dravetra.core.bean.AddressReverseBean;
import com.dravetra.dravetra.core.bean.AddressValidateBean;
import com.dravetra.dravetra.core.bean.CityBean;
import com.dravetra.dravetra.core.bean.CleanAddressBean;
import com.dravetra.dravetra.core.bean.CountryBean;
import com.dravetra.dravetra.core.bean.StateBean;

import java.util.List;
import java.util.Map;

/**
 * Contract between the exchange order's address edit form and its presenter. The view lists every
 * callback of the address form; the presenter serves the country, state and city lists and the
 * address validation rules.
 */
public interface ExchangeOrderEditAddressContract {

    interface View extends BaseView {

        void getCountryStatus(List<CountryBean> countries);

        void setAddAddressCountryInfo(List<CountryBean> countriesBeans, boolean isEdit);

        void setAddressArea(List<CountryBean> countriesBeans);

        void setAddressCountry(List<CountryBean> countriesBeans);

        void addAddressSuccess(String title, String firstname, String lastname, String address1, String address2, String email, String country, String state, String city, String zipCode, String website, String code, String phone, Boolean selected, String errorMsg, String contactPoBox, String taxId, String govermentId, int tag);

        void modifyAddressSuccess(String firstname, String lastname, String address1, String address2, String postCode, String email, String website, String country, String city, String state, String code, String phone, String strId, Boolean selected, String errorMsg, String contactPoBox, String taxId, String govermentId, int position);

        void cleansingAddAddressResult(CleanAddressBean cleanAddressBean, String fn, String ln, String state, String city, String address1, String address2, String address3, String code, String contactNumber, String email, String errorMsg, String contactPoBox, String taxId, String gover, Boolean isSelect, String flag, String website, String isoCode, String mPhoneAreaCode, int status);

        void cleansingModifyAddressResult(CleanAddressBean cleanAddressBean, String fn, String ln, String state, String city, String address1, String address2, String address3, String code, String contactNumber, String email, String errorMsg, String contactPoBox, String taxId, String gover, Boolean isSelect, String id, String flag, String website, String isoCode, String mPhoneAreaCode, int status);

        void setAddressState(List<StateBean> stateBeans);

        void setAddressCity(List<CityBean> cityBeans);

        void queryAddressRelationListResult(List<AddressRelationListBean.RelationListBean> relationListBeanList);

        void setZipCodeError(AddressResponseBean addressResponseBean, String message);

        void setResolvedAddress(AddressReverseBean addressReverseBean);

        void setResolvedAddressError(String errorMsg);

        void queryAddressRelationDetailResult(AddressRelationDetailBean addressRelationDetailBean);

        void recDeliverySuccess();

        void recDeliveryFailed(String code, String msg);

        /**
         * list is null when the rules could not be loaded.
         */
        void getListAddressValidateDetailResult(List<AddressValidateBean> list);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * The validation rules cached as JSON by the last successful load, or "".
         */
        String getAddressValidateJson();

        void getListAddressValidateDetail();

        /**
         * The site and language query parameters of the address lists.
         */
        Map<String, String> getRequestParams();

        /**
         * type 1 answers through getCountryStatus, type 3 through setAddressArea, any other type
         * through setAddAddressCountryInfo with isEdit.
         */
        void getCountryList(Map<String, String> params, int type, boolean isEdit);

        void getStateList(Map<String, String> params, String countryId);

        void getCityList(Map<String, String> params, String stateId, String countryId);
    }
}
