/*
 * Shows a refund PDF that is already saved in the app's private files directory. It looks the file
 * up by the "refundId" intent extra plus ".pdf", which is the same directory and suffix the refund
 * detail screen uses for its PDF downloads. Nothing is fetched here, and the presenter and the
 * reload, empty-page and failure hooks do nothing.
 */
package com.dravetra.dravetra.ui.refundDetail;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

public class PdfActivity extends BaseAbsActivity<PdfPresenter> implements PdfContract.View {

    @BindView(R.id.ttl_bar)
    TopTitleBar ttlBar;

    @BindView(R.id.pdf_view)
    PDFView pdfView;


    @Override
    protected int setContentView() {
        return R.layout.activity_pdf;
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        String refundId = getIntent().getStringExtra("refundId");

        // File joins the leading separator under getFilesDir(), so an id of 42 resolves to
        // files/42.pdf inside the app directory.
        File file = new File(getFilesDir(), File.separator + refundId + ".pdf");
        // When the file is absent the PDFView is not loaded and stays blank, and no message is
        // shown.
        if (file.exists()){
            pdfView.fromFile(file).load();
        }

        //返回按钮监听
        ttlBar.setOnActionBackClickListener(new TopTitleBar.OnActionClickListener() {
            @Override
            public void onAction(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onReload() {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    protected void initData() {

    }
}
