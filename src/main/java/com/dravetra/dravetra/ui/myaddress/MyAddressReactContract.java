/*
 * Contract between the address screen and its presenter: the presenter reads stored user values
 * and sends cart address selections, and reports success back through View.setShipAddress.
 */
package com.dravetra.dravetra.ui.myaddress;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface MyAddressReactContract {
    interface View extends BaseView {

        void setShipAddress();

    }


    interface Presenter extends BasePresenter<View> {

        String readUserToken();

        String readUserCartId();

        String readUserFBAppId();

        void selectBillAddress(String token, String cartId, String idAddress);

        void selectShipAddress(String token, String cartId, String idAddress);
    }
}
