/*
 * Sets out the two sides of the card-saving screen. The view receives either the saved card's data
 * or an error message. The presenter provides stored user values and sends a card token to be
 * saved.
 */
package com.dravetra.dravetra.ui.wallet;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.AddCardBean;

public interface WalletContracet {
    interface View extends BaseView{
        void setAddCard(AddCardBean data);
        void setAddCardError(String failure);
    }

    interface Presenter extends BasePresenter<View>{

        String readUserToken();
        String readUserFBAppId();
        /**
         * 添加银行卡
         * @param token
         *           用户登录token
         */
        void getAddCard(String token,String cardToken);

    }
}
