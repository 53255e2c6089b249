package com.dravetra.dravetra.ui.topic;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

/**
 * Holds no state of its own; every getter and setter goes straight to the injected mDataManager,
 * which must be set before any call.
 */
public class TopicPageReactPresenter extends BaseAbsPresenter<TopicPageReactContract.View> implements TopicPageReactContract.Presenter {

    TopicPageReactPresenter() {
    }

    public int getCartQuantity() {
        return mDataManager.getCartQuantity();
    }

    public String getCartId() {
        return this.mDataManager.getCartId();
    }

    public String getEmail() {
        return this.mDataManager.getEmail();
    }

    public String getToken() {
        return this.mDataManager.getToken();
    }

    public void setCartQuantity(int quantity) {
        mDataManager.setCartQuantity(quantity);
    }

    public void setCartId(String cartId) {
        mDataManager.setCartId(cartId);
    }

    public void setEmail(String email){
        this.mDataManager.setEmail(email);
    }

    public void setToken(String token) {
        this.mDataManager.setToken(token);
    }
}
