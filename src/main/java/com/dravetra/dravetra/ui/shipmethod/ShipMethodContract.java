/*
 * Pairs the shipping-method screen with its presenter. The presenter reads stored user values,
 * loads the carriers and saves a choice, then reports back through getLogisticsMode and
 * setLogisticsMode.
 */
package com.dravetra.dravetra.ui.shipmethod;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.LogisticsListBean;

public interface ShipMethodContract {

    interface View extends BaseView {
        void getLogisticsMode(LogisticsListBean bean);

        void setLogisticsMode(int pos);
    }

    interface Presenter extends BasePresenter<View> {

        String readUserToken();

        String readUserCartId();

        String readUserFBAppId();

        void getShipMethod(String token, String cart_id);

        /**
         * pos is carried through unchanged and returned to View.setLogisticsMode on success.
         */
        void setLogistics(String token, String cart_id, String id_new_carrier, int pos);

    }
}
