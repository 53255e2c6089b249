/*
 * Adds nothing to BaseAbsPresenter. The package-private constructor keeps creation inside this
 * package.
 */
package com.dravetra.dravetra.ui.pdp.details;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

public class DetailsReactPresenter extends BaseAbsPresenter<DetailsReactContract.View>
        implements DetailsReactContract.Presenter{

    DetailsReactPresenter() {
    }
}
