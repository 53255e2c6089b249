/*
 * Preloads home, category, chat, community and splash data when the service is created, stores
 * each result through the presenter, and tells the rest of the app over EventBus. onCreate
 * attaches the service as the presenter's view and queues the requests on an I/O thread. Each
 * answer comes back through a View callback that caches its data and sets one of six flags.
 * Whichever callback sets the last flag posts PreLoadServiceEvent, so arrival order does not
 * matter. Bound clients reach the instance through MyBinder.
 */
package com.dravetra.dravetra.ui.service;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.dravetra.dravetra.core.bean.CategoryNewParentBean;
import com.dravetra.dravetra.core.bean.HomeBannerBean;
import com.dravetra.dravetra.core.bean.LiveChatOrAfterPayBean;
import com.dravetra.dravetra.core.bean.PreLoadHomeServiceEvent;
import com.dravetra.dravetra.core.eventbus.IsShowCommunityEvent;
import com.dravetra.dravetra.core.eventbus.PreLoadServiceEvent;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.google.gson.Gson;

import dagger.android.DaggerService;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PreLoadService extends DaggerService implements PreLoadConstract.View {

    @Inject
    protected PreLoadPresenter mPresenter;
    private MyBinder myBinder = new MyBinder();
    private OnResultListener mListener;
    private String homeData = "";
    private String categoryData = "";
    private String liveChatData = "";
    boolean homeDataFinish = false;
    boolean categoryDataFinish = false;
    boolean liveChatDataFinish = false;
    boolean liveChatDataProductFinish = false;
    boolean isShowCommunity = false;
    boolean getSplashAdv = false;

    @Override
    public void onCreate() {
        // DaggerService injects mPresenter inside super.onCreate, so that call must come before
        // mPresenter is used.
        super.onCreate();
        mPresenter.takeView(this);
        //在onCreate中开启线程去初始化,防止阻塞主线程
        Flowable.create(new FlowableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(FlowableEmitter<Object> emitter) throws Exception {
                        // Each cache is cleared right before the request that refills it, so an
                        // older run's value is not kept alongside the new request.
                        mPresenter.cleanHomedata();
                        mPresenter.getHomeData();
                        mPresenter.cleanCategoryData();
                        mPresenter.getNavigationData(mPresenter.readUserToken());
                        mPresenter.cleanLiveChatData();
                        mPresenter.isShowAfterPay(mPresenter.readUserToken(), "");
                        mPresenter.cleanLiveChatDataProduct();
                        mPresenter.isShowService(mPresenter.readUserToken(), "");
                        mPresenter.isShowCommunity(mPresenter.readUserToken());
                        mPresenter.getAppStartup(
                                mPresenter.readUserToken(),
                                DensityUtil.getScreenWidth(PreLoadService.this) + "",
                                DensityUtil.getScreenHeight(PreLoadService.this) + "");
                        // The single item and the empty consumers only end the stream. Results
                        // arrive later through the View callbacks, and an error here is dropped.
                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {

                    }
                });

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Returns the base class's default restart mode unchanged.
        return super.onStartCommand(intent, flags, startId);

    }

    @Override
    public IBinder onBind(Intent intent) {
        return myBinder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this service from the presenter after the base class's teardown.
        mPresenter.dropView();
    }

    @Override
    public void setHomeData(boolean isSuccess, HomeBannerBean bean) {
        // A failed home load posts the sticky event with false and returns before setting
        // homeDataFinish, so this run never reaches the all-done event.
        if (!isSuccess) {
            // Sticky, so a subscriber that registers after the load still receives the last
            // outcome.
            EventBus.getDefault().postSticky(new PreLoadHomeServiceEvent(isSuccess));
            return;
        }
        homeData = toJson(bean);
        mPresenter.setHomeData(homeData);
        homeDataFinish = true;
        EventBus.getDefault().postSticky(new PreLoadHomeServiceEvent(isSuccess));
        // All six flags must be true. The same check follows each callback, so the last one to
        // arrive posts the event.
        if (homeDataFinish && categoryDataFinish && liveChatDataFinish && liveChatDataProductFinish && isShowCommunity && getSplashAdv) {
            EventBus.getDefault().post(new PreLoadServiceEvent());
        }
    }

    @Override
    public void setNavigationData(CategoryNewParentBean bean) {
        categoryData = toJson(bean);
        mPresenter.setCategoryData(categoryData);
        categoryDataFinish = true;
        if (homeDataFinish && categoryDataFinish && liveChatDataFinish && liveChatDataProductFinish && isShowCommunity && getSplashAdv) {
            EventBus.getDefault().post(new PreLoadServiceEvent());
        }
    }

    @Override
    public void isShowAfterpay(boolean isShow, LiveChatOrAfterPayBean bean) {
        // The bean is cached as JSON, so a null bean is stored as Gson's text "null".
        liveChatData = toJson(bean);
        mPresenter.setLiveChatData(liveChatData);
        liveChatDataFinish = true;
        if (homeDataFinish && categoryDataFinish && liveChatDataFinish && liveChatDataProductFinish && isShowCommunity && getSplashAdv) {
            EventBus.getDefault().post(new PreLoadServiceEvent());
        }
    }

    @Override
    public void isShowService(boolean isShow, String service) {
        // The raw service string is cached as it came, even when isShow is false.
        mPresenter.setLiveChatDataProduct(service);
        liveChatDataProductFinish = true;
        if (homeDataFinish && categoryDataFinish && liveChatDataFinish && liveChatDataProductFinish && isShowCommunity && getSplashAdv) {
            EventBus.getDefault().post(new PreLoadServiceEvent());
        }
    }

    @Override
    public void setIsInvited(boolean isInvited) {
        // True when the server's answer differs from the stored flag. Only then is
        // IsShowCommunityEvent posted, after the new value is saved.
        boolean isEmploy = (mPresenter.isInvited() != isInvited);
        if (isInvited) {
            mPresenter.handleIsInvited(true);
        } else {
            mPresenter.handleIsInvited(false);
        }
        if (isEmploy) {
            EventBus.getDefault().post(new IsShowCommunityEvent());
        }
        isShowCommunity = true;
        if (homeDataFinish && categoryDataFinish && liveChatDataFinish && liveChatDataProductFinish && isShowCommunity && getSplashAdv) {
            EventBus.getDefault().post(new PreLoadServiceEvent());
        }
    }

    @Override
    public void getSplashAdv() {
        getSplashAdv = true;
        if (homeDataFinish && categoryDataFinish && liveChatDataFinish && liveChatDataProductFinish && isShowCommunity && getSplashAdv) {
            EventBus.getDefault().post(new PreLoadServiceEvent());
        }
    }

    @Override
    public void onFailure(String message) {
        // Every failure that reaches this view clears the cached home JSON.
        mPresenter.cleanHomedata();
    }

    @Override
    public void onEmptyPage() {

    }

    /**
     * A local binder: clients in the same process cast it and call getService for a direct
     * reference. onTransact only defers to Binder.
     */
    public class MyBinder extends Binder {

        PreLoadService getService() {
            return PreLoadService.this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            //可以通过 Parcel 传输数据，处理多进程。
            return super.onTransact(code, data, reply, flags);
        }
    }

    /**
     * Returns an empty string if Gson throws, so callers always get text to store.
     */
    public String toJson(Object object) {
        String result = "";
        try {
            result = new Gson().toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The listener is only stored here; PreLoadServiceConn sets it when it binds.
     */
    public void setOnResultListener(OnResultListener listener) {
        mListener = listener;
    }

    public interface OnResultListener {
        void onResult(String result);
    }
}
