/*
 * Shows the followers list fetched with the stored user token as a paged, pull-to-refresh list
 * whose rows can toggle follow state. initComponent wires the adapter and listeners, and initData
 * asks the presenter for page 1. The presenter answers through setFollowerList, onEmptyPage,
 * setFollowResult or onFailure. mCurrentPage is shared by the first load, load-more, refresh and
 * reload, and it only advances when a page arrives that has more pages after it. A follow toggle
 * blocks further toggles through canClick until its result comes back.
 */
package com.dravetra.dravetra.ui.communityFollower;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CommunityUserParentBean;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.communityFollowing.CommunityFollowingUserListAdapter;
import com.dravetra.dravetra.ui.communityPersonalHome.CommunityPersonalHomeActivity;

import java.util.List;

/**
 * @ Des：follower
 */
public class CommunityFollowerActivity extends BaseAbsActivity<CommunityFollowerPresenter> implements CommunityFollowerContract.View {

    @BindView(R.id.title_bar)
    TopTitleBar title_bar;
    @BindView(R.id.follower_list)
    RecyclerView follower_list;
    @BindView(R.id.refresh)
    RefreshLayout refresh;
    /**
     * Next page to request, starting at 1; while it equals 1, a reply replaces the list instead of
     * appending. Example: page 1 arrives with more pages left, so this becomes 2 and the next
     * load-more asks for page 2.
     */
    private int mCurrentPage = 1;
    CommunityFollowingUserListAdapter communityFollowingUserListAdapter;
    /**
     * Cleared when a toggle is sent and set again in setFollowResult, so taps on other rows are
     * dropped until the pending reply arrives.
     */
    private boolean canClick = true;
    /**
     * The row bean whose follow or unfollow request is pending.
     */
    private CommunityUserParentBean.CommunityUserBean pendingFollowBean;
    @Override
    protected int setContentView() {
        return R.layout.activity_community_follower;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        showLoading(follower_list);
        title_bar.setOnActionBackClickListener(view -> finish());
        title_bar.setTitleName("FOLLOWERS");

        communityFollowingUserListAdapter = new CommunityFollowingUserListAdapter();
        communityFollowingUserListAdapter.setLoadMoreView(new LoadMoreView());

        communityFollowingUserListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(canClick){
                    canClick=false;
                    // The request asks for the opposite of the row's current follow state, and the
                    // bean is kept so the reply updates that same object.
                    CommunityUserParentBean.CommunityUserBean communityUserBean = (CommunityUserParentBean.CommunityUserBean) adapter.getData().get(position);
                    pendingFollowBean = communityUserBean;
                    if (communityUserBean.isFollow()) {
                        mPresenter.followOrUnFollow(mPresenter.readUserToken(), communityUserBean.getUserId(), false, position);
                    } else {
                        mPresenter.followOrUnFollow(mPresenter.readUserToken(), communityUserBean.getUserId(), true, position);
                    }
                }
            }
        });
        communityFollowingUserListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the row itself opens that user's personal home, passing the id under
                // the "userId" extra.
                CommunityUserParentBean.CommunityUserBean communityUserBean = (CommunityUserParentBean.CommunityUserBean) adapter.getData().get(position);
                Intent intent = new Intent(CommunityFollowerActivity.this, CommunityPersonalHomeActivity.class);
                intent.putExtra("userId", communityUserBean.getUserId());
                startActivity(intent);
            }
        });
        follower_list.setLayoutManager(new LinearLayoutManager(this));
        // Zero change duration makes notifyItemChanged after a toggle redraw the row without a
        // change animation.
        follower_list.getItemAnimator().setChangeDuration(0);
        follower_list.setAdapter(communityFollowingUserListAdapter);

        // Load-more requests mCurrentPage, which setFollowerList has already moved past the last
        // page shown.
        communityFollowingUserListAdapter.setOnLoadMoreListener(() ->
                        mPresenter.getFollowerList(mPresenter.readUserToken(), mCurrentPage)
                , follower_list);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 so the reply replaces the list rather than appending
                // to it.
                mCurrentPage = 1;
                mPresenter.getFollowerList(mPresenter.readUserToken(), mCurrentPage);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getFollowerList(mPresenter.readUserToken(), mCurrentPage);
    }

    @Override
    protected void onReload() {
        // Repeats the request for whatever page mCurrentPage points at.
        mPresenter.getFollowerList(mPresenter.readUserToken(), mCurrentPage);
    }


    @Override
    public void setFollowerList(boolean follow, List<CommunityUserParentBean.CommunityUserBean> data, boolean hasNextPage) {
        showContent();
        refresh.setRefreshing(false);
        // mCurrentPage still equals the page that was requested here, because it only advances
        // further down.
        if (mCurrentPage == 1) {
            communityFollowingUserListAdapter.setNewData(data);
        } else {
            communityFollowingUserListAdapter.addData(data);
        }
        communityFollowingUserListAdapter.setEnableLoadMore(hasNextPage);

        // Example: with 3 pages in total, requesting page 3 gives false, so load-more is disabled
        // and loadMoreEnd marks the end of the list.
        if (hasNextPage) {
            mCurrentPage++;
            communityFollowingUserListAdapter.loadMoreComplete();
        } else {
            communityFollowingUserListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void setFollowResult(boolean result, boolean follow, int position, String msg) {
        // Toggling is unlocked on both success and failure replies.
        canClick = true;
        if (result) {
            // The bean captured when the row was tapped is used, and its row is looked up in
            // whatever data the adapter holds now.
            CommunityUserParentBean.CommunityUserBean communityUserBean = pendingFollowBean;
            communityChangeEvent(2, 1, communityUserBean.getUserId(), follow);
            communityUserBean.setFollow(follow);
            // indexOf returns -1 when no matching row remains, and then nothing is redrawn.
            int index = communityFollowingUserListAdapter.getData().indexOf(communityUserBean);
            if (index >= 0) {
                communityFollowingUserListAdapter.notifyItemChanged(index);
            }
        } else {
            // On failure the bean is left unchanged and the server's message is shown in a toast.
            ToastUtil.showNormal_custom_time(this, msg, 2);
        }
    }

    @Override
    public void onEmptyPage() {
        // Reached when the first page is empty or a reply is unsuccessful or has no data.
        showEmpty("No followers yet", R.drawable.icon_community_wmpty_follower, false,40);

    }

    @Override
    public void onFailure(String msg) {
        // Any failure passed here replaces the list with the error view; the message is not shown.
        showError();
    }
}
