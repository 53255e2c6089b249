/*
 * Shows a paged list of community votes, each setting two products against each other, for the id
 * passed in the launching Intent. The presenter fetches pages through getVoteList. setVoteList
 * either replaces the adapter's rows (page 1) or appends them, and it advances mCurrentPage only
 * when the server reports more pages. Pull-to-refresh and the global refresh event both go through
 * loadFirstPage, which cooperates with an in-flight load-more through mLoadingMore and
 * mRefreshPending. Vote taps need a user token and are gated by canVote until setVoteResult
 * answers, while CommunityVoteEvent updates patch matching rows in place with a partial payload.
 */
package com.dravetra.dravetra.ui.communityVote;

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
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CommunityCommentParentBean;
import com.dravetra.dravetra.core.bean.CommunityProductBean;
import com.dravetra.dravetra.core.bean.CommunityVoteBean;
import com.dravetra.dravetra.core.eventbus.CommunityFavesDeleteEvent;
import com.dravetra.dravetra.core.eventbus.CommunityRefreshEvent;
import com.dravetra.dravetra.core.eventbus.CommunityVoteEvent;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.detail.ProductDetailActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * vote页面
 */

public class CommunityVoteListActivity extends BaseAbsActivity<CommunityVotePresenter> implements CommunityVoteContract.View {

    @BindView(R.id.title_bar)
    TopTitleBar title_bar;

    @BindView(R.id.vote_list)
    RecyclerView vote_list;

    @BindView(R.id.refresh)
    RefreshLayout refresh;

    CommunityVoteListAdapter communityVoteListAdapter;

    /**
     * Page number the next getVoteList call asks for. It starts at 1, is reset to 1 for full
     * reloads, and is incremented only after a page that reports more data.
     */
    private int mCurrentPage = 1;

    /**
     * Read from the "id" Intent extra and sent with every list request; it is null if the extra
     * was not supplied.
     */
    private String id;

    /**
     * True while a load-more request is in flight. A full reload asked for meanwhile waits in
     * mRefreshPending and is sent once that response arrives, which is then dropped.
     */
    private boolean mLoadingMore;

    /**
     * Besides being set in loadFirstPage, it is cleared when the deferred page-1 request goes out
     * and in onEmptyPage and onFailure.
     */
    private boolean mRefreshPending;

    private Dialog mCommentdialog;

    /**
     * Cleared when a vote request is sent and set again in setVoteResult, so further taps on
     * vote_1 or vote_2 are ignored until the first answer arrives.
     */
    private boolean canVote = true;

    @Override
    protected int setContentView() {
        return R.layout.activity_community_vote_list;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Events reach the three @Subscribe methods only between this call and the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        showLoading(vote_list);

        id = getIntent().getStringExtra("id");

        title_bar.setTitleName("Vote");
        title_bar.setOnActionBackClickListener(new TopTitleBar.OnActionClickListener() {
            @Override
            public void onAction(View actionView) {
                finish();
            }
        });

        // Subclassed inline so that each row coming on screen is reported as an impression through
        // setGACommon. Header rows are subtracted from the layout position so the result indexes
        // into getData().
        communityVoteListAdapter = new CommunityVoteListAdapter() {
            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                int postion = holder.getLayoutPosition() - communityVoteListAdapter.getHeaderLayoutCount();
                // Skips the load-more footer and any position not backed by data. For example,
                // with 1 header and 10 items, layout position 11 gives index 10, which is not
                // below the size of 10 and is ignored.
                if (postion >= 0 && postion < communityVoteListAdapter.getData().size()) {
                    try {
                        CommunityVoteBean bean = communityVoteListAdapter.getData().get(postion);
                        setGACommon("App_VoteList", "Impression", "Vote_" + bean.getVoteId(), true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        communityVoteListAdapter.setLoadMoreView(new LoadMoreView());

        //点击item跳转vote详情
        communityVoteListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityVoteBean bean = (CommunityVoteBean) adapter.getData().get(position);
                setGACommon("App_VoteList", "Click", "Vote_" + bean.getVoteId(), false);
                Intent intent = new Intent(CommunityVoteListActivity.this, CommunityVoteDetailActivity.class);
                intent.putExtra("voteId", bean.getVoteId());
                startActivity(intent);
            }
        });

        //点击vote或点击商品
        communityVoteListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a saved token, every child click, including the shop links, goes to
                // login instead.
                if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                    jumpToLogin();
                } else {
                    CommunityVoteBean bean = (CommunityVoteBean) adapter.getData().get(position);
                    // Only one vote may be outstanding at a time; the shop_1 and shop_2 branches
                    // below run regardless of canVote.
                    if (canVote) {
                        if (view.getId() == R.id.vote_1) {
                            canVote = false;
                            mPresenter.vote(mPresenter.readUserToken(), bean.getVoteId(), bean.getOneProductId(), position);
                        } else if (view.getId() == R.id.vote_2) {
                            canVote = false;
                            mPresenter.vote(mPresenter.readUserToken(), bean.getVoteId(), bean.getTwoProductId(), position);
                        }
                    }
                    if (view.getId() == R.id.shop_1) {
                        //点击商品跳转
                        Intent intent = new Intent(CommunityVoteListActivity.this, ProductDetailActivity.class);
                        intent.putExtra("p_id", bean.getOneProductId());
                        startActivity(intent);
                    } else if (view.getId() == R.id.shop_2) {
                        Intent intent = new Intent(CommunityVoteListActivity.this, ProductDetailActivity.class);
                        intent.putExtra("p_id", bean.getTwoProductId());
                        startActivity(intent);
                    }
                }
            }
        });

        vote_list.setLayoutManager(new LinearLayoutManager(this));
        // A zero change duration avoids the cross-fade when notifyItemChanged updates vote counts
        // in place.
        vote_list.getItemAnimator().setChangeDuration(0);
        vote_list.setAdapter(communityVoteListAdapter);

        // Load-more requests whatever mCurrentPage holds, because setVoteList has already
        // incremented it past the last page received. mLoadingMore marks the request so that a
        // refresh arriving meanwhile is deferred.
        communityVoteListAdapter.setOnLoadMoreListener(
                () -> {
                    mLoadingMore = true;
                    mPresenter.getVoteList(mPresenter.readUserToken(), mCurrentPage, id);
                },
                vote_list);

        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFirstPage();
            }
        });
    }

    @Override
    protected void initData() {
        // mCurrentPage starts at 1, so this first request fetches page 1.
        mPresenter.getVoteList(mPresenter.readUserToken(), mCurrentPage, id);
    }

    @Override
    protected void onReload() {
        // Restarts from page 1 and requests it at once.
        mCurrentPage = 1;
        mPresenter.getVoteList(mPresenter.readUserToken(), mCurrentPage, id);
    }

    /**
     * mCurrentPage is reset before the mLoadingMore check because the deferred request in
     * setVoteList reuses it. That way the deferred call asks for page 1 rather than the page the
     * load-more wanted.
     */
    private void loadFirstPage() {
        mCurrentPage = 1;
        if (mLoadingMore) {
            mRefreshPending = true;
        } else {
            mPresenter.getVoteList(mPresenter.readUserToken(), mCurrentPage, id);
        }
    }

    @Override
    public void setVoteList(boolean success, List<CommunityVoteBean> list, boolean hasMore) {
        // A load-more response that comes back while a refresh is pending is dropped, since it
        // would be appended to rows about to be replaced, and the refresh spinner stays on. For
        // example, page 3 is loading and the user pulls to refresh, so mCurrentPage becomes 1.
        // Page 3 then arrives, is discarded, and page 1 is requested; its response passes through
        // here with mLoadingMore false and reaches setNewData.
        if (mLoadingMore) {
            mLoadingMore = false;
            if (mRefreshPending) {
                mRefreshPending = false;
                mPresenter.getVoteList(mPresenter.readUserToken(), mCurrentPage, id);
                return;
            }
        }
        showContent();
        refresh.setRefreshing(false);

        // Page 1 replaces the whole list on a first load or refresh; any later page is appended.
        if (mCurrentPage == 1) {
            communityVoteListAdapter.setNewData(list);
        } else {
            communityVoteListAdapter.addData(list);
        }
        // When hasMore is false, mCurrentPage is left as it is and loadMoreEnd stops further
        // load-more callbacks.
        communityVoteListAdapter.setEnableLoadMore(hasMore);
        if (hasMore) {
            mCurrentPage++;
            communityVoteListAdapter.loadMoreComplete();
        } else {
            communityVoteListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void setVoteResult(boolean success, String productId, String msg, int position, CommunityVoteBean bean) {
        // canVote is restored on both outcomes so that a failed vote can be tried again. On
        // success, communityVoteEvent receives the returned bean and the chosen product id; on
        // failure, msg is shown as a toast.
        canVote = true;
        if (success) {
            communityVoteEvent(bean, productId);
        } else {
            ToastUtil.showNormal_custom_time(this, msg, 2);
        }
    }

    /**
     * Both flags are cleared so that a later refresh is not deferred behind a load-more that has
     * already ended.
     */
    @Override
    public void onEmptyPage() {
        //展示空页面
        mLoadingMore = false;
        mRefreshPending = false;
        showEmpty("", R.drawable.icon_community_empty, false, 60);
    }

    /**
     * Clears the same flags as onEmptyPage before switching to the error view.
     */
    @Override
    public void onFailure(String errMsg) {
        //跳转异常页面
        mLoadingMore = false;
        mRefreshPending = false;
        showError();
    }

    /**
     * CommunityVoteContract.View also declares these detail, collect, like, post and suggestion
     * callbacks; this list screen leaves them empty.
     */
    @Override
    public void setVoteDetail(boolean success, CommunityVoteBean bean, boolean showDialog) {
    }

    @Override
    public void setCollectResult(boolean success, boolean likeStatus, String productId) {

    }

    @Override
    public void setLikeResult(boolean success, boolean likeStatus, String productId, int position) {

    }

    @Override
    public void setPostResult(boolean success, String productId, CommunityCommentParentBean.CommunityCommentBean bean) {

    }

    @Override
    public void setMayLikeResult(boolean success, List<CommunityProductBean> list) {

    }

    /**
     * Copies the new choice, counts and rates onto every row whose vote id matches. It then
     * rebinds that row with payload "0" so the adapter refreshes only the vote section and does
     * not reload images.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityVoteEvent(CommunityVoteEvent event) {
        if (communityVoteListAdapter.getData() != null) {
            for (int i = 0; i < communityVoteListAdapter.getData().size(); i++) {
                if (communityVoteListAdapter.getData().get(i).getVoteId().equals(event.getId())) {
                    communityVoteListAdapter.getData().get(i).setChoiceProductId(event.getProductId());
                    communityVoteListAdapter.getData().get(i).setOneChoiceNum(event.getOneChoiceNum());
                    communityVoteListAdapter.getData().get(i).setTwoChoiceNum(event.getTwoChoiceNum());
                    communityVoteListAdapter.getData().get(i).setChoiceSum(event.getChoiceSum());
                    communityVoteListAdapter.getData().get(i).setOneProductRate(event.getRate_1());
                    communityVoteListAdapter.getData().get(i).setTwoProductRate(event.getRate_2());
                    communityVoteListAdapter.notifyItemChanged(i, "0");//过滤掉图片的加载
                }
            }
        }
    }

    /**
     * Builds a centred 280 by 246 dp dialog with a transparent window background that says a
     * comment was removed. Because setCancelable(false) blocks back-press and outside taps, the ok
     * and close views are the only ways to dismiss it.
     */
    private void showCommentDialog() {
        mCommentdialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_community_empty, null);
        TextView ok = view.findViewById(R.id.ok);
        ok.setOnClickListener(v -> mCommentdialog.dismiss());
        TextView status_empty_img = view.findViewById(R.id.status_empty_img);
        status_empty_img.setText("Oh no! This comment has been removed.");
        ImageView close = view.findViewById(R.id.close);
        close.setOnClickListener(v -> {
            mCommentdialog.dismiss();
        });
        mCommentdialog.setCancelable(false);
        mCommentdialog.setContentView(view);
        Window window = mCommentdialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = DensityUtil.dip2px(this, 280);
        p.height = DensityUtil.dip2px(this, 246);
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);
        mCommentdialog.show();
    }

    /**
     * Only the bean's showFlag changes here; no notify call follows, so already-bound rows reflect
     * it when they are next bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityFavDeleteEvent(CommunityFavesDeleteEvent event) {
        if (communityVoteListAdapter.getData() != null) {
            for (int i = 0; i < communityVoteListAdapter.getData().size(); i++) {
                if (communityVoteListAdapter.getData().get(i).getVoteId().equals(event.getId())) {
                    communityVoteListAdapter.getData().get(i).setShowFlag(false);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Scrolls to the top and reloads through loadFirstPage, so the guard against an in-flight
     * load-more applies here too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityGlobalRefresh(CommunityRefreshEvent event) {
        vote_list.scrollToPosition(0);
        loadFirstPage();
    }
}
