/*
 * Groups the view and presenter types for the refund sheet; neither interface adds anything to its
 * base type.
 */
package com.dravetra.dravetra.ui.refund;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface OrderRefundContract {

    interface View extends BaseView{

    }

    interface Presenter extends BasePresenter<View> {

    }

}
