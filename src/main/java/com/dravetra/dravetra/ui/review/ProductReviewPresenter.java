/*
 * Handles a product's review screen by sending review-list, star-summary and support requests to
 * mDataManager, running each one through addExecute with a ResponseListener bound to mView, and
 * turning the server envelope into view callbacks. A successful envelope is unpacked and passed to
 * the view. A failed one goes into the listener's own onError as a ServerException that carries
 * the server's return info. Token and app-id reads pass straight through to the same data manager.
 */
package com.dravetra.dravetra.ui.review;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CommentNewBean;
import com.dravetra.dravetra.core.bean.CommentNewListParentBean;
import com.dravetra.dravetra.core.bean.CommentStarBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProductReviewPresenter extends BaseAbsPresenter<ProductReviewContract.View>
        implements ProductReviewContract.Presenter {

    /**
     * Empty constructor for injection; mDataManager is set right after construction by the factory
     * or members injector, so no data call works before that.
     */
    @Inject
    ProductReviewPresenter() {

    }

    @Override
    public void getProductReview(String pid, int pageNo) {

    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public String readUserFBAppId() {
        return mDataManager.readUserFBAppId();
    }

    @Override
    public void getCommentList(String pid, int pageNo, int pageSize, int picFlag, String typeId, int from) {
        // The data-manager call takes typeId before picFlag, the reverse of this method's
        // parameter order. The from value is never sent to the server; it only comes back to the
        // view with each result.
        addExecute(mDataManager.getCommentList(pid, pageNo, pageSize, typeId, picFlag)
                , new ResponseListener<BaseBean_New<CommentNewListParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CommentNewListParentBean> value) {
                if (value.isSuccess()) {
                    // A successful response with no data body calls the no-argument onEmptyPage,
                    // not the from-tagged one.
                    if (value.getData() == null) {
                        mView.onEmptyPage();
                    } else {
                        // The first page builds a fresh list, headed by the first comment when
                        // picFlag is 1. For example, picFlag 1 with a first comment and 4 listed
                        // comments gives a list of 5.
                        if (pageNo == 1) {
                            // Enters when a first comment exists or picFlag is not 1, so only
                            // picFlag 1 with no first comment goes straight to the empty page.
                            if (value.getData().getFirstComment() != null || picFlag != 1) {
                                List<CommentNewBean> mList = new ArrayList<>();
                                if (picFlag == 1) {
                                    mList.add(value.getData().getFirstComment());
                                }
                                if (value.getData().getCommentPageInfo().getList() != null) {
                                    mList.addAll(value.getData().getCommentPageInfo().getList());
                                }
                                // An empty first page counts as empty only when picFlag is 0; for
                                // any other flag the empty list still goes to setProductReview.
                                if (picFlag == 0 && mList.isEmpty()) {
                                    mView.onEmptyPage(from);
                                } else {
                                    // The has-more flag is pages > pageNo: 3 pages at pageNo 1
                                    // gives true, and at pageNo 3 gives false.
                                    mView.setProductReview(mList,
                                            value.getData().getCommentPageInfo().getPages() > pageNo
                                            , value.getData().getCommentPageInfo().getTotal(), from);
                                }
                            } else {
                                mView.onEmptyPage(from);
                            }
                        } else {
                            // Later pages pass the server list unchanged, with no first-comment
                            // handling.
                            mView.setProductReview(value.getData().getCommentPageInfo().getList(),
                                    value.getData().getCommentPageInfo().getPages() > pageNo
                                    , value.getData().getCommentPageInfo().getTotal(), from);
                        }
                    }
                } else {
                    // A failed envelope goes to the listener's error path instead of a view
                    // method.
                    this.onError(new ServerException(value.getRetInfo()));
                }
            }
        });
    }

    @Override
    public void getCommentStar(String pid, String type) {
        addExecute(mDataManager.getCommentStar(pid, type)
                , new ResponseListener<BaseBean_New<CommentStarBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CommentStarBean> value) {
                if (value.isSuccess()) {
                    mView.setProductReviewStar(value.getData());
                } else {
                    this.onError(new ServerException(value.getRetInfo()));
                }
            }
        });
    }

    public void setReviewSupport(String rid, String flag, String pid, int position) {
        addExecute(mDataManager.setReviewSupport(rid, flag, pid)
                , new ResponseListener<BaseBean_New<Boolean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Boolean> value) {
                if (value.isSuccess()) {
                    // flag "1" maps to true and any other value maps to false; flag must be
                    // non-null, because equals is called on it.
                    if (flag.equals("1")) {
                        mView.setProductReviewSupport(value.getData(), true, position);
                    } else {
                        mView.setProductReviewSupport(value.getData(), false, position);
                    }
                } else {
                    this.onError(new ServerException(value.getRetInfo()));
                }
            }
        });
    }
}
