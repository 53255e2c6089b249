/*
 * A presenter with no logic of its own; its package-private constructor limits creation to this
 * package.
 */
package com.dravetra.dravetra.ui.shipping;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

public class ShippingReactPresenter extends BaseAbsPresenter<ShippingReactContract.View> implements ShippingReactContract.Presenter {
    ShippingReactPresenter() {
    }
}
