/*
 * Declares the callbacks the gift card screen gets from its presenter, with no presenter methods
 * beyond the base ones.
 */
package com.dravetra.dravetra.ui.giftcard;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface ChangeGiftCardV2Contract {
    interface View extends BaseView {
        void setUseGiftCardResult(boolean success, boolean isRemove);
        void setUseGiftCardFail(String code, String info);
    }

    interface Presenter extends BasePresenter<View> {
    }
}
