/*
 * Shows the user's recently viewed products in a two-column grid that loads more pages as it
 * scrolls, with RecentlyViewedPresenter doing the fetching and calling back through
 * RecentlyViewedContract.View. initComponent sets up the title bar, adapter, load-more and
 * pull-to-refresh, and then initData asks for page 1. Each reply lands in one of two places.
 * setRecentlyViewedList replaces or appends rows and advances page. setEmptyRecentlyViewedList
 * shows recommended products under an empty-state header. The fields page and isRefresh are shared
 * across these callbacks, and every path that reloads from the start resets page to 1 and sets
 * isRefresh before it sends the request.
 */
package com.dravetra.dravetra.ui.recentlyViewed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.RecentlyViewedBean;
import com.dravetra.dravetra.core.eventbus.SwitchHomePageEvent;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.GridItemDecoration2;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.detail.ProductDetailActivity;
import com.dravetra.dravetra.ui.dialog.UsualDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecentlyViewedActivity extends BaseAbsActivity<RecentlyViewedPresenter> implements RecentlyViewedContract.View {

    /**
     * This is the page the next request asks for, not the last page shown: after page 1 of 3
     * arrives it becomes 2, which is what load-more then sends.
     */
    private int page = 1;//当前页码
    /**
     * Kept as a string because the presenter's paging parameters are strings.
     */
    private String size = "16";//页面默认显示商品列表条数
    private RecentlyViewedListAdapter listAdapter;
    /**
     * Set by pull-to-refresh, a product click and a successful clear, and read and reset by the
     * next list callback, which then drops the old rows and stops the refresh spinner.
     */
    private boolean isRefresh = false;//是否刷新列表的标识

    @BindView(R.id.top_recently_viewed)
    TopTitleBar titleTopBar;

    @BindView(R.id.recyclerview_recently_viewed)
    RecyclerView recentlyViewedRecycler;

    @BindView(R.id.refresh_recently_viewed)
    RefreshLayout recentlyViewedRefresh;

    @Override
    protected int setContentView() {
        return R.layout.activity_recently_viewed;
    }


    @Override
    protected void initComponent(Bundle savedInstanceState) {
        titleTopBar.setTitleName(getString(R.string.recently_viewed));
        titleTopBar.setOnActionBackClickListener(v -> finish());
        // Confirming the dialog asks the presenter to clear the history, and a successful reply
        // reaches setClearRecentlyViewedResult, which reloads from page 1.
        titleTopBar.setOnActionDeleteClickListener(v -> {
            UsualDialog dialog = new UsualDialog();
            dialog.setMessage(getString(R.string.recently_viewed_tig));
            // Cancel runs an empty action here.
            dialog.setOnNegativeClickListener(getString(R.string.cancel), () -> {
            });
            dialog.setOnPositiveClickListener(getString(R.string.confirm), () -> mPresenter.clearRecentlyViewed(mPresenter.readUserToken()));
            dialog.show(getSupportFragmentManager(), "UsualDialog");
        });

        // The loading state stays until a list callback calls showContent.
        showLoading(recentlyViewedRecycler);
        // The anonymous subclass reports a product impression each time a cell is attached to the
        // window, so a cell that scrolls back into view is reported again.
        listAdapter = new RecentlyViewedListAdapter() {
            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                // Header views take the first adapter positions, so the header count is subtracted
                // to get the data index. With one header, layout position 1 maps to item 0, and
                // the header itself gives -1 and is skipped.
                int layoutPosition = holder.getLayoutPosition() - listAdapter.getHeaderLayoutCount();
                if (layoutPosition < 0) {
                    return;
                }
                RecentlyViewedBean.ProductsBean item = listAdapter.getItem(layoutPosition);
                // Items whose isOver() returns true are not reported.
                if (item != null && !item.isOver()) {
                    // A null price, or any exception raised while reporting, is caught and printed
                    // so that attaching the view still completes.
                    try {
                        setGAProductShow(item.getId_product(), item.getName(),
                                "recentlyViewed",
                                "variant",
                                item.getNewprice().replace("$", ""),
                                layoutPosition,
                                "RecentlyViewedActivity",
                                "ECO_App_MyAccount_RecentlyViewed",
                                "Product_" + item.getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        recentlyViewedRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        recentlyViewedRecycler.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            RecentlyViewedBean.ProductsBean bean = listAdapter.getItem(position);
            if (bean != null) {
                // Setting this makes onRestart reload page 1 when the user comes back from the
                // detail screen.
                isRefresh = true;
                Intent intent = new Intent(this, ProductDetailActivity.class);
                intent.putExtra("p_id", bean.getId_product());
                startActivity(intent);

                try {
                    setGAProductClick(
                            bean.getId_product(),
                            bean.getName(),
                            "recentlyViewed",
                            "variant",
                            bean.getNewprice().replace("$", ""),
                            1,
                            position,
                            "RecentlyViewedActivity",
                            "ECO_App_MyAccount_RecentlyViewed",
                            "Product_" + bean.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        listAdapter.setLoadMoreView(new LoadMoreView());
        // Load-more sends the current value of page, which the previous successful reply has
        // already advanced.
        listAdapter.setOnLoadMoreListener(() -> mPresenter.getRecentlyViewedList(mPresenter.readUserToken(), page + "", size), recentlyViewedRecycler);
        recentlyViewedRefresh.setOnRefreshListener(() -> {
            page = 1;
            isRefresh = true;
            mPresenter.getRecentlyViewedList(mPresenter.readUserToken(), page + "", size);
        });

        // 10dp gaps and margins are set, and isExistHead accounts for the 10dp header that is
        // added with page 1.
        GridItemDecoration2 itemDecoration2 = new GridItemDecoration2.Builder(this)
                .horSize(DensityUtil.dip2px(this, 10))
                .verSize(DensityUtil.dip2px(this, 10))
                .showLastDivider(true)
                .isExistHead(true)
                .margin(DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 10))
                .build();
        recentlyViewedRecycler.addItemDecoration(itemDecoration2);
    }

    @Override
    protected void initData() {
        mPresenter.getRecentlyViewedList(mPresenter.readUserToken(), page + "", size);
    }

    @Override
    public void onEmptyPage() {
    }

    @Override
    protected void onReload() {
        initData();
    }

    /**
     * The list reloads on return only when isRefresh was set, in practice after opening a product.
     * The dialog loading shown here is closed by either list callback.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (isRefresh) {
            showDialogLoading();
            page = 1;
            isRefresh = true;
            mPresenter.getRecentlyViewedList(mPresenter.readUserToken(), page + "", size);
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil.showNormal_custom_time(this, msg, 2);
    }

    @Override
    public void setRecentlyViewedList(List<RecentlyViewedBean.ProductsBean> beanList, int allPage) {
        cancelDialogLoading();
        showContent();
        if (isRefresh) {
            isRefresh = false;
            recentlyViewedRefresh.setRefreshing(false);
            // The adapter's backing list is emptied so that rows from before the refresh are not
            // kept.
            listAdapter.getData().clear();
        }
        if (page == 1) {
            // Existing headers are removed before the 10dp spacer is added, so repeated page-1
            // loads do not stack spacers.
            listAdapter.removeAllHeaderView();
            RelativeLayout headView = new RelativeLayout(this);
            headView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 10)));
            listAdapter.addHeaderView(headView);
            listAdapter.setNewData(beanList);
        } else {
            listAdapter.addData(beanList);
        }

        listAdapter.setEnableLoadMore(page < allPage);
        if (page < allPage) {
            page++;
            listAdapter.loadMoreComplete();
        } else {
            listAdapter.loadMoreEnd();
        }

        // A non-empty history passes false to the delete control, and the empty case passes true.
        titleTopBar.setTopTitleDeleteGone(false);
    }

    @Override
    public void setEmptyRecentlyViewedList(List<RecentlyViewedBean.ProductsBean> beanList) {
        cancelDialogLoading();
        showContent();
        if (isRefresh) {
            isRefresh = false;
            recentlyViewedRefresh.setRefreshing(false);
        }

        listAdapter.removeAllHeaderView();
        listAdapter.addHeaderView(getHeadView());
        listAdapter.setNewData(beanList);
        listAdapter.loadMoreEnd(true);

        // Scrolling back to the top keeps the empty-state header in view after a list that was
        // scrolled down is replaced.
        recentlyViewedRecycler.scrollToPosition(0);

        titleTopBar.setTopTitleDeleteGone(true);
    }

    /**
     * The header's retry button posts SwitchHomePageEvent(0) on the default EventBus and closes
     * this screen, leaving the page switch to whatever subscribes to that event.
     */
    private View getHeadView() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.bag_empty_top_head, null);
        TextView tvTips = inflate.findViewById(R.id.status_empty_img);
        tvTips.setText(getString(R.string.recently_viewed_empty));

        inflate.findViewById(R.id.status_empty_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SwitchHomePageEvent(0));
                finish();
            }
        });

        return inflate;
    }

    @Override
    public void setClearRecentlyViewedResult() {
        ToastUtil.showNormal_custom_time(this, getString(R.string.recently_viewed_delete_success), 2);
        showDialogLoading();
        page = 1;
        isRefresh = true;
        mPresenter.getRecentlyViewedList(mPresenter.readUserToken(), page + "", size);
    }
}
