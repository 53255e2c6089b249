/*
 * Adds no behaviour to its base; the package-private constructor keeps construction inside this
 * package.
 */
package com.dravetra.dravetra.ui.order;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

public class OrderReviewListReactPresenter extends BaseAbsPresenter<OrderReviewListReactContract.View> implements OrderReviewListReactContract.Presenter{

    OrderReviewListReactPresenter() {
    }
}
