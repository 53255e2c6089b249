/*
 * Shows a refund QR code image that is already saved in the app's private files directory under
 * the "refundId" extra plus ".png". This is the name pattern the refund detail screen uses for PNG
 * downloads. The screen sets a translated title, decodes the file into a bitmap if it exists, and
 * closes on back. It reuses the PDF screen's presenter and view contract, and its other hooks do
 * nothing.
 */
package com.dravetra.dravetra.ui.refundDetail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;

import java.io.File;

public class PngActivity extends BaseAbsActivity<PdfPresenter> implements PdfContract.View {

    @BindView(R.id.ttl_bar)
    TopTitleBar ttlBar;

    @BindView(R.id.iv_png)
    ImageView ivPng;


    @Override
    protected int setContentView() {
        return R.layout.activity_png;
    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {

        // The title comes from a translation key, so it follows the current app language.
        ttlBar.setTitleName(LanguageChangeManager.getInstance().translate("afs_view_QRCode_title"));

        String refundId = getIntent().getStringExtra("refundId");
        // For an id of 42 this resolves to files/42.png.
        File file = new File(getFilesDir(),File.separator+refundId+".png");
        if (file.exists()){
            // BitmapFactory returns null for a file it cannot decode, which leaves the ImageView
            // empty instead of throwing.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            ivPng.setImageBitmap(bitmap);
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
