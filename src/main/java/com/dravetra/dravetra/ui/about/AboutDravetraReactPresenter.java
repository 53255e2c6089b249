/*
 * Presenter for the about page, adding no behaviour beyond BaseAbsPresenter.
 */
package com.dravetra.dravetra.ui.about;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

public class AboutDravetraReactPresenter extends BaseAbsPresenter<AboutDravetraReactContract.View> implements AboutDravetraReactContract.Presenter {

    AboutDravetraReactPresenter() {
    }
}
