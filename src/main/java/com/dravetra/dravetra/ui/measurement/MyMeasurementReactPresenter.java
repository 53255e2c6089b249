/*
 * Presenter for the measurement screens whose only task is reading the stored user token.
 */
package com.dravetra.dravetra.ui.measurement;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

public class MyMeasurementReactPresenter extends BaseAbsPresenter<MyMeasurementReactContract.View>
        implements MyMeasurementReactContract.Presenter {

    MyMeasurementReactPresenter() {
    }

    public String getToken() {
        // mDataManager is set by injection after construction, so injection has to run before this
        // is called.
        return mDataManager.readUserToken();
    }
}
