/*
 * Pushes one map of consent signals to each attribution library that is present, calling each
 * library only through reflection and reporting success per provider. applyConsentToProviders is
 * the entry point: it checks each provider's availability, then passes the same settings map to
 * that provider's setter. Each setter reads only the keys it needs, treats only the exact value
 * "granted" as consent, and invokes the library's consent methods. Each setter catches exceptions
 * from the reflective calls, logs a message chosen by exception type, and returns false instead of
 * throwing. All members live in the companion object, so there is no per-instance state.
 */
package net.norrorel.cm_sdk_android_v3

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import com.appsflyer.AppsFlyerLib
import java.lang.reflect.InvocationTargetException

@Keep
class ThirdPartyConsentManager {
    companion object {
        private const val TAG = "ThirdPartyConsentManager"
        
        // AppsFlyer is linked directly, so it is always considered available
        fun isAppsFlyerAvailable(): Boolean {
            // Returns a constant, so setAppsFlyerConsent's own availability check never returns
            // early, and applyConsentToProviders always adds an AppsFlyer entry.
            return true
        }
        
        // Check if Branch is available in the classpath
        fun isBranchAvailable(): Boolean {
            return try {
                // Only ClassNotFoundException is caught here, so any other error raised while
                // loading or initializing the class reaches the caller.
                Class.forName("io.branch.referral.Branch")
                true
            } catch (e: ClassNotFoundException) {
                false
            }
        }
        
        // Check if Adjust is available in the classpath
        fun isAdjustAvailable(): Boolean {
            return try {
                Class.forName("com.adjust.sdk.Adjust")
                true
            } catch (e: ClassNotFoundException) {
                false
            }
        }
        
        // Applies the consent settings to every available provider and reports the result per provider
        fun applyConsentToProviders(
            context: Context,
            consentSettings: Map<String, String>
        ): Map<String, Boolean> {
            // mutableMapOf keeps insertion order, so entries appear as AppsFlyer, Adjust, Branch.
            // An absent provider has no key at all, while a false value means the provider was
            // present but its setter failed.
            val results = mutableMapOf<String, Boolean>()
            
            // Apply to AppsFlyer if available
            if (isAppsFlyerAvailable()) {
                // Example: settings {ad_storage=granted, analytics_storage=denied} give AppsFlyer
                // consent (true, false), Adjust personalization false, analytics false and ad
                // storage true, and Branch tracking enabled with DMA consent true.
                results["AppsFlyer"] = setAppsFlyerConsent(context, consentSettings)
            }
            
            // Apply to Adjust if available
            if (isAdjustAvailable()) {
                results["Adjust"] = setAdjustConsent(context, consentSettings)
            }
            
            // Apply to Branch if available
            if (isBranchAvailable()) {
                // Each setter repeats its own availability check, so each present provider's class
                // is looked up twice per call.
                results["Branch"] = setBranchConsent(context, consentSettings)
            }
            
            return results
        }
        
        fun setAppsFlyerConsent(
            context: Context,
            consentSettings: Map<String, String>
        ): Boolean {
            // The setter is public and can be called without applyConsentToProviders, so it checks
            // availability itself; for AppsFlyer this check always passes.
            if (!isAppsFlyerAvailable()) return false
            
            return try {
                // The class is referenced directly, but its methods are still found by name, and
                // getDeclaredMethod finds only methods declared on AppsFlyerLib itself, not
                // inherited ones.
                val appsFlyerClass = AppsFlyerLib::class.java
                
                // Get the singleton instance using reflection
                val getInstanceMethod = appsFlyerClass.getDeclaredMethod("getInstance")
                // A null receiver makes invoke call getInstance as a static method.
                val appsFlyerInstance = getInstanceMethod.invoke(null)
                
                // Check if AppsFlyer is initialized before proceeding
                try {
                    // Best effort check - if this throws an exception, we'll proceed with consent setting
                    val isInitMethod = appsFlyerClass.getDeclaredMethod("isInit")
                    // as? yields null when the result is not a Boolean, and null skips the warning
                    // below; this check only logs and never stops the consent call.
                    val isInitialized = isInitMethod.invoke(appsFlyerInstance) as? Boolean
                    if (isInitialized == false) {
                        Log.w(TAG, "AppsFlyer SDK is present but not initialized by the app yet")
                        // We continue anyway since the consent should still be set
                    }
                } catch (e: Exception) {
                    // Any failure in looking up or calling isInit ends here, including
                    // NoSuchMethodException, and is swallowed so the outer flow continues.
                    Log.d(TAG, "Could not check AppsFlyer initialization status, proceeding anyway")
                }
                
                // If this class is absent, the ClassNotFoundException goes to the outer catch, and
                // the method returns false without calling setConsentData.
                val consentClass = Class.forName("com.appsflyer.AppsFlyerConsent")
                
                // Map consent flags
                val hasAdStorage = consentSettings["ad_storage"] == "granted"
                // A missing key, or any value other than the exact string "granted", counts as
                // denied, so an empty map denies everything.
                val hasAdPersonalization = consentSettings["ad_personalization"] == "granted"
                
                // First check if we have consent at all
                val hasAnyConsent = hasAdStorage || hasAdPersonalization
                
                // Boolean::class.java is the primitive boolean class, so the lookup matches only a
                // parameter declared as primitive boolean. Example: ad_storage granted with
                // ad_personalization missing gives forGDPRUser(true, false).
                val consentData = if (hasAnyConsent) {
                    // User has granted consent
                    val forGDPRMethod = consentClass.getDeclaredMethod(
                        "forGDPRUser", 
                        Boolean::class.java, 
                        Boolean::class.java
                    )
                    // Use the individual consent flags
                    forGDPRMethod.invoke(null, hasAdStorage, hasAdPersonalization)
                } else {
                    // User granted neither ad storage nor personalization
                    val forNonGDPRMethod = consentClass.getDeclaredMethod(
                        "forGDPRUser", 
                        Boolean::class.java, 
                        Boolean::class.java
                    )
                    forNonGDPRMethod.invoke(null, false, false)
                }
                
                // setConsentData is matched on the exact class loaded above, so the object
                // returned by forGDPRUser must be of that type.
                val setConsentDataMethod = appsFlyerClass.getDeclaredMethod(
                    "setConsentData", 
                    consentClass
                )
                
                // If any earlier reflective step throws, control jumps to the catch and this call
                // never runs.
                setConsentDataMethod.invoke(appsFlyerInstance, consentData)
                
                Log.i(TAG, "Successfully set AppsFlyer consent via reflection (adStorage: $hasAdStorage, adPersonalization: $hasAdPersonalization)")
                true
            } catch (e: Exception) {
                // InvocationTargetException wraps whatever the invoked AppsFlyer method itself
                // threw, so its targetException message is reported; the other branches come from
                // the reflective lookups. Only Exception subclasses are caught, so an Error thrown
                // along the way still reaches the caller.
                val errorMessage = when (e) {
                    is ClassNotFoundException -> 
                        "AppsFlyer SDK classes not found"
                    is NoSuchMethodException -> 
                        "AppsFlyer SDK method not found - possibly incompatible version"
                    is IllegalAccessException -> 
                        "Unable to access AppsFlyer methods"
                    is InvocationTargetException -> 
                        "Error invoking AppsFlyer method: ${e.targetException?.message}"
                    else -> 
                        "Unexpected error setting AppsFlyer consent: ${e.message}"
                }
                
                Log.w(TAG, errorMessage)
                
                // This tells applyConsentToProviders that AppsFlyer is present but consent was not
                // applied.
                false
            }
        }
        
        fun setAdjustConsent(
            context: Context,
            consentSettings: Map<String, String>
        ): Boolean {
            if (!isAdjustAvailable()) return false
            
            return try {
                // Load the Adjust class
                val adjustClass = Class.forName("com.adjust.sdk.Adjust")
                
                // Map consent flags
                val hasAdStorage = consentSettings["ad_storage"] == "granted"
                val hasAnalyticsStorage = consentSettings["analytics_storage"] == "granted"
                // Adjust reads three keys, while AppsFlyer ignores analytics_storage.
                val hasAdPersonalization = consentSettings["ad_personalization"] == "granted"
                
                // Fails early if the PrivacyConsent class is missing
                Class.forName("com.adjust.sdk.Adjust\$PrivacyConsent")
                
                // Set individual ad personalization consent
                if (hasAdPersonalization) {
                    // Each setter is static, so it is invoked with a null receiver and takes a
                    // primitive boolean. This if/else passes true only when ad_personalization is
                    // "granted".
                    val setGdprPrivacyPermissionMethod = adjustClass.getDeclaredMethod(
                        "setGdprAdPersonalizationConsent", 
                        Boolean::class.java
                    )
                    setGdprPrivacyPermissionMethod.invoke(null, true)
                } else {
                    val setGdprPrivacyPermissionMethod = adjustClass.getDeclaredMethod(
                        "setGdprAdPersonalizationConsent", 
                        Boolean::class.java
                    )
                    setGdprPrivacyPermissionMethod.invoke(null, false)
                }
                
                // Set individual analytics consent
                if (hasAnalyticsStorage) {
                    // The calls run in the order ad personalization, analytics, ad storage. If a
                    // later call throws, the earlier ones stay applied and are not undone, and the
                    // method still returns false.
                    val setGdprPrivacyPermissionMethod = adjustClass.getDeclaredMethod(
                        "setGdprAnalyticsConsent", 
                        Boolean::class.java
                    )
                    setGdprPrivacyPermissionMethod.invoke(null, true)
                } else {
                    val setGdprPrivacyPermissionMethod = adjustClass.getDeclaredMethod(
                        "setGdprAnalyticsConsent", 
                        Boolean::class.java
                    )
                    setGdprPrivacyPermissionMethod.invoke(null, false)
                }
                
                // Set individual ad storage consent
                if (hasAdStorage) {
                    // Example: {ad_storage=granted, ad_personalization=denied} leads to calls with
                    // false, false, true, in that order.
                    val setGdprPrivacyPermissionMethod = adjustClass.getDeclaredMethod(
                        "setGdprAdStorageConsent", 
                        Boolean::class.java
                    )
                    setGdprPrivacyPermissionMethod.invoke(null, true)
                } else {
                    val setGdprPrivacyPermissionMethod = adjustClass.getDeclaredMethod(
                        "setGdprAdStorageConsent", 
                        Boolean::class.java
                    )
                    setGdprPrivacyPermissionMethod.invoke(null, false)
                }
                
                Log.i(TAG, "Successfully set Adjust consent via reflection (adStorage: $hasAdStorage, analyticsStorage: $hasAnalyticsStorage, adPersonalization: $hasAdPersonalization)")
                // This is reached only after all three setters have returned without throwing.
                true
            } catch (e: Exception) {
                // The exception-to-message mapping is the same as in the AppsFlyer catch; false is
                // returned even when some setters above already ran.
                val errorMessage = when (e) {
                    is ClassNotFoundException -> 
                        "Adjust SDK classes not found"
                    is NoSuchMethodException -> 
                        "Adjust SDK method not found - possibly incompatible version"
                    is IllegalAccessException -> 
                        "Unable to access Adjust methods"
                    is InvocationTargetException -> 
                        "Error invoking Adjust method: ${e.targetException?.message}"
                    else -> 
                        "Unexpected error setting Adjust consent: ${e.message}"
                }
                
                Log.w(TAG, errorMessage)
                false
            }
        }
        
        fun setBranchConsent(
            context: Context,
            consentSettings: Map<String, String>
        ): Boolean {
            if (!isBranchAvailable()) return false
            
            return try {
                val branchClass = Class.forName("io.branch.referral.Branch")
                // Both classes must load before any settings are read: BranchUserData supplies the
                // setters, and Branch supplies the instance.
                val branchUserDataClass = Class.forName("io.branch.referral.util.BranchUserData")
                
                // Get ad storage, analytics and ad user data consent status
                val hasAdStorage = consentSettings["ad_storage"] == "granted"
                val hasAnalyticsStorage = consentSettings["analytics_storage"] == "granted"
                // Branch reads ad_user_data and does not read ad_personalization.
                val hasAdUserData = consentSettings["ad_user_data"] == "granted"
                
                // Get the Branch instance for user data manipulation
                val getInstanceMethod = branchClass.getDeclaredMethod("getInstance")
                val branchInstance = getInstanceMethod.invoke(null)
                
                // Get the user data instance
                val getUserDataMethod = branchClass.getDeclaredMethod("getUserData")
                // The setters below are invoked on this object, so it must be a BranchUserData;
                // otherwise invoke throws IllegalArgumentException, which the catch reports as
                // unexpected.
                val userData = getUserDataMethod.invoke(branchInstance)
                
                // When both ad_storage and analytics_storage are denied, disable tracking
                if (!hasAdStorage && !hasAnalyticsStorage) {
                    // Tracking is disabled only when neither ad_storage nor analytics_storage is
                    // granted, and one of the two is enough to enable it. Example: with only
                    // ad_user_data granted, tracking is disabled yet DMA consent is true.
                    val setTrackingDisabledMethod = branchUserDataClass.getDeclaredMethod(
                        "setTrackingDisabled", 
                        Boolean::class.java
                    )
                    setTrackingDisabledMethod.invoke(userData, true)
                } else {
                    // Enable tracking if either ad_storage or analytics_storage is granted
                    val setTrackingDisabledMethod = branchUserDataClass.getDeclaredMethod(
                        "setTrackingDisabled", 
                        Boolean::class.java
                    )
                    setTrackingDisabledMethod.invoke(userData, false)
                }
                
                // GDPR consent - always set to true when we're calling this method
                val setIsGDPRMethod = branchUserDataClass.getDeclaredMethod(
                    "setIsGDPR",
                    Boolean::class.java
                )
                // True is passed whatever the settings map holds.
                setIsGDPRMethod.invoke(userData, true)
                
                // DMA consent status - set based on ad_storage or ad_user_data consent
                val setDmaConsentStatusMethod = branchUserDataClass.getDeclaredMethod(
                    "setDMAConsentStatus",
                    Boolean::class.java
                )
                // DMA consent is granted when ad_storage or ad_user_data is granted;
                // analytics_storage plays no part here.
                setDmaConsentStatusMethod.invoke(userData, hasAdStorage || hasAdUserData)
                
                // The log text recomputes both conditions, and the DMA wording negates the same OR
                // used above, so the logged state matches the values that were set.
                Log.i(TAG, "Successfully set Branch consent via reflection (tracking${if (!hasAdStorage && !hasAnalyticsStorage) " disabled" else " enabled"}, DMA consent ${if (!hasAdStorage && !hasAdUserData) "denied" else "granted"})")
                true
            } catch (e: Exception) {
                val errorMessage = when (e) {
                    is ClassNotFoundException -> 
                        "Branch SDK classes not found"
                    is NoSuchMethodException -> 
                        "Branch SDK method not found - possibly incompatible version"
                    is IllegalAccessException -> 
                        "Unable to access Branch methods"
                    is InvocationTargetException -> 
                        "Error invoking Branch method: ${e.targetException?.message}"
                    else -> 
                        "Unexpected error setting Branch consent: ${e.message}"
                }
                
                Log.w(TAG, errorMessage)
                // This tells applyConsentToProviders that Branch is present but its consent was
                // not fully applied.
                false
            }
        }
    }
}
