/*
 * Presenter with no logic of its own beyond BaseAbsPresenter. Its @Inject constructor lets Dagger
 * build it.
 */
package com.dravetra.dravetra.ui.hotmedia;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

import javax.inject.Inject;

public class ProductHotMediaPresenter extends BaseAbsPresenter<ProductHotMediaContract.View> implements ProductHotMediaContract.Presenter {

    @Inject
    ProductHotMediaPresenter() {

    }
}
