/*
 * Loads the gift card screen's data and hands each result to the view. Each load method passes a
 * DataManager request and a ResponseListener tied to mView to addExecute, then turns the answer
 * into one view callback. A success that carries data passes the cast data; a failure passes null
 * or a code and message instead. mDataManager and mView are not declared here but inherited, and
 * mDataManager is filled in after construction by GiftCardPresenter_Factory or
 * GiftCardPresenter_MembersInjector.
 */
package com.dravetra.dravetra.ui.giftcard;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.GiftCardBalanceBean;
import com.dravetra.dravetra.core.bean.GiftCardGiveInfoBean;
import com.dravetra.dravetra.core.bean.GiftCardNowBuyBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.List;

import retrofit2.HttpException;

public class GiftCardPresenter extends BaseAbsPresenter<GiftCardContract.View> implements GiftCardContract.Presenter {

    /**
     * Package-private, so other packages get instances through GiftCardPresenter_Factory, which
     * injects mDataManager right after calling it.
     */
    GiftCardPresenter() {
    }

    /**
     * Fetches top bar info for the given language; the response path and the error path both end
     * in setAppTopBarInfo, with null standing for any failure.
     */
    public void loadTopBarInfo(String language) {
        addExecute(mDataManager.getTopPopInfo(language), new ResponseListener<BaseBean_New<TopPopInfoBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {
                // Stays null when isSuccess is false, and a successful response whose data is null
                // also passes null through.
                TopPopInfoBean result = null;
                if (response.isSuccess()) {
                    result = (TopPopInfoBean) response.getData();
                }
                GiftCardPresenter.this.mView.setAppTopBarInfo(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                GiftCardPresenter.this.mView.setAppTopBarInfo(null);
            }
        });
    }

    /**
     * Checks a gift card's balance by number and password; the view gets either setGiftCardBalance
     * or setGiftCardBalanceFail.
     */
    public void loadGiftCardBalance(String giftCardNo, String giftCardPwd) {
        addExecute(mDataManager.getGiftCardBalance(giftCardNo, giftCardPwd), new ResponseListener<BaseBean_New<GiftCardBalanceBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {
                if (response.isSuccess() && response.getData() != null) {
                    GiftCardPresenter.this.mView.setGiftCardBalance((GiftCardBalanceBean) response.getData());
                } else {
                    // A server-side failure, or a success with no data, forwards the server's own
                    // code and info text.
                    GiftCardPresenter.this.mView.setGiftCardBalanceFail(response.getRetCode(), response.getRetInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Transport errors carry no code, so the first argument is always empty; a
                // message-less ConnectException or UnknownHostException gives ("", "Connect
                // Exception"), while an exception with a message gives ("", message).
                if (TextUtils.isEmpty(e.getMessage())) {
                    if (e instanceof HttpException) {
                        GiftCardPresenter.this.mView.setGiftCardBalanceFail("", "Http Exception");
                    } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
                        GiftCardPresenter.this.mView.setGiftCardBalanceFail("","Connect Exception");
                    } else if (e instanceof InterruptedIOException) {
                        GiftCardPresenter.this.mView.setGiftCardBalanceFail("","Interrupted Exception");
                    } else if (e instanceof ServerException) {
                        GiftCardPresenter.this.mView.setGiftCardBalanceFail("", "Server Exception");
                    } else {
                        GiftCardPresenter.this.mView.setGiftCardBalanceFail("","Failed to load");
                    }
                } else {
                    GiftCardPresenter.this.mView.setGiftCardBalanceFail("", e.getMessage());
                }
            }
        });
    }

    /**
     * Loads the gift card product detail; null is the view's only signal for both a failed
     * response and an error.
     */
    public void loadGiftCardDetail(String productId) {
        addExecute(mDataManager.getGiftCardDetail(productId), new ResponseListener<BaseBean_New<ProductDetailBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {
                if(response.isSuccess() && response.getData() != null){
                    GiftCardPresenter.this.mView.setGifiCardDetail((ProductDetailBean)response.getData());
                }else {
                    GiftCardPresenter.this.mView.setGifiCardDetail(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Here the view is notified before super.onError runs, the reverse of the other
                // error handlers in this class.
                GiftCardPresenter.this.mView.setGifiCardDetail(null);
                super.onError(e);
            }
        });
    }

    /**
     * Places an immediate gift card order; with no onError override, a request error reaches only
     * the base listener and jumpToBag2 is not called.
     */
    public void submitNowBuy(GiftCardGiveInfoBean giftGiveInfo, List giftGiveProductList, String token) {
        addExecute(mDataManager.giftCardNowBuy(giftGiveInfo, giftGiveProductList, token), new ResponseListener<BaseBean_New<GiftCardNowBuyBean>>(mView){

            @Override
            protected void onResponse(BaseBean_New response) {
                if(response.isSuccess() && response.getData()!=null ){
                    GiftCardPresenter.this.mView.jumpToBag2((GiftCardNowBuyBean)response.getData());
                }else {
                    GiftCardPresenter.this.mView.jumpToBag2(null);
                }
            }
        });
    }

    /**
     * Read straight from DataManager without a request, so the caller gets it at once.
     */
    public String getUserId() {
        return mDataManager.getUserId();
    }
}
