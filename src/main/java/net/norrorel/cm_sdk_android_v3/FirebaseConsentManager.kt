/*
 * Forwards a consent map of plain strings to FirebaseAnalytics, reaching the SDK through
 * reflection, and reports the outcome as a Boolean. applyConsent first gets the FirebaseAnalytics
 * instance for the context. It then translates each string key and value into the SDK's
 * ConsentType and ConsentStatus constants, and finally invokes setConsent with the resulting map.
 * Each stage catches its own exceptions, logs a warning naming the failure and returns false, so
 * reflection failures surface as a false result and a log line rather than as an exception.
 */
package net.norrorel.cm_sdk_android_v3

import android.content.Context
import android.util.Log

import androidx.annotation.Keep

import com.google.firebase.analytics.FirebaseAnalytics

import java.lang.reflect.InvocationTargetException

@Keep
class FirebaseConsentManager {
    companion object {
        private const val TAG = "FirebaseConsentManager"

        /**
         * Always reports the FirebaseAnalytics SDK as available.
         */
        fun isAvailable(): Boolean {
            return true
        }

        /**
         * Passes the given consent settings to FirebaseAnalytics.setConsent via reflection.
         */
        fun applyConsent(context: Context, consentSettings: Map<String, String>): Boolean {
            if (!isAvailable()) {
                return false
            }

            var firebaseAnalyticsInstance: Any?
            try {
                val getInstance = FirebaseAnalytics::class.java.getDeclaredMethod("getInstance", Context::class.java)
                // getInstance is static, so the receiver passed to invoke is null.
                firebaseAnalyticsInstance = getInstance.invoke(null, context)
            } catch (ex: Exception) {
                // Picks a warning text by exception kind. Any failure here stops before consent is
                // touched.
                val message = when (ex) {
                    is ClassNotFoundException -> "FirebaseAnalytics SDK is not linked in"
                    is NoSuchMethodException, is IllegalAccessException, is InvocationTargetException ->
                        "Unable to invoke FirebaseAnalytics getInstance method"
                    else -> "Unknown error when getting FirebaseAnalytics instance: ${ex.message}"
                }
                Log.w(TAG, message)
                return false
            }

            return try {
                // test whether FirebaseAnalytics consent fields are available first
                FirebaseAnalytics.ConsentType.AD_STORAGE
                FirebaseAnalytics.ConsentStatus.GRANTED
                
                // build the consent map using reflection
                val consentMap = mutableMapOf<Any, Any>()
                
                try {
                    consentSettings.forEach { (key, value) ->
                        val firebaseConsentType = when (key) {
                            "ad_storage" -> {
                                // Static enum fields are read with a null receiver.
                                FirebaseAnalytics.ConsentType::class.java.getDeclaredField("AD_STORAGE").get(null)
                            }
                            "ad_user_data" -> {
                                FirebaseAnalytics.ConsentType::class.java.getDeclaredField("AD_USER_DATA").get(null)
                            }
                            "ad_personalization" -> {
                                FirebaseAnalytics.ConsentType::class.java.getDeclaredField("AD_PERSONALIZATION").get(null)
                            }
                            "analytics_storage" -> {
                                FirebaseAnalytics.ConsentType::class.java.getDeclaredField("ANALYTICS_STORAGE").get(null)
                            }
                            else -> null
                        }
                        
                        // Values must be exactly "granted" or "denied", with no case folding,
                        // unlike ConsentModeMapSerializer, so "Granted" is skipped.
                        val firebaseConsentStatus = when (value) {
                            "granted" -> {
                                FirebaseAnalytics.ConsentStatus::class.java.getDeclaredField("GRANTED").get(null)
                            }
                            "denied" -> {
                                FirebaseAnalytics.ConsentStatus::class.java.getDeclaredField("DENIED").get(null)
                            }
                            else -> null
                        }
                        
                        // Dropping incomplete pairs means
                        // {"ad_storage":"granted","foo":"denied","analytics_storage":"yes"}
                        // produces a one-entry map of AD_STORAGE to GRANTED. An empty input still
                        // calls setConsent with an empty map and returns true when that call
                        // succeeds.
                        if (firebaseConsentType != null && firebaseConsentStatus != null) {
                            consentMap[firebaseConsentType] = firebaseConsentStatus
                        }
                    }
                } catch (reflectEx: Exception) {
                    // A failure reading any constant abandons the whole update, so no partial map
                    // reaches setConsent.
                    val message = when (reflectEx) {
                        is NoSuchFieldException -> "FirebaseAnalytics SDK does not support required consent type"
                        is IllegalAccessException -> "Unable to access consent fields"
                        else -> "Error setting up consent map: ${reflectEx.message}"
                    }
                    Log.w(TAG, message)
                    return false
                }

                // call setConsent dynamically with the fully constructed consent map
                val setConsentMethod = FirebaseAnalytics::class.java.getDeclaredMethod("setConsent", Map::class.java)
                // Invoked on the instance obtained above. Exceptions thrown inside setConsent
                // arrive wrapped in InvocationTargetException.
                setConsentMethod.invoke(firebaseAnalyticsInstance, consentMap)
                
                Log.i(TAG, "Successfully set consent via reflection")
                true
                
            } catch (ex: Exception) {
                // Unrecognised exception kinds log their own message and return false directly
                // from applyConsent, skipping the shared log call below.
                val message = when (ex) {
                    is NoSuchMethodException -> "FirebaseAnalytics SDK does not support setConsent API"
                    is IllegalAccessException, is InvocationTargetException -> "Unable to invoke FirebaseAnalytics setConsent method"
                    else -> {
                        Log.w(TAG, "Error setting consent: ${ex.message}")
                        return false
                    }
                }
                Log.w(TAG, message)
                false
            }
        }
    }
}
