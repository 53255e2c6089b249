/*
 * Shows the point history for the user whose token the presenter reads, as a paged,
 * pull-to-refresh list. initComponent wires the title bar, list and listeners and asks the
 * presenter for page 1. The presenter answers through setCustomerPoints or onFailure, which stop
 * the spinners and then either fill the adapter or report the error. The page field is shared by
 * the refresh, load-more and response paths: each request reads it, and only a full page of 20
 * rows advances it. Tapping a pending row opens an info dialog that is built once and then reused.
 */
package com.dravetra.dravetra.ui.points;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CheckInBean;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;
import com.dravetra.dravetra.core.bean.PointDetailBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;

import java.util.List;

/**
 * @Description: points-detail
 */
public class PointDetailActivity extends BaseAbsActivity<CheckInPresenter> implements CheckInContract.View {

    @BindView(R.id.activity_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.title_bar)
    TopTitleBar topTitleBar;
    @BindView(R.id.activity_refresh)
    RefreshLayout refreshLayout;

    private PointDetailAdapter pointDetailAdapter;
    /**
     * Next page to request, counted from 1; refresh resets it, and only setCustomerPoints advances
     * it.
     */
    private int page = 1;

    /**
     * Built on the first tap in showDialog and reused for every later tap.
     */
    private Dialog pointdialog;

    @Override
    protected int setContentView() {
        return R.layout.activity_refresh_recycler_view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        topTitleBar.setOnActionBackClickListener(view -> {
            finish();
        });
        topTitleBar.setTitleName(getString(R.string.point_detail));

        // Closed again by either setCustomerPoints or onFailure.
        showDialogLoading();
        // The page size of 20 must match the size check in setCustomerPoints, which treats exactly
        // 20 rows as a sign that more pages may exist.
        mPresenter.getCustomerPoints(mPresenter.readUserToken(), page + "", 20 + "");

        refreshLayout.setOnRefreshListener(() -> {
            // Resetting page makes the reply replace the list instead of being appended to it.
            page = 1;
            mPresenter.getCustomerPoints(mPresenter.readUserToken(), page + "", 20 + "");
        });
        pointDetailAdapter = new PointDetailAdapter();
        pointDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<PointDetailBean.PointDetailStateBean> data = adapter.getData();
                PointDetailBean.PointDetailStateBean pointDetailStateBean = data.get(position);
                // The adapter registers point_linear clicks only for pending rows, and the status
                // check repeats that condition while ignoring case.
                if (view.getId() == R.id.point_linear) {
                    if (pointDetailStateBean.getStatus().equalsIgnoreCase("pending")) {
                        showDialog();
                    }
                }
            }
        });
        pointDetailAdapter.setOnLoadMoreListener(() -> {
            // Requests whatever page the last full reply advanced to. After a failure page is
            // unchanged, so the same page is asked for again.
            mPresenter.getCustomerPoints(mPresenter.readUserToken(), page + "", 20 + "");
        }, recyclerView);
        pointDetailAdapter.setLoadMoreView(new LoadMoreView());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(pointDetailAdapter);
    }


    @Override
    protected void onReload() {

    }

    @Override
    public void setCommonUrl(boolean isSuccess, CommonUrlParentBean data, String msg) {

    }

    @Override
    public void setCheckIn(boolean isSuccess, int scendrys, CheckInBean data, String msg, String token) {

    }

    @Override
    public void setCustomerPoints(PointDetailBean pointDetailBean) {
        refreshLayout.setRefreshing(false);
        cancelDialogLoading();
        // A null bean or list only stops the spinners; the list and page stay as they were.
        if (pointDetailBean != null && pointDetailBean.getList() != null) {
            List<PointDetailBean.PointDetailStateBean> pointDetailState = pointDetailBean.getList();
            if (page == 1) {
                pointDetailAdapter.setNewData(pointDetailState);
            } else {
                pointDetailAdapter.addData(pointDetailState);
            }
            // Example: page 1 returns 20 rows, so page becomes 2 and load-more stays on. If page 2
            // then returns 7 rows, page stays 2 and load-more ends. A last page of exactly 20 rows
            // leads to one more request, which returns fewer.
            if (pointDetailState.size() == 20) {
                page++;
                pointDetailAdapter.setEnableLoadMore(true);
                pointDetailAdapter.loadMoreComplete();
            } else {
                pointDetailAdapter.setEnableLoadMore(false);
                pointDetailAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String msg) {
        cancelDialogLoading();
        refreshLayout.setRefreshing(false);
        // Puts the load-more footer into its failed state; page is not advanced.
        pointDetailAdapter.loadMoreFail();
        ToastUtil.showNormal_custom_time(PointDetailActivity.this, msg, 2);
    }

    private void showDialog() {
        if (pointdialog == null) {
            pointdialog = new Dialog(PointDetailActivity.this);
            View view = LayoutInflater.from(PointDetailActivity.this).inflate(R.layout.layout_point_dialog, null);
            TextView confirm = view.findViewById(R.id.confirm);
            confirm.setOnClickListener(v -> {
                pointdialog.dismiss();
            });
            pointdialog.setCancelable(true);
            pointdialog.setContentView(view);
            Window window = pointdialog.getWindow();
            // Color 0 is fully transparent, so only the inflated layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
            getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = window.getAttributes();
            // Fixed size of 250 by 157 dp, converted to pixels for this screen's density.
            p.width = DensityUtil.dip2px(PointDetailActivity.this, 250.0F);
            p.height = DensityUtil.dip2px(PointDetailActivity.this, 157.0F);
            window.setAttributes(p);
        }
        pointdialog.show();
    }
}
