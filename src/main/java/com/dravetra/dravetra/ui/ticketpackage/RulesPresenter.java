/*
 * Presenter for the rules page, with no behaviour of its own beyond its base class.
 */
package com.dravetra.dravetra.ui.ticketpackage;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

public class RulesPresenter extends BaseAbsPresenter<RulesContract.View> implements RulesContract.Presenter {

  RulesPresenter() {}

}
