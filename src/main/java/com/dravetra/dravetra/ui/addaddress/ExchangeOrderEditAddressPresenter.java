/*
 * Serves ExchangeOrderEditAddressActivity's address form with country, state and city lists and
 * the address validation rules, each fetched through mDataManager and run by addExecute. Each
 * answer goes back to the view through one View callback; a refused answer is turned into a
 * ServerException and handed to the listener's onError. getRequestParams builds the site and
 * language map that getCountryList reads and that getStateList and getCityList pass on. The
 * validation rules are cached as JSON in mDataManager after a successful load, and
 * getAddressValidateJson reads that cache back.
 */
package com.dravetra.dravetra.ui.addaddress;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.AddressValidateBean;
import com.dravetra.dravetra.core.bean.CityBean;
import com.dravetra.dravetra.core.bean.CountryBean;
import com.dravetra.dravetra.core.bean.StateBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter of ExchangeOrderEditAddressActivity. Each request runs through addExecute with a
 * ResponseListener tied to mView; failures go to the listener's onError.
 */
public class ExchangeOrderEditAddressPresenter extends BaseAbsPresenter<ExchangeOrderEditAddressContract.View> implements ExchangeOrderEditAddressContract.Presenter {

    @Inject
    ExchangeOrderEditAddressPresenter() {
    }

    @Override
    public String getAddressValidateJson() {
        return mDataManager.getAddressValidateJson();
    }

    @Override
    public void getListAddressValidateDetail() {
        addExecute(mDataManager.getListAddressValidateDetail(), new ResponseListener<BaseBean_New<List<AddressValidateBean>>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<List<AddressValidateBean>> response) {
                // The list is cached as JSON, as LoginPresenter does, so the next form reads it
                // without a request.
                if (response.isSuccess() && response.getData() != null) {
                    mDataManager.saveAddressValidateJson(new Gson().toJson(response.getData()));
                    mView.getListAddressValidateDetailResult(response.getData());
                } else {
                    // A refused answer and a missing list both give the view null, the same as a
                    // network error below.
                    mView.getListAddressValidateDetailResult(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.getListAddressValidateDetailResult(null);
            }
        });
    }

    @Override
    public Map<String, String> getRequestParams() {
        // LinkedHashMap keeps siteId before language, the order in which they are put.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("siteId", SiteLanguageUtil.getCurrentSiteId());
        params.put("language", SiteLanguageUtil.getCurrentLanguage());
        return params;
    }

    @Override
    public void getCountryList(Map<String, String> params, final int type, final boolean isEdit) {
        // Only siteId and language are read from params, so a map without one of them passes null
        // for that value; the token is read from mDataManager on every call.
        addExecute(mDataManager.queryCountryList(params.get("siteId"), mDataManager.readUserToken(), params.get("language")),
                new ResponseListener<BaseBean_New<List<CountryBean>>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<List<CountryBean>> response) {
                // A success with no data counts as a failure, so the country callbacks never
                // receive null.
                if (!response.isSuccess() || response.getData() == null) {
                    onError(new ServerException(response.getRetInfo()));
                    return;
                }
                if (type == 1) {
                    mView.getCountryStatus(response.getData());
                } else if (type == 3) {
                    mView.setAddressArea(response.getData());
                } else {
                    mView.setAddAddressCountryInfo(response.getData(), isEdit);
                }
            }
        });
    }

    @Override
    public void getStateList(Map<String, String> params, String countryId) {
        // params is passed on whole, not split into siteId and language as for countries.
        addExecute(mDataManager.queryStateList(params, countryId), new ResponseListener<BaseBean_New<List<StateBean>>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<List<StateBean>> response) {
                // Unlike countries, a success with null data is passed on, so setAddressState can
                // receive null.
                if (response.isSuccess()) {
                    mView.setAddressState(response.getData());
                } else {
                    onError(new ServerException(response.getRetInfo()));
                }
            }
        });
    }

    @Override
    public void getCityList(Map<String, String> params, String stateId, String countryId) {
        addExecute(mDataManager.queryCityList(params, stateId, countryId), new ResponseListener<BaseBean_New<List<CityBean>>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<List<CityBean>> response) {
                // Same rule as for states: setAddressCity can receive null on a success without
                // data.
                if (response.isSuccess()) {
                    mView.setAddressCity(response.getData());
                } else {
                    onError(new ServerException(response.getRetInfo()));
                }
            }
        });
    }
}
