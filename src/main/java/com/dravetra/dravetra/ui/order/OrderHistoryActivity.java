/*
 * Lists the user's past orders in a paged RecyclerView with pull-to-refresh and load-more,
 * fetching each page through the presenter with the user token. mCurrentPage holds the next page
 * to request, and refresh and reload reset it to 1. setOrderList replaces the list for page 1,
 * appends otherwise, and advances the page only when more remain. Tapping an order opens its
 * detail screen, a chat button opens a chat window, and any other child view opens a review
 * screen. EventBus events close the screen on a home-page switch or update an order's status after
 * a cancel.
 */
package com.dravetra.dravetra.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.OrderBean;
import com.dravetra.dravetra.core.eventbus.CancelOrderEvent;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.addreview.AddReviewActivity;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactActivity;
import com.livechatinc.inappchat.ChatWindowActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderHistoryActivity extends BaseAbsActivity<OrderHistoryPresenter> implements OrderHistoryContract.View {

    @BindView(R.id.order_history_title_bar)
    TopTitleBar mOrderHistoryTitleBar;
    @BindView(R.id.order_history_list_view)
    RecyclerView mOrderHistoryListView;
    @BindView(R.id.order_history_refresh)
    RefreshLayout mOrderHistoryRefresh;

    private OrderHistoryListAdapter mOrderListAdapter;
    /**
     * 1-based page number sent on the next getOrderList call; a value of 1 makes the next result
     * replace the list instead of extending it.
     */
    private int mCurrentPage = 1;

    @Override
    protected int setContentView() {
        return R.layout.activity_order_history;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setGABasics(mPresenter.readUserToken(), "OrderHistoryActivity", mPresenter.readUserFBAppId());
        // Registered here and unregistered in onDestroy, so the subscriber methods receive events
        // only while the activity exists.
        EventBus.getDefault().register(this);
        showLoading(mOrderHistoryRefresh);
        mOrderHistoryTitleBar.setTitleName(getString(R.string.order_history));
        mOrderHistoryTitleBar.setOnActionBackClickListener(v -> {
            finish();
            setRecordReturn("Header", "Return");
        });
        mOrderHistoryListView.setLayoutManager(new LinearLayoutManager(this));
        mOrderListAdapter = new OrderHistoryListAdapter();
        mOrderListAdapter.setLoadMoreView(new LoadMoreView());
        mOrderHistoryListView.setAdapter(mOrderListAdapter);
        mOrderHistoryRefresh.setOnRefreshListener(() -> {
            mCurrentPage = 1;
            mPresenter.getOrderList(mPresenter.readUserToken(), mCurrentPage);
        });
        mOrderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.chat_btn_2 || view.getId() == R.id.chat_btn) {
                    startChatActivity();
                } else {
                    // Assumes the order has at least one product; the review screen gets the id,
                    // name and image URL of the first one.
                    OrderBean.OrdersBean item = (OrderBean.OrdersBean) adapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("p_id", item.getProducts().get(0).getId_product());
                    bundle.putString("p_name", item.getProducts().get(0).getName());
                    bundle.putString("p_url", item.getProducts().get(0).getImg_url());
                    Intent intent = new Intent(OrderHistoryActivity.this, AddReviewActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        mOrderListAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderBean.OrdersBean item = mOrderListAdapter.getItem(position);
            if (item != null) {
                Intent intent = new Intent(this, OrderDetailReactActivity.class);
                intent.putExtra("o_Id", item.getId_order());
                intent.putExtra("status", item.getStatus());
                startActivity(intent);
            }
        });
        // Requests mCurrentPage, which setOrderList has already moved past the last page received.
        // A failed page keeps its number, so the next attempt asks for the same page.
        mOrderListAdapter.setOnLoadMoreListener(() ->
                        mPresenter.getOrderList(mPresenter.readUserToken(), mCurrentPage),
                mOrderHistoryListView);
    }

    @Override
    protected void initData() {
        mPresenter.getOrderList(mPresenter.readUserToken(), mCurrentPage);
    }

    @Override
    public void setOrderList(List<OrderBean.OrdersBean> orders, boolean hasMore) {
        showContent();
        mOrderHistoryRefresh.setRefreshing(false);
        // Example: the first load with page 1 and hasMore true replaces the list and moves to page
        // 2. The load-more result for page 2 is appended, and a later hasMore false ends paging
        // without advancing.
        if (mCurrentPage == 1) {
            mOrderListAdapter.setNewData(orders);
        } else {
            mOrderListAdapter.addData(orders);
        }
        mOrderListAdapter.setEnableLoadMore(hasMore);

        if (hasMore) {
            mCurrentPage++;
            mOrderListAdapter.loadMoreComplete();
        } else {
            mOrderListAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onReload() {
        mCurrentPage = 1;
        mPresenter.getOrderList(mPresenter.readUserToken(), mCurrentPage);
    }

    @Override
    public void onEmptyPage() {
        showEmpty(getString(R.string.no_order), R.drawable.ic_order_empty_status);
    }

    @Override
    protected void onEmpty() {
        super.onEmpty();
        // An empty state sends the user to the home page and closes this screen. This activity is
        // itself subscribed to SwitchHomePageEvent, so the post also reaches onHomePageEvent.
        switchHomePage();
        finish();
    }

    @Override
    public void onFailure(String message) {
        showError();
        mOrderHistoryRefresh.setRefreshing(false);
        // Ends the pending load-more in its failed state; mCurrentPage is left unchanged.
        mOrderListAdapter.loadMoreFail();
    }

    private void startChatActivity() {
        Intent intent = new Intent(this, ChatWindowActivity.class);
        intent.putExtra("KEY_GROUP_ID", "0");
        intent.putExtra("KEY_LICENCE_NUMBER", "YOUR_LICENCE_NUMBER");
        intent.putExtra("KEY_VISITOR_NAME", mPresenter.readUserName());
        intent.putExtra("KEY_VISITOR_EMAIL", mPresenter.readUserEmail());
        intent.putExtra("myParam", "Android Rules!");

        startActivity(intent);
    }

    public void switchHomePage() {
        EventBus.getDefault().post(new SwitchHomePageEvent(0));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageEvent(SwitchHomePageEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelOderEvent(CancelOrderEvent event) {
        // Updates only the first order whose id matches the event, then notifies that single row
        // with the payload "0".
        for (int i = 0; i < mOrderListAdapter.getData().size(); i++) {
            if (mOrderListAdapter.getData().get(i).getId_order().equals(event.getOrderId())) {
                mOrderListAdapter.getData().get(i).setStatus(event.getStatus());
                mOrderListAdapter.notifyItemChanged(i, "0");
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
