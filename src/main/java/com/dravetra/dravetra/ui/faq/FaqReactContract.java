/*
 * Empty view and presenter interfaces tying the FAQ screen to the base MVP types.
 */
package com.dravetra.dravetra.ui.faq;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface FaqReactContract {

    interface View extends BaseView{

    }

    interface Presenter extends BasePresenter<View>{

    }
}
