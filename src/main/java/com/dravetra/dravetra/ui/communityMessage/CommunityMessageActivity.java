/*
 * Shows the signed-in user's community notifications in pages and handles taps on them. The
 * presenter loads pages, marks messages read, deletes them, and follows or unfollows users. Its
 * results come back through the View callbacks here, which update the adapter's rows by position.
 * mCurrentPage and the adapter data are the shared state: refresh and reload reset the page to 1,
 * and setMessageList replaces or appends depending on that page. EventBus is registered in
 * initComponent and unregistered in onDestroy, so deletions and follow changes made on other
 * screens can flag or redraw the matching rows.
 */
package com.dravetra.dravetra.ui.communityMessage;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CommunityMessageParentBean;
import com.dravetra.dravetra.core.eventbus.CommunityFavesDeleteEvent;
import com.dravetra.dravetra.core.eventbus.CommunityFollowEvent;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.communityArticleDetail.CommunityArticleDetailActivity;
import com.dravetra.dravetra.ui.communityCabanaDetail.CommunityCabanaDetailActivity;
import com.dravetra.dravetra.ui.communityComment.CommunityCommentActivity;
import com.dravetra.dravetra.ui.communityPersonalHome.CommunityPersonalHomeActivity;
import com.dravetra.dravetra.ui.dialog.UsualDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityMessageActivity extends BaseAbsActivity<CommunityMessagePresenter> implements CommunityMessageContract.View {

    @BindView(R.id.title_bar)
    TopTitleBar title_bar;
    @BindView(R.id.message_list)
    RecyclerView message_list;
    @BindView(R.id.refresh)
    RefreshLayout refresh;

    CommunityMessageAdapter communityMessageAdapter;
    /**
     * Next page to request, starting at 1. It advances only when a loaded page reports more data:
     * after page 1 arrives with hasNext it becomes 2, and the next load-more asks for page 2.
     * While it is 1, setMessageList replaces the list instead of appending.
     */
    private int mCurrentPage = 1;
    /**
     * Built anew for each tap on a message whose content was removed, and kept here so its own
     * buttons can dismiss it.
     */
    private Dialog mCommentdialog;

    @Override
    protected int setContentView() {
        return R.layout.activity_community_message;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // The loading state stays until setMessageList, onEmptyPage or onFailure replaces it.
        showLoading(message_list);
        title_bar.setOnActionBackClickListener(view -> finish());
        title_bar.setTitleName(getString(R.string.community_message));

        communityMessageAdapter = new CommunityMessageAdapter();
        communityMessageAdapter.setLoadMoreView(new LoadMoreView());
        communityMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityMessageParentBean.CommunityMessageBean communityMessageBean = (CommunityMessageParentBean.CommunityMessageBean) adapter.getData().get(position);

                // A message flagged by onCommunityFavDeleteEvent points at removed content. The
                // tap therefore only offers to delete the message, without marking it read or
                // navigating.
                if (communityMessageBean.isDelete()) {
                    showCommentDialog(communityMessageBean,position);
                    return;
                }

                // The server is told on every tap, but the local row is rebound only when it was
                // unread. That clears its unread dot without redrawing rows already shown as read.
                mPresenter.readMessage(mPresenter.readUserToken(), communityMessageBean.getMessageId());

                if (!communityMessageBean.isReaded()) {
                    communityMessageBean.setReaded(true);
                    communityMessageAdapter.setData(position, communityMessageBean);
                }

                // Routes by message type. 0 opens the article, 1 opens the sender's profile, and 3
                // opens the moment if it has an id, otherwise the article. Any other type opens
                // the comment screen with all four ids. For example, a type 3 message with an
                // empty momentId and articleId "a1" opens article "a1"; if both ids are empty,
                // nothing opens.
                if (communityMessageBean.getType() == 0) {
                    Intent intentDetail = new Intent(CommunityMessageActivity.this, CommunityArticleDetailActivity.class);
                    intentDetail.putExtra("articleId", communityMessageBean.getArticleId());
                    startActivity(intentDetail);
                } else if (communityMessageBean.getType() == 1) {
                    Intent intentPersonal = new Intent(CommunityMessageActivity.this, CommunityPersonalHomeActivity.class);
                    intentPersonal.putExtra("userId", communityMessageBean.getUserId());
                    startActivity(intentPersonal);
                } else if (communityMessageBean.getType() == 3) {
                    if (!TextUtils.isEmpty(communityMessageBean.getMomentId())) {
                        Intent intetnMoment = new Intent(CommunityMessageActivity.this, CommunityCabanaDetailActivity.class);
                        intetnMoment.putExtra("cabanaId", communityMessageBean.getMomentId());
                        startActivity(intetnMoment);
                    } else if (!TextUtils.isEmpty(communityMessageBean.getArticleId())) {
                        Intent intentDetail = new Intent(CommunityMessageActivity.this, CommunityArticleDetailActivity.class);
                        intentDetail.putExtra("articleId", communityMessageBean.getArticleId());
                        startActivity(intentDetail);
                    }

                } else {
                    Intent intentDetail = new Intent(CommunityMessageActivity.this, CommunityCommentActivity.class);
                    intentDetail.putExtra("articleId", communityMessageBean.getArticleId());
                    intentDetail.putExtra("momentId", communityMessageBean.getMomentId());
                    intentDetail.putExtra("commentId", communityMessageBean.getCommentId());
                    intentDetail.putExtra("voteId", communityMessageBean.getVoteId());
                    intentDetail.putExtra("isMessageFrom", true);
                    startActivity(intentDetail);
                }
            }
        });

        // A long press on a row's container, which the adapter registers, asks for confirmation
        // before deleting. The position goes to the presenter so deleteResult removes that same
        // row, and returning true consumes the press.
        communityMessageAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityMessageParentBean.CommunityMessageBean communityMessageBean = (CommunityMessageParentBean.CommunityMessageBean) adapter.getData().get(position);
                UsualDialog dialog = new UsualDialog();
                dialog.setMessage("Are you sure you want to delete");
                dialog.setOnPositiveClickListener("I'm Sure", () -> {
                    // The loading dialog stays up until deleteResult cancels it, whether the
                    // delete succeeds or fails.
                    showDialogLoading();
                    mPresenter.deleteMessage(mPresenter.readUserToken(), communityMessageBean.getMessageId(), position);
                });
                dialog.setOnNegativeClickListener("Don't Delete", () -> {
                });
                dialog.show(getSupportFragmentManager(), "UsualDialog");
                return true;
            }
        });

        communityMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityMessageParentBean.CommunityMessageBean communityMessageBean = (CommunityMessageParentBean.CommunityMessageBean) adapter.getData().get(position);
                // On the headRela area, a type 0 message acts like a row tap on an article and is
                // marked read. Every other type opens the sender's profile without marking
                // anything read.
                if (view.getId() == R.id.headRela) {
                    if (communityMessageBean.getType() == 0) {
                        mPresenter.readMessage(mPresenter.readUserToken(), communityMessageBean.getMessageId());

                        if (!communityMessageBean.isReaded()) {
                            communityMessageBean.setReaded(true);
                            communityMessageAdapter.setData(position, communityMessageBean);
                        }

                        Intent intentDetail = new Intent(CommunityMessageActivity.this, CommunityArticleDetailActivity.class);
                        intentDetail.putExtra("articleId", communityMessageBean.getArticleId());
                        startActivity(intentDetail);
                    } else {
                        Intent intentPersonal = new Intent(CommunityMessageActivity.this, CommunityPersonalHomeActivity.class);
                        intentPersonal.putExtra("userId", communityMessageBean.getUserId());
                        startActivity(intentPersonal);
                    }
                } else {
                    // The only other registered child is the follow button. canClick blocks
                    // further requests until setFollowResult reopens it, so quick repeat taps send
                    // one request. The request asks for the opposite of the current followed
                    // state.
                    if (canClick) {
                        canClick = false;
                        if (communityMessageBean.isFollowed()) {
                            mPresenter.followOrUnFollow(mPresenter.readUserToken(), communityMessageBean.getUserId(), false, position);
                        } else {
                            mPresenter.followOrUnFollow(mPresenter.readUserToken(), communityMessageBean.getUserId(), true, position);
                        }
                    }
                }
            }
        });
        message_list.setLayoutManager(new LinearLayoutManager(this));
        // With a zero change duration, rows rebound through setData or notifyItemChanged switch to
        // their new state without the default cross-fade.
        message_list.getItemAnimator().setChangeDuration(0);
        message_list.setAdapter(communityMessageAdapter);

        // Load-more requests mCurrentPage, which setMessageList already advanced after the last
        // page that reported more data.
        communityMessageAdapter.setOnLoadMoreListener(() -> mPresenter.getCMessageList(mPresenter.readUserToken(), mCurrentPage), message_list);

        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh resets to page 1 so setMessageList replaces the list instead of
                // appending to it.
                mCurrentPage = 1;
                mPresenter.getCMessageList(mPresenter.readUserToken(), mCurrentPage);
            }
        });
    }

    @Override
    protected void onReload() {
        // Restarts from page 1, the same way pull-to-refresh does.
        mCurrentPage = 1;
        mPresenter.getCMessageList(mPresenter.readUserToken(), mCurrentPage);
    }

    @Override
    protected void initData() {
        // The first load uses the page's starting value of 1.
        mPresenter.getCMessageList(mPresenter.readUserToken(), mCurrentPage);
    }

    @Override
    public void setMessageList(boolean originData, List<CommunityMessageParentBean.CommunityMessageBean> list, boolean hasNext) {
        // Every delivered page, whether it replaces or appends, leaves the loading state, stops
        // the refresh spinner and sets the Read All title action.
        showContent();
        refresh.setRefreshing(false);

        title_bar.setOnActionEditClickListener("Read All", new TopTitleBar.OnActionClickListener() {
            @Override
            public void onAction(View v) {
                mPresenter.readAll(mPresenter.readUserToken());
            }
        });

        if (mCurrentPage == 1) {
            communityMessageAdapter.setNewData(list);
        } else {
            communityMessageAdapter.addData(list);
        }

        // hasNext decides both whether load-more stays enabled and whether the page counter
        // advances. For example, page 3 with hasNext false calls loadMoreEnd and mCurrentPage
        // stays 3, so only a refresh or reload loads again.
        communityMessageAdapter.setEnableLoadMore(hasNext);
        if (hasNext) {
            mCurrentPage = mCurrentPage + 1;
            communityMessageAdapter.loadMoreComplete();
        } else {
            communityMessageAdapter.loadMoreEnd();
        }

    }

    /**
     * True when no follow request is in flight. The follow tap clears it, and setFollowResult sets
     * it again whatever the outcome.
     */
    private boolean canClick = true;

    @Override
    public void setFollowResult(boolean success, boolean addFollow, String msg, int position) {
        // Reset before the success check so a failed request still allows another try.
        canClick = true;
        if (success) {
            CommunityMessageParentBean.CommunityMessageBean communityMessageBean = communityMessageAdapter.getData().get(position);
            // Setting tempShow together with followed keeps the button visible on this screen.
            // After following, both are true and the adapter shows "Following"; after unfollowing,
            // both are false and it shows "Follow". A row with followed true but tempShow false
            // has its button hidden.
            communityMessageBean.setTempShow(addFollow);
            communityMessageBean.setFollowed(addFollow);
            // Passes the user id and the new follow state on through the inherited
            // communityChangeEvent.
            communityChangeEvent(2, 1, communityMessageBean.getUserId(), addFollow);
            communityMessageAdapter.setData(position, communityMessageBean);
        } else {
            ToastUtil.showNormal_custom_time(this, msg, 2);
        }
    }

    @Override
    public void readAllResult(boolean success, String msg) {
        if (success) {
            // Only rows that were unread are changed, and each is redrawn on its own. A list of 20
            // with 3 unread fires 3 item notifications.
            for (int i = 0; i < communityMessageAdapter.getData().size(); i++) {
                if (!communityMessageAdapter.getData().get(i).isReaded()) {
                    communityMessageAdapter.getData().get(i).setReaded(true);
                    communityMessageAdapter.notifyItemChanged(i);
                }
            }
            ToastUtil.showNormal_custom_time(this, "All notifications have been read", 2);
        } else {
            ToastUtil.showNormal_custom_time(this, msg, 2);
        }
    }

    @Override
    public void deleteResult(boolean success, String msg, int position) {

        // Closes the loading dialog opened by either delete path before the outcome is handled.
        cancelDialogLoading();

        if (success) {
            // Removing a row shifts every later row up by one. When the last row goes, the empty
            // page replaces the list and the Read All action that setMessageList set is hidden.
            communityMessageAdapter.remove(position);
            if (communityMessageAdapter.getData() == null || communityMessageAdapter.getData().isEmpty()) {
                onEmptyPage();
                title_bar.setEditTextVisible(false);
            }
        } else {
            ToastUtil.showNormal_custom_time(this, msg, 2);
        }
    }

    @Override
    public void onEmptyPage() {
        // Stops the refresh spinner as setMessageList does, then shows the empty state.
        refresh.setRefreshing(false);
        showEmpty("No message", R.drawable.icon_community_empty_message, false, 60);
    }

    @Override
    public void onFailure(String errMsg) {
        // A failed load ends any refresh in progress and switches to the error state.
        refresh.setRefreshing(false);
        showError();
    }

    /**
     * Builds a new dialog on each call for a message whose content is gone. OK dismisses it and
     * deletes the message through the same presenter path as the long press, so deleteResult
     * removes the row at position. The close icon only dismisses.
     */
    private void showCommentDialog(CommunityMessageParentBean.CommunityMessageBean communityMessageBean, int position) {
        mCommentdialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_community_empty, null);
        TextView tv_ok = (TextView) view.findViewById(R.id.ok);
        tv_ok.setOnClickListener(v -> {
            mCommentdialog.dismiss();
            showDialogLoading();
            mPresenter.deleteMessage(mPresenter.readUserToken(), communityMessageBean.getMessageId(), position);
        });
        TextView status_empty_img = (TextView) view.findViewById(R.id.status_empty_img);
        status_empty_img.setText("Oh no! This comment has been removed.");
        ((ImageView) view.findViewById(R.id.close)).setOnClickListener(v -> {
            mCommentdialog.dismiss();
        });
        // Not cancelable, so back presses and outside taps leave it open; only OK or the close
        // icon end it.
        mCommentdialog.setCancelable(false);
        mCommentdialog.setContentView(view);
        Window dialogWindow = mCommentdialog.getWindow();
        // A transparent window background leaves the inflated layout as the only visible shape.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The window is set to 280 by 246 dp, converted to pixels for this screen, and centred.
        lp.width = DensityUtil.dip2px(this, 280); // 宽度
        lp.height = DensityUtil.dip2px(this, 246); // 高度
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        mCommentdialog.show();
    }

    /**
     * Delivered on the main thread when content is deleted elsewhere. Event type 1 is matched
     * against articleId, 2 against momentId and 3 against voteId. Only the first matching message
     * is flagged, and only its data changes, so the next tap on it shows the removed-content
     * dialog. An empty event id matches nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityFavDeleteEvent(CommunityFavesDeleteEvent communityFavesDeleteEvent) {

        if (communityMessageAdapter.getData() == null || communityMessageAdapter.getData().isEmpty()) {
            return;
        }

        for (int i = 0; i < communityMessageAdapter.getData().size(); i++) {
            if (TextUtils.isEmpty(communityFavesDeleteEvent.getId())) {
                continue;
            }

            if (!TextUtils.isEmpty(communityMessageAdapter.getData().get(i).getArticleId()) && communityMessageAdapter.getData().get(i).getArticleId().equals(communityFavesDeleteEvent.getId()) && communityFavesDeleteEvent.getType() == 1) {
                communityMessageAdapter.getData().get(i).setDelete(true);
                return;
            }
            if (!TextUtils.isEmpty(communityMessageAdapter.getData().get(i).getMomentId()) && communityMessageAdapter.getData().get(i).getMomentId().equals(communityFavesDeleteEvent.getId()) && communityFavesDeleteEvent.getType() == 2) {
                communityMessageAdapter.getData().get(i).setDelete(true);
                return;
            }
            if (!TextUtils.isEmpty(communityMessageAdapter.getData().get(i).getVoteId()) && communityMessageAdapter.getData().get(i).getVoteId().equals(communityFavesDeleteEvent.getId()) && communityFavesDeleteEvent.getType() == 3) {
                communityMessageAdapter.getData().get(i).setDelete(true);
                return;
            }
        }
    }

    /**
     * Handles follow changes made elsewhere, for event type 1 only. The first type 1 message from
     * that user gets both follow flags set to the new state, the same pair setFollowResult sets,
     * and is redrawn. Later messages from the same user stay as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityFollowEvent(CommunityFollowEvent communityFollowEvent) {

        if (communityFollowEvent.getType() != 1) {
            return;
        }

        if (communityMessageAdapter.getData() == null || communityMessageAdapter.getData().isEmpty()) {
            return;
        }

        for (int i = 0; i < communityMessageAdapter.getData().size(); i++) {

            if (communityMessageAdapter.getData().get(i).getType() == 1 && communityMessageAdapter.getData().get(i).getUserId().equals(communityFollowEvent.getId())) {
                communityMessageAdapter.getData().get(i).setTempShow(communityFollowEvent.isFollow());
                communityMessageAdapter.getData().get(i).setFollowed(communityFollowEvent.isFollow());
                communityMessageAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initComponent, so the bus stops delivering events to
        // this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
