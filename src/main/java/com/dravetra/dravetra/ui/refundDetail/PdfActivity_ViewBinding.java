/*
 * Wires a PdfActivity to its views. The constructor looks up the title bar and the PDF viewer by
 * id in the given root and stores them in the activity's fields. unbind() drops both references
 * again so the binding no longer holds the views.
 */
package com.dravetra.dravetra.ui.refundDetail;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.github.barteksc.pdfviewer.PDFView;

public class PdfActivity_ViewBinding implements Unbinder {
    private PdfActivity target;

    @Override
    public void unbind() {
        PdfActivity target = this.target;

        // A second unbind() fails here because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ttlBar = null;
        target.pdfView = null;
    }

    @UiThread
    public PdfActivity_ViewBinding(PdfActivity target, View source) {
        this.target = target;
        // Throws if the id is missing from the layout or the view there has a different type.
        target.ttlBar = Utils.findRequiredViewAsType(source, R.id.ttl_bar, "field 'ttlBar'",
                TopTitleBar.class);
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'",
                PDFView.class);
    }
}
