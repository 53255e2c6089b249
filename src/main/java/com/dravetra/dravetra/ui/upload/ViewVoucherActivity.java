/*
 * Shows a read-only voucher for one service order: the carrier name, the tracking number and a
 * three-column grid of attachment images. initComponent reads the order number from the intent,
 * shows a loading state over the content, wires the grid and asks the presenter to load
 * attachments. viewAttachmentResult then reveals the content and refills the list it shares with
 * the adapter. Tapping the top area or the close icon finishes with a bottom slide animation.
 */
package com.dravetra.dravetra.ui.upload;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AttachmentResponse;
import com.dravetra.dravetra.core.bean.AttachmentVosBean;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.utils.GridItemDecoration;
import com.dravetra.dravetra.language.view.FontTextView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class ViewVoucherActivity extends BaseAbsActivity<ViewVoucherPresenter> implements ViewVoucherContract.View {


    @BindView(R.id.top_view)
    View topView;

    @BindView(R.id.tv_provider)
    FontTextView tvProvider;

    @BindView(R.id.tv_sheet)
    FontTextView tvSheet;

    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    private String serviceOrderNo;

    private ViewVoucherAdapter viewVoucherAdapter;

    private List<AttachmentVosBean> mList;

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    protected void onReload() {
    }


    @Override
    protected void initComponent(Bundle savedInstanceState) {

        ImmersionBar.with(this)
                .transparentBar()
                .statusBarAlpha(0f)
                .statusBarDarkFont(true)
                .init();

        // Null if the launching intent omitted the extra; the value is passed as-is to
        // loadAttachment.
        serviceOrderNo = getIntent().getStringExtra("serviceOrderNo");

        // Both this area and the close icon dismiss the screen. finish is overridden, so either
        // path plays the exit animation.
        topView.setOnClickListener(v -> {
            finish();
        });

        ivClose.setOnClickListener(v -> {
            finish();
        });
        // The loading state stays shown until viewAttachmentResult calls showContent.
        showLoading(llContent);
        mList = new ArrayList<>();
        // The adapter holds this same list object, so viewAttachmentResult must change it in place
        // rather than replace it.
        viewVoucherAdapter = new ViewVoucherAdapter(this, mList);
        rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        // No gap between columns and 16 between rows.
        rvPicture.addItemDecoration(new GridItemDecoration(new GridItemDecoration.Builder(this).horizontalSpacing(0).verticalSpacing(16)));
        rvPicture.setAdapter(viewVoucherAdapter);
        // Runs last, after the adapter is attached, so a reply finds the grid already set up.
        mPresenter.loadAttachment(serviceOrderNo);
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_view_voucher;
    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }

    @Override
    public void viewAttachmentResult(AttachmentResponse attachmentResponse) {
        showContent();
        tvProvider.setText(attachmentResponse.getCarrierName());
        tvSheet.setText(attachmentResponse.getTrackingNo());
        mList.clear();
        mList.addAll(attachmentResponse.getAttachmentVos());
        viewVoucherAdapter.notifyDataSetChanged();
    }
}
