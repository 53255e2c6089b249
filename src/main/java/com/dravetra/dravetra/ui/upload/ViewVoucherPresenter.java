/*
 * Loads the attachments for one order and passes them to the view.
 */
package com.dravetra.dravetra.ui.upload;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.AttachmentResponse;
import com.dravetra.dravetra.core.http.ResponseListener;

public class ViewVoucherPresenter extends BaseAbsPresenter<ViewVoucherContract.View> implements ViewVoucherContract.Presenter {

    /**
     * Only a successful reply reaches viewAttachmentResult. An unsuccessful one calls nothing on
     * the view, and errors go to ResponseListener's default handling.
     */
    public void loadAttachment(String orderNo) {
        addExecute(mDataManager.viewAttachment(orderNo), new ResponseListener<BaseBean_New<AttachmentResponse>>(mView) {

            @Override
            protected void onResponse(BaseBean_New<AttachmentResponse> bean) {
                if (bean.isSuccess()) {
                    mView.viewAttachmentResult(bean.getData());
                }
            }
        });
    }
}
