/*
 * Shows the review list for one product, with its own enter and exit animations. It reads the
 * product id from the arguments, requests the first page of comments and the star summary, and
 * fills the list through ProductReviewAdapter. Pull-to-refresh, RefreshEvent and reload all go
 * back to page 1, while load-more asks for mCurrentPage, which setProductReview advances only when
 * more rows exist. A like tap locks its review and records it by position in mPendingSupport until
 * setProductReviewSupport answers. That answer is applied only while the same object still sits at
 * that position.
 */
package com.dravetra.dravetra.ui.review;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsFragment;
import com.dravetra.dravetra.core.bean.CommentNewBean;
import com.dravetra.dravetra.core.bean.CommentStarBean;
import com.dravetra.dravetra.core.eventbus.RefreshEvent;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.core.widget.RatingBar;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.addreview.AddReviewActivity;
import com.dravetra.dravetra.ui.login.LoginNewActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductReviewFragment extends BaseAbsFragment<ProductReviewPresenter> implements ProductReviewContract.View, Animation.AnimationListener {

    @BindView(R.id.product_title_bar)
    TopTitleBar mProductTitleBar;
    @BindView(R.id.product_review_rating)
    RatingBar mProductReviewRating;
    @BindView(R.id.product_review_list_view)
    RecyclerView mProductReviewListView;
    @BindView(R.id.product_review_refresh)
    RefreshLayout mProductReviewRefresh;
    @BindView(R.id.product_review_empty_tv)
    TextView mProductReviewEmptyTv;
    @BindView(R.id.sizeProgress)
    ProgressBar sizeProgress;
    @BindView(R.id.recommendProgress)
    ProgressBar recommendProgress;
    @BindView(R.id.sizeTxt)
    TextView sizeTxt;
    @BindView(R.id.recommendTxt)
    TextView recommendTxt;
    /**
     * Filled from the "p_id" argument, defaulting to ""; every request in this class sends it.
     */
    private String mProductId;
    private String name;
    private String url;
    /*商品评论适配器*/
    private ProductReviewAdapter mProductReviewAdapter;
    /* Reviews with a like request in flight, keyed by the position that was tapped. */
    private final SparseArray<CommentNewBean> mPendingSupport = new SparseArray<>();

    /**
     * The page the next list request asks for. Refreshes reset it to 1, and it grows only after a
     * page reports more rows, so a failed load-more retries the same page.
     */
    private int mCurrentPage = 1;
    private int pageSize = 10;
    int picFlag = 1;
    /**
     * Counter sent with every list request; the initial load, load-more, pull-to-refresh and the
     * refresh event each bump it first.
     */
    int requestCounts = 0;

    @Override
    protected int initContentView() {
        return R.layout.activity_product_review_new_fragment;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Entering loads the slide-in animation with this fragment as listener; leaving loads the
        // slide-out animation without one. The listener methods are empty.
        if (enter) {
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_dialog_in);
            animation.setAnimationListener(this);
            return animation;
        } else {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_dialog_out);
        }
    }

    @Override
    protected void initComponent(Bundle bundle) {

        // The loading state covers the refresh layout until setProductReview, onEmptyPage or
        // onFailure replaces it.
        showLoading(mProductReviewRefresh);

        // Paired with unregister in onDestroy, so RefreshEvent stops arriving once the fragment is
        // destroyed.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mProductId = arguments.getString("p_id", "");
        }
        // name and url are read only when their keys exist; otherwise they stay null.
        if (arguments != null && arguments.containsKey("p_name")) {
            name = arguments.getString("p_name", "");
        }
        if (arguments != null && arguments.containsKey("p_url")) {
            url = arguments.getString("p_url", "");
        }


        mProductTitleBar.setTitleName(getString(R.string.reviews));
        mProductTitleBar.setOnActionBackClickListener(v -> {

            // The host is told to hide first, when a listener is set, and then the screen returns.
            if(listener != null){
                listener.hideView();
            }
            returnBack();
            setRecordReturn("Header", "Return");
        });

        mProductTitleBar.setOnActionEditClickListener(getString(R.string.add), v -> {
            // An empty token counts as logged out and opens login with l_o_r "0". Otherwise
            // AddReviewActivity opens with this fragment's own arguments bundle, so it gets the
            // same p_id.
            if (TextUtils.isEmpty((mPresenter.readUserToken()))) {
                Intent login = new Intent(getActivity(), LoginNewActivity.class);
                login.putExtra("l_o_r", "0");
                startActivity(login);
            } else {
                openActivity(AddReviewActivity.class, arguments);
                setRecordReturn("Header", "Add");
            }
        });


        mProductReviewListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A change duration of zero lets setData after a like swap the row in place without a
        // cross-fade.
        mProductReviewListView.getItemAnimator().setChangeDuration(0);
        mProductReviewAdapter = new ProductReviewAdapter();
        mProductReviewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (view.getId() == R.id.support_linear) {
                    //未登录不能点赞
                    if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                        //未登录跳转登录页面
                        Intent intent = new Intent(getActivity(), LoginNewActivity.class);
                        intent.putExtra("l_o_r", "0");
                        startActivity(intent);
                        //有用户登录
                    } else {

                        CommentNewBean sellerShowBean = (CommentNewBean) adapter.getData().get(position);
                        // Only reviews that are unlocked and have a non-negative count react. The
                        // review is locked and recorded under its position before the request goes
                        // out. The request sends "0" to unlike when likeStatus is 1 and "1" to
                        // like otherwise, and a second tap is ignored until the answer unlocks it.
                        if (sellerShowBean.isCanClick()) {
                            if (sellerShowBean.getLikeCount() >= 0) {
                                //锁定当前数据 不可点击
                                sellerShowBean.setCanClick(false);
                                mPendingSupport.put(position, sellerShowBean);
                                if (sellerShowBean.getLikeStatus() == 1) {

                                    mPresenter.setReviewSupport(sellerShowBean.getId() + "",
                                            "0",
                                            mPresenter.readUserToken(), position);

                                } else {

                                    mPresenter.setReviewSupport(sellerShowBean.getId() + "",
                                            "1", mPresenter.readUserToken(), position);

                                }
                            }
                        }
                    }
                }

            }
        });
        mProductReviewAdapter.setLoadMoreView(new LoadMoreView());
        mProductReviewListView.setAdapter(mProductReviewAdapter);
        // Asks for mCurrentPage, which already points past the last page that loaded successfully.
        mProductReviewAdapter.setOnLoadMoreListener(() -> {
            requestCounts++;
            mPresenter.getCommentList(mProductId, mCurrentPage, pageSize, picFlag, mPresenter.readUserToken(), requestCounts);
        }, mProductReviewListView);

        mProductReviewRefresh.setOnRefreshListener(() -> {
            // Resetting to page 1 makes setProductReview replace the list instead of appending to
            // it.
            mCurrentPage = 1;
            requestCounts++;
            mPresenter.getCommentList(mProductId, mCurrentPage, pageSize, picFlag, mPresenter.readUserToken(), requestCounts);
            mPresenter.getCommentStar(mProductId, mPresenter.readUserToken());
        });

        // First load: page 1 of the list together with the star summary.
        requestCounts++;
        mPresenter.getCommentList(mProductId, mCurrentPage, pageSize, picFlag, mPresenter.readUserToken(), requestCounts);
        mPresenter.getCommentStar(mProductId, mPresenter.readUserToken());

    }

    @Override
    protected void onReload() {
        // Retry after an error screen: starts again from page 1 and fetches the summary again.
        mCurrentPage = 1;
        mPresenter.getCommentList(mProductId, mCurrentPage, pageSize, picFlag, mPresenter.readUserToken(), requestCounts);
        mPresenter.getCommentStar(mProductId, mPresenter.readUserToken());
    }

    @Override
    public void onEmptyPage(int a) {

    }

    @Override
    public void setProductReview(List<CommentNewBean> s_b_list, boolean is_MoreRow, int index,int row_cnt) {
        showContent();
        mProductReviewRefresh.setVisibility(View.VISIBLE);
        mProductReviewEmptyTv.setVisibility(View.GONE);
        mProductReviewRefresh.setRefreshing(false);
        // Page 1 replaces the data and later pages append. E.g. page 1 sets ten rows; if
        // is_MoreRow is true, mCurrentPage becomes 2, so the next load-more asks for page 2.
        if (mCurrentPage == 1) {
            mProductReviewAdapter.setNewData(s_b_list);
        } else {
            mProductReviewAdapter.addData(s_b_list);
        }

        // Load-more stays on only while the server reports more rows; otherwise loadMoreEnd shows
        // the end-of-list footer.
        mProductReviewAdapter.setEnableLoadMore(is_MoreRow);
        if (is_MoreRow) {
            mCurrentPage++;
            mProductReviewAdapter.loadMoreComplete();
        } else {
            mProductReviewAdapter.loadMoreEnd();
        }

    }

    @Override
    public void setProductReviewSupport(Boolean is_success, boolean is_append, int index) {

        // Only applied while index still points at the review that was tapped.
        CommentNewBean pending = mPendingSupport.get(index);
        // Removing the entry at once means a repeated answer for the same index finds nothing
        // pending and changes nothing.
        mPendingSupport.remove(index);
        List<CommentNewBean> data = mProductReviewAdapter.getData();
        // The answer is stale if nothing is pending for index, the list has shrunk, or a refresh
        // put a different object at that position. The tapped review is then only unlocked. E.g.
        // tap row 3, then refresh: data.get(3) is a new object, so the result is dropped.
        if (pending == null || index >= data.size() || data.get(index) != pending) {
            if (pending != null) {
                pending.setCanClick(true);
            }
            return;
        }
        CommentNewBean sellerShowBean = data.get(index);
        sellerShowBean.setCanClick(true);
        // On failure the review is only unlocked; its status and count stay as they were.
        if (is_success) {
            if (is_append) {
                //点赞成功
                sellerShowBean.setLikeStatus(1);
                sellerShowBean.setLikeCount(sellerShowBean.getLikeCount() + 1);
            } else {
                //取消点赞成功
                sellerShowBean.setLikeStatus(0);
                // An unlike never takes the count below zero: 0 stays 0 and 5 becomes 4.
                if (sellerShowBean.getLikeCount() == 0) {
                    sellerShowBean.setLikeCount(0);
                } else {
                    sellerShowBean.setLikeCount(sellerShowBean.getLikeCount() - 1);
                }
            }
            //刷新该模块item
            mProductReviewAdapter.setData(index, sellerShowBean);

        }

    }

    @Override
    public void setProductReviewStar(CommentStarBean commentStarBean) {
        // A null summary leaves the previous values. The same number drives each bar and its
        // label, e.g. a trueToSize of 87 sets progress 87 and shows "87%".
        if (commentStarBean != null) {
            mProductReviewRating.setStarCount(5);
            mProductReviewRating.setStar(commentStarBean.getProductRating());
            sizeProgress.setProgress(commentStarBean.getTrueToSize());
            recommendProgress.setProgress(commentStarBean.getRecommend());
            sizeTxt.setText(commentStarBean.getTrueToSize() + "%");
            recommendTxt.setText(commentStarBean.getRecommend() + "%");
        }

    }

    @Override
    public void onEmptyPage() {
        // With no reviews, the refresh layout (and the list inside it) is hidden and the empty
        // text takes its place.
        showContent();
        mProductReviewRefresh.setVisibility(View.GONE);
        mProductReviewEmptyTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String msg) {
        // Shows the error state, stops the refresh spinner and marks the load-more footer as
        // failed.
        showError();
        mProductReviewRefresh.setRefreshing(false);
        mProductReviewAdapter.loadMoreFail();
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * 刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Same steps as pull-to-refresh: back to page 1, reload the list and the star summary on
        // the main thread.
        mCurrentPage = 1;
        requestCounts++;
        mPresenter.getCommentList(mProductId, mCurrentPage, pageSize, picFlag, mPresenter.readUserToken(), requestCounts);
        mPresenter.getCommentStar(mProductId, mPresenter.readUserToken());

    }

    /*取消事件的注册*/
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the parent teardown; this matches the register call in initComponent.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Set by the host; the back button calls hideView on it when it is not null.
     */
    public OnInteract listener;

    public void setListener(OnInteract listener) {
        this.listener = listener;
    }

    public interface OnInteract {
        void hideView();
    }
}
