/*
 * Pairs the address screen's callbacks with its presenter requests; each request is answered
 * through one View method, and the pos argument is passed back unchanged.
 */
package com.dravetra.dravetra.ui.myaddress;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.AddressBean;

import java.util.List;

public interface MyAddressContract {
    interface View extends BaseView {

        void setAddressList(List<AddressBean.AddressesBean> addressesBeans);

        void setDefaultAddress(String msg, int pos, boolean success);

        void delAddress(String msg, int pos, boolean success);

        /**
         * Called when either a shipping or a billing selection succeeds.
         */
        void setShipAddress();
    }

    interface Presenter extends BasePresenter<View> {
        String readUserToken();

        String readUserCartId();

        String readUserFBAppId();

        void getAddress(String token);

        /**
         * In the presenter, a defaultValue of "1" marks the address as default and any other value
         * unmarks it; pos is handed back to the view's setDefaultAddress.
         */
        void setDefaultAddress(String token, String addressId, String defaultValue, int pos);

        void delAddress(String token, String addressId, int pos);

        void selectShipAddress(String token, String cartId, String addressId);

        void selectBillAddress(String token, String cartId, String addressId);
    }
}
