/*
 * Turns address-screen actions into DataManager requests run through addExecute, each with a
 * ResponseListener tied to the view. Every response's success flag is checked; the outcome is
 * either forwarded to a view callback or passed to onError as a ServerException. Fetched addresses
 * are converted from AddressesBeanNew into the AddressesBean form the adapter and the edit screen
 * use. The token, cart id and app id come from DataManager each time they are read.
 */
package com.dravetra.dravetra.ui.myaddress;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.AddressBean;
import com.dravetra.dravetra.core.bean.AddressBeanNew;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyAddressPresenter extends BaseAbsPresenter<MyAddressContract.View> implements MyAddressContract.Presenter {
    @Inject
    MyAddressPresenter() {
    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public String readUserCartId() {
        return mDataManager.readUserCartId();
    }

    @Override
    public String readUserFBAppId() {
        return mDataManager.readUserFBAppId();
    }

    @Override
    public void getAddress(String token) {
        addExecute(mDataManager.getAddress(token),
                new ResponseListener<BaseBean_New<AddressBeanNew>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<AddressBeanNew> addressBeanBaseBean) {
                        // A failed response goes to onError with its retInfo and never reaches
                        // setAddressList.
                        if (addressBeanBaseBean.isSuccess()) {
                            List<AddressBean.AddressesBean> list = new ArrayList<>();
                            // A null or empty list still leads to setAddressList with an empty
                            // list, which the view hides.
                            if (null != addressBeanBaseBean.getData().getList()
                                    && !addressBeanBaseBean.getData().getList().isEmpty()) {
                                for (AddressBeanNew.AddressesBeanNew addressesBeanNew : addressBeanBaseBean.getData().getList()) {
                                    AddressBean.AddressesBean addressesBean = new AddressBean.AddressesBean();
                                    addressesBean.setId_address(addressesBeanNew.getIdAddress());
                                    addressesBean.setFirst_name(addressesBeanNew.getFirstname());
                                    addressesBean.setLast_name(addressesBeanNew.getLastname());
                                    addressesBean.setZip(addressesBeanNew.getPostcode());
                                    addressesBean.setAddress1(addressesBeanNew.getAddress1());
                                    addressesBean.setAddress2(addressesBeanNew.getAddress2());
                                    addressesBean.setCity(addressesBeanNew.getCity());
                                    addressesBean.setProvince(addressesBeanNew.getStateName());
                                    addressesBean.setCountry_name(addressesBeanNew.getCountryName());
                                    // country and country_name both receive the country name.
                                    addressesBean.setCountry(addressesBeanNew.getCountryName());
                                    addressesBean.setId_state(addressesBeanNew.getIdState());
                                    addressesBean.setId_city(addressesBeanNew.getIdCity());
                                    addressesBean.setId_country(addressesBeanNew.getIdCountry());
                                    addressesBean.setPhone(addressesBeanNew.getPhone());
                                    // The boolean becomes the "1"/"0" string that the activity's
                                    // toggle and the adapter's parseInt expect.
                                    if (addressesBeanNew.isDefault()) {
                                        addressesBean.setIs_default("1");
                                    } else {
                                        addressesBean.setIs_default("0");
                                    }
                                    list.add(addressesBean);
                                }
                            }
                            mView.setAddressList(list);
                        } else {
                            onError(new ServerException(addressBeanBaseBean.getRetInfo()));
                        }
                    }
                }
        );
    }

    @Override
    public void setDefaultAddress(String token, String addressId, String defaultValue, int pos) {
        // Only an exact "1" maps to true; "0" or any other string sends false.
        boolean isDefault = false;
        if (defaultValue.equals("1")) {
            isDefault = true;
        } else {
            isDefault = false;
        }
        addExecute(mDataManager.defaultAddress(token, addressId, isDefault),
                new ResponseListener<BaseBean_New<Boolean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<Boolean> baseBean) {
                        // Both branches forward retInfo and the untouched pos; the view uses the
                        // flag to choose between reordering the list and showing a toast.
                        if (baseBean.isSuccess()) {
                            mView.setDefaultAddress(baseBean.getRetInfo(), pos, true);
                        } else {
                            mView.setDefaultAddress(baseBean.getRetInfo(), pos, false);
                        }
                    }
                });
    }

    @Override
    public void delAddress(String token, String addressId, int pos) {
        addExecute(mDataManager.deleteAddress(token, addressId),
                new ResponseListener<BaseBean_New<Boolean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<Boolean> baseBean) {
                        // pos goes back unchanged so the view can remove the same row the user
                        // confirmed.
                        if (baseBean.isSuccess()) {
                            mView.delAddress(baseBean.getRetInfo(), pos, true);
                        } else {
                            mView.delAddress(baseBean.getRetInfo(), pos, false);
                        }
                    }
                });
    }

    @Override
    public void selectShipAddress(String token, String cartId, String addressId) {
        addExecute(mDataManager.selectShipAddress(token, cartId, addressId),
                new ResponseListener<BaseBean>(mView) {
                    @Override
                    protected void onResponse(BaseBean baseBean) {
                        if (baseBean.isSuccess()) {
                            mView.setShipAddress();
                        } else {
                            // These BaseBean responses carry their failure text in getMessage,
                            // unlike the retInfo used by the BaseBean_New calls above.
                            onError(new ServerException(baseBean.getMessage()));
                        }
                    }
                });
    }

    @Override
    public void selectBillAddress(String token, String cartId, String addressId) {
        addExecute(mDataManager.selectBillAddress(token, cartId, addressId),
                new ResponseListener<BaseBean>(mView) {
                    @Override
                    protected void onResponse(BaseBean baseBean) {
                        if (baseBean.isSuccess()) {
                            // Billing success uses the same callback as shipping, so both
                            // selections close the screen with RESULT_OK.
                            mView.setShipAddress();
                        } else {
                            onError(new ServerException(baseBean.getMessage()));
                        }
                    }
                });
    }
}
