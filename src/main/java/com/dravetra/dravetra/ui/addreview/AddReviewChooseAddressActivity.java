/*
 * Lets the user search for an address and hands the chosen text back to the calling screen. A
 * presenter search runs in one of two ways: at once on the keyboard's search or Enter action, or
 * one second after the last edit through the handler. The presenter then calls searchResult, which
 * fills the result list and shows the typed text as a row that can also be picked. Picking a
 * result row or that typed-text row finishes with RESULT_OK and an Intent extra "name". onDestroy
 * clears pending handler messages so no delayed search fires after teardown.
 */
package com.dravetra.dravetra.ui.addreview;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AddReviewAddress;
import com.dravetra.dravetra.core.bean.AddReviewTagParentBean;
import com.dravetra.dravetra.core.bean.PhotoBean;
import com.dravetra.dravetra.core.widget.TopTitleBar;

public class AddReviewChooseAddressActivity extends BaseAbsActivity<AddReviewPresenter> implements AddReviewContract.View {

    @BindView(R.id.add_review_title_bar)
    TopTitleBar mAddReviewTitleBar;
    @BindView(R.id.search_bar)
    EditText search_bar;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.search_result)
    RecyclerView search_result;
    @BindView(R.id.sign_txt)
    TextView sign_txt;
    @BindView(R.id.sign)
    TextView sign;
    SearchResultAdapter searchResultAdapter;

    @Override
    protected int setContentView() {
        return R.layout.activity_add_review_choose_address;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        mAddReviewTitleBar.setTitleName(getString(R.string.add_review_choose_address));
        // The keyboard is hidden before finish so it is not left open. The tap is then passed to
        // setRecordReturn as "Header"/"Return".
        mAddReviewTitleBar.setOnActionBackClickListener(v -> {
            hiddenKeyboard();
            finish();
            setRecordReturn("Header", "Return");
        });

        // Any touch shows the delete icon. Returning false lets the EditText still take focus and
        // place the cursor as usual.
        search_bar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                delete.setVisibility(View.VISIBLE);
                return false;
            }
        });

        search_bar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions can arrive with a null event, so the null check must come before
                // reading the key code.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Whitespace-only input such as "  " trims to empty and sends no request. The
                    // action is still consumed by returning true.
                    if (search_bar.getText().toString() != null && !search_bar.getText().toString().trim().isEmpty()) {

                        mPresenter.search(search_bar.getText().toString(), mPresenter.readUserToken());
                    }
                    return true;
                }
                return false;
            }
        });

        search_bar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Debounce: search one second after the last edit
                handler.removeMessages(0);
                // Example: typing "a" then "b" within a second queues a search for "a", then
                // removes it and queues one for "b", so one search runs for "ab".
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        });

        search_result.setLayoutManager(new LinearLayoutManager(this));
        searchResultAdapter = new SearchResultAdapter();
        searchResultAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds the plain strings from searchResult. This fires only for the
                // child view SearchResultAdapter registers, and returns that row's text.
                String city = (String) adapter.getData().get(position);

                Intent intent = new Intent();
                intent.putExtra("name", city);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        search_result.setAdapter(searchResultAdapter);
    }

    /**
     * handleMessage reads the search text when the message fires, not when the edit happened, and
     * repeats the blank check. Created without a Looper, it binds to the main thread that builds
     * the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            if (search_bar.getText().toString() != null && !search_bar.getText().toString().trim().isEmpty()) {
                mPresenter.search(search_bar.getText().toString(), mPresenter.readUserToken());
            }
        }
    };

    @OnClick({R.id.delete, R.id.sign_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete:
                // Clearing the text triggers afterTextChanged, which queues a delayed search. That
                // search is then skipped as blank, so the shown results stay.
                search_bar.setText("");
                break;
            case R.id.sign_txt:
                // Lets the user keep exactly what they typed even when no result matches it.
                Intent intent = new Intent();
                intent.putExtra("name", sign_txt.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void searchResult(AddReviewAddress addReviewAddress) {
        hiddenKeyboard();
        sign.setVisibility(View.VISIBLE);
        // Copies the text at response time, so edits made while the request was in flight are what
        // get returned.
        sign_txt.setText(search_bar.getText().toString());

        // A null or empty list clears the previous results from the screen.
        if (addReviewAddress.getList() != null && !addReviewAddress.getList().isEmpty()) {
            searchResultAdapter.setNewData(addReviewAddress.getList());
        } else {
            searchResultAdapter.setNewData(new ArrayList<>());
        }
    }

    @Override
    public void setTag(AddReviewTagParentBean addReviewTagParentBean) {

    }

    @Override
    public void addReviewSuccess(String message) {

    }

    @Override
    public void startNext(boolean isVideo, PhotoBean photoBean) {

    }

    @Override
    protected void onReload() {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String code) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeMessages(0);
            handler = null;
        }
    }
}
