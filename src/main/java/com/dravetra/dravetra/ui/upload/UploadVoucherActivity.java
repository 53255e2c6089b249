/*
 * Keeps an upload state on each UpLoadVoucherBean in mList: 2 while uploading, 3 when done (with
 * its URL stored), and 4 when failed. onActivityResult adds beans and starts their uploads, and
 * uploadFileResult moves each one to state 3 or 4. The grid adapter reads these states to draw
 * cells and handle taps. submit requires a tracking number, gathers the URLs of state 3 pictures
 * and calls upCerts. upCertsResult then either closes the screen or shows the server's message.
 */
package com.dravetra.dravetra.ui.upload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.UpLoadVoucherBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ImagePickerUtil;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Return voucher upload for one service order ("serviceOrderNo" extra): the carrier's tracking
 * number and up to MAX_PICTURES pictures, each uploaded as soon as it is picked. Submitting sends
 * the tracking number with the uploaded pictures' URLs; on success the screen closes with
 * RESULT_OK and an empty Intent, which the refund detail screen takes as a finished upload.
 */
public class UploadVoucherActivity extends BaseAbsActivity<UploadVoucherPresenter> implements UploadVoucherContract.View {

    /**
     * Matched in onActivityResult against results started by ImagePickerUtil.pickImage.
     */
    private static final int IMAGE_REQUEST_CODE = 701;
    /**
     * Caps mList. It is checked when picked paths are added, and the adapter uses it to hide the
     * add cell and to size the picker request.
     */
    private static final int MAX_PICTURES = 6;

    private EditText etTrackingNo;
    private FontTextView tvSubmit;
    private RecyclerView rvPicture;

    private String serviceOrderNo;

    /**
     * Shared with PictureAdapter; adapter positions map directly to indices here, with the add
     * cell placed after the last one.
     */
    private final List<UpLoadVoucherBean> mList = new ArrayList<>();
    private PictureAdapter pictureAdapter;

    @Override
    protected int setContentView() {
        return R.layout.activity_upload_voucher;
    }

    @Override
    public boolean showStatusBar() {
        return false;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Null if the extra is missing; passed on to upCerts unchanged.
        serviceOrderNo = getIntent().getStringExtra("serviceOrderNo");

        etTrackingNo = findViewById(R.id.et_tracking_no);
        tvSubmit = findViewById(R.id.tv_submit);
        rvPicture = findViewById(R.id.rv_picture);
        // Tapping above the sheet closes it, the same as the close icon.
        findViewById(R.id.top_view).setOnClickListener(v -> finish());
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());

        pictureAdapter = new PictureAdapter();
        rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        rvPicture.setAdapter(pictureAdapter);

        tvSubmit.setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onReload() {

    }

    private void submit() {
        String trackingNo = etTrackingNo.getText().toString().trim();
        // The tracking number is required but pictures are not, so an empty attachments list can
        // be submitted.
        if (TextUtils.isEmpty(trackingNo)) {
            ToastUtil.showShortToast(this, getString(R.string.upload_voucher_tracking_required), 2);
            return;
        }
        // Only pictures whose upload finished are sent.
        List<Map<String, String>> attachments = new ArrayList<>();
        for (UpLoadVoucherBean bean : mList) {
            // Pictures still uploading (2) or failed (4) are left out, so submitting before an
            // upload ends drops that picture.
            if (bean.getUploadState() == 3) {
                Map<String, String> attachment = new HashMap<>();
                // Each attachment is a one-key map from fileUrl to the URL returned by the upload.
                attachment.put("fileUrl", bean.getUploadUrl());
                attachments.add(attachment);
            }
        }
        showDialogLoading();
        // The first argument is sent empty; the loading dialog is closed in upCertsResult or
        // onFailure.
        mPresenter.upCerts("", serviceOrderNo, trackingNo, attachments);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            List<String> paths = ImagePickerUtil.getPickedPaths(data);
            if (paths == null) {
                return;
            }
            for (String path : paths) {
                // The picker is asked for the free slots only, but the cap is checked again here.
                // Example: with 4 pictures and 3 paths returned, only 2 are added and the rest are
                // dropped without being uploaded.
                if (mList.size() >= MAX_PICTURES) {
                    break;
                }
                File file = new File(path);
                // Paths whose file no longer exists are skipped without taking a slot.
                if (!file.exists()) {
                    continue;
                }
                UpLoadVoucherBean bean = new UpLoadVoucherBean();
                bean.setImage(true);
                bean.setImageUrl(path);
                // The bean is added as uploading before its request starts, so the grid shows it
                // right away.
                bean.setUploadState(2);
                mList.add(bean);
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                // The bean itself is passed so the result can update it in place; true comes back
                // as addLast.
                mPresenter.uploadFile(bean, mPresenter.getUserToken(), part, true);
            }
            // One refresh after the loop covers every added picture.
            pictureAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void upCertsResult(boolean success, String msg) {
        cancelDialogLoading();
        if (success) {
            // RESULT_OK with an empty Intent tells the caller that the vouchers were accepted.
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            ToastUtil.showShortToast(this, msg, 2);
        }
    }

    @Override
    public void uploadFileResult(UpLoadVoucherBean object, boolean success, String msg, boolean addLast) {
        if (success) {
            // On success msg holds the uploaded URL, which submit later sends.
            object.setUploadUrl(msg);
            object.setUploadState(3);
        } else {
            // The failed picture stays in mList until it is tapped; the adapter draws it faded.
            object.setUploadState(4);
            ToastUtil.showShortToast(this, msg, 2);
        }
        pictureAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String msg) {
        cancelDialogLoading();
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including taps on the top view and the close icon, so leaving
        // always uses the bottom slide animation.
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }

    /**
     * The picked pictures, then one "add" cell while fewer than MAX_PICTURES are picked. A picture
     * whose upload failed is drawn faded; tapping it drops it.
     */
    private class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.Holder> {

        @Override
        public int getItemCount() {
            // Example: 4 pictures give 5 cells, the last one being the add cell; 6 pictures give 6
            // cells and no add cell.
            return mList.size() < MAX_PICTURES ? mList.size() + 1 : mList.size();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload_voucher, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Only the position right after the last picture reaches this branch.
            if (position >= mList.size()) {
                holder.ivPicture.setImageResource(R.drawable.upload_voucher_add);
                // Reset because cells are recycled and may have been faded before.
                holder.ivPicture.setAlpha(1f);
                holder.itemView.setOnClickListener(v ->
                        ImagePickerUtil.pickImage(UploadVoucherActivity.this, MAX_PICTURES - mList.size(), IMAGE_REQUEST_CODE));
                return;
            }
            UpLoadVoucherBean bean = mList.get(position);
            ImageLoader.load(UploadVoucherActivity.this, bean.getImageUrl(), holder.ivPicture);
            holder.ivPicture.setAlpha(bean.getUploadState() == 4 ? 0.4f : 1f);
            // The state is read at tap time; tapping a picture that is uploading or uploaded does
            // nothing.
            holder.itemView.setOnClickListener(v -> {
                if (bean.getUploadState() == 4) {
                    // Removed by object rather than by position, so the right bean goes even after
                    // other items have shifted.
                    mList.remove(bean);
                    notifyDataSetChanged();
                }
            });
        }

        class Holder extends RecyclerView.ViewHolder {
            ImageView ivPicture;

            Holder(View itemView) {
                super(itemView);
                ivPicture = itemView.findViewById(R.id.iv_picture);
            }
        }
    }
}
