/*
 * A presenter for the policy screen that adds no methods of its own to BaseAbsPresenter.
 */
package com.dravetra.dravetra.ui.giftcard;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

public class GiftCardPolicyPresenter extends BaseAbsPresenter<GiftCardPolicyContract.View>
        implements GiftCardPolicyContract.Presenter {
    GiftCardPolicyPresenter() {}
}
