/*
 * Declares the presenter and view pair for subscribing a contact's name, email, phone and country,
 * plus loading address areas and address validation details; the View side receives the resulting
 * lists and the subscribe result.
 */
package com.dravetra.dravetra.ui.dialog;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.EmailSmsSubscribeBean;

import java.util.List;

public interface SubscribeCustomerContract {

    interface Presenter extends BasePresenter<View> {
        void subscribeEmailSms(String firstname, String lastname, String email, String telephone, String country);

        void loadAddressAreas(String parentId);

        void loadAddressValidateDetails();

        String getAddressValidateJson();

        String getLanguageCode();

        String getSiteCode();
    }

    interface View extends BaseView {
        void getListAddressValidateDetailResult(List detailList);

        void setAddressArea(List areaBeans);

        void onSubscribe(EmailSmsSubscribeBean result, String message, String email, String countryCode, String phone);
    }
}
