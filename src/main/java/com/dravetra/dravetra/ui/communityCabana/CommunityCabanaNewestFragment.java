/*
 * Shows a two-column staggered feed of community posts (articles, cabanas and votes), fetched page
 * by page through the presenter and either replacing or extending the adapter's rows. Item taps
 * open a detail screen chosen by post type. Child taps open author pages or products, or send like
 * and vote requests; the canClick and canVote flags block repeat taps until a presenter callback
 * resets them. EventBus handlers patch rows in place when a post is deleted, liked or voted, so
 * registration in initComponent must be matched by unregistering in onDestroy. Scrolling reports
 * idle or moving to the OnInteract listener and, once setNeed_ga is called, logs each visible
 * row's impression.
 */
package com.dravetra.dravetra.ui.communityCabana;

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

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsFragment;
import com.dravetra.dravetra.core.bean.CommunityCabanaParentBean;
import com.dravetra.dravetra.core.bean.CommunityVoteBean;
import com.dravetra.dravetra.core.eventbus.CommunityDeleteCabanaEvent;
import com.dravetra.dravetra.core.eventbus.CommunityLikeEvent;
import com.dravetra.dravetra.core.eventbus.CommunityVoteEvent;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.ui.communityArticleDetail.CommunityArticleDetailActivity;
import com.dravetra.dravetra.ui.communityCabanaDetail.CommunityCabanaDetailActivity;
import com.dravetra.dravetra.ui.communityCommon.CommunityCommonAdapter;
import com.dravetra.dravetra.ui.communityCommon.CommunityCommonConstract;
import com.dravetra.dravetra.ui.communityCommon.CommunityCommonPresenter;
import com.dravetra.dravetra.ui.communityCommon.SpacesItemDecoration;
import com.dravetra.dravetra.ui.communityPersonalHome.CommunityPersonalHomeActivity;
import com.dravetra.dravetra.ui.communityVote.CommunityVoteDetailActivity;
import com.dravetra.dravetra.ui.detail.ProductDetailActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityCabanaNewestFragment extends BaseAbsFragment<CommunityCommonPresenter> implements CommunityCommonConstract.View {

    /**
     * Passed as the second argument of every list request, including reloads, refreshes and
     * load-more.
     */
    private String id;

    private Dialog mCommentdialog;
    /**
     * Blocks further like taps while a like request is pending; setLikeResult, onFailure and
     * onEmptyPage set it back to true.
     */
    private boolean canClick = true;
    /**
     * The bean of the pending like request; setLikeResult reads its type and id rather than
     * looking the row up by the returned position.
     */
    private CommunityCabanaParentBean.CommunityCabanaBean likingBean;
    /**
     * Blocks further vote taps while a vote request is pending; setVoteResult and onFailure set it
     * back to true.
     */
    private boolean canVote = true;
    private boolean canScroll = false;
    private Boolean need_ga = false; // 为true时才在滑动中打点

    public void setNeed_ga() {
        need_ga = true;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Uses list directly, so it may only be called once the views are bound.
     */
    public void setScroll(boolean canScroll){
        list.setNestedScrollingEnabled(canScroll);
    }

    public void scrollToTop() {
        list.scrollToPosition(0);
    }

    /**
     * The null check lets this run before binding or after the views are cleared.
     */
    public void stopScroll() {
        if (list != null) {
            list.stopNestedScroll();
        }
    }

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.empty_view)
    NestedScrollView empty_view;
    @BindView(R.id.status_empty_img)
    TextView status_empty_img;
    CommunityCommonAdapter communityCommonAdapter;

    @Override
    protected int initContentView() {
        return R.layout.fragment_community_cabana_trend;
    }

    /**
     * Next page to request: it starts at 1, advances only when a response reports another page,
     * and tells setCabanaList whether a response replaces or extends the rows.
     */
    private int mCurrentPage = 1;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // The three @Subscribe handlers below depend on this registration; onDestroy undoes it.
        EventBus.getDefault().register(this);
        showLoading(list);

        communityCommonAdapter = new CommunityCommonAdapter();
        communityCommonAdapter.setLoadMoreView(new LoadMoreView());
        // Deleted or hidden posts open the notice dialog instead of a screen; otherwise the click
        // is logged and the type picks the screen (1 article, 2 cabana, 3 vote), and any other
        // type is only logged.
        communityCommonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityCabanaParentBean.CommunityCabanaBean bean = (CommunityCabanaParentBean.CommunityCabanaBean) adapter.getData().get(position);
                if (bean.isDelete() || !bean.isDisplay()) { // 内容被删除或不展示
                    showCommentDialog();
                } else {
                    setGACommon("App_Cabana_Newest", "Click", "UGC_" + bean.getId(), false);
                    if (bean.getType() == 1) { // 文章
                        Intent intent = new Intent(getLifecycleActivity(), CommunityArticleDetailActivity.class);
                        intent.putExtra("articleId", bean.getId());
                        startActivity(intent);
                    } else if (bean.getType() == 2) { // Cabana
                        Intent intent = new Intent(getLifecycleActivity(), CommunityCabanaDetailActivity.class);
                        intent.putExtra("cabanaId", bean.getId());
                        startActivity(intent);
                    } else if (bean.getType() ==3 ) { // 投票
                        Intent intent = new Intent(getLifecycleActivity(), CommunityVoteDetailActivity.class);
                        intent.putExtra("voteId",bean.getId());
                        startActivity(intent);
                    }
                }
            }
        });
        communityCommonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityCabanaParentBean.CommunityCabanaBean bean = (CommunityCabanaParentBean.CommunityCabanaBean) adapter.getData().get(position);

                // For an official account the header opens the post itself, and only for types 1
                // and 2; for other accounts it opens the author's home unless the user id is
                // empty.
                if (view.getId() == R.id.userName || view.getId() == R.id.headRela) { // 点击名字或头像
                    if (bean.isOfficial()) { // 官方账号
                        if (bean.getType() == 1) { // 跳转文章
                            Intent intent = new Intent(getLifecycleActivity(), CommunityArticleDetailActivity.class);
                            intent.putExtra("articleId", bean.getId());
                            startActivity(intent);
                        } else if (bean.getType() == 2) { // 跳转cabana
                            Intent intent = new Intent(getLifecycleActivity(), CommunityCabanaDetailActivity.class);
                            intent.putExtra("cabanaId", bean.getId());
                            startActivity(intent);
                        }
                    } else { // 普通账号
                        if (TextUtils.isEmpty(bean.getUserId())) {
                            return;
                        }
                        Intent intent = new Intent(getLifecycleActivity(), CommunityPersonalHomeActivity.class);
                        intent.putExtra("userId", bean.getUserId());
                        startActivity(intent);
                    }
                } else if (view.getId() == R.id.shop_1) { // 点击商品1
                    // Product taps open the product whether or not the post is deleted or hidden.
                    Intent intent = new Intent(getLifecycleActivity(), ProductDetailActivity.class);
                    intent.putExtra("p_id", bean.getOneProductId());
                    startActivity(intent);
                } else if (view.getId() == R.id.shop_2) { // 点击商品2
                    Intent intent = new Intent(getLifecycleActivity(), ProductDetailActivity.class);
                    intent.putExtra("p_id", bean.getTwoProductId());
                    startActivity(intent);
                } else { // 其他点击
                    if (!(bean.isDelete() || !bean.isDisplay())) {

                        // An empty token means no user is logged in, so like and vote taps go to
                        // login instead of the server.
                        if (TextUtils.isEmpty(mPresenter.readUserToken())) { // 非登录状态
                            jumpToLogin();
                        } else { // 登录状态
                            if (view.getId() == R.id.support_linear) { // 点赞或者取消点赞
                                // Only one like request runs at a time; taps while canClick is
                                // false are dropped, and likingBean is set before the call so the
                                // result can find the post.
                                if (canClick) {
                                    canClick = false;
                                    likingBean = bean;

                                    if (bean.isLiked()) { // 已点赞 点击取消点赞
                                        // The action goes as a string ("0" unlike, "1" like). The
                                        // boolean is the expected new state, and the position
                                        // comes back in setLikeResult.
                                        mPresenter.likeOrUnLike(mPresenter.readUserToken(), bean.getId(), bean.getType() + "", "0", false, position);
                                    } else { // 未点赞 点击点赞
                                        mPresenter.likeOrUnLike(mPresenter.readUserToken(), bean.getId(), bean.getType() + "", "1", true, position);
                                    }

                                }

                            }

                            // Votes use their own flag, so a like and a vote can be pending
                            // together; the tapped button decides which product id is sent.
                            if (canVote && (view.getId() == R.id.vote_1_btn || view.getId() == R.id.vote_2_btn)) {
                                canVote = false;

                                if (view.getId() == R.id.vote_1_btn) { // 投票第一个商品
                                    mPresenter.vote(mPresenter.readUserToken(), bean.getId(), bean.getOneProductId(), position);
                                } else if (view.getId() == R.id.vote_2_btn) { // 投票第二个商品
                                    mPresenter.vote(mPresenter.readUserToken(), bean.getId(), bean.getTwoProductId(), position);
                                }

                            }
                        }
                    } else { // cabana被删除或者不展示
                        showCommentDialog();
                    }
                }
            }
        });


        // Two columns of rows with varying heights; vertical scrolling is always reported as
        // possible.
        final StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };

        list.setLayoutManager(gridLayoutManager);
        // Spacing values of 16 dp and 4.5 dp are converted to pixels for the device density.
        list.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(getLifecycleActivity(), 16), DensityUtil.dip2px(getLifecycleActivity(), 4.5f)));
        // Change animations take no time, so rows redrawn by the like, vote and delete handlers
        // update without a fade.
        list.getItemAnimator().setChangeDuration(0);

        list.setAdapter(communityCommonAdapter);

        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reports 0 when the list stops and 1 while it moves; listener is used without a
                // null check, so setListener must come before the first scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 滚动停止时
                    listener.animate(0);
                } else {
                    // 滚动中
                    listener.animate(1);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Impression logging stays off until setNeed_ga is called.
                if (!need_ga) { // 不需要打点，直接return
                    return;
                }
                StaggeredGridLayoutManager staggeredGridLayoutManager=(StaggeredGridLayoutManager)list.getLayoutManager();
                // Each array holds one position per column. The range runs from the first column's
                // first visible row to the last column's last fully visible row; for example,
                // first [4,5] and last [8,9] log rows 4 through 9.
                int[] firstVisibleItemPositions = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
                int[] lastVisibleItemPositions = staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(null);
                int mi = 0;
                int ma = 0;
                if (firstVisibleItemPositions != null && firstVisibleItemPositions.length != 0) {
                    mi = firstVisibleItemPositions[0];
                }
                // If no row is fully visible, the last column's first visible row ends the range.
                if (lastVisibleItemPositions != null && lastVisibleItemPositions.length != 0) {
                    ma = lastVisibleItemPositions[lastVisibleItemPositions.length - 1];
                } else {
                    if (firstVisibleItemPositions != null && firstVisibleItemPositions.length != 0) {
                        ma = firstVisibleItemPositions[firstVisibleItemPositions.length - 1];
                    }
                }
                // A negative position means no row is laid out, so nothing is logged.
                if (mi < 0 || ma < 0) {
                    return;
                }
                if (firstVisibleItemPositions == null || firstVisibleItemPositions.length <= 0) {
                } else {
                    for (int i = mi; i < ma + 1; i++) {
                        // Positions past the data, such as the load-more footer, end the loop.
                        if (i >= communityCommonAdapter.getData().size()) {
                            return;
                        }

                        CommunityCabanaParentBean.CommunityCabanaBean bean = communityCommonAdapter.getData().get(i);
                        try {
                            // isOver marks a row object as already logged, so its impression is
                            // sent once even though onScrolled fires many times; i + 1 gives a
                            // one-based position.
                            if (!bean.isOver()) {
                                setGACommon("App_Cabana_Newest", "Impression", "UGC_" + bean.getId(), true);
                                setGACommonPromotion(bean.getId(), bean.getContent(), bean.getImageUrl(), (i + 1) + "", "App_Cabana_Newest", "UGC_" + bean.getId());
                                bean.setOver(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        // Load-more asks for mCurrentPage, which setCabanaList has already moved past the last
        // page received.
        communityCommonAdapter.setOnLoadMoreListener(() -> {
            mPresenter.getHomeNewestList(mPresenter.readUserToken(), id, mCurrentPage);
        }, list);

        mPresenter.getHomeNewestList(mPresenter.readUserToken(), id, mCurrentPage); // 获取Community Cabana 首页最新列表
    }

    @Override
    protected void onReload() {
        // Requests mCurrentPage again; after a first-page failure that is page 1.
        mPresenter.getHomeNewestList(mPresenter.readUserToken(), id, mCurrentPage);
    }

    public void refresh() {
        // Resetting to 1 makes the next setCabanaList replace the rows instead of appending to
        // them.
        mCurrentPage = 1;
        mPresenter.getHomeNewestList(mPresenter.readUserToken(), id, mCurrentPage);
    }

    @Override
    public void setCabanaList(boolean success, List<CommunityCabanaParentBean.CommunityCabanaBean> mCabanaList, boolean hasNext, int current) {
        showContent();
        showEmpty(false);
        // Example: a first response with hasNext true fills the list and moves mCurrentPage to 2.
        // The next response is appended; if its hasNext is false, the footer shows the end and the
        // page stays at 2.
        if (mCurrentPage == 1) {
            communityCommonAdapter.setNewData(mCabanaList);
        } else {
            communityCommonAdapter.addData(mCabanaList);
        }
        communityCommonAdapter.setEnableLoadMore(hasNext);
        if (hasNext) {
            mCurrentPage++;
            communityCommonAdapter.loadMoreComplete();
        } else {
            // 当前为列表最后一页
            communityCommonAdapter.loadMoreEnd();
        }
    }

    @Override
    public void setLikeResult(boolean isSuccess, boolean isLiked, String message, int position) {
        // Re-enabled before success is checked, so a failed request does not leave likes blocked.
        canClick = true;
        if (isSuccess) {
            // Uses the bean captured at tap time. The row itself is not
            // changed here; the change is broadcast with code 0.
            CommunityCabanaParentBean.CommunityCabanaBean bean = likingBean;
            communityChangeEvent(0, bean.getType(), bean.getId(), isLiked); // 发送点赞通知
        } else {
            ToastUtil.showNormal_custom_time(getLifecycleActivity(), message, 2);
        }
    }

    @Override
    public void setCollectResult(boolean isSuccess, boolean isCollected, String message, int position) {

    }

    @Override
    public void setVoteResult(boolean isSuccess, String message, String productId, int position, CommunityVoteBean communityVoteBean) {
        // Only re-enables voting; the row is not changed here.
        canVote = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityDeleteEvent(CommunityDeleteCabanaEvent event) {

        if (communityCommonAdapter.getData() != null) {
            for (int i = 0; i < communityCommonAdapter.getData().size(); i++) {
                if (communityCommonAdapter.getData().get(i).getType() == 2 && communityCommonAdapter.getData().get(i).getId().equals(event.getId())) {
                    communityCommonAdapter.remove(i);
                }
            }
        }

        if (communityCommonAdapter.getData() != null && !communityCommonAdapter.getData().isEmpty()) {
            if (communityCommonAdapter.getData().size() > 0) {
                communityCommonAdapter.notifyItemChanged(0, "1");
            }

            if (communityCommonAdapter.getData().size() > 1) {
                communityCommonAdapter.notifyItemChanged(1, "1");
            }
        } else {
            onEmptyPage();
        }
    }

    @Override
    public void onEmptyPage() {
        // Also re-enables like taps and puts the empty view in place of the list.
        canClick = true;
        showContent();
        showEmpty(true);
    }

    @Override
    public void onFailure(String message) {
        canClick = true;
        canVote = true;
        if (mCurrentPage > 1) {
            communityCommonAdapter.loadMoreFail();
            return;
        }
        showContent();
        showEmpty(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityLikeEvent(CommunityLikeEvent likeEvent) {

        if (communityCommonAdapter.getData() != null) {
            for (int i = 0; i < communityCommonAdapter.getData().size(); i++) {
                if (communityCommonAdapter.getData().get(i).getId().equals(likeEvent.getId()) && communityCommonAdapter.getData().get(i).getType() == likeEvent.getType()) {
                    communityCommonAdapter.getData().get(i).setLiked(likeEvent.isLike());
                    if (likeEvent.isLike()) { // 点赞成功，数字 + 1
                        communityCommonAdapter.getData().get(i).setLikeNum(communityCommonAdapter.getData().get(i).getLikeNum() + 1);
                    } else {
                        communityCommonAdapter.getData().get(i).setLikeNum(communityCommonAdapter.getData().get(i).getLikeNum() - 1);
                    }
                    communityCommonAdapter.notifyItemChanged(i, "0");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityVoteEvent(CommunityVoteEvent voteEvent) {

        if (communityCommonAdapter.getData() != null) {
            for (int i = 0; i < communityCommonAdapter.getData().size(); i++) {
                if (communityCommonAdapter.getData().get(i).getType() == 3 && communityCommonAdapter.getData().get(i).getId().equals(voteEvent.getId())) {
                    communityCommonAdapter.getData().get(i).setChoiceProductId(voteEvent.getProductId());
                    communityCommonAdapter.getData().get(i).setOneProductRate(voteEvent.getRate_1());
                    communityCommonAdapter.getData().get(i).setTwoProductRate(voteEvent.getRate_2());
                    communityCommonAdapter.getData().get(i).setChoiceSum(voteEvent.getChoiceSum());
                    communityCommonAdapter.notifyItemChanged(i, "2");
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        // Unregistering stops the bus from delivering events to a destroyed fragment.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Built on first use and reused afterwards. It cannot be cancelled by back or an outside
     * touch, so only the OK button, or the close icon if the layout has one, dismisses it.
     */
    private void showCommentDialog() {
        if (mCommentdialog == null) {
            mCommentdialog = new Dialog(activity);
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_community_empty, null);
            TextView ok = (TextView) view.findViewById(R.id.ok);
            ok.setText("OK");
            ok.setOnClickListener(v -> mCommentdialog.dismiss());
            ImageView close = (ImageView) view.findViewById(R.id.close);
            if (close != null) {
                close.setOnClickListener(v -> mCommentdialog.dismiss());
            }
            mCommentdialog.setCancelable(false);
            mCommentdialog.setContentView(view);

            Window window = mCommentdialog.getWindow();
            // A transparent window background leaves only the inflated layout visible; the window
            // is then sized to 280 by 246 dp and centred.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager windowManager = activity.getWindowManager();
            windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = DensityUtil.dip2px(getLifecycleActivity(), 280);
            lp.height = DensityUtil.dip2px(getLifecycleActivity(), 246);
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
        mCommentdialog.show();
    }

    /**
     * Switches between the empty view and the list; showing the empty view also clears the status
     * text.
     */
    public void showEmpty(boolean show_empty) {
        if (show_empty) {
            empty_view.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
            status_empty_img.setText("");
        } else {
            empty_view.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
        }
    }

    private OnInteract listener;

    public void setListener(OnInteract listener) {
        this.listener = listener;
    }

    /**
     * Receives the list's scroll state: 0 when idle, 1 while scrolling.
     */
    public interface OnInteract {

        void animate(int invisible);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (list != null && !isVisibleToUser) {
            list.stopNestedScroll();
            list.stopScroll();
        }
    }
}
