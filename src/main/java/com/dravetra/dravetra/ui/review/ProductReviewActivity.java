/*
 * Shows a product's reviews: a rating summary and a paged list filtered to all reviews or only
 * those with pictures, and lets a signed-in user like or unlike a review or open the write-review
 * screen. Each list request goes through the presenter tagged with a freshly incremented
 * requestCounts, and the list callbacks drop any reply whose tag is not the newest. The click
 * handlers, the refresh and load-more listeners, refresh events and the presenter callbacks all
 * share mCurrentPage, picFlag and isLoading. Like requests are tracked per tapped position until
 * their reply arrives.
 */
package com.dravetra.dravetra.ui.review;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CommentNewBean;
import com.dravetra.dravetra.core.bean.CommentStarBean;
import com.dravetra.dravetra.core.eventbus.CouponDialogEvent;
import com.dravetra.dravetra.core.eventbus.RefreshEvent;
import com.dravetra.dravetra.core.widget.CouponDialog;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.core.widget.RatingBar;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.ui.addreview.AddReviewActivity;
import com.dravetra.dravetra.ui.login.LoginNewActivity;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductReviewActivity extends BaseAbsActivity<ProductReviewPresenter> implements
        ProductReviewContract.View {

    @BindView(R.id.product_review_rating)
    RatingBar mProductReviewRating;
    @BindView(R.id.product_review_list_view)
    RecyclerView mProductReviewListView;
    @BindView(R.id.product_review_refresh)
    RefreshLayout mProductReviewRefresh;
    @BindView(R.id.product_review_empty_tv)
    TextView mProductReviewEmptyTv;

    private ProductReviewAdapter mProductReviewAdapter;
    /* Reviews with a like request in flight, keyed by the position that was tapped. */
    private final SparseArray<CommentNewBean> mPendingSupport = new SparseArray<>();
    /**
     * Product id from the "p_id" extra: an empty string when that extra is missing, and null when
     * the intent has no extras at all.
     */
    private String mProductId;
    /**
     * Next page to request. It starts at 1, is reset to 1 by refresh, filter change and refresh
     * events, and is advanced only by setProductReview when more pages remain.
     */
    private int mCurrentPage = 1;
    private int pageSize = 10;
    Bundle bundle;
    /**
     * Filter sent with each list request: 1 for all reviews (filter_all), 0 for reviews with
     * pictures (filter_with_pic).
     */
    int picFlag = 1;
    @BindView(R.id.sizeProgress)
    ProgressBar sizeProgress;
    @BindView(R.id.recommendProgress)
    ProgressBar recommendProgress;
    @BindView(R.id.sizeTxt)
    TextView sizeTxt;
    @BindView(R.id.recommendTxt)
    TextView recommendTxt;
    @BindView(R.id.total_num)
    TextView total_num;
    @BindView(R.id.filter_all)
    TextView filter_all;
    @BindView(R.id.filter_with_pic)
    TextView filter_with_pic;
    private String name;
    private String url;

    /**
     * Tag of the newest list request. Each request increments it and passes it along, and the
     * tagged callbacks ignore replies carrying an older value. For example, a filter tap sends tag
     * 3, a pull-to-refresh then sends tag 4, and the late reply for tag 3 is dropped.
     */
    int requestCounts = 0;
    /**
     * True while a list load behind the loading view is outstanding. It starts true because
     * initComponent calls showLoading, and the filter handlers read it so they don't restart the
     * loading view.
     */
    private boolean isLoading = true;

    @Override
    protected int setContentView() {
        return R.layout.activity_product_review_new_stytle;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setGABasics(mPresenter.readUserToken(),"ProductReviewActivity",mPresenter.readUserFBAppId());
        ImmersionBar.with(this).transparentStatusBar().init();
        showLoading(mProductReviewRefresh);
        EventBus.getDefault().register(this);

        // The extras are kept in a field because write_btn forwards them to AddReviewActivity.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            mProductId = bundle.getString("p_id", "");
            if (bundle.containsKey("p_name")){
                name = bundle.getString("p_name", "");
            }
            if (bundle.containsKey( "p_url")){
                url =bundle.getString("p_url", "");
            }

        }

        mProductReviewListView.setLayoutManager(new LinearLayoutManager(this));
        // A zero change duration lets setData redraw a row after a like toggle without the change
        // fade.
        mProductReviewListView.getItemAnimator().setChangeDuration(0);
        mProductReviewAdapter = new ProductReviewAdapter();
        mProductReviewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.support_linear){
                    // Liking needs a token; without one the login screen opens and no request is
                    // sent.
                    if (TextUtils.isEmpty(mPresenter.readUserToken())){
                        Intent intent = new Intent(ProductReviewActivity.this, LoginNewActivity.class);
                        intent.putExtra("l_o_r", "0");
                        intent.putExtra("type", 4);
                        startActivity(intent);
                    }else {
                        CommentNewBean productComment = (CommentNewBean) adapter.getData().get(position);
                        // canClick is cleared before the request and restored in
                        // setProductReviewSupport, so repeat taps are ignored while a request is
                        // in flight.
                        if (productComment.isCanClick()) {
                            if (productComment.getLikeCount() >= 0) {
                                showDialogLoading();
                                productComment.setCanClick(false);
                                mPendingSupport.put(position, productComment);
                                // The request asks for the opposite of the current state:
                                // likeStatus 1 sends "0" to remove the like, and any other value
                                // sends "1".
                                if (productComment.getLikeStatus() == 1) {
                                    mPresenter.setReviewSupport(productComment.getId() + "", "0", mPresenter.readUserToken(), position);
                                } else {
                                    mPresenter.setReviewSupport(productComment.getId() + "", "1", mPresenter.readUserToken(), position);
                                }
                            }
                        }
                    }
                }
            }
        });
        mProductReviewAdapter.setLoadMoreView(new LoadMoreView());
        mProductReviewListView.setAdapter(mProductReviewAdapter);
        // Load-more asks for mCurrentPage with the current filter. setProductReview has already
        // advanced that page past the last one loaded.
        mProductReviewAdapter.setOnLoadMoreListener(() -> {
            requestCounts++;
            mPresenter.getCommentList(mProductId, mCurrentPage, pageSize, picFlag
                    , mPresenter.readUserToken(),requestCounts);
        }, mProductReviewListView);

        // Pull-to-refresh restarts at page 1 and also reloads the rating summary.
        mProductReviewRefresh.setOnRefreshListener(() -> {
            mCurrentPage = 1;
            requestCounts++;
            mPresenter.getCommentList(mProductId, mCurrentPage, pageSize, picFlag
                    , mPresenter.readUserToken(),requestCounts);
            mPresenter.getCommentStar(mProductId,  mPresenter.readUserToken());
        });
    }

    @Override
    protected void initData() {
        requestCounts++;
        mPresenter.getCommentList(mProductId, mCurrentPage, pageSize, picFlag,
                mPresenter.readUserToken(),requestCounts);
        mPresenter.getCommentStar(mProductId,  mPresenter.readUserToken());
    }

    @Override
    protected void onReload() {
        mCurrentPage = 1;
        requestCounts++;
        mPresenter.getCommentList(mProductId, mCurrentPage, pageSize, picFlag,
                mPresenter.readUserToken(),requestCounts);
        mPresenter.getCommentStar(mProductId,  mPresenter.readUserToken());
    }

    /**
     * Applies a list reply. A first-page reply replaces the adapter data, and later pages are
     * appended. When enable is true more pages exist, so mCurrentPage advances (after page 1
     * loads, the next load-more asks for page 2) and the footer resets. Otherwise the footer shows
     * the end and load-more stops.
     */
    @Override
    public void setProductReview(List<CommentNewBean> list, boolean enable, int page, int requestCount) {
        // Ignore responses from superseded requests
        if (requestCounts != requestCount){
            return;
        }
        isLoading = false;
        showContent();
        mProductReviewRefresh.setVisibility(View.VISIBLE);
        mProductReviewEmptyTv.setVisibility(View.GONE);
        filter_all.setVisibility(View.VISIBLE);
        filter_with_pic.setVisibility(View.VISIBLE);
        mProductReviewRefresh.setRefreshing(false);
        // mCurrentPage still holds the page this reply was requested for, since it is advanced
        // only further down.
        if (mCurrentPage == 1) {
            mProductReviewAdapter.setNewData(list);
        } else {
            mProductReviewAdapter.addData(list);
        }
        mProductReviewAdapter.setEnableLoadMore(enable);
        if (enable) {
            mCurrentPage = mCurrentPage + 1;
            mProductReviewAdapter.loadMoreComplete();
        } else {
            mProductReviewAdapter.loadMoreEnd();
        }
    }

    /**
     * Applies a like or unlike reply for the review tapped at position. The pending entry is
     * always removed, and the tapped object's canClick is restored whether or not the reply still
     * applies.
     */
    @Override
    public void setProductReviewSupport(Boolean isSuccess, boolean isChecked, int position) {
        cancelDialogLoading();
        // Only applied while position still points at the review that was tapped.
        CommentNewBean pending = mPendingSupport.get(position);
        mPendingSupport.remove(position);
        List<CommentNewBean> data = mProductReviewAdapter.getData();
        // A refresh, filter change or page load can replace the adapter data while the request is
        // in flight, so the position may now be out of range or hold another review object. In
        // that case only the original object is unlocked and nothing else changes.
        if (pending == null || position >= data.size() || data.get(position) != pending) {
            if (pending != null) {
                pending.setCanClick(true);
            }
            return;
        }
        CommentNewBean intResponse1 = data.get(position);
        intResponse1.setCanClick(true);
        // On failure only canClick is restored; the like status and count stay as they were.
        if (isSuccess) {
            if (isChecked) {
                intResponse1.setLikeStatus(1);
                intResponse1.setLikeCount(intResponse1.getLikeCount()+1);
            } else {
                intResponse1.setLikeStatus(0);
                // The count never drops below zero: 3 becomes 2, and 0 stays 0.
                if (intResponse1.getLikeCount() == 0){
                    intResponse1.setLikeCount(0);
                }else {
                    intResponse1.setLikeCount(intResponse1.getLikeCount()-1);
                }
            }

            // Writes the object back at the same position so that row is rebound with the new
            // status and count.
            mProductReviewAdapter.setData(position, intResponse1);
        }
    }

    /**
     * Fills the summary: five stars with the product rating, and the true-to-size and recommend
     * values shown both as progress and as percent text. The counts in total_num and the filter
     * labels are written only when there is at least one comment; otherwise their earlier text
     * stays.
     */
    @Override
    public void setProductReviewStar(CommentStarBean bean) {
        if (bean != null) {
            mProductReviewRating.setStarCount(5);
            mProductReviewRating.setStar(bean.getProductRating());
            sizeProgress.setProgress(bean.getTrueToSize());
            recommendProgress.setProgress(bean.getRecommend());
            sizeTxt.setText(bean.getTrueToSize() + "%");
            recommendTxt.setText(bean.getRecommend() + "%");
            total_num.setVisibility(View.VISIBLE);
            if (bean.getComments() > 0) {
                total_num.setText("(" + bean.getComments() + ")");
                filter_all.setText("All (" + bean.getComments()  + ")");
                filter_with_pic.setText("Reviews with pictures (" + bean
                        .getCommentsWithPic() + ")");
            }
        }
    }

    /**
     * Shows the empty state for the newest request. With the pictures filter (picFlag 0) the
     * filter buttons stay so the user can switch back. With all reviews they are hidden, since the
     * product then has no reviews at all.
     */
    @Override
    public void onEmptyPage(int requestCount) {
        if (requestCounts != requestCount){
            return;
        }
        isLoading = false;
        showContent();
        if (picFlag == 0){
            mProductReviewEmptyTv.setText(getText(R.string.no_review_with_pic));
        }else {
            filter_all.setVisibility(View.INVISIBLE);
            filter_with_pic.setVisibility(View.INVISIBLE);
            mProductReviewEmptyTv.setText(getText(R.string.be_the_first_to_leave_the_comment));
        }
        mProductReviewRefresh.setVisibility(View.GONE);
        mProductReviewEmptyTv.setVisibility(View.VISIBLE);
    }

    /**
     * Each filter handler sets picFlag and the highlight colours, then reloads from page 1. The
     * loading view and the scroll to top start only when no load is outstanding, so a second tap
     * during a load doesn't restart them. onReload still bumps requestCounts, so the earlier reply
     * is discarded.
     */
    @OnClick({R.id.close_btn, R.id.filter_all,R.id.filter_with_pic,R.id.write_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filter_all:
                mProductReviewEmptyTv.setVisibility(View.GONE);
                picFlag = 1;
                filter_all.setTextColor(getResources().getColor(R.color.colorFFAB00));
                filter_all.setBackgroundColor(getResources().getColor(R.color.colorFEF6E5));
                filter_with_pic.setTextColor(getResources().getColor(R.color.color999999));
                filter_with_pic.setBackgroundColor(getResources().getColor(R.color.colorf6f6f6));
                if (!isLoading){
                    showLoading(mProductReviewRefresh);
                    isLoading = true;
                    mProductReviewListView.scrollToPosition(0);
                }
                onReload();
                break;
            case R.id.filter_with_pic:
                mProductReviewEmptyTv.setVisibility(View.GONE);
                picFlag = 0;
                filter_with_pic.setTextColor(getResources().getColor(R.color.colorFFAB00));
                filter_with_pic.setBackgroundColor(getResources().getColor(R.color.colorFEF6E5));
                filter_all.setTextColor(getResources().getColor(R.color.color999999));
                filter_all.setBackgroundColor(getResources().getColor(R.color.colorf6f6f6));
                if (!isLoading){
                    showLoading(mProductReviewRefresh);
                    isLoading = true;
                    mProductReviewListView.scrollToPosition(0);
                }
                onReload();
                break;

            case R.id.close_btn:
                setResult(RESULT_OK);
                finish();
                setRecordReturn("Header", "Return");
                break;
            case R.id.write_btn:
                if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                    Intent intent = new Intent(this, LoginNewActivity.class);
                    intent.putExtra("l_o_r", "0");
                    startActivity(intent);
                }else {
                    // Passes the launching extras (product id, name, url) plus from = 1 to the
                    // write screen.
                    bundle.putInt("from", 1);
                    openActivity(AddReviewActivity.class, bundle);
                    overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
                    setRecordReturn("Header", "Add");
                }
                break;
        }
    }

    /**
     * Shows the same empty state as onEmptyPage(int) but checks no request tag.
     */
    @Override
    public void onEmptyPage() {
        showContent();
        if (picFlag == 0){
            mProductReviewEmptyTv.setText(getText(R.string.no_review_with_pic));
        }else {
            filter_all.setVisibility(View.INVISIBLE);
            filter_with_pic.setVisibility(View.INVISIBLE);
            mProductReviewEmptyTv.setText(getText(R.string.be_the_first_to_leave_the_comment));
        }
        mProductReviewRefresh.setVisibility(View.GONE);
        mProductReviewEmptyTv.setVisibility(View.VISIBLE);
    }

    /**
     * On failure the error view replaces the content, the refresh spinner stops, and the load-more
     * footer switches to its failure state.
     */
    @Override
    public void onFailure(String msg) {
        showError();
        isLoading = false;
        mProductReviewRefresh.setRefreshing(false);
        mProductReviewAdapter.loadMoreFail();
    }

    /**
     * Refresh events are handled on the main thread. They reload page 1 under a new tag and reload
     * the summary.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        mCurrentPage = 1;
        requestCounts++;
        mPresenter.getCommentList(mProductId, mCurrentPage, pageSize, picFlag
                , mPresenter.readUserToken(),requestCounts);
        mPresenter.getCommentStar(mProductId,  mPresenter.readUserToken());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initComponent.
        EventBus.getDefault().unregister(this);
    }



    /**
     * Only event type 4 is handled here, by showing the comment coupon dialog; other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponDialogEvent(CouponDialogEvent event) {
        switch (event.getType()) {
            case 4:
                new CouponDialog().showCommentDialog(this);
                break;
        }
    }

    /**
     * Back, like close_btn, reports RESULT_OK to the caller.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    /**
     * Every finish of this screen, including close_btn and back, plays the bottom slide animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }
}
