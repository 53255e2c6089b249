/*
 * Names the four consent-mode categories. Each serializes as its snake_case name, and these are
 * the same keys that FirebaseConsentManager.applyConsent translates into FirebaseAnalytics consent
 * types.
 */
package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
enum class ConsentType {
    @SerialName("analytics_storage")
    ANALYTICS_STORAGE,
    @SerialName("ad_storage")
    AD_STORAGE,
    @SerialName("ad_user_data")
    AD_USER_DATA,
    @SerialName("ad_personalization")
    AD_PERSONALIZATION
}
