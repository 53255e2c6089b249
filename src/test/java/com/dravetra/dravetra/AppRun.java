package com.dravetra.dravetra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.provider.Settings;

import com.dravetra.backend.StandInServer;
import com.dravetra.dravetra.ui.service.PreLoadService;
import com.facebook.internal.FacebookInitProvider;

import org.robolectric.Robolectric;
import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Test helper: the app as it starts under Robolectric, against the backend stand-in. The service
 * that App binds at start is handed to Robolectric, which does not bind services by itself.
 */
public final class AppRun {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private AppRun() {
    }

    public static StandInServer start() {
        StandInServer server = StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // A device names the folder of the app's native libraries; React Native's loader reads it.
        app.getApplicationInfo().nativeLibraryDir = app.getFilesDir().getAbsolutePath();
        // A device runs the app in a process named after its package (Robolectric names none), where
        // WorkManager runs the start's PreLoadWorker at once; with no Firebase project here, the worker
        // skips the remote config fetch.
        app.getApplicationInfo().processName = app.getPackageName();
        ShadowApplication.setProcessName(app.getPackageName());
        System.setProperty("dravetra.remoteconfig.skip", "true");
        // A device has an ANDROID_ID (the "deviceId" of the old API's form posts); Robolectric has none.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // A device creates the content providers that the manifest names as the app starts; Robolectric
        // creates none. Facebook's (as the manifest names it) starts its SDK from the manifest's app id
        // and client token.
        ProviderInfo facebook = app.getPackageManager().resolveContentProvider(app.getPackageName() + ".FacebookInitProvider", 0);
        Robolectric.buildContentProvider(FacebookInitProvider.class).create(facebook.authority);
        // A device grants the manifest's normal permissions at install (Facebook's share dialog checks
        // INTERNET), a dangerous one only where the user allows it at the app's request; Robolectric
        // grants none. Its PackageManager knows no platform permission's level, so each is read from the
        // platform's own manifest (framework-res, in Robolectric's android-all).
        try (XmlResourceParser platform = Resources.getSystem().getAssets().openXmlResourceParser("AndroidManifest.xml")) {
            Set<String> normal = new HashSet<>();
            for (int event = platform.next(); event != XmlPullParser.END_DOCUMENT; event = platform.next()) {
                if (event == XmlPullParser.START_TAG && platform.getName().equals("permission")
                        && (platform.getAttributeIntValue(ANDROID, "protectionLevel", 0) & PermissionInfo.PROTECTION_MASK_BASE)
                        == PermissionInfo.PROTECTION_NORMAL) {
                    normal.add(platform.getAttributeValue(ANDROID, "name"));
                }
            }
            for (String permission : app.getPackageManager().getPackageInfo(
                    app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions) {
                if (normal.contains(permission)) {
                    shadowOf(app).grantPermissions(permission);
                }
            }
        } catch (PackageManager.NameNotFoundException | XmlPullParserException | IOException e) {
            throw new AssertionError(e);
        }
        // A fresh process lets clicks through: ButterKnife's click debouncing (a static flag) is
        // re-opened by a post to the main looper, which an earlier test's last click may have left unrun.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // React Native's native libraries don't load on a JVM: the thread that builds a React context
        // dies of an UnsatisfiedLinkError that a device never gives (on a later try in the same JVM, of
        // the NoClassDefFoundError of the class whose loading it failed). It is printed, not handed to
        // the app's crash screen (App's handler takes every other uncaught exception).
        Thread.UncaughtExceptionHandler appHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (e instanceof UnsatisfiedLinkError || String.valueOf(e.getCause()).contains("UnsatisfiedLinkError")) {
                e.printStackTrace();
            } else {
                appHandler.uncaughtException(thread, e);
            }
        });
        PreLoadService service = Robolectric.setupService(PreLoadService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PreLoadService.class), service.onBind(new Intent()));
        return server;
    }

    /** Runs the main looper (and its delayed posts) until the condition holds, for up to 20 s. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity started, once one is. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Creates, starts and resumes the activity an intent names, as Android would for that intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
