/*
 * Presenter with no members of its own, shared by the PDF and PNG viewers.
 */
package com.dravetra.dravetra.ui.refundDetail;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

public class PdfPresenter extends BaseAbsPresenter<PdfContract.View>
        implements PdfContract.Presenter {
}
