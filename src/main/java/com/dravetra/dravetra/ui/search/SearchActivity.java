/*
 * Runs the search entry screen, where the user types a query or picks a past one. Either path
 * opens CategoryActivity with the text under "s_str" and "is_s_f" set to true. Typed queries are
 * saved through the presenter first, and history rows from the presenter fill a BaseQuickAdapter
 * that is reloaded whole on each restart. Deleting one row or all history updates both storage,
 * through the presenter, and the adapter's own list. Actions also send analytics events through
 * base-class helpers, and opening the screen also sends Adjust and Branch events.
 */
package com.dravetra.dravetra.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.data.local.database.table.SearchHistory;
import com.dravetra.dravetra.core.utils.KeyboardUtils;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.ui.category.CategoryActivity;
import com.dravetra.dravetra.ui.dialog.UsualDialog;

import io.branch.referral.util.BRANCH_STANDARD_EVENT;

public class SearchActivity extends BaseAbsActivity<SearchPresenter> implements SearchContract.View {

    @BindView(R.id.search_edit)
    EditText mSearchEdit;
    @BindView(R.id.search_edit_clear)
    ImageView mSearchEditClear;
    @BindView(R.id.search_history_list_view)
    RecyclerView mSearchHistoryListView;
    private SearchHistoryListAdapter searchHistoryListAdapter;

    @Override
    protected int setContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {

        // Analytics setup runs before any listener is attached, using the stored user token and
        // app id.
        setGABasics(mPresenter.readUserToken(), "SearchActivity", mPresenter.readUserFBAppId());

        setBranchEventWithoutBUO(this, BRANCH_STANDARD_EVENT.SEARCH, "Search");
        Adjust.trackEvent(new AdjustEvent("ADJUST_SEARCH_EVENT_TOKEN"));

        // The clear button is INVISIBLE, not GONE, when the text is empty, so it keeps its space
        // in the layout.
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    mSearchEditClear.setVisibility(View.INVISIBLE);
                } else {
                    mSearchEditClear.setVisibility(View.VISIBLE);
                }
            }
        });

        mSearchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search IME action is handled; returning false for other actions leaves them
            // to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(mSearchEdit);
                String str = mSearchEdit.getText().toString().trim();
                // Whitespace-only input trims to empty and is rejected with a toast; by then the
                // keyboard is already hidden.
                if (TextUtils.isEmpty(str)) {
                    ToastUtil.showNormal_custom_time(this, getString(R.string.search_edit_is_null), 2);
                    return false;
                }
                // The query is saved before navigation, so it is in the reloaded list when this
                // screen restarts.
                mPresenter.saveSearchHistory(str);
                Bundle bundle = new Bundle();
                bundle.putString("s_str", str);
                bundle.putBoolean("is_s_f", true);
                openActivity(CategoryActivity.class, bundle);
                // The recorded value wraps the query in braces, for example "{shoes}".
                setRecordReturn("Search", "{" + str + "}");

                Bundle paramsFB = new Bundle();
                paramsFB.putString("fb_search_string", str);
                paramsFB.putInt("fb_success", 1);
                paramsFB.putInt("fb_content_id", 1);
                // The event parameters carry the query, with success and content id both set to 1.
                facebookEvents("fb_mobile_search", -1.0, paramsFB);
                return true;
            }
            return false;
        });

        mSearchHistoryListView.setLayoutManager(new LinearLayoutManager(this));
        mSearchHistoryListView.setHasFixedSize(true);
        searchHistoryListAdapter = new SearchHistoryListAdapter();
        mSearchHistoryListView.setAdapter(searchHistoryListAdapter);

        // Tapping a history row repeats its search without calling saveSearchHistory again.
        searchHistoryListAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchHistory searchHistory = searchHistoryListAdapter.getItem(position);
            if (searchHistory != null) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("s_str", searchHistory.getSearchName());
                bundle1.putBoolean("is_s_f", true);
                openActivity(CategoryActivity.class, bundle1);
            }
            setRecordReturn("Search", "Recent Searches::"
                    + "{" + searchHistory.getSearchName() + "}");
        });

        // Child clicks come only from the delete image registered in the adapter's convert. The
        // entry is removed from storage by name and from the adapter list by position.
        searchHistoryListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SearchHistory searchHistory = searchHistoryListAdapter.getItem(position);
            if (searchHistory != null) {
                mPresenter.clearSearchHistory(searchHistory.getSearchName());
                // Removing by position and then notifying keeps the visible list matching storage
                // without a reload.
                searchHistoryListAdapter.getData().remove(position);
                searchHistoryListAdapter.notifyDataSetChanged();
            }
            setRecordReturn("Search"
                    , "Del::"
                            + "{" + searchHistory.getSearchName() + "}");
        });
    }

    @Override
    protected void initData() {
        // The first fill appends to the adapter's empty list.
        searchHistoryListAdapter.addData(mPresenter.readSearchHistory());
    }

    @Override
    protected void onReload() {

    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Clearing before addData stops each return to this screen from appending a second copy of
        // the history.
        searchHistoryListAdapter.getData().clear();
        searchHistoryListAdapter.addData(mPresenter.readSearchHistory());
    }

    @OnClick({R.id.search_tv, R.id.search_history_del_tv, R.id.search_edit_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_tv:
                hiddenKeyboard();
                // Cancel closes the screen; the record call after finish still runs, because
                // finish does not end this method.
                finish();
                setRecordReturn("Search", "Cancel");
                break;
            case R.id.search_history_del_tv:
                // The confirm dialog appears only when there is history; storage and the list are
                // cleared only on confirm, and the negative button does nothing.
                if (!searchHistoryListAdapter.getData().isEmpty()) {
                    UsualDialog usualDialog = new UsualDialog();
                    usualDialog.setMessage(getString(R.string.want_to_del));
                    usualDialog.setOnPositiveClickListener(getString(R.string.confirm), () -> {
                        mPresenter.clearAllSearchHistory();
                        searchHistoryListAdapter.getData().clear();
                        searchHistoryListAdapter.notifyDataSetChanged();
                    });
                    usualDialog.setOnNegativeClickListener(getString(R.string.cancel), () -> {
                    });
                    usualDialog.show(getSupportFragmentManager(), "UsualDialog");
                }
                break;
            case R.id.search_edit_clear:
                // Setting empty text triggers afterTextChanged, which hides the clear button
                // again.
                mSearchEdit.setText("");
                break;
            default:
                break;
        }
    }
}
