/*
 * Pairs the wallet screen's callbacks, which report whether saving a card succeeded or failed,
 * with its presenter type.
 */
package com.dravetra.dravetra.ui.wallet;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface WalletContract {

    interface View extends BaseView {

        void setAddCardError(String msg);

        void setAddCard(Boolean addCard);

    }

    interface Presenter extends BasePresenter<View> {

    }
}
