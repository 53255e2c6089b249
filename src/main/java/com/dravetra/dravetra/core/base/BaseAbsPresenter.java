/*
 * Base presenter that holds one view between `takeView` and `dropView` and runs requests on the io
 * scheduler. Each `addExecute` variant keeps its subscription in a shared `CompositeDisposable`,
 * and `dropView` disposes them all together. After that the container is null, so any further
 * `addExecute` call subscribes nothing. The remaining methods read stored user data through the
 * injected `DataManager`.
 */
package com.dravetra.dravetra.core.base;

import com.dravetra.dravetra.core.data.DataManager;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.utils.LogUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public abstract class BaseAbsPresenter <V> implements BasePresenter<V> {

    /**
     * Null before `takeView` and after `dropView`, so callbacks running after the page's view is
     * gone must check it.
     */
    public V mView;
    @Inject
    protected DataManager mDataManager;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * The most recent `addExecuteSingle` subscription, replaced on each call of that method.
     */
    private Disposable mSingleDisposable;

    protected BaseAbsPresenter() {
    }

    @Override
    public void takeView(V view) {
        this.mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
        release();
    }


    // 订阅者 订阅相应方法后添加到 CompositeDisposable 内
    protected void addExecute(Flowable<?> flowable, ResponseListener listener) {
        // After `release` the container is null, so this call is skipped and the flowable is never
        // subscribed.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.add(flowable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(listener)
            );
        }
    }

    /**
     * Raw Consumer types, so the success consumer receives whatever item type the flowable emits.
     */
    protected void addExecute(Flowable<?> flowable, Consumer consumer, Consumer consumerError) {
        if (mCompositeDisposable != null) {
            Disposable disposable = flowable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                            consumer,
                            consumerError
                    );
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * Like addExecute, but the result stays on the io thread, so the listener may read a streamed
     * body (a downloaded file) and write it to disk.
     */
    protected void addExecuteAsyn(Flowable<?> flowable, ResponseListener listener) {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.add(flowable
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(listener)
            );
        }
    }

    /**
     * Like addExecute, but only the latest call delivers: a request still running from an
     * earlier addExecuteSingle is disposed first.
     */
    protected void addExecuteSingle(Flowable<?> flowable, ResponseListener listener) {
        if (mCompositeDisposable != null) {
            if (mSingleDisposable != null) {
                // `CompositeDisposable.remove` disposes the earlier subscription as well as
                // removing it, so a late response from it cannot reach the listener.
                mCompositeDisposable.remove(mSingleDisposable);
            }
            mSingleDisposable = flowable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(listener);
            mCompositeDisposable.add(mSingleDisposable);
        }
    }


    //方法解绑
    private void release() {
        if (mCompositeDisposable != null) {
            // `clear` disposes every tracked request. Setting the field to null then makes each
            // later `addExecute` variant do nothing.
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
            LogUtil.i(getClass().getSimpleName() + " release");
        }
    }

    @Override
    public String readBundleInfo(){
        // Each of these reads is a direct pass-through to `DataManager`, with no caching in the
        // presenter.
        return mDataManager.readBundleInfo();
    }


    @Override
    public String readGoogleId() {
        return mDataManager.readUserGGAppId();
    }

    @Override
    public String getUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public String getUserEmail() {
        return mDataManager.readUserEmail();
    }

    @Override
    public String readNickName() {
        return mDataManager.readNickName();
    }



}
