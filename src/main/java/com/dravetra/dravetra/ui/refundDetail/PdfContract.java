/*
 * Empty contracts that only tie PdfPresenter and its viewer screens to the base presenter and view
 * types.
 */
package com.dravetra.dravetra.ui.refundDetail;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;

public interface PdfContract {

    interface Presenter extends BasePresenter<PdfContract.View> {

    }

    interface View extends BaseView {
    }

}
