/*
 * Shows the signed-in user's liked community posts in a two-column staggered grid. It pages
 * through them with the presenter and keeps rows in step with like, vote and delete events posted
 * elsewhere in the app. The presenter answers through setCabanaList, setLikeResult, setVoteResult,
 * onEmptyPage or onFailure. mCurrentPage holds the next page to request and goes back to 1 on
 * pull-to-refresh. Like and vote taps call the presenter while canClick or canVote blocks repeat
 * taps until the answer arrives. The EventBus registration made in initComponent is undone in
 * onDestroy.
 */
package com.dravetra.dravetra.ui.communityLike;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CommunityCabanaParentBean.CommunityCabanaBean;
import com.dravetra.dravetra.core.bean.CommunityVoteBean;
import com.dravetra.dravetra.core.eventbus.CommunityFavesDeleteEvent;
import com.dravetra.dravetra.core.eventbus.CommunityLikeEvent;
import com.dravetra.dravetra.core.eventbus.CommunityVoteEvent;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.communityArticleDetail.CommunityArticleDetailActivity;
import com.dravetra.dravetra.ui.communityCabanaDetail.CommunityCabanaDetailActivity;
import com.dravetra.dravetra.ui.communityCommon.CommunityCommonAdapter;
import com.dravetra.dravetra.ui.communityCommon.SpacesItemDecoration;
import com.dravetra.dravetra.ui.communityPersonalHome.CommunityPersonalHomeActivity;
import com.dravetra.dravetra.ui.communityVote.CommunityVoteDetailActivity;
import com.dravetra.dravetra.ui.detail.ProductDetailActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityLikeActivity extends BaseAbsActivity<CommunityLikePresenter> implements CommunityLikeConstract.View {

    @BindView(R.id.title_bar)
    TopTitleBar title_bar;
    @BindView(R.id.like_list)
    RecyclerView like_list;
    @BindView(R.id.refresh)
    RefreshLayout refresh;
    /**
     * Holds the list rows; every position passed to the presenter and handed back in a result
     * callback indexes into this adapter's data.
     */
    CommunityCommonAdapter communityCommonAdapter;
    /**
     * Set to a new Dialog on each showCommentDialog call; the dialog's button lambdas dismiss
     * whichever dialog this field holds at that moment.
     */
    private Dialog mCommentdialog;

    /**
     * Page number sent on the next list request. setCabanaList advances it only when more pages
     * remain, so after page 1 loads, load-more asks for page 2.
     */
    private int mCurrentPage = 1;
    /**
     * Cleared just before a like request; set back to true in setLikeResult, onEmptyPage and
     * onFailure.
     */
    private boolean canClick = true;//防重复点击
    /**
     * Cleared just before a vote request; only setVoteResult sets it back to true.
     */
    private boolean canVote = true;//防重复投票点击

    @Override
    protected int setContentView() {
        return R.layout.activity_community_like;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        showLoading(refresh);
        // Registration lets the @Subscribe methods below receive events; onDestroy must unregister
        // it, or the bus keeps a reference to the finished activity.
        EventBus.getDefault().register(CommunityLikeActivity.this);
        title_bar.setOnActionBackClickListener(view -> {
            finish();
        });
        title_bar.setTitleName(getString(R.string.community_like));
        communityCommonAdapter = new CommunityCommonAdapter();
        communityCommonAdapter.setLoadMoreView(new LoadMoreView());
        communityCommonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's live data, so the position must still match
                // the list when the click arrives.
                CommunityCabanaBean bean = (CommunityCabanaBean) adapter.getData().get(position);
                // Official posts open the article detail for type 1 and the cabana detail for type
                // 2, and do nothing for any other type. User posts open the author's personal
                // home.
                if (view.getId() == R.id.userName||view.getId() == R.id.headRela) {//进入用户个人主页,或者官方详情
                    if (bean.isOfficial()) {//是官方帖子
                        if (bean.getType() == 1) {//文章
                            Intent intent = new Intent(CommunityLikeActivity.this, CommunityArticleDetailActivity.class);
                            intent.putExtra("articleId", bean.getId());
                            startActivity(intent);
                        } else if (bean.getType() == 2) {//小屋
                            Intent intent = new Intent(CommunityLikeActivity.this, CommunityCabanaDetailActivity.class);
                            intent.putExtra("cabanaId", bean.getId());
                            startActivity(intent);
                        }
                    } else {
                        // Rows with no author id do nothing. A missing login token sends the user
                        // to login instead of opening the profile.
                        if (TextUtils.isEmpty(bean.getUserId())) return;//用户id为空时
                        if (TextUtils.isEmpty(mPresenter.readUserToken())) {//未登入跳转登入界面
                            jumpToLogin();
                            return;
                        }
                        Intent intent = new Intent(CommunityLikeActivity.this, CommunityPersonalHomeActivity.class);
                        intent.putExtra("userId", bean.getUserId());
                        startActivity(intent);
                    }
                } else if (view.getId() == R.id.shop_1) {
                    Intent intent = new Intent(CommunityLikeActivity.this, ProductDetailActivity.class);
                    intent.putExtra("p_id", bean.getOneProductId());
                    startActivity(intent);
                } else if (view.getId() == R.id.shop_2) {
                    Intent intent = new Intent(CommunityLikeActivity.this, ProductDetailActivity.class);
                    intent.putExtra("p_id", bean.getTwoProductId());
                    startActivity(intent);
                } else {
                    // This check runs before the login check, so a deleted or hidden post shows
                    // the removal dialog even when the user is logged out.
                    if (bean.isDelete() || !bean.isDisplay()) {//隐藏或者删除时显示
                        showCommentDialog(bean, position);
                        return;
                    }
                    if (TextUtils.isEmpty(mPresenter.readUserToken())) {//未登入，跳转登入界面
                        jumpToLogin();
                        return;
                    }
                    // Toggles the like. A liked row sends "0" with like=false, and an unliked row
                    // sends "1" with like=true. The last argument 0 keeps the row in the list
                    // after success.
                    if (view.getId() == R.id.support_linear) {//点赞
                        if (canClick) {
                            canClick = false;
                            if (bean.isLiked()) {//当前为已点赞状态，须取消点赞
                                mPresenter.likeOrUnLike(mPresenter.readUserToken(), bean.getId(), bean.getType() + "", "0", false, position, 0);
                            } else {
                                mPresenter.likeOrUnLike(mPresenter.readUserToken(), bean.getId(), bean.getType() + "", "1", true, position, 0);
                            }
                        }
                    }
                    // canVote is tested together with the button ids, so taps on other children
                    // never clear the flag; vote_1_btn votes for the first product, vote_2_btn for
                    // the second.
                    if (canVote && (view.getId() == R.id.vote_1_btn || view.getId() == R.id.vote_2_btn)) {
                        canVote = false;
                        if (view.getId() == R.id.vote_1_btn) {//投票
                            mPresenter.vote(mPresenter.readUserToken(), bean.getId(), bean.getOneProductId(), position);
                        } else if (view.getId() == R.id.vote_2_btn) {//投票
                            mPresenter.vote(mPresenter.readUserToken(), bean.getId(), bean.getTwoProductId(), position);
                        }
                    }
                }
            }
        });
        // A tap on the whole card opens the detail screen by type: 1 article, 2 cabana, 3 vote.
        // Deleted or hidden posts show the removal dialog instead.
        communityCommonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityCabanaBean bean = (CommunityCabanaBean) adapter.getData().get(position);
                if (bean.isDelete() || !bean.isDisplay()) {//隐藏或者删除时显示
                    showCommentDialog(bean, position);
                    return;
                }
                if (bean.getType() == 1) {//文章
                    Intent intent = new Intent(CommunityLikeActivity.this, CommunityArticleDetailActivity.class);
                    intent.putExtra("articleId", bean.getId());
                    startActivity(intent);
                } else if (bean.getType() == 2) {//小屋
                    Intent intent = new Intent(CommunityLikeActivity.this, CommunityCabanaDetailActivity.class);
                    intent.putExtra("cabanaId", bean.getId());
                    startActivity(intent);
                } else if (bean.getType() == 3) {//投票
                    Intent intent = new Intent(CommunityLikeActivity.this, CommunityVoteDetailActivity.class);
                    intent.putExtra("voteId", bean.getId());
                    startActivity(intent);
                }
            }
        });
        like_list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Spacing is given in dp and converted to pixels for this screen's density: 16 dp and 4.5
        // dp.
        like_list.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(this, 16), DensityUtil.dip2px(this, 4.5f)));
        // A zero change duration makes the notifyItemChanged updates from the event handlers
        // redraw at once, without a cross-fade.
        like_list.getItemAnimator().setChangeDuration(0L);
        like_list.setAdapter(communityCommonAdapter);
        // Requests mCurrentPage, which setCabanaList has already advanced past the last page
        // loaded.
        communityCommonAdapter.setOnLoadMoreListener(() -> {
            mPresenter.getCabanaList(mPresenter.readUserToken(), mCurrentPage);
        }, like_list);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes setCabanaList replace the list instead of appending to it.
                mCurrentPage = 1;
                mPresenter.getCabanaList(mPresenter.readUserToken(), mCurrentPage);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getCabanaList(mPresenter.readUserToken(), mCurrentPage);//默认第一页
    }

    @Override
    protected void onReload() {
        // Retries the same page that last failed, because mCurrentPage only advances on a
        // successful load.
        mPresenter.getCabanaList(mPresenter.readUserToken(), mCurrentPage);
    }

    /**
     * Page 1 replaces the data and later pages append. isLoadMore is true while the server reports
     * more pages than the one requested. With 3 pages, loading page 1 sets mCurrentPage to 2, and
     * loading page 3 ends load-more with loadMoreEnd.
     */
    @Override
    public void setCabanaList(boolean isSuccess, List<CommunityCabanaBean> list, boolean isLoadMore) {
        showContent();
        refresh.setRefreshing(false);
        if (mCurrentPage == 1) {
            communityCommonAdapter.setNewData(list);
        } else {
            communityCommonAdapter.addData(list);
        }
        communityCommonAdapter.setEnableLoadMore(isLoadMore);
        if (isLoadMore) {
            mCurrentPage++;
            communityCommonAdapter.loadMoreComplete();
        } else {
            communityCommonAdapter.loadMoreEnd();
        }
    }

    /**
     * Re-enables liking in every case. On success it passes the row's type, id and new like state
     * to communityChangeEvent with a first argument of 0. When canRemove is 1, which only the
     * removal dialog sends, the row is dropped unless it is a vote (type 3), and an emptied list
     * shows the empty page. On failure the server message is shown as a toast.
     */
    @Override
    public void setLikeResult(boolean isSuccess, boolean isLike, String msg, int position, int canRemove) {
        canClick = true;
        if (isSuccess) {
            CommunityCabanaBean bean = communityCommonAdapter.getData().get(position);
            communityChangeEvent(0, bean.getType(), bean.getId(), isLike);
            if (canRemove == 1) {
                if (bean.getType() == 3) {//投票不做删除
                    return;
                }
                communityCommonAdapter.remove(position);
                if (communityCommonAdapter.getData() == null || communityCommonAdapter.getData().isEmpty()) {
                    onEmptyPage();
                }
            }
        } else {
            ToastUtil.showNormal_custom_time(this, msg, 2);
        }
    }

    /**
     * Re-enables voting. On success it passes the returned vote data and the chosen product id to
     * communityVoteEvent. On failure the server message is shown as a toast.
     */
    @Override
    public void setVoteResult(boolean isSuccess, String productId, String msg, int position, CommunityVoteBean bean) {
        canVote = true;
        if (isSuccess) {
            communityVoteEvent(bean, productId);
        } else {
            ToastUtil.showNormal_custom_time(this, msg, 2);
        }
    }

    @Override
    public void onEmptyPage() {
        // canClick is reset here too, because the presenter calls this for failed list loads and
        // after the last row is removed.
        canClick = true;
        showEmpty("You haven't liked any posts yet", R.drawable.icon_community_empty, false, 40);
    }

    @Override
    public void onFailure(String msg) {
        // Shows the error page, from which onReload retries the current page.
        canClick = true;
        showError();
    }

    /**
     * Runs on the main thread. Rows are matched by both id and type. A matching vote row (type 3)
     * is removed. Any other match gets its liked flag set and its like count moved by one: 5
     * becomes 6 on a like and 4 on an unlike. Payload "0" asks the adapter for a partial rebind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityLikeEvent(CommunityLikeEvent events) {//社区点赞监听
        if (communityCommonAdapter.getData() == null || communityCommonAdapter.getData().isEmpty()) {
            return;
        }
        for (int i = 0; i < communityCommonAdapter.getData().size(); i++) {//更新数据
            if (communityCommonAdapter.getData().get(i).getId().equals(events.getId()) && communityCommonAdapter.getData().get(i).getType() == events.getType()) {//跟当前点赞id相等
                if (events.getType() == 3) {
                    communityCommonAdapter.remove(i);
                    if (communityCommonAdapter.getData() == null || communityCommonAdapter.getData().isEmpty()) {
                        onEmptyPage();
                    }
                    continue;
                }
                communityCommonAdapter.getData().get(i).setLiked(events.isLike());
                if (events.isLike()) {
                    communityCommonAdapter.getData().get(i).setLikeNum(communityCommonAdapter.getData().get(i).getLikeNum() + 1);
                } else {
                    communityCommonAdapter.getData().get(i).setLikeNum(communityCommonAdapter.getData().get(i).getLikeNum() - 1);
                }
                communityCommonAdapter.notifyItemChanged(i, "0");
            }
        }
    }

    /**
     * Marks each matching row as deleted, so later taps on it open the removal dialog instead of
     * the detail screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityFavDeleteEvent(CommunityFavesDeleteEvent events) {//社区删除监听
        if (communityCommonAdapter.getData() == null) {
            return;
        }
        for (int i = 0; i < communityCommonAdapter.getData().size(); i++) {//更新数据
            if (communityCommonAdapter.getData().get(i).getId().equals(events.getId()) && communityCommonAdapter.getData().get(i).getType() == events.getType()) {
                //删除
                communityCommonAdapter.getData().get(i).setDelete(true);
            }
        }
    }

    /**
     * Only vote rows (type 3) with the event's id get the chosen product, both product rates and
     * the total choice count. They are rebound with payload "2".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityVoteEvent(CommunityVoteEvent eventBusBean) {//投票监听
        if (communityCommonAdapter.getData() == null) {
            return;
        }
        for (int i = 0; i < communityCommonAdapter.getData().size(); i++) {//更新数据
            if (communityCommonAdapter.getData().get(i).getType() == 3) {
                if (communityCommonAdapter.getData().get(i).getId().equals(eventBusBean.getId())) {
                    //投票
                    communityCommonAdapter.getData().get(i).setChoiceProductId(eventBusBean.getProductId());
                    communityCommonAdapter.getData().get(i).setOneProductRate(eventBusBean.getRate_1());
                    communityCommonAdapter.getData().get(i).setTwoProductRate(eventBusBean.getRate_2());
                    communityCommonAdapter.getData().get(i).setChoiceSum(eventBusBean.getChoiceSum());
                    communityCommonAdapter.notifyItemChanged(i, "2");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops delivering events to this activity once it is destroyed.
        EventBus.getDefault().unregister(CommunityLikeActivity.this);
    }

    /**
     * 显示文章,小屋删除对话框
     */
    private void showCommentDialog(CommunityCabanaBean bean, int position) {
        // OK sends an unlike ("0") with canRemove 1, so a successful reply lets setLikeResult
        // remove the row, and then closes the dialog; the close icon only dismisses it.
        mCommentdialog = new Dialog(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.layout_dialog_community_empty, null);
        ((TextView) view.findViewById(R.id.ok)).setOnClickListener(view1 -> {
            mPresenter.likeOrUnLike(mPresenter.readUserToken(), bean.getId(), bean.getType() + "", "0", false, position, 1);
            mCommentdialog.dismiss();
        });
        ((ImageView) view.findViewById(R.id.close)).setOnClickListener(view1 -> mCommentdialog.dismiss());
        // Back presses and outside taps are ignored, so only the two buttons close the dialog.
        mCommentdialog.setCancelable(false);
        mCommentdialog.setContentView(view);
        Window mWindow = mCommentdialog.getWindow();
        // A transparent window background lets the inflated layout's own shape show with no
        // default frame.
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        // Fixed size of 280 by 246 dp, converted to pixels and centred on screen.
        attributes.width = DensityUtil.dip2px(this, 280);
        attributes.height = DensityUtil.dip2px(this, 246);
        attributes.gravity = Gravity.CENTER;
        mWindow.setAttributes(attributes);
        mCommentdialog.show();
    }
}
