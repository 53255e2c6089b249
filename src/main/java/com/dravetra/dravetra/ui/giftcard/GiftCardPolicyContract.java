/*
 * Pairs a view and a presenter for the policy screen, with no methods beyond the base interfaces.
 */
package com.dravetra.dravetra.ui.giftcard;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface GiftCardPolicyContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
