/*
 * Shows a paged, pull-to-refresh list of users fetched with the stored user token, and lets each
 * row be followed or unfollowed. initComponent wires the adapter, click listeners and refresh,
 * then asks the presenter for page 1. The presenter answers through setUserList, setFollowResult,
 * onEmptyPage or onFailure. mCurrentPage is shared by the first load, load-more, refresh and
 * reload, and canClick holds back a second follow request until the first one reports back. Follow
 * changes posted on the event bus update any matching rows.
 */
package com.dravetra.dravetra.ui.communityFollowing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsFragment;
import com.dravetra.dravetra.core.bean.CommunityTopicParentBean;
import com.dravetra.dravetra.core.bean.CommunityUserParentBean;
import com.dravetra.dravetra.core.eventbus.CommunityFollowEvent;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.ui.communityPersonalHome.CommunityPersonalHomeActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityFollowingUserFragment extends BaseAbsFragment<CommunityFollowingPresenter> implements CommunityFollowingContract.View {

    @BindView(R.id.user_list)
    RecyclerView user_list;

    @BindView(R.id.refresh)
    RefreshLayout refresh;

    CommunityFollowingUserListAdapter communityFollowingUserListAdapter;

    /**
     * Next page to request: it starts at 1, is reset to 1 on refresh, and setUserList advances it
     * only when more pages exist, so load-more and reload ask for the page after the last one
     * shown.
     */
    private int mCurrentPage = 1;
    /**
     * Cleared when a follow toggle is sent and set again in setFollowResult, so taps made while a
     * request is outstanding are ignored.
     */
    private boolean canClick = true;

    @Override
    protected int initContentView() {
        return R.layout.fragment_community_following_user;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {

        // Registered here and unregistered in onDestroy; onCommunityFollowEvent receives events
        // only between the two.
        EventBus.getDefault().register(this);

        showLoading(user_list);

        communityFollowingUserListAdapter = new CommunityFollowingUserListAdapter();

        communityFollowingUserListAdapter.setLoadMoreView(new LoadMoreView());
        communityFollowingUserListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityUserParentBean.CommunityUserBean mCommunityUserBean = (CommunityUserParentBean.CommunityUserBean) adapter.getData().get(position);
                Intent intent = new Intent(getLifecycleActivity(), CommunityPersonalHomeActivity.class);
                // The profile screen is opened with the tapped row's user id under the "userId"
                // extra.
                intent.putExtra("userId",mCommunityUserBean.getUserId());
                startActivity(intent);
            }
        });
        communityFollowingUserListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (canClick){
                    canClick = false;
                    CommunityUserParentBean.CommunityUserBean mCommunityUserBean = (CommunityUserParentBean.CommunityUserBean) adapter.getData().get(position);
                    // Sends the opposite of the row's current state: a followed user gets false
                    // (unfollow), anyone else gets true; position comes back in setFollowResult to
                    // find the row.
                    if (mCommunityUserBean.isFollow()){
                        mPresenter.followOrUnFollow(mPresenter.readUserToken(),mCommunityUserBean.getUserId(),false,position);
                    }else{
                        mPresenter.followOrUnFollow(mPresenter.readUserToken(),mCommunityUserBean.getUserId(),true,position);
                    }
                }
            }
        });

        user_list.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        // A zero change duration makes notifyItemChanged redraw a toggled row at once instead of
        // cross-fading it.
        user_list.getItemAnimator().setChangeDuration(0);
        user_list.setAdapter(communityFollowingUserListAdapter);

        // The lambda reads mCurrentPage at the moment the list nears its end, by which time
        // setUserList has already moved it past the last loaded page.
        communityFollowingUserListAdapter.setOnLoadMoreListener(() -> mPresenter.getUserList(mPresenter.readUserToken(),mCurrentPage), user_list);

        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes setUserList replace the list rather than append to
                // it.
                mCurrentPage = 1;
                mPresenter.getUserList(mPresenter.readUserToken(),mCurrentPage);
            }
        });

        mPresenter.getUserList(mPresenter.readUserToken(),mCurrentPage);
    }

    @Override
    protected void onReload() {
        mPresenter.getUserList(mPresenter.readUserToken(),mCurrentPage);
    }

    @Override
    public void setTopicList(boolean isSuccess, List<CommunityTopicParentBean.CommunityTopicBean> mCommunityTopicBeanList, boolean canLoadMore) {

    }

    @Override
    public void setUserList(boolean isSuccess, List<CommunityUserParentBean.CommunityUserBean> mCommunityUserBeanList, boolean canLoadMore) {
        showContent();
        refresh.setRefreshing(false);

        // Page 1 replaces the data and later pages append. For example, a first response with
        // canLoadMore true sets the data and moves mCurrentPage to 2, so the next load-more
        // fetches page 2 and appends it.
        if (mCurrentPage == 1) {
            communityFollowingUserListAdapter.setNewData(mCommunityUserBeanList);
        } else {
            communityFollowingUserListAdapter.addData(mCommunityUserBeanList);
        }
        communityFollowingUserListAdapter.setEnableLoadMore(canLoadMore);
        if (canLoadMore){
            mCurrentPage = mCurrentPage+1;
            communityFollowingUserListAdapter.loadMoreComplete();
        }else{
            // loadMoreEnd marks the list as finished; mCurrentPage is left unchanged, so a reload
            // asks for the same page again.
            communityFollowingUserListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void setFollowResult(boolean isSuccess, boolean isFollow,int position, String msg,int code) {
        // Re-enabled on both success and failure so the follow button works again either way.
        canClick = true;
        if (isSuccess){
            CommunityUserParentBean.CommunityUserBean mCommunityUserBean = communityFollowingUserListAdapter.getData().get(position);
            // Passes the user id and the new follow state, then updates the stored row and redraws
            // only that position.
            communityChangeEvent(2,1,mCommunityUserBean.getUserId(),isFollow);
            mCommunityUserBean.setFollow(isFollow);
            communityFollowingUserListAdapter.notifyItemChanged(position);
        }else{
            ToastUtil.showNormal_custom_time(getLifecycleActivity(), msg, 2);
        }
    }

    @Override
    public void onEmptyPage() {
        refresh.setRefreshing(false);
        showEmpty("You haven't followed anyone yet", R.drawable.icon_community_wmpty_follower, false, 40);
    }

    @Override
    public void onFailure(String errorMsg) {
        refresh.setRefreshing(false);
        // A failed load stops the refresh spinner and shows the same empty page as an empty
        // result.
        showEmpty("You haven't followed anyone yet", R.drawable.icon_community_wmpty_follower, false, 40);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  // 在ui线程执行
    public void onCommunityFollowEvent(CommunityFollowEvent mCommunityFollowEvent) {
        // Only type 1 events are handled; every row whose userId equals the event id takes the new
        // follow state, so duplicate rows stay in step.
        if (mCommunityFollowEvent.getType() == 1){
            if (communityFollowingUserListAdapter.getData() != null){
                for (int i = 0; i < communityFollowingUserListAdapter.getData().size(); i++) {
                    if (communityFollowingUserListAdapter.getData().get(i).getUserId().equals(mCommunityFollowEvent.getId())){
                        communityFollowingUserListAdapter.getData().get(i).setFollow(mCommunityFollowEvent.isFollow());
                        communityFollowingUserListAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }
}
