/*
 * Shows the user's followed topics in a paged, pull-to-refresh list and lets them follow or
 * unfollow each one. initComponent registers on EventBus, wires the adapter and listeners, and
 * requests page 1. Presenter replies arrive in setTopicList, setFollowResult, onEmptyPage or
 * onFailure. mCurrentPage is the page the next request asks for, canClick blocks a second follow
 * tap until the first reply arrives, and onCommunityFollowEvent updates follow flags changed
 * elsewhere. onDestroy cancels the items' countdown timers and unregisters from the bus.
 */
package com.dravetra.dravetra.ui.communityFollowing;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.ui.communityTopic.CommunityTopicDetailActivity;
import com.dravetra.dravetra.ui.communityTopic.CommunityTopicListAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityFollowingTopicFragment  extends BaseAbsFragment<CommunityFollowingPresenter> implements CommunityFollowingContract.View{

	@BindView(R.id.topic_list)
	RecyclerView topic_list;
	@BindView(R.id.refresh)
	RefreshLayout refresh;

	/**
	 * A new dialog is built each time a deleted topic is tapped.
	 */
	private Dialog mCommentdialog;
	CommunityTopicListAdapter communityTopicListAdapter;
	/**
	 * The page the next request will ask for: reset to 1 on refresh, and advanced in setTopicList
	 * after each page that reports more.
	 */
	private int mCurrentPage = 1;
	/**
	 * Set false by a follow-button tap and back to true in setFollowResult; taps in between are
	 * ignored.
	 */
	private boolean canClick = true;

	@Override
	protected int initContentView() {
		return R.layout.fragment_community_following_topic;
	}

	@Override
	protected void initComponent(Bundle savedInstanceState) {
		// Needed for onCommunityFollowEvent to receive events; the matching unregister is in
		// onDestroy.
		EventBus.getDefault().register(this);
		showLoading(topic_list);
		communityTopicListAdapter = new CommunityTopicListAdapter();
		communityTopicListAdapter.setType(1);
		communityTopicListAdapter.setLoadMoreView(new LoadMoreView());
		communityTopicListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int poss) {
				CommunityTopicParentBean.CommunityTopicBean bean = (CommunityTopicParentBean.CommunityTopicBean) adapter.getData().get(poss);
				// A topic flagged as deleted is not opened. The dialog instead offers to unfollow
				// it, which removes the row.
				if (bean.isDelete()) {
					showCommentDialog(bean, poss);
				} else {
					Intent intent = new Intent(getLifecycleActivity(), CommunityTopicDetailActivity.class);
					intent.putExtra("topicId", bean.getTopicId());
					intent.putExtra("topicName", bean.getTitle());
					startActivity(intent);
				}
			}
		});
		communityTopicListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				if (canClick) {
					canClick = false;
					CommunityTopicParentBean.CommunityTopicBean bean = (CommunityTopicParentBean.CommunityTopicBean) adapter.getData().get(position);
					if (bean.isFollowed()) {
						// The argument passed is the new follow state, so a followed topic sends
						// false (unfollow). State 0 means the row is kept and only its flag
						// changes.
						mPresenter.followOrUnFollowTopic(mPresenter.readUserToken(), bean.getTopicId() + "", false, position,0);
					} else {
						mPresenter.followOrUnFollowTopic(mPresenter.readUserToken(), bean.getTopicId() + "", true, position,0);
					}
				}
			}
		});
		topic_list.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
		// With a zero change duration, notifyItemChanged after a follow toggle redraws the row at
		// once instead of animating it.
		topic_list.getItemAnimator().setChangeDuration(0);
		topic_list.setAdapter(communityTopicListAdapter);
		// Load-more asks for mCurrentPage, which setTopicList has already advanced past the last
		// loaded page.
		communityTopicListAdapter.setOnLoadMoreListener(() -> mPresenter.getTopicList(mPresenter.readUserToken(), mCurrentPage), topic_list);
		refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Resetting to page 1 makes setTopicList replace the list instead of appending to
				// it.
				mCurrentPage = 1;
				mPresenter.getTopicList(mPresenter.readUserToken(), mCurrentPage);
			}
		});
		mPresenter.getTopicList(mPresenter.readUserToken(), mCurrentPage);
	}

	@Override
	protected void onReload() {
		// Retries with the current page value.
		mPresenter.getTopicList(mPresenter.readUserToken(), mCurrentPage);
	}
	@Override
	public void setUserList(boolean success, List<CommunityUserParentBean.CommunityUserBean> list, boolean isLoadMore) {

	}

	@Override
	public void setTopicList(boolean success, List<CommunityTopicParentBean.CommunityTopicBean> list, boolean isLoadMore) {
		showContent();
		refresh.setRefreshing(false);
		// Timers held by items already in the adapter are cancelled before new data arrives, on
		// refresh and on append alike.
		if (communityTopicListAdapter.getData()!=null){
			for (CommunityTopicParentBean.CommunityTopicBean  bean:communityTopicListAdapter.getData()){
				if (bean.getCountDownTimer()!=null)
					bean.getCountDownTimer().cancel();
			}
		}
		// mCurrentPage still equals the page just requested here: page 1 replaces the data, and
		// any later page appends.
		if (mCurrentPage == 1) {
			communityTopicListAdapter.setNewData(list);
		} else {
			communityTopicListAdapter.addData(list);
		}
		communityTopicListAdapter.setEnableLoadMore(isLoadMore);
		// With 3 pages in total, page 1 reports more, so mCurrentPage becomes 2 and loading
		// completes. Page 3 reports no more, so loadMoreEnd runs and mCurrentPage stays 3.
		if (isLoadMore) {
			mCurrentPage++;
			communityTopicListAdapter.loadMoreComplete();
		} else {
			communityTopicListAdapter.loadMoreEnd();
		}
	}
	@Override
	public void setFollowResult(boolean success, boolean isFollow, int position, String msg,int state) {
		// Re-enables follow taps whatever the outcome.
		canClick = true;
		if (success) {
			// State 1 comes from the deleted-topic dialog: the row is removed, and if no rows
			// remain the empty page is shown.
			if (state==1){
				communityTopicListAdapter.remove(position);
				if (communityTopicListAdapter.getData()==null||communityTopicListAdapter.getData().isEmpty()){
					onEmptyPage();
				}
			}else {
				// State 0: the topic id and new state go to communityChangeEvent with type 2. The
				// row's flag is then updated and only that row is redrawn.
				CommunityTopicParentBean.CommunityTopicBean bean = communityTopicListAdapter.getData().get(position);
				communityChangeEvent(2,0,bean.getTopicId(),isFollow);
				bean.setFollowed(isFollow);
				communityTopicListAdapter.notifyItemChanged(position);
			}
		} else {
			// On failure the row is left unchanged, and the server message is shown as a toast.
			ToastUtil.showNormal_custom_time(getLifecycleActivity(), msg, 2);
		}
	}

	@Override
	public void onEmptyPage() {
		refresh.setRefreshing(false);
		showEmpty("You haven't followed any topics yet", R.drawable.icon_community_empty, false, 40);
	}

	@Override
	public void onFailure(String msg) {
		// A failed load shows the same empty state as an empty first page.
		refresh.setRefreshing(false);
		showEmpty("You haven't followed any topics yet", R.drawable.icon_community_empty, false, 40);
	}

	private void showCommentDialog(CommunityTopicParentBean.CommunityTopicBean bean, int position) {
		// OK unfollows the topic with state 1, so setFollowResult removes the row, then dismisses
		// the dialog; close only dismisses it.
		mCommentdialog = new Dialog(activity);
		View dialog = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_community_empty, null);
		dialog.findViewById(R.id.ok).setOnClickListener(v -> {
			mPresenter.followOrUnFollowTopic(mPresenter.readUserToken(), bean.getTopicId() + "", false, position,1);
			mCommentdialog.dismiss();
		});
		((TextView) dialog.findViewById(R.id.status_empty_img)).setText("Oh no! This topic has been removed");
		((ImageView) dialog.findViewById(R.id.close)).setOnClickListener(v -> mCommentdialog.dismiss());
		// Not cancelable, so back and outside taps don't close it; only the two buttons do.
		mCommentdialog.setCancelable(false);
		mCommentdialog.setContentView(dialog);
		Window dialogWindow = mCommentdialog.getWindow();
		// A transparent window background lets the layout's own shape show.
		dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager m = activity.getWindowManager();
		Display d = m.getDefaultDisplay();
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); //获取对话框当前的参数值
		// Sized to 280 by 246 dp, converted to pixels for this screen, and centred.
		p.width = DensityUtil.dip2px(activity, 280);
		p.height = DensityUtil.dip2px(activity, 246);
		p.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(p);
		mCommentdialog.show();

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCommunityFollowEvent(CommunityFollowEvent event) {
		// Only type 0 events are handled. Every row whose topic id matches gets the event's follow
		// state and is redrawn.
		if (event.getType()==0){
			if (communityTopicListAdapter.getData()!=null){
				for (int i=0;i<communityTopicListAdapter.getData().size();i++){
					if (communityTopicListAdapter.getData().get(i).getTopicId().equals(event.getId())){
						communityTopicListAdapter.getData().get(i).setFollowed(event.isFollow());
						communityTopicListAdapter.notifyItemChanged(i);
					}
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Timers are cancelled and cleared so they stop running once the fragment is destroyed.
		if (communityTopicListAdapter.getData()!=null){
			for (CommunityTopicParentBean.CommunityTopicBean  bean:communityTopicListAdapter.getData()){
				if (bean.getCountDownTimer()!=null) {
					bean.getCountDownTimer().cancel();
					bean.setCountDownTimer(null);
				}
			}
		}
		EventBus.getDefault().unregister(this);
	}
}
