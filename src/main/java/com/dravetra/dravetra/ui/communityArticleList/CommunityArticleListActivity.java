/*
 * Screen that shows a paged list of community articles for the id passed in the intent and lets
 * the user open or like them. Each load starts through the presenter, and results come back
 * through setArticleList, onEmptyPage, onFailure and setFollowResult. mCurrentPage is the shared
 * page cursor: refresh, reload and the global refresh event reset it to 1, and it advances only
 * when the server reports more pages. A like tap goes to the presenter, but the row itself changes
 * only when a CommunityLikeEvent arrives on the EventBus. The activity registers for those events
 * in initComponent and unregisters in onDestroy.
 */
package com.dravetra.dravetra.ui.communityArticleList;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CommunityArticleParentBean;
import com.dravetra.dravetra.core.eventbus.CommunityLikeEvent;
import com.dravetra.dravetra.core.eventbus.CommunityRefreshEvent;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.communityArticleDetail.CommunityArticleDetailActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityArticleListActivity extends BaseAbsActivity<CommunityArticleListPresenter> implements CommunityArticleListContract.View {

    @BindView(R.id.title_bar)
    TopTitleBar title_bar;
    @BindView(R.id.article_list)
    RecyclerView article_list;
    @BindView(R.id.refresh)
    RefreshLayout refresh;
    CommunityArticleListAdapter communityArticleListAdapter;

    /**
     * The page number the next request asks for. setArticleList treats a value of 1 as a replace
     * and any other value as an append.
     */
    private int mCurrentPage = 1;
    private String id;
    private String title;

    /**
     * Blocks a second like request until setFollowResult reports back, so rapid taps send only one
     * request.
     */
    private boolean canClick = true;

    @Override
    protected int setContentView() {
        return R.layout.activity_community_articler_list;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Registration must come before any event can be posted, and it is paired with the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);
        setGABasics(mPresenter.readUserToken(), "App_Cabana_ArticleList", mPresenter.readUserFBAppId());
        showLoading(article_list);
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        title_bar.setOnActionBackClickListener(v -> finish());
        title_bar.setTitleName(title);
        communityArticleListAdapter = new CommunityArticleListAdapter() {
            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                // Layout positions include header rows, so the header count is subtracted to get a
                // data index. For example, with one header, layout position 3 maps to data item 2,
                // which is reported with rank 3.
                int position = holder.getLayoutPosition() - communityArticleListAdapter.getHeaderLayoutCount();
                if (position >= 0 && position < communityArticleListAdapter.getData().size()) {
                    try {
                        CommunityArticleParentBean.CommunityArticleBean bean = communityArticleListAdapter.getData().get(position);
                        // The isOver flag on the bean makes the impression report fire once per
                        // bean object, however often its row scrolls back into view.
                        if (!bean.isOver()) {
                            //UA追踪
                            setGACommon("App_ArticleList_" + title, "Impression", "PGC_" + bean.getArticleId(), true);
                            setGACommonPromotion(bean.getArticleId(), bean.getTitle(), bean.getImageUrl(), (position + 1) + "", "App_ArticleList_" + title, "PGC_" + bean.getArticleId());
                            bean.setOver(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        };
        communityArticleListAdapter.setLoadMoreView(new LoadMoreView());
        communityArticleListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is taken straight from the adapter's data list here, with no header
                // offset.
                CommunityArticleParentBean.CommunityArticleBean bean = (CommunityArticleParentBean.CommunityArticleBean) adapter.getData().get(position);
                //UA追踪
                setGACommon("App_ArticleList_" + title, "Click", "PGC_" + bean.getArticleId(), false);

                Intent intent = new Intent(CommunityArticleListActivity.this, CommunityArticleDetailActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("articleId", bean.getArticleId());
                startActivity(intent);
            }
        });
        communityArticleListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a stored token the user is sent to log in, and no request is made.
                if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                    jumpToLogin();
                } else {
                    if (canClick) {
                        canClick = false;
                        CommunityArticleParentBean.CommunityArticleBean bean = (CommunityArticleParentBean.CommunityArticleBean) adapter.getData().get(position);
                        // The request carries the opposite of the current like state: a liked
                        // article sends "0" with isSetLike false, and an unliked one sends "1"
                        // with true.
                        if (bean.isLike()) {
                            mPresenter.likeOrUnLike(mPresenter.readUserToken(), bean.getArticleId(), "1", "0", false, position);
                        } else {
                            mPresenter.likeOrUnLike(mPresenter.readUserToken(), bean.getArticleId(), "1", "1", true, position);
                        }
                    }
                }
            }
        });
        article_list.setLayoutManager(new LinearLayoutManager(this));
        // A zero change duration makes notifyItemChanged redraw a liked row at once, with no
        // cross-fade.
        article_list.getItemAnimator().setChangeDuration(0);
        article_list.setAdapter(communityArticleListAdapter);
        // mCurrentPage has already been advanced by setArticleList, so this call fetches the next
        // unseen page.
        communityArticleListAdapter.setOnLoadMoreListener(() -> {
            mPresenter.getArticleList(mPresenter.readUserToken(), id, mCurrentPage);
        }, article_list);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 before the request makes setArticleList replace the list instead
                // of appending to it.
                mCurrentPage = 1;
                mPresenter.getArticleList(mPresenter.readUserToken(), id, mCurrentPage);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getArticleList(mPresenter.readUserToken(), id, mCurrentPage);
    }

    @Override
    protected void onReload() {
        mCurrentPage = 1;
        mPresenter.getArticleList(mPresenter.readUserToken(), id, mCurrentPage);
    }

    @Override
    public void onEmptyPage() {
        showEmpty("", R.drawable.icon_community_empty, false, 60);
    }

    @Override
    public void onFailure(String msg) {
        showError();
    }

    @Override
    public void setArticleList(boolean request, List<CommunityArticleParentBean.CommunityArticleBean> list, boolean hasNext) {
        // Paging trace: page 1 with 3 total pages calls setNewData and moves the cursor to 2. Page
        // 2 appends and moves it to 3. On page 3, hasNext is false, so loadMoreEnd is called and
        // the cursor stays at 3.
        showContent();
        refresh.setRefreshing(false);
        if (mCurrentPage == 1) {
            communityArticleListAdapter.setNewData(list);
        } else {
            communityArticleListAdapter.addData(list);
        }
        communityArticleListAdapter.setEnableLoadMore(hasNext);
        if (hasNext) {
            ++mCurrentPage;
            communityArticleListAdapter.loadMoreComplete();
        } else {
            communityArticleListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void setFollowResult(boolean request, boolean isLikeSet, int position, String msg) {
        // canClick is reopened whether the request succeeded or not.
        canClick = true;
        if (request) {
            // The row is not touched here. Its like state and count change only when
            // onCommunityLikeEvent handles the matching event.
            communityChangeEvent(0, 1,
                    communityArticleListAdapter.getData().get(position).getArticleId(),
                    isLikeSet);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityLikeEvent(CommunityLikeEvent communityLikeEvent) {
        // Every row whose article id matches is updated. The count moves by exactly one in the
        // direction of the event, whatever its current value.
        if (communityLikeEvent.getType() == 1) {//列表刷新
            if (communityArticleListAdapter.getData() != null) {
                for (int i = 0; i < communityArticleListAdapter.getData().size(); i++) {
                    if (communityArticleListAdapter.getData().get(i).getArticleId().equals(communityLikeEvent.getId())) {
                        communityArticleListAdapter.getData().get(i).setLike(communityLikeEvent.isLike());
                        if (communityLikeEvent.isLike()) {
                            communityArticleListAdapter.getData().get(i).setLikeNum(communityArticleListAdapter.getData().get(i).getLikeNum() + 1);
                        } else {
                            communityArticleListAdapter.getData().get(i).setLikeNum(communityArticleListAdapter.getData().get(i).getLikeNum() - 1);
                        }

                        communityArticleListAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityGlobalRefresh(CommunityRefreshEvent communityRefreshEvent) {
        // Jumps to the top and reloads from page 1, so the fresh page replaces whatever had been
        // loaded.
        article_list.scrollToPosition(0);
        mCurrentPage = 1;
        mPresenter.getArticleList(mPresenter.readUserToken(), id, mCurrentPage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The superclass is torn down first, and then the EventBus subscription is removed.
        EventBus.getDefault().unregister(this);
    }
}
