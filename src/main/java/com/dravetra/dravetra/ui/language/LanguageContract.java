/*
 * Declares the language screen's view and presenter roles, adding no methods beyond their base
 * interfaces.
 */
package com.dravetra.dravetra.ui.language;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface LanguageContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
