/*
 * Declares the view and presenter roles for the rules page; neither adds members to its base type.
 */
package com.dravetra.dravetra.ui.ticketpackage;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface RulesContract {

  interface View extends BaseView {}

  interface Presenter extends BasePresenter<View> {}

}
