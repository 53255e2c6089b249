/*
 * Links the refund-apply view and presenter types; neither interface adds members to its base
 * type.
 */
package com.dravetra.dravetra.ui.refundApply;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface RefundApplyContract {

    interface View extends BaseView{

    }

    interface Presenter extends BasePresenter<View> {

    }

}
