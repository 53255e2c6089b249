/*
 * Runs the feedback form: it asks the presenter for the list of feedback types and fills the email
 * field from the stored user email, then lets the user pick a type, write a description and attach
 * up to three images. Submitting checks the type and the description, collects the images through
 * AddImageLayout's callback, and passes everything to mPresenter.addFeedback. The presenter
 * answers through setFeedbackType, setFeedbackResult or onFailure. The type picker exists only
 * after setFeedbackType has run, so taps on the type field before the list arrives do nothing.
 * After a successful submit the screen closes itself 5000 ms later, unless it is already being
 * destroyed.
 */
package com.dravetra.dravetra.ui.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.FeedbackTypeBean;
import com.dravetra.dravetra.core.utils.ImagePickerUtil;
import com.dravetra.dravetra.core.utils.KeyboardUtils;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.AddImageLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/**
 * 反馈
 */
public class FeedbackActivity extends BaseAbsActivity<FeedbackPresenter> implements FeedbackContract.View {

    /**
     * Shows the chosen type's name, and a tap on it opens the picker through onViewClick.
     */
    @BindView(R.id.text_feedback_type)
    TextView selectFeedbackTypeText;
    @BindView(R.id.edit_feedback_email)
    TextView emailText;
    @BindView(R.id.add_feedback_images)
    AddImageLayout addImagesLayout;
    @BindView(R.id.edit_feedback_desc)
    EditText addDescEdit;
    @BindView(R.id.top_feedback)
    TopTitleBar titleTopBar;
    @BindView(R.id.text_feedback_submit)
    View submitView;
    @BindView(R.id.scrollView_feedback)
    NestedScrollView feedbackScrollView;

    /**
     * Stays null until an option is picked in the picker; submit is refused while it is empty.
     */
    private String selectFeedbackId;
    /**
     * Given to AddImageLayout and checked again in onActivityResult, so only results from this
     * image request are added to the layout.
     */
    private static final int IMAGE_REQUEST_CODE = 100;
    /**
     * Null until setFeedbackType builds it; each new type list replaces it.
     */
    private OptionsPickerView<String> pvOptions;

    @Override
    protected int setContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorWhite)
                .fitsSystemWindows(true)
                .autoStatusBarDarkModeEnable(true, 0.3f)
                .keyboardEnable(true)//激活键盘监听器
                .init();

        // The request is asynchronous; its result comes back later through setFeedbackType, or
        // through onFailure.
        mPresenter.getFeedbackType();
        String email = mPresenter.readUserEmail();
        emailText.setText(email);
        // A non-empty stored email locks the field, so that address is the one sent; with no
        // stored email the user can type one in.
        if (!TextUtils.isEmpty(email)) {
            emailText.setEnabled(false);
        }


        titleTopBar.setTitleName(getString(R.string.feedback_title));
        titleTopBar.setOnActionBackClickListener(view -> finish());

        // Caps attachments at three images; the drawable set below is the tile that starts a new
        // pick.
        addImagesLayout.setMaxImageNum(3);
        addImagesLayout.setShowPosition(true);
        addImagesLayout.setDefaultImage(R.drawable.add_feedback_image);
        addImagesLayout.setRequestCode(IMAGE_REQUEST_CODE);

        //监听键盘的打开状态
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {

                // The height argument is not used; visibility is read again from KeyboardUtils, so
                // the submit button is gone while the keyboard is open and comes back when it
                // closes.
                if (KeyboardUtils.isSoftInputVisible(FeedbackActivity.this)) {
                    submitView.setVisibility(View.GONE);
                } else {
                    submitView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onEmptyPage() {
    }

    @Override
    protected void onReload() {
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.showNormal_custom_time(FeedbackActivity.this, message, 2);
    }

    @Override
    public void setFeedbackType(List<FeedbackTypeBean.FeedbackType> feedbackTypes) {
        setFeedbackTypeDialog(feedbackTypes);
    }

    /**
     * The TimerTask is only used as a Runnable posted to this Handler, so it runs on the main
     * thread. It is never scheduled on a Timer.
     */
    Handler handler = new Handler();
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // Skips finish() if the activity was already destroyed by the time the delay ends.
            if (!isDestroyed()) {
                finish();
            }
        }
    };

    @Override
    public void setFeedbackResult() {
        ToastUtil.showNormal_custom_time(FeedbackActivity.this,
                getString(R.string.feedback_result_success), 5);
        // Closes the screen 5000 ms after success; onDestroy removes the pending task if the user
        // leaves first.
        handler.postDelayed(task, 5000);
    }

    @OnClick({R.id.text_feedback_submit, R.id.text_feedback_type})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_feedback_submit:
                // Type is checked before description, so with both missing only the type message
                // shows; email is not checked and may go out empty.
                if (TextUtils.isEmpty(selectFeedbackId)) {
                    ToastUtil.showNormal_custom_time(FeedbackActivity.this,
                            getString(R.string.feedback_type_empty), 2);
                    return;
                }
                // Trimmed, so a description of only spaces counts as empty.
                String desc = addDescEdit.getText().toString().trim();
                if (TextUtils.isEmpty(desc)) {
                    ToastUtil.showNormal_custom_time(FeedbackActivity.this,
                            getString(R.string.feedback_desc_empty), 2);
                    return;
                }
                //图片集合
                addImagesLayout.getImages(imageList -> {
                    String email = emailText.getText().toString().trim();
                    mPresenter.addFeedback(selectFeedbackId, desc, email, imageList);
                });
                break;
            case R.id.text_feedback_type:
                // The type list has not arrived yet, or it failed to load, so there is no picker
                // to show.
                if (pvOptions == null) {
                    return;
                }
                pvOptions.show();
                break;
        }
    }

    /**
     * Names are added in the same order as feedbackTypes, so the picker index maps straight back
     * to the same entry. For example, with types [A, B, C], choosing index 1 shows B's name and
     * stores B's id.
     */
    private void setFeedbackTypeDialog(List<FeedbackTypeBean.FeedbackType> feedbackTypes) {
        final int itemSize = feedbackTypes.size();
        List<String> options1Items = new ArrayList<>(itemSize);
        //遍历类型名称
        for (int i = 0; i < itemSize; i++) {
            options1Items.add(feedbackTypes.get(i).getName());
        }

        pvOptions = new OptionsPickerBuilder(FeedbackActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                FeedbackTypeBean.FeedbackType type = feedbackTypes.get(options1);
                selectFeedbackTypeText.setText(type.getName());
                selectFeedbackId = type.getId_feedback_type();
            }
        }).setDecorView((ViewGroup) findViewById(R.id.rel_feedback_root))
                .setTitleText("")
                .setSubmitText(getString(R.string.feedback_done))
                .setSubmitColor(getResources().getColor(R.color.colorMainTextBlack))
                .setCancelText(" ")
                .setContentTextSize(20)
                .setDividerColor(0xFFCCCCCC)
                .setSelectOptions(0, 1)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideCancelable(false)
                .setLabels("", "", "")
                .build();

        pvOptions.setPicker(options1Items);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片选择回调
        if (requestCode == IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            //显示图片
            List<String> images = ImagePickerUtil.ImageResult(data);
            addImagesLayout.addImages(images);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handler is set to null after its callbacks are removed, so a second call skips this
        // block.
        if (handler != null) {
            handler.removeCallbacks(task);
            handler = null;
        }
    }
}
