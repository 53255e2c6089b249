/*
 * Pairs the voucher viewing screen with its presenter. The view receives the loaded
 * AttachmentResponse through viewAttachmentResult, and the presenter declares nothing beyond
 * BasePresenter.
 */
package com.dravetra.dravetra.ui.upload;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.AttachmentResponse;

public interface ViewVoucherContract {
    interface Presenter extends BasePresenter<ViewVoucherContract.View> {
    }

    interface View extends BaseView {
        void viewAttachmentResult(AttachmentResponse attachmentResponse);
    }
}
