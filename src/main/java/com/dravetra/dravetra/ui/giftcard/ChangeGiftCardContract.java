/*
 * Declares the gift card screen's view callbacks, one for a successful redemption and one for a
 * failure with code and message, and its presenter type.
 */
package com.dravetra.dravetra.ui.giftcard;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface ChangeGiftCardContract {

    interface View extends BaseView {

        void setUseGiftCardResult(boolean result);

        void setUseGiftCardFail(String code, String msg);
    }

    interface Presenter extends BasePresenter<View> {

    }
}
