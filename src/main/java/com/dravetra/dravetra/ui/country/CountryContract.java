package com.dravetra.dravetra.ui.country;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

/**
 * Both nested interfaces add nothing to their base types.
 */
public interface CountryContract {

    interface View extends BaseView {
        
    }

    interface Presenter extends BasePresenter<CountryContract.View> {
        
    }
}
