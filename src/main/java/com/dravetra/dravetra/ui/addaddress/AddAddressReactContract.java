/*
 * Pairs the address screen's view and presenter through empty interfaces built on the base view
 * and presenter types.
 */
package com.dravetra.dravetra.ui.addaddress;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface AddAddressReactContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }

}
