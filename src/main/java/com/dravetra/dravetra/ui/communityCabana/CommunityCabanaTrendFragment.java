/*
 * Shows a paged two-column feed of community posts for the section held in id, loaded through the
 * presenter and drawn by CommunityCommonAdapter. Taps on a post or its child views open an
 * article, cabana, vote, profile or product screen, or send like and vote requests whose results
 * come back through setLikeResult and setVoteResult. Pages arrive in setCabanaList, which shares
 * mCurrentPage with the load-more listener, onReload and refresh. EventBus handlers, registered in
 * initComponent and unregistered in onDestroy, update matching rows in place when a post is liked,
 * voted on or deleted.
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

public class CommunityCabanaTrendFragment extends BaseAbsFragment<CommunityCommonPresenter>
        implements CommunityCommonConstract.View {

    /**
     * Next page to request. It starts at 1 and refresh resets it to 1. setCabanaList increments it
     * only when the server reports another page. Page 1 replaces the adapter data; any later page
     * is appended.
     */
    private int mCurrentPage = 1;

    /**
     * Blocks a second like request while one is pending. onItemChildClick clears it, and
     * setLikeResult, onEmptyPage and onFailure set it back.
     */
    private boolean canClick = true;
    /**
     * The post whose like request is pending.
     */
    private CommunityCabanaParentBean.CommunityCabanaBean mLikeBean;
    /**
     * canVote blocks a second vote tap in the same way until setVoteResult sets it back to true.
     */
    private boolean canVote = true, canScroll = false;

    /**
     * Section identifier sent with every getHomeTrendList call. Call setId before initComponent
     * runs, because the first request reads it there.
     */
    private String id;

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Turns nested scrolling of the list on or off, so the list either cooperates with a parent
     * scroll container or scrolls alone. Call it only after the views are bound, because list is
     * used without a null check.
     */
    public void setScroll(boolean canScroll) {
        list.setNestedScrollingEnabled(canScroll);
    }

    public void scrollToTop() {
        list.scrollToPosition(0);
    }

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.empty_view)
    NestedScrollView empty_view;

    @BindView(R.id.status_empty_img)
    TextView status_empty_img;

    /**
     * The null check lets this run before binding or after unbind has cleared list.
     */
    public void stopScroll() {
        if (list != null)
            list.stopNestedScroll();
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Registration here and unregistration in onDestroy bound the time during which the
        // @Subscribe handlers below receive events.
        EventBus.getDefault().register(this);
        // The loading state stays up until setCabanaList, onEmptyPage or onFailure calls
        // showContent.
        showLoading(list);

        communityCommonAdapter = new CommunityCommonAdapter();
        communityCommonAdapter.setIsNeedHot();
        communityCommonAdapter.setLoadMoreView(new LoadMoreView());
        communityCommonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityCabanaParentBean.CommunityCabanaBean communityCabanaBean = (CommunityCabanaParentBean.CommunityCabanaBean) adapter.getData().get(position);
                // A deleted or hidden post shows the notice dialog instead of opening. Otherwise
                // type 1 opens an article, 2 a cabana and 3 a vote. Any other type is only logged.
                if (communityCabanaBean.isDelete() || !communityCabanaBean.isDisplay()) {
                    showCommentDialog();
                } else {
                    // Logging comes before the type dispatch, so every tap on a visible post is
                    // recorded, even when no screen opens.
                    setGACommon("App_Cabana_Trends", "Click", "UGC_" + communityCabanaBean.getId(), false);
                    if (communityCabanaBean.getType() == 1) {
                        Intent intent = new Intent(getLifecycleActivity(), CommunityArticleDetailActivity.class);
                        intent.putExtra("articleId", communityCabanaBean.getId());
                        startActivity(intent);
                    } else if (communityCabanaBean.getType() == 2) {
                        Intent intent = new Intent(getLifecycleActivity(), CommunityCabanaDetailActivity.class);
                        intent.putExtra("cabanaId", communityCabanaBean.getId());
                        startActivity(intent);
                    } else if (communityCabanaBean.getType() == 3) {
                        Intent intent = new Intent(getLifecycleActivity(), CommunityVoteDetailActivity.class);
                        intent.putExtra("voteId", communityCabanaBean.getId());
                        startActivity(intent);
                    }
                }
            }
        });
        communityCommonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityCabanaParentBean.CommunityCabanaBean communityCabanaBean = (CommunityCabanaParentBean.CommunityCabanaBean) adapter.getData().get(position);
                // For the author name or avatar, an official post opens the post itself (types 1
                // and 2 only) rather than a profile. Other posts open the author's personal home,
                // unless userId is empty.
                if (view.getId() == R.id.userName || view.getId() == R.id.headRela) {
                    if (communityCabanaBean.isOfficial()) {
                        if (communityCabanaBean.getType() == 1) {
                            Intent intent = new Intent(getLifecycleActivity(), CommunityArticleDetailActivity.class);
                            intent.putExtra("articleId", communityCabanaBean.getId());
                            startActivity(intent);
                        } else if (communityCabanaBean.getType() == 2) {
                            Intent intent = new Intent(getLifecycleActivity(), CommunityCabanaDetailActivity.class);
                            intent.putExtra("cabanaId", communityCabanaBean.getId());
                            startActivity(intent);
                        }
                    } else {
                        if (TextUtils.isEmpty(communityCabanaBean.getUserId())) {
                            return;
                        }
                        Intent intent = new Intent(getLifecycleActivity(), CommunityPersonalHomeActivity.class);
                        intent.putExtra("userId", communityCabanaBean.getUserId());
                        startActivity(intent);
                    }
                } else if (view.getId() == R.id.shop_1) {
                    // The two product links open product detail with the first or second product
                    // id. No login or deletion check applies to them.
                    Intent intent = new Intent(getLifecycleActivity(), ProductDetailActivity.class);
                    intent.putExtra("p_id", communityCabanaBean.getOneProductId());
                    startActivity(intent);
                } else if (view.getId() == R.id.shop_2) {
                    Intent intent = new Intent(getLifecycleActivity(), ProductDetailActivity.class);
                    intent.putExtra("p_id", communityCabanaBean.getTwoProductId());
                    startActivity(intent);

                } else {
                    // All remaining child views act on the post itself. A deleted or hidden post
                    // therefore gets the dialog, and a logged-out user is sent to login before any
                    // request goes out.
                    if (communityCabanaBean.isDelete() || !communityCabanaBean.isDisplay()) {
                        showCommentDialog();
                    } else {
                        if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                            jumpToLogin();
                        } else {
                            if (view.getId() == R.id.support_linear) {
                                // mLikeBean keeps this post so setLikeResult can report it after
                                // the request. A liked post sends "0" and false to unlike it; any
                                // other post sends "1" and true.
                                if (canClick) {
                                    canClick = false;
                                    mLikeBean = communityCabanaBean;
                                    if (communityCabanaBean.isLiked()) {
                                        mPresenter.likeOrUnLike(mPresenter.readUserToken(), communityCabanaBean.getId(), communityCabanaBean.getType() + "", "0", false, position);
                                    } else {
                                        mPresenter.likeOrUnLike(mPresenter.readUserToken(), communityCabanaBean.getId(), communityCabanaBean.getType() + "", "1", true, position);
                                    }
                                }
                            }
                            // These checks are separate from the like branch. canVote turns false
                            // before the request. vote_1_btn sends the first product id and
                            // vote_2_btn sends the second.
                            if (canVote && (view.getId() == R.id.vote_1_btn || view.getId() == R.id.vote_2_btn)) {
                                canVote = false;
                                if (view.getId() == R.id.vote_1_btn) {
                                    mPresenter.vote(mPresenter.readUserToken(), communityCabanaBean.getId(), communityCabanaBean.getOneProductId(), position);
                                } else if (view.getId() == R.id.vote_2_btn) {
                                    mPresenter.vote(mPresenter.readUserToken(), communityCabanaBean.getId(), communityCabanaBean.getTwoProductId(), position);
                                }
                            }
                        }
                    }
                }
            }
        });
        // A two-column vertical staggered grid. canScrollVertically always returns true, so
        // vertical scrolling never depends on the manager's own check.
        list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        // The two spacing values are given in dp and converted to pixels for the current display
        // before they reach the decoration.
        SpacesItemDecoration space = new SpacesItemDecoration(DensityUtil.dip2px(getLifecycleActivity(), 16),
                DensityUtil.dip2px(getLifecycleActivity(), 4.5f));
        list.addItemDecoration(space);
        // With a zero change duration, the partial notifyItemChanged calls for likes and votes
        // redraw the row at once, without the change animation.
        list.getItemAnimator().setChangeDuration(0);
        list.setAdapter(communityCommonAdapter);

        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView.SCROLL_STATE_IDLE. The host gets animate(0) when
                // scrolling stops and animate(1) while dragging or settling, so setListener must
                // be called before the user scrolls.
                if (newState == 0) {
                    listener.animate(0);
                } else {
                    listener.animate(1);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) list.getLayoutManager();
                // Each array holds one position per span, so both have two entries here. The range
                // runs from the first column's first visible item to the last column's last fully
                // visible item. When no item is fully visible, it ends at the last first-visible
                // position instead. Example: first [4,5] and completely visible [8,9] give
                // positions 4 through 9.
                int[] firstVisibleItemPositions = layoutManager.findFirstVisibleItemPositions(null);
                int[] lastCompletelyVisibleItemPositions = layoutManager.findLastCompletelyVisibleItemPositions(null);
                if (firstVisibleItemPositions == null || firstVisibleItemPositions.length == 0) {
                    return;
                }
                int firstPos = firstVisibleItemPositions[0];
                int lastPos = firstVisibleItemPositions[firstVisibleItemPositions.length - 1];
                if (lastCompletelyVisibleItemPositions != null && lastCompletelyVisibleItemPositions.length != 0) {
                    lastPos = lastCompletelyVisibleItemPositions[lastCompletelyVisibleItemPositions.length - 1];
                }
                // A span with no item reports -1, and that skips the loop.
                if (firstPos >= 0 && lastPos >= 0) {
                    // Report an impression once for every newly visible item
                    for (int j = firstPos; j < lastPos + 1; j++) {
                        // Stops once the visible range passes the end of the loaded data.
                        if (j >= communityCommonAdapter.getData().size()) {
                            return;
                        }
                        CommunityCabanaParentBean.CommunityCabanaBean homeParentBean = communityCommonAdapter.getData().get(j);
                        try {
                            // isOver marks a post as already reported, so scrolling back over it
                            // sends nothing again. It is set only after both calls succeed, and
                            // the position sent is one-based (j + 1).
                            if (!homeParentBean.isOver()) {
                                setGACommon("App_Cabana_Trends", "Impression", "UGC_" + homeParentBean.getId(), true);
                                setGACommonPromotion(homeParentBean.getId(), homeParentBean.getContent(), homeParentBean.getImageUrl(),
                                        (j + 1) + "", "App_Cabana_Trends", "UGC_" + homeParentBean.getId());
                                homeParentBean.setOver(true);
                            }
                        } catch (Exception e) {
                            // An exception is printed and the loop moves on to the next position.
                            e.printStackTrace();
                        }
                    }

                }
            }
        });


        // Load more requests mCurrentPage, which setCabanaList has already moved past the last
        // loaded page.
        communityCommonAdapter.setOnLoadMoreListener(() -> mPresenter.getHomeTrendList(mPresenter.readUserToken(), id, mCurrentPage), list);
        // The first request uses page 1, so setCabanaList replaces the data rather than appending
        // to it.
        mPresenter.getHomeTrendList(mPresenter.readUserToken(), id, mCurrentPage);
    }

    @Override
    protected void onReload() {
        // Retries the current page without resetting it, so a reload after a failed load-more asks
        // for that same page again.
        mPresenter.getHomeTrendList(mPresenter.readUserToken(), id, mCurrentPage);
    }

    public void refresh() {
        // Resetting to 1 makes the next setCabanaList replace the list rather than append to it.
        mCurrentPage = 1;
        mPresenter.getHomeTrendList(mPresenter.readUserToken(), id, mCurrentPage);
    }


    CommunityCommonAdapter communityCommonAdapter;

    @Override
    public void setCabanaList(boolean isSuccess, List<CommunityCabanaParentBean.CommunityCabanaBean> list, boolean hasNext, int add) {
        showContent();
        showEmpty(false);
        if (mCurrentPage == 1) {
            communityCommonAdapter.setNewData(list);
        } else {
            communityCommonAdapter.addData(list);
        }
        communityCommonAdapter.setEnableLoadMore(hasNext);

        if (hasNext) {
            mCurrentPage++;
            communityCommonAdapter.loadMoreComplete();
        } else {
            communityCommonAdapter.loadMoreEnd();
        }

    }

    @Override
    public void setCollectResult(boolean isSuccess, boolean isCollected, String message, int position) {

    }

    @Override
    public void setLikeResult(boolean isSuccess, boolean isLike, String message, int position) {
        canClick = true;
        if (isSuccess) {
            // The post captured when the request was sent, independent of later list changes.
            CommunityCabanaParentBean.CommunityCabanaBean communityCabanaBean = mLikeBean;
            communityChangeEvent(0, communityCabanaBean.getType(), communityCabanaBean.getId(), isLike);
        } else {
            ToastUtil.showNormal_custom_time(getLifecycleActivity(), message, 2);
        }
    }

    @Override
    public void setVoteResult(boolean isSuccess, String message, String errorMsg, int position, CommunityVoteBean communityVoteBean) {
        // Resets canVote for both outcomes. On success the returned vote data and message go to
        // communityVoteEvent; on failure errorMsg is shown as a toast.
        canVote = true;
        if (isSuccess) {
            communityVoteEvent(communityVoteBean, message);
        } else {
            ToastUtil.showNormal_custom_time(getLifecycleActivity(), errorMsg, 2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void onCommunityDeleteEvent(CommunityDeleteCabanaEvent communityLikeEvent) {

        if (communityCommonAdapter.getData() != null) {
            for (int i = 0; i < communityCommonAdapter.getData().size(); i++) {
                if (communityCommonAdapter.getData().get(i).getType() == 2 && communityCommonAdapter.getData().get(i).getId().equals(communityLikeEvent.getId())) {
                    communityCommonAdapter.remove(i);
                }
            }
        }
        if (communityCommonAdapter.getData() != null && !communityCommonAdapter.getData().isEmpty()) {
            if (communityCommonAdapter.getData().size() > 0)
                communityCommonAdapter.notifyItemChanged(0, "1");
            if (communityCommonAdapter.getData().size() > 1)
                communityCommonAdapter.notifyItemChanged(1, "1");
        } else {
            onEmptyPage();
        }
    }

    @Override
    public void onEmptyPage() {
        canClick = true;
        showContent();
        showEmpty(true);
    }

    @Override
    public void onFailure(String str) {
        canClick = true;
        showContent();
        showEmpty(true);
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_community_cabana_trend;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void onCommunityLikeEvent(CommunityLikeEvent communityLikeEvent) {
        if (communityCommonAdapter.getData() != null) {
            for (int i = 0; i < communityCommonAdapter.getData().size(); i++) {
                if (communityCommonAdapter.getData().get(i).getId().equals(communityLikeEvent.getId()) && communityCommonAdapter.getData().get(i).getType() == communityLikeEvent.getType()) {
                    communityCommonAdapter.getData().get(i).setLiked(communityLikeEvent.isLike());
                    if (communityLikeEvent.isLike()) {
                        communityCommonAdapter.getData().get(i).setLikeNum(communityCommonAdapter.getData().get(i).getLikeNum() + 1);
                    } else {
                        communityCommonAdapter.getData().get(i).setLikeNum(communityCommonAdapter.getData().get(i).getLikeNum() - 1);
                    }
                    communityCommonAdapter.notifyItemChanged(i, "0");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void onCommunityVoteEvent(CommunityVoteEvent communityVoteEvent) {
        if (communityCommonAdapter.getData() != null) {
            for (int i = 0; i < communityCommonAdapter.getData().size(); i++) {
                if (communityCommonAdapter.getData().get(i).getType() == 3 && communityCommonAdapter.getData().get(i).getId().equals(communityVoteEvent.getId())) {
                    communityCommonAdapter.getData().get(i).setChoiceProductId(communityVoteEvent.getProductId());
                    communityCommonAdapter.getData().get(i).setOneProductRate(communityVoteEvent.getRate_1());
                    communityCommonAdapter.getData().get(i).setTwoProductRate(communityVoteEvent.getRate_2());
                    communityCommonAdapter.getData().get(i).setChoiceSum(communityVoteEvent.getChoiceSum());
                    communityCommonAdapter.notifyItemChanged(i, "2");
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initComponent; after this the handlers no longer receive
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Built lazily on the first show and reused afterwards.
     */
    private Dialog mCommentdialog;

    private void showCommentDialog() {
        // The dialog is built only once, so its views and listeners are created once and later
        // calls only show it.
        if (mCommentdialog == null) {
            mCommentdialog = new Dialog(activity);
            View dialogview = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_community_empty,
                    null);
            TextView publish = dialogview.findViewById(R.id.ok);
            publish.setText("OK");
            publish.setOnClickListener(v -> mCommentdialog.dismiss());
            ImageView close = dialogview.findViewById(R.id.close);
            close.setOnClickListener(v -> mCommentdialog.dismiss());
            // Not cancelable, so only the OK button and the close icon close it.
            mCommentdialog.setCancelable(false);
            mCommentdialog.setContentView(dialogview);
            Window window = mCommentdialog.getWindow();
            // A transparent window background lets the layout draw its own shape. The window size
            // is fixed at 280 by 246 dp, converted to pixels, and centred.
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            activity.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = DensityUtil.dip2px(getLifecycleActivity(), 280);
            p.height = DensityUtil.dip2px(getLifecycleActivity(), 246);
            p.gravity = Gravity.CENTER;
            window.setAttributes(p);
        }
        mCommentdialog.show();
    }

    /**
     * Shows either the empty view or the list, never both, and clears the empty text when the
     * empty view is shown.
     */
    public void showEmpty(boolean isEmpty) {
        if (isEmpty) {
            empty_view.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
            status_empty_img.setText("");
        } else {
            empty_view.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callback to the host about scrolling: 0 when the list is idle, 1 while it moves.
     */
    public interface OnInteract {
        void animate(int scroll);
    }

    private OnInteract listener;

    public void setListener(OnInteract listener) {
        this.listener = listener;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (list!=null&&!isVisibleToUser){
            list.stopNestedScroll();
            list.stopScroll();
        }
    }
}
