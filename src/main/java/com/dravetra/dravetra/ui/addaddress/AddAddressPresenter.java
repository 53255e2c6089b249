/*
 * Drives the add/edit address screen by running server requests through the shared data manager
 * and handing results to the view. Country and state lists arrive in a newer bean format and are
 * copied into older beans whose boolean "contains" flags become 0/1 ints. City lists pass through
 * unchanged. Each call goes through addExecute with a ResponseListener bound to mView. Failures
 * usually reach the listener's onError as a ServerException, but save and update failures go to
 * the view's zip code error instead. The ship and bill selectors tie a stored address to a cart.
 */
package com.dravetra.dravetra.ui.addaddress;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CityBean;
import com.dravetra.dravetra.core.bean.CountryBean;
import com.dravetra.dravetra.core.bean.CountryBeanNew;
import com.dravetra.dravetra.core.bean.StateBean;
import com.dravetra.dravetra.core.bean.StateBeanNew;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddAddressPresenter extends BaseAbsPresenter<AddAddressContract.View> implements AddAddressContract.Presenter {

    /**
     * Left empty because mDataManager is set only after construction, by the injector, so the
     * constructor cannot use it.
     */
    @Inject
    AddAddressPresenter() {

    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public String readUserFBAppId() {
        return mDataManager.readUserFBAppId();
    }

    @Override
    public void getAddressCountry(String input) {
        addExecute(mDataManager.getCountry(input), new ResponseListener<BaseBean_New<CountryBeanNew>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CountryBeanNew> response) {
                // Success needs both the success flag and a non-null list; an empty but non-null
                // list still reaches the view as an empty result.
                if (response.isSuccess() && response.getData().getList() != null) {
                    List<CountryBean.CountriesBean> countryBeans = new ArrayList<>();
                    //数据转化
                    for (CountryBeanNew.CountriesBeanNew list : response.getData().getList()) {
                        CountryBean.CountriesBean countriesBean = new CountryBean.CountriesBean();
                        countriesBean.setId_country(list.getIdCountry());
                        // Booleans become int flags, so containsStates true gives is_state 1 and
                        // false gives 0; the city flag follows the same rule.
                        if (list.isContainsStates()) {
                            countriesBean.setIs_state(1);
                        } else {
                            countriesBean.setIs_state(0);
                        }
                        if (list.isContainsCitys()) {
                            countriesBean.setIs_city(1);
                        } else {
                            countriesBean.setIs_city(0);
                        }

                        countriesBean.setName(list.getName());
                        countryBeans.add(countriesBean);
                    }
                    mView.setAddressCountry(countryBeans);
                } else {
                    // Routes a failed or list-less response into the listener's own error path,
                    // carrying the server's retInfo text.
                    onError(new ServerException(response.getRetInfo()));
                }
            }
        });
    }

    @Override
    public void getAddressState(String idCountry, String input) {
        addExecute(mDataManager.getState(idCountry, input), new ResponseListener<BaseBean_New<StateBeanNew>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<StateBeanNew> response) {
                if (response.isSuccess() && response.getData().getList() != null) {
                    List<StateBean.StatesBean> stateBeans = new ArrayList<>();
                    //数据转化
                    for (StateBeanNew.StatesBeanNew list : response.getData().getList()) {
                        StateBean.StatesBean statesBean = new StateBean.StatesBean();
                        statesBean.setId_state(list.getIdState());
                        statesBean.setIso_code(list.getIsoCode());
                        statesBean.setName(list.getName());
                        // Same 1/0 conversion as for countries, but states carry only the city
                        // flag plus an iso code.
                        if (list.isContainsCitys()) {
                            statesBean.setIs_city(1);
                        } else {
                            statesBean.setIs_city(0);
                        }
                        stateBeans.add(statesBean);
                    }
                    mView.setAddressState(stateBeans);
                } else {
                    onError(new ServerException(response.getRetInfo()));
                }
            }
        });
    }

    @Override
    public void getAddressCity(String idCountry, String idState, String input) {
        // A null or empty state id is sent as "0", so a country without states still yields a city
        // request with a state value.
        if (TextUtils.isEmpty(idState))
            idState = "0";
        addExecute(mDataManager.getCity(idCountry, idState, input), new ResponseListener<BaseBean_New<CityBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CityBean> response) {
                if (response.isSuccess() && response.getData().getList() != null) {
                    // City beans need no conversion and go to the view as received.
                    mView.setAddressCity(response.getData().getList());
                } else {
                    onError(new ServerException(response.getRetInfo()));
                }
            }
        });
    }

    @Override
    public void addAddress(String token, String fistName, String lastName, String address1, String address2, String idCountry, String idState, String city, String zipCode, String phone, String email, String other, Boolean isPrimary) {
        // The data manager takes the fields in a different order from this method's parameters
        // (country, state, other, zip code first); keep this mapping aligned if either signature
        // changes.
        addExecute(mDataManager.saveAddress(token, idCountry, idState, other, zipCode, city, address1, address2, email, fistName, lastName, phone, isPrimary), new ResponseListener<BaseBean_New<String>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<String> response) {
                // Success also requires a non-empty data string, which is passed on to the view;
                // any failure text is shown as a zip code error rather than a generic error.
                if (response.isSuccess() && !TextUtils.isEmpty(response.getData())) {
                    mView.addAddressSuccess(response.getData());
                } else {
                    mView.setZipCodeError(response.getRetInfo());
                }
            }
        });
    }

    @Override
    public void modifyAddress(String token, String fistName, String lastName, String address1, String address2, String idCountry, String idState, String city, String zipCode, String phone, String email, String other, Boolean isPrimary, String addressId) {
        // Uses the raw response type because only the success flag and retInfo are read.
        addExecute(mDataManager.updateAddress(token, idCountry, idState, other, zipCode, city, address1, address2, email, fistName, lastName, phone, isPrimary, addressId), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {
                if (response.isSuccess()) {
                    // Reuses the add-success callback, but here passes retInfo because the update
                    // response carries no data string.
                    mView.addAddressSuccess(response.getRetInfo());
                } else {
                    mView.setZipCodeError(response.getRetInfo());
                }
            }
        });
    }

    public void selectShipAddress(String token, String idAddress, String idCart) {
        addExecute(mDataManager.selectShipAddress(token, idAddress, idCart), new ResponseListener<BaseBean>(mView) {
            @Override
            protected void onResponse(BaseBean response) {
                if (response.isSuccess()) {
                    // The ship and bill selectors both report success through this same view
                    // callback.
                    mView.setShipAddress();
                } else {
                    // The older BaseBean carries its error text in getMessage, not retInfo.
                    onError(new ServerException(response.getMessage()));
                }
            }
        });
    }

    public void selectBillAddress(String token, String idAddress, String idCart) {
        addExecute(mDataManager.selectBillAddress(token, idAddress, idCart), new ResponseListener<BaseBean>(mView) {
            @Override
            protected void onResponse(BaseBean response) {
                if (response.isSuccess()) {
                    mView.setShipAddress();
                } else {
                    onError(new ServerException(response.getMessage()));
                }
            }
        });
    }

    /**
     * Provides the stored cart id that the ship and bill selectors expect as idCart.
     */
    public String  readUserCartId() {
        return mDataManager.readUserCartId();
    }
}
