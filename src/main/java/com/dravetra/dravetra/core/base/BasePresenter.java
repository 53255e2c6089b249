/*
 * Presenter contract: attach and detach a view, plus string accessors for user and app values.
 */
package com.dravetra.dravetra.core.base;

public interface BasePresenter<V> {

    void takeView(V view);

    void dropView();

    String readGoogleId();

    String readBundleInfo();

    String getUserToken();

    String getUserEmail();

    String readNickName();
}
