/*
 * Runs the review preview's network requests through the data manager and reports each outcome to
 * the attached view. Each request is registered with addExecute and handled by a ResponseListener
 * built on mView, and every branch, errors included, ends in one view callback. Review loads
 * report null for a failure, an error and an empty result alike. Detail loads pass most arguments
 * through untouched.
 */
package com.dravetra.dravetra.ui.review;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ReviewListResponse;
import com.dravetra.dravetra.core.http.ResponseListener;

import java.util.List;

public class PreviewNewPresenter extends BaseAbsPresenter<PreviewNewContract.View> implements PreviewNewContract.Presenter {

    PreviewNewPresenter() {

    }

    /**
     * Requests reviews with a fixed -1 and two null filters. The position is returned unchanged
     * with the result.
     */
    public void loadProductReviews(String productId, int page, int pageSize, String order, int review, List hasImage,
                                   final int position) {
        addExecute(mDataManager.getReviewList(productId,page,pageSize,order,review,-1,null,null,hasImage),
                new ResponseListener<BaseBean_New<ReviewListResponse>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New ret) {
                        // A list reaches the view only when the call succeeded with non-empty
                        // data. For example, a successful empty list gives null, just like a
                        // failure.
                        if (ret.isSuccess() && ret.getData() != null && ((ReviewListResponse) ret.getData()).getList() != null
                                && !((ReviewListResponse) ret.getData()).getList().isEmpty()) {
                            mView.setProductReview(((ReviewListResponse) ret.getData()).getList(), position);
                        } else {
                            mView.setProductReview(null, position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setProductReview(null, position);
                    }
                });
    }

    /**
     * Only productId and itemPrice shape the request. The other arguments go back in the same
     * order to setMixMatchProductDetail, so tag arrives as source_view and productIds as
     * sourceTag.
     */
    public void loadProductDetail(String productId, String itemPrice, boolean isAddBagClick, int detailPositionClicked, String tag, String source_module, String productIds, String source_tag) {
        addExecute(mDataManager.getProductDetail(productId, itemPrice, "", "", "", "", false, "", "")
                , new ResponseListener<BaseBean_New<ProductDetailBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New ret) {
                        // A successful response whose return code equals CFS999999 is still
                        // treated as a failure, and its retInfo is passed to the view.
                        if (ret.isSuccess() && !TextUtils.equals(ret.getRetCode(), "CFS999999")) {
                            mView.setMixMatchProductDetail((ProductDetailBean) ret.getData(), itemPrice, isAddBagClick, detailPositionClicked, tag, source_module, productIds, source_tag);
                        } else {
                            mView.setProductDetailFailed(ret.getRetInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors report an empty message rather than null.
                        mView.setProductDetailFailed("");
                    }
                });
    }

    public String getUserId() {
        return mDataManager.getUserId();
    }

    /**
     * Sends the like action and, on success, echoes the same isLike and reviewId back to the view.
     * Any failure or error calls setDataMsg instead.
     */
    public void supportReview(String reviewId, String isLike, String userId) {
        addExecute(mDataManager.postReviewSupport(reviewId, isLike, userId),
                new ResponseListener<BaseBean_New>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New ret) {
                        if (ret.isSuccess()) {
                            mView.setProductReviewSupport(isLike, reviewId);
                        } else {
                            mView.setDataMsg();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setDataMsg();
                    }
                });
    }

}
