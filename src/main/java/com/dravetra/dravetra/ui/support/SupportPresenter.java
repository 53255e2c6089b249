/*
 * Presenter for the support screen: it clears stored session data on logout, reports server update
 * info, fetches common URLs and reads the app's version from its Google Play store page. The
 * version lookup runs on a background thread shared by all instances through static fields. A
 * result is reused for 30 minutes, a call made while a lookup runs only redirects that lookup's
 * result to the new view, and the thread clears its own slot when done.
 */
package com.dravetra.dravetra.ui.support;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;
import com.dravetra.dravetra.core.bean.SettingUpdateBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.SSLSocketClient;
import com.dravetra.dravetra.core.http.ServerException;
import com.facebook.login.LoginManager;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class SupportPresenter extends BaseAbsPresenter<SupportContract.View> implements SupportContract.Presenter {
    @Inject
    SupportPresenter() {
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
    public void logout() {
        // Clears each stored user value, logs out of the Facebook login session, and resets the
        // grade by storing an empty string.
        mDataManager.cleanUserToken();
        mDataManager.cleanUserEmail();
        mDataManager.cleanUserCartId();
        mDataManager.cleanBagQuantity();
        LoginManager.getInstance().logOut();
        mDataManager.cleanUserFBAppId();
        mDataManager.cleanUserPhoto();
        mDataManager.cleanNickName();
        mDataManager.setGrade("");
    }

    @Override
    public void saveJpushToken(String OAuth, String jpushToken) {
        // The response body is not used.
        addExecute(mDataManager.checkJpush(OAuth, jpushToken), new ResponseListener<BaseBean>(mView) {
            @Override
            protected void onResponse(BaseBean baseBean) {
            }
        });
    }

    @Override
    public void getAppUpdateMessage() {
        addExecute(mDataManager.getAccountUpdateMessage(), new ResponseListener<BaseBean<SettingUpdateBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<SettingUpdateBean> baseBean) {
                if (baseBean.isSuccess()) {
                    // update_active equal to 1 shows the update info; any other value, and a
                    // failed reply, both end in AppNoUpdate, and a failure is also passed to
                    // onError with the server message.
                    if (baseBean.getData().getUpdate_active() == 1) {
                        mView.showAppUpdateMessage(baseBean.getData());
                    } else {
                        mView.AppNoUpdate();
                    }
                } else {
                    mView.AppNoUpdate();
                    onError(new ServerException(baseBean.getMessage()));
                }
            }
        });
    }


    /**
     * Static, so shared by every presenter instance: appRunable is the running lookup, threadInit
     * marks one as running, and time and versionName hold the last successful result.
     */
    private static volatile AppRunable appRunable;
    private static volatile boolean threadInit;
    private static volatile long time;
    private static volatile String versionName = "";
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, the 30-minute reuse window.
     */
    private static long intervalTime = 30 * 60 * 1000;

    @Override
    public void getAppVersionFromGooglePlay(String appPackageName) {
        // Example: a version fetched at time T is returned directly for calls before T + 1,800,000
        // ms; an empty versionName is never served from the cache.
        if ((System.currentTimeMillis() - time) < intervalTime && !TextUtils.isEmpty(versionName)) {
            if (mView != null) {
                mView.setVersionFromGooglePlay(versionName);
            }
        } else if (threadInit) {
            if (appRunable != null) {
                appRunable.setView(mView);
            }
        } else {
            // Set before the thread starts, so a second call right after this one finds the lookup
            // running instead of starting another.
            threadInit = true;
            appRunable = new AppRunable(mView, appPackageName);
            new Thread(appRunable).start();
        }
    }

    /**
     * Holds the view weakly so a closed screen can be collected while the lookup runs; setView
     * swaps in a weak reference to a newer view.
     */
    private static class AppRunable implements Runnable {
        private WeakReference<SupportContract.View> mView;
        private String packageName;

        public AppRunable(SupportContract.View mView, String packageName) {
            this.mView = new WeakReference<>(mView);
            this.packageName = packageName;
        }

        public void setView(SupportContract.View mView) {
            this.mView = new WeakReference<>(mView);
        }

        private void setVersionFromGooglePlay(String version) {
            // The result is dropped if the view has been collected; this call runs on the lookup
            // thread, not the main thread.
            if (mView != null && mView.get() != null) {
                mView.get().setVersionFromGooglePlay(version);

            }
        }

        @Override
        public void run() {
            threadInit = true;
            try {
                // Fetches the app's store page with a 10-second timeout, the socket factory from
                // SSLSocketClient and a fixed referrer.
                Document doc = Jsoup.connect("https://play.google.com/store/apps/details?id=" + packageName)
                        .timeout(10000)
                        .sslSocketFactory(SSLSocketClient.getSSLSocketFactory())
                        .referrer("http://www.google.com")
                        .get();
                // The version is the own text of the first element matching this selector; if
                // nothing matches, first() returns null and the call on ele throws, which the
                // catch treats as a failure.
                Element ele = doc.select("div.hAyfc:nth-child(4) > span:nth-child(2) > div:nth-child(1) > span:nth-child(1)").first();
                String text = ele.ownText();
                // The cache is written only on success, so a failure leaves the previous
                // versionName and time in place.
                versionName = text;
                time = System.currentTimeMillis();
                setVersionFromGooglePlay(text);
            } catch (Exception e) {
                // Any failure reports an empty string to the view.
                setVersionFromGooglePlay("");
            } finally {
                // Clearing both in finally lets the next call start a fresh lookup whether this
                // one succeeded or failed.
                appRunable = null;
                threadInit = false;
            }
        }
    }

    @Override
    public String readUserName() {
        return mDataManager.readNickName();
    }

    @Override
    public String readUserPic() {
        return mDataManager.readUserPhoto();
    }

    @Override
    public void cleanIsInvited() {
        mDataManager.cleanIsInvited();
    }

    @Override
    public void getCommonUrl(String token, String type) {
        addExecute(mDataManager.getCommonUrl(token, type), new ResponseListener<BaseBean_New<CommonUrlParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CommonUrlParentBean> bean) {
                // Same rule as in SupportDetailPresenter: true only with non-null data, otherwise
                // false, null and the server's retInfo.
                if (bean.isSuccess() && bean.getData() != null){
                    mView.setCommonUrl(true,bean.getData(), "");
                }else {
                    mView.setCommonUrl(false,null, bean.getRetInfo());
                }

            }
        });
    }

}
