/*
 * Presenter for the share screen that adds nothing to BaseAbsPresenter; its package-private
 * constructor limits creation to this package, such as ProductSharePresenter_Factory.
 */
package com.dravetra.dravetra.ui.share;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

public class ProductSharePresenter extends BaseAbsPresenter<ProductShareContract.View> implements ProductShareContract.Presenter {
    ProductSharePresenter() {
        super();
    }

}
