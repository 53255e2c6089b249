/*
 * Sends requests through the injected data manager and reports each outcome to the contract view.
 * It also passes stored site and language settings through. Each request is registered with
 * addExecute together with a ResponseListener built around the view, so replies arrive in
 * onResponse and transport failures in onError. mDataManager must be injected before any method
 * runs, which the generated factory does right after construction.
 */
package com.dravetra.dravetra.ui.dialog;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.AddressValidateBean;
import com.dravetra.dravetra.core.bean.CountryBean;
import com.dravetra.dravetra.core.bean.EmailSmsSubscribeBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;

import java.util.List;

public class SubscribeCustomerPresenter extends BaseAbsPresenter<SubscribeCustomerContract.View>
        implements SubscribeCustomerContract.Presenter {

    @Override
    public void subscribeEmailSms(String firstname, String lastname, String email,
                                  String telephone, String country) {
        // Email, telephone and country are echoed back in every outcome so the view can act on the
        // values it submitted. A non-success reply gives null data but keeps the server's code,
        // while a thrown error gives null for both. The view can therefore tell a rejected request
        // from a failed one by whether the code is null.
        addExecute(mDataManager.subscribeEmailSms(firstname, lastname, email, telephone, country),
                new ResponseListener<BaseBean_New<EmailSmsSubscribeBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<EmailSmsSubscribeBean> response) {
                if (response.isSuccess()) {
                    mView.onSubscribe(response.getData(), response.getRetCode(), email, telephone, country);
                } else {
                    mView.onSubscribe(null, response.getRetCode(), email, telephone, country);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onSubscribe(null, null, email, telephone, country);
            }
        });
    }

    @Override
    public void loadAddressAreas(String parentId) {
        addExecute(mDataManager.getAddressArea(parentId, SiteLanguageUtil.getCurrentSiteId(),
                SiteLanguageUtil.getCurrentLanguage()),
                new ResponseListener<BaseBean_New<List<CountryBean>>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<List<CountryBean>> response) {
                // A success flag with a null list still counts as failure. It becomes a
                // ServerException carrying the server's message and goes to the listener's
                // inherited onError, which this request does not override.
                if (response.isSuccess() && response.getData() != null) {
                    mView.setAddressArea(response.getData());
                    return;
                }
                onError(new ServerException(response.getRetInfo()));
            }
        });
    }

    @Override
    public void loadAddressValidateDetails() {
        addExecute(mDataManager.getListAddressValidateDetail(),
                new ResponseListener<BaseBean_New<List<AddressValidateBean>>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<List<AddressValidateBean>> response) {
                // Unlike the area load, every failure reaches the view as a null list, including a
                // transport error. The view therefore gets exactly one result call per request.
                if (response.isSuccess() && response.getData() != null) {
                    mView.getListAddressValidateDetailResult(response.getData());
                    return;
                }
                mView.getListAddressValidateDetailResult(null);
            }

            @Override
            public void onError(Throwable e) {
                mView.getListAddressValidateDetailResult(null);
            }
        });
    }

    /**
     * Synchronous pass-through to stored data; no request is made.
     */
    @Override
    public String getAddressValidateJson() {
        return mDataManager.getAddressValidateJson();
    }

    @Override
    public String getLanguageCode() {
        return mDataManager.getLanguageCode();
    }

    @Override
    public String getSiteCode() {
        return mDataManager.getSiteCode();
    }

    /**
     * Package-private constructor, used by the generated factory before it injects mDataManager.
     */
    SubscribeCustomerPresenter() {
    }

}
