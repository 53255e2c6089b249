/*
 * Presenter for the care label screen, adding no behaviour to BaseAbsPresenter.
 */
package com.dravetra.dravetra.ui.wash;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

public class ProductDetailWashPresenter extends BaseAbsPresenter<ProductDetailWashContract.View> implements ProductDetailWashContract.Presenter {
}
