/*
 * Shows the signed-in user's saved credit cards in a vertical list and lets the user make one the
 * default, delete one, or open WalletActivity to add one. Every server call goes through
 * CardListPresenter with the stored token. The presenter answers through the
 * CardListContracet.View callbacks: getUseCardList fills the adapter, getUseDeleteCard removes a
 * row, getUpdateDefaultCard moves the default flag, and onEmptyPage or onFailure switch the page
 * state. A confirmed action shows a loading dialog, and those callbacks close it. The list is
 * requested in initData and again in onReload and onRestart.
 */
package com.dravetra.dravetra.ui.cardlist;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CardListBean;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.dialog.UsualDialog;
import com.dravetra.dravetra.ui.wallet.WalletActivity;

import java.util.List;

/**
 * 用户的信用卡列表
 */
public class CardListActivity extends BaseAbsActivity<CardListPresenter> implements CardListContracet.View {

    @BindView(R.id.cardlist_title_bar)
    TopTitleBar cardListTitleBar;
    @BindView(R.id.card_list_rlv)
    RecyclerView cardListRlv;
    @BindView(R.id.card_list_tv)
    TextView cardListTv;
    @BindView(R.id.relative_cardlist)
    RelativeLayout relative_cardlist;
    /**
     * Built in initData; the presenter callbacks read and change its rows by the positions
     * captured at click time.
     */
    private CardListAdapter mAdapter;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setGABasics(mPresenter.readUserToken(), CardListActivity.class.getSimpleName(), mPresenter.readUserFBAppId());

        // The whole card container shows the loading state until the first answer; getUseCardList,
        // onEmptyPage or onFailure then switch it to content, empty or error.
        showLoading(relative_cardlist);
        // Back closes the page, then records the "Header"/"Return" event.
        cardListTitleBar.setOnActionBackClickListener(view -> {
            finish();
            setRecordReturn("Header", "Return");
        });
        cardListTitleBar.setTitleName(getString(R.string.credit_card));
    }

    @Override
    protected void initData() {

        mPresenter.setUseCardList(mPresenter.readUserToken());

        LinearLayoutManager layoutManager = new LinearLayoutManager(CardListActivity.this);
        cardListRlv.setLayoutManager(layoutManager);
        mAdapter = new CardListAdapter();
        cardListRlv.setAdapter(mAdapter);
        // A row tap asks for confirmation before making that card the default; the card id and row
        // position are captured so the presenter can report back which row to mark.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final CardListBean.CardsBean item = mAdapter.getItem(position);
                UsualDialog usualDialog = new UsualDialog();
                usualDialog.setMessage(getString(R.string.cardlist_update_msg));
                usualDialog.setOnNegativeClickListener(getString(R.string.cancel), () -> { });
                usualDialog.setOnPositiveClickListener(getString(R.string.confirm), () -> {
                    // This loading dialog is closed by getUpdateDefaultCard, onEmptyPage or
                    // onFailure, whichever the presenter calls.
                    showDialogLoading();
                    mPresenter.setUpdateDefault(mPresenter.readUserToken(), item.getId_card(), position);
                });
                usualDialog.show(getSupportFragmentManager(), "UsualDialog");
            }
        });
        // Child clicks come only from the delete icon registered in CardListAdapter.convert, so
        // this is the delete path.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded before the dialog opens, so the event is counted even when the user
                // cancels.
                setRecordReturn("My Account", "Credit Card::Del");
                final CardListBean.CardsBean item = mAdapter.getItem(position);
                UsualDialog usualDialog = new UsualDialog();
                usualDialog.setMessage(getString(R.string.cardlist_delete_msg));
                usualDialog.setOnNegativeClickListener(getString(R.string.cancel), () -> { });
                usualDialog.setOnPositiveClickListener(getString(R.string.confirm), () -> {
                    showDialogLoading();
                    mPresenter.setUseDeleteCard(mPresenter.readUserToken(), item.getId_card(), position);
                });
                usualDialog.show(getSupportFragmentManager(), "UsualDialog");
            }
        });
    }

    @Override
    protected void onReload() {
        // Reload runs the same fetch as initData.
        mPresenter.setUseCardList(mPresenter.readUserToken());
    }

    @Override
    protected void onRestart(){
        super.onRestart();
        // Fetching again on restart lets a card added in WalletActivity appear when the user comes
        // back.
        mPresenter.setUseCardList(mPresenter.readUserToken());
    }

    @OnClick(R.id.card_list_tv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.card_list_tv) {
            setRecordReturn("My Account", "Credit Card::Add New Card");
            openActivity(WalletActivity.class);
        }
    }

    @Override
    public void getUseCardList(List<CardListBean.CardsBean> data) {
        showContent();
        // setNewData replaces all rows, so the list always matches the latest fetch.
        mAdapter.setNewData(data);
    }

    @Override
    public void getUseDeleteCard(int position) {
        cancelDialogLoading();
        // Only the row at the captured position is removed; the list is not fetched again.
        mAdapter.remove(position);
    }

    @Override
    public void getUpdateDefaultCard(int viewPosition) {
        cancelDialogLoading();
        // Example: with three cards and viewPosition 1, rows 0 and 2 get is_default false and row
        // 1 gets true, so one row keeps the marker; notifyDataSetChanged then rebinds all rows
        // because two may have changed.
        int size = mAdapter.getData().size();

        for (int i = 0; i < size; i++) {
            if (i == viewPosition) {
                mAdapter.getItem(i).setIs_default(true);
            } else {
                mAdapter.getItem(i).setIs_default(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEmptyPage() {
        showEmpty();
        cancelDialogLoading();
    }

    @Override
    public void onFailure(String msg) {
        cancelDialogLoading();
        // Shows the error state and closes any loading dialog a confirmed action left open.
        showError();
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_card_list;
    }
}
