/*
 * Builds on BaseAbsPresenter. The read and save methods pass straight through to mDataManager,
 * which is injected through the factory or members injector. getProductDetail queues its request
 * with addExecute and answers through mView.
 */
package com.dravetra.dravetra.ui.bag;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.http.ResponseListener;

import javax.inject.Inject;

/**
 * Reads and writes stored user data through mDataManager, and loads the product of a quick add.
 */
public class BagAddItemReactPresenter extends BaseAbsPresenter<BagAddItemReactContract.View> implements BagAddItemReactContract.Presenter{

    /**
     * The constructor is empty. mDataManager is set after construction by
     * BagAddItemReactPresenter_Factory, so it cannot be used inside the constructor.
     */
    @Inject
    BagAddItemReactPresenter(){

    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public void saveBagQuantity(int quantity) {
        mDataManager.saveBagQuantity(quantity);
    }

    @Override
    public String readUserCartId() {
        return mDataManager.readUserCartId();
    }

    public String readUserFBAppId() {
        return mDataManager.readUserFBAppId();
    }

    /**
     * The product for the quick add sheet (as BagReactPresenter.getProductDetail); the view gets
     * it with the item type it asked with.
     */
    @Override
    public void getProductDetail(String token, final String skcCode, final int itemType) {
        // Only skcCode is sent; the other parameters are passed as empty strings or false.
        addExecute(mDataManager.getProductDetail("", skcCode, "", "", "", "", false, "", ""),
                new ResponseListener<BaseBean_New<ProductDetailBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<ProductDetailBean> result) {
                        // A failed response, or one with no data, reports the server's retInfo
                        // through setProductDetailFailed. Each response therefore ends in exactly
                        // one of the two view callbacks.
                        if (!result.isSuccess() || result.getData() == null) {
                            mView.setProductDetailFailed(result.getRetInfo());
                            return;
                        }
                        mView.setProductDetail(result.getData(), skcCode, itemType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, and then the view gets the exception message.
                        super.onError(e);
                        mView.setProductDetailFailed(e.getMessage());
                    }
                });
    }
}
