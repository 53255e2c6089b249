/*
 * Reads and writes the user's cart id, token, email and bag quantity, passing each call straight
 * to the inherited mDataManager. Each getter pairs with a setter for the same value. mDataManager
 * must be injected, through the factory or the members injector, before any of these methods are
 * called.
 */
package com.dravetra.dravetra.ui.topic;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

public class TopicPageReactPresenter extends BaseAbsPresenter<TopicPageReactContract.View> implements TopicPageReactContract.Presenter {

    TopicPageReactPresenter() {
    }

    public int getCartQuantity() {
        // What callers call the cart quantity is stored in the data manager as the bag quantity.
        return mDataManager.readBagQuantity();
    }

    public String getCartId() {
        return this.mDataManager.readUserCartId();
    }

    public String getEmail() {
        return this.mDataManager.readUserEmail();
    }

    public String getToken() {
        return this.mDataManager.readUserToken();
    }

    public void setCartQuantity(int quantity) {
        mDataManager.saveBagQuantity(quantity);
    }

    public void setCartId(String cartId) {
        mDataManager.saveUserCartId(cartId);
    }

    public void setEmail(String email){
        this.mDataManager.saveUserEmail(email);
    }

    public void setToken(String token) {
        this.mDataManager.saveUserToken(token);
    }
}
