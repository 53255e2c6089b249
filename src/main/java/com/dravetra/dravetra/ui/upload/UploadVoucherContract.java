package com.dravetra.dravetra.ui.upload;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.UpLoadVoucherBean;

/**
 * Pairs the return voucher upload screen with its presenter.
 */
public interface UploadVoucherContract {
    interface Presenter extends BasePresenter<UploadVoucherContract.View> {
    }

    interface View extends BaseView {
        /**
         * The vouchers were sent; on failure the message is the server's.
         */
        void upCertsResult(boolean success, String msg);

        /**
         * One picture's upload ended: on success msg is its uploaded URL, else the server's
         * message. object and addLast are what the upload was started with.
         */
        void uploadFileResult(UpLoadVoucherBean object, boolean success, String msg, boolean addLast);
    }
}
