/*
 * Lets the user edit one profile text value and send it to the presenter. The launching intent
 * supplies the title, the edit type and the current value. A text watcher enables save only when
 * the trimmed input differs from that value; only the "bio" type may be saved empty. The same
 * watcher updates the clear button and a character counter. Save calls editBio or updateIdentity;
 * either success callback returns the trimmed text under "name" with RESULT_OK and closes. The
 * intent must carry "type", because every branch calls type.equals.
 */
package com.dravetra.dravetra.ui.profile;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.BioBean;
import com.dravetra.dravetra.core.bean.PhotoBean;
import com.dravetra.dravetra.core.bean.ProfileBean;
import com.dravetra.dravetra.core.utils.KeyboardUtils;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class EditActivity extends BaseAbsActivity<ProfilePresenter> implements ProfileContract.View {


    @BindView(R.id.top_profile)
    TopTitleBar topTitleBar;
    @BindView(R.id.edit_profile_input)
    EditText editInput;//编辑内容
    @BindView(R.id.text_profile_save)
    TextView saveText;
    @BindView(R.id.edit_profile_clear)
    View clearView;//清除
    @BindView(R.id.count)
    TextView count;//字数统计

    private String type;//编辑的类型
    private String name;

    /**
     * Length of the untrimmed input, refreshed on every text change.
     */
    int size = 0;

    @Override
    protected int setContentView() {
        return R.layout.activity_profile_edit;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");//标题
        type = intent.getStringExtra("type");//修改的类型
        name = intent.getStringExtra("name");//原来的值

        topTitleBar.setTitleName(title);
        topTitleBar.setOnActionBackClickListener(view -> finish());


        // Only "bio" gets a length filter here (160 characters); other types only show a "/30"
        // counter.
        if (type.equals("bio")) {//  个人简介
            count.setText("0/160");
            editInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(160)});

        }
        editInput.setHint(title);

        editInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = s.toString().trim();//输入框的值

                // For bio, clearing an original "hi" gives "" which differs from "hi", so save is
                // enabled. For other types, an empty value keeps save disabled.
                if (type.equals("bio") && !trim.equals(name)) {//个人简介允许为空
                    saveText.setEnabled(true);
                } else if (!TextUtils.isEmpty(trim) && !trim.equals(name)) {//判断名字是否为空
                    saveText.setEnabled(true);
                } else {
                    saveText.setEnabled(false);
                }
                if (TextUtils.isEmpty(trim)) {
                    clearView.setVisibility(View.INVISIBLE);
                } else {
                    clearView.setVisibility(View.VISIBLE);
                }

                // Counts the raw text, so "  ab " shows 5 even though save compares the trimmed
                // "ab".
                size = editInput.getText().length();

                if (size > 0) {
                    String lengthHtml;
                    if (type.equals("bio")) {//个人简介
                        // With 12 characters this renders " 12/160", with only the count coloured
                        // dark grey.
                        lengthHtml = "<font color='#333333'>" + " " + size + "</font>" + "/160";
                    } else {//其他类型
                        lengthHtml = "<font color='#333333'>" + " " + size + "</font>" + "/30";
                    }
                    count.setText(Html.fromHtml(lengthHtml));
                } else {
                    // The light-grey text colour set here stays on the view, so later non-empty
                    // counts keep a grey "/160" or "/30" part.
                    count.setTextColor(Color.parseColor("#cccccc"));
                    if (type.equals("bio")) {//个人简介
                        count.setText("0/160");
                    } else {
                        count.setText("0/30");//其他类型
                    }
                }
            }
        });

        // The listener is registered first, so this call runs it once. Save starts disabled when
        // the value is unchanged, and the counter and clear button match the original value.
        editInput.setText(name);
        // Places the cursor after the pre-filled text.
        editInput.setSelection(editInput.getText().toString().length());
        KeyboardUtils.popInputMethod(editInput);
    }

    /**
     * 修改成功的回调
     *
     * @param tips
     */
    @Override
    public void setUpdateIdentity(String tips) {
        // Whatever the presenter returns, the caller receives the text that was submitted.
        KeyboardUtils.hideKeyboard(editInput);

        Intent intent = new Intent();
        intent.putExtra("name", editInput.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * 修改个人简介的回调
     *
     * @param result
     * @param tips
     */
    @Override
    public void editBioResult(boolean result, String tips) {
        // The result flag and tips are not read; the caller receives the trimmed input in either
        // case.
        KeyboardUtils.hideKeyboard(editInput);

        Intent intent = new Intent();
        intent.putExtra("name", editInput.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    public void setIdentity(ProfileBean bean) {

    }

    //修改个人头像
    @Override
    public void uploadPhoto(PhotoBean heardBean) {

    }

    @Override
    public void setBio(boolean isSuccess, BioBean data, String tips) {


    }

    @Override
    protected void onReload() {

    }

    @Override
    public void onFailure(String error) {
        // Shows the error and leaves the screen open, so the user can try again.
        ToastUtil.showNormal_custom_time(this, error, 2);

    }

    @Override
    public void onEmptyPage() {

    }

    @OnClick({R.id.text_profile_save, R.id.edit_profile_clear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_profile_clear://清除
                // Clearing goes through the text watcher, which hides the clear button and resets
                // the counter to 0.
                editInput.setText(null);
                break;
            case R.id.text_profile_save://保存
                // The user token is read from the presenter on every save. Bio uses its own call;
                // other types pass type so the presenter knows which field to update.
                if (type.equals("bio")) {
                    mPresenter.editBio(mPresenter.readUserToken(), editInput.getText().toString().trim());
                } else { //修改信息
                    mPresenter.updateIdentity(mPresenter.readUserToken(), type, editInput.getText().toString().trim());
                }

                break;
        }
    }
}
