package com.dravetra.dravetra;

import io.branch.referral.Branch;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.adjust.sdk.Adjust;
import com.alderio.smartassets.RNSmartassetsPackage;
import com.dravetra.dravetra.core.di.component.AppComponent;
import com.dravetra.dravetra.core.di.component.DaggerAppComponent;
import com.dravetra.dravetra.core.rnpackage.MyReactPackage;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.ui.crash.CrashActivity;
import com.dravetra.dravetra.ui.service.PreLoadService;
import com.dravetra.dravetra.ui.service.PreLoadServiceConn;
import com.dravetra.dravetra.ui.service.PreLoadWorker;
import com.dravetra.tasksdk.TaskSDK;
import com.dravetra.tasksdk.define.TaskEnvironment;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.salesforce.android.chat.core.SessionInfoListener;
import com.salesforce.android.chat.core.SessionStateListener;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * The application: builds the Dagger component (activities, fragments and services are injected
 * through it), hosts React Native, hands out the Google Analytics tracker and keeps the activity
 * in front. App.getInstance() is set at the start of onCreate.
 */
public class App extends DaggerApplication implements ReactApplication, Configuration.Provider {

    private static App instance;

    /**
     * Google Analytics property the trackers report to.
     */
    private static final String PROPERTY_ID = "UA-00000000-0";

    public enum TrackerName {
        APP_TRACKER
    }

    private final HashMap<TrackerName, Tracker> mTrackers = new HashMap<>();

    private AppComponent appComponent;

    /**
     * Built by the component when App is injected, so SPUtil.getInstance() works from then on.
     */
    @Inject
    SPUtil spUtil;

    private WeakReference<Activity> mCurrentActivity = new WeakReference<>(null);

    private PreLoadServiceConn preLoadServiceConn;

    private String pushType;

    private boolean speedSizeSwitch;

    /**
     * Page load timing: when the process started (cleared by the first page that reads it), and
     * when an activity was last created, resumed and destroyed.
     */
    public long applicationCreateTime;
    public long pageStartTime;
    public long pageVisibleTime;
    public long pageDestoryTime;

    private final SessionStateListener mSessionStateListener = new SessionStateListener() {
    };

    private final SessionInfoListener mSessionInfoListener = new SessionInfoListener() {
    };

    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            return Arrays.<ReactPackage>asList(
                    new MainReactPackage(),
                    new MyReactPackage(),
                    new RNSmartassetsPackage()
            );
        }
    };

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        applicationCreateTime = System.currentTimeMillis();
        // DaggerApplication.onCreate injects this application.
        super.onCreate();
        // An uncaught exception opens the crash screen with its stack trace as the reason; the
        // failed process ends, and the system starts the screen in a new one.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            Log.e("App", "uncaught exception in " + thread.getName(), throwable);
            Intent crash = new Intent(this, CrashActivity.class);
            crash.putExtra("crashReason", Log.getStackTraceString(throwable));
            crash.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(crash);
            Process.killProcess(Process.myPid());
        });
        // The bundled language pack, so the first screen's texts are translated.
        LanguageChangeManager.getInstance().init(this);
        // The task SDK sends brand, channel and terminal as the Nuvei payment page does, the site,
        // language and signed-in user (LoginActivity sets it at sign-in) of this device.
        TaskSDK.setEnvironment("1", "1", SiteLanguageUtil.getCurrentSiteId(), "2");
        TaskSDK.setLang(SiteLanguageUtil.getCurrentLanguage());
        TaskSDK.setUserId(spUtil.getString("userId", ""));
        TaskSDK.setTaskEnvironment(TaskEnvironment.PRODUCTION);
        // The start screen opens its Branch session on this instance.
        Branch.getAutoInstance(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                pageStartTime = System.currentTimeMillis();
                mCurrentActivity = new WeakReference<>(activity);
                // The task SDK shows its countdown and popups over the newest live activity.
                TaskSDK.setActivityContext(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                pageVisibleTime = System.currentTimeMillis();
                mCurrentActivity = new WeakReference<>(activity);
                Adjust.onResume();
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                Adjust.onPause();
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                pageDestoryTime = System.currentTimeMillis();
                TaskSDK.clearActivityContext(activity);
                if (mCurrentActivity.get() == activity) {
                    mCurrentActivity = new WeakReference<>(null);
                }
            }
        });
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        appComponent = DaggerAppComponent.builder().application(this).build();
        return appComponent;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    public synchronized Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTrackers.put(trackerId, analytics.newTracker(PROPERTY_ID));
        }
        return mTrackers.get(trackerId);
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity.get();
    }

    public Activity getActivity() {
        return getCurrentActivity();
    }

    public Activity getTopActivity() {
        return getCurrentActivity();
    }

    public String getPushType() {
        return pushType;
    }

    public void setSpeedSizeSwitch(boolean speedSizeSwitch) {
        this.speedSizeSwitch = speedSizeSwitch;
    }

    public SessionStateListener getSessionStateListener() {
        return mSessionStateListener;
    }

    public SessionInfoListener getSessionInfoListener() {
        return mSessionInfoListener;
    }

    /**
     * Starts the start-up preloads: binds PreLoadService (home, navigation, chat, start ad) and
     * runs PreLoadWorker (configs, ABT, language, bundles). Both post PreLoadServiceEvent when done.
     */
    public void serviceStart() {
        if (preLoadServiceConn == null) {
            preLoadServiceConn = new PreLoadServiceConn();
            bindService(new Intent(this, PreLoadService.class), preLoadServiceConn, Context.BIND_AUTO_CREATE);
        }
        WorkManager.getInstance(this).enqueue(new OneTimeWorkRequest.Builder(PreLoadWorker.class).build());
    }

    public void serviceStop() {
        if (preLoadServiceConn != null) {
            unbindService(preLoadServiceConn);
            preLoadServiceConn = null;
        }
    }
}
