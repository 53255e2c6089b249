/*
 * Sends a wish update for one size through the data manager and reports the outcome to the view.
 * addToWishlist passes the token and size id to mDataManager.updateWish. Its listener turns every
 * ending into exactly one setWishResult call: success flag set, flag clear, or an error. That call
 * carries the same size id, add flag and React Callback the method was given. readUserCartId only
 * forwards to the data manager. Both rely on mDataManager being injected before they are used.
 */
package com.dravetra.dravetra.ui.freeshipping;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.FilterNewSizeParentBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.facebook.react.bridge.Callback;

import javax.inject.Inject;

public class FreeShippingQuickAddReactPresenter extends BaseAbsPresenter<FreeShippingQuickAddReactContract.View> implements FreeShippingQuickAddReactContract.Presenter {

    @Inject
    FreeShippingQuickAddReactPresenter() {
        super();
    }
    /**
     * The Callback is not invoked here; it is passed through untouched so the view decides how to
     * answer the React side.
     */
    public void addToWishlist(String token, final String sizeId, final boolean isAdd, final Callback callback) {
        addExecute(mDataManager.updateWish(token, "", sizeId, isAdd),
                new ResponseListener<BaseBean_New<FilterNewSizeParentBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<FilterNewSizeParentBean> bean) {
                        if (bean.isSuccess()) {
                            // The view receives sizeId as its id argument, not the token.
                            mView.setWishResult(true, sizeId, isAdd, callback);
                        } else {
                            mView.setWishResult(false, sizeId, isAdd, callback);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // super.onError runs first so ResponseListener's own error handling still
                        // happens. The view then gets a false result, so the Callback is answered
                        // on errors too.
                        mView.setWishResult(false, sizeId, isAdd, callback);
                    }
                });
    }
    public String readUserCartId() {
        return mDataManager.readUserCartId();
    }
}
