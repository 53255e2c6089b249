// Stand-in for Stripe's card scanner (com.stripe.android.stripecardscan, stripecardscan, not served here):
// the Dagger module whose provider methods (on its Kotlin companion) the checkout's generated factories
// call. Logging is off; the publishable key is the one the app gives Stripe's PaymentConfiguration.
package com.stripe.android.stripecardscan.di;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.stripe.android.PaymentConfiguration;
import com.stripe.android.core.Logger;
import com.stripe.android.core.networking.AnalyticsRequestExecutor;
import com.stripe.android.core.networking.AnalyticsRequestFactory;
import com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor;
import com.stripe.android.core.networking.NetworkTypeDetector;
import com.stripe.android.core.utils.DefaultDurationProvider;
import com.stripe.android.core.utils.DurationProvider;
import com.stripe.android.core.utils.PluginDetector;

import kotlin.jvm.functions.Function0;

public abstract class CardScanModule {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public boolean providesEnableLogging() {
            return false;
        }

        public Logger provideLogger(boolean enableLogging) {
            return Logger.Companion.getInstance(enableLogging);
        }

        public AnalyticsRequestExecutor providesAnalyticsRequestExecutor$stripecardscan_release(
                DefaultAnalyticsRequestExecutor executor) {
            return executor;
        }

        public Function0<String> providePublishableKey(Application application) {
            return () -> PaymentConfiguration.getInstance(application).getPublishableKey();
        }

        public AnalyticsRequestFactory provideAnalyticsRequestFactory$stripecardscan_release(
                Application application, Function0<String> publishableKey) {
            PackageManager packageManager = application.getPackageManager();
            PackageInfo packageInfo;
            try {
                packageInfo = packageManager.getPackageInfo(application.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                packageInfo = null;
            }
            NetworkTypeDetector networkTypeDetector = new NetworkTypeDetector(application);
            return new AnalyticsRequestFactory(packageManager, packageInfo, application.getPackageName(),
                    publishableKey::invoke, networkTypeDetector::invoke, PluginDetector.INSTANCE::getPluginType);
        }

        public DurationProvider provideDurationProvider() {
            return DefaultDurationProvider.Companion.getInstance();
        }
    }
}
