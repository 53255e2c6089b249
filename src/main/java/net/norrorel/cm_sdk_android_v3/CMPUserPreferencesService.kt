package net.norrorel.cm_sdk_android_v3

import android.content.Context
import android.content.SharedPreferences

import androidx.annotation.Keep

/**
 * Stores the consent received from the consent layer in the app's default SharedPreferences, where
 * the IAB TCF / GPP keys are expected by third-party SDKs.
 */
@Keep
class CMPUserPreferencesService(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /**
     * @param consentJson The full consent object the consent layer sent.
     * @param cmpString The CMP string taken from that object.
     */
    fun saveConsentData(consentJson: String, cmpString: String) {
        val model = CMPConsentModel.fromJsonString(consentJson) ?: CMPConsentModel()
        val editor = preferences.edit()
        editor.putString(KEY_CONSENT_JSON, consentJson)
        editor.putString(KEY_CMP_STRING, cmpString)
        editor.putOrRemove("IABTCF_TCString", model.consentString)
        editor.putOrRemove("IABTCF_AddtlConsent", model.googleAdditionalConsent)
        editor.putOrRemove("IABTCF_PublisherCC", model.publisherCC)
        editor.putOrRemove("IABUSPrivacy_String", model.uspString)
        model.gdprApplies?.let { editor.putInt("IABTCF_gdprApplies", if (it) 1 else 0) }
            ?: editor.remove("IABTCF_gdprApplies")
        editor.putOrRemove("IABTCF_PurposeConsents", model.purposeConsents?.let { toBitString(it) })
        editor.putOrRemove("IABTCF_VendorConsents", model.vendorConsents?.let { toBitString(it) })
        editor.putOrRemove("IABTCF_PurposeLegitimateInterests", model.purposeLI?.let { toBitString(it) })
        editor.putOrRemove("IABTCF_VendorLegitimateInterests", model.vendorLI?.let { toBitString(it) })
        editor.putOrRemove("IABGPP_HDR_GppString", model.gppdata?.gppString)
        editor.putOrRemove("IABGPP_GppSID", model.gppdata?.applicableSections?.joinToString("_"))
        // Metadata entries are written last, under their own names, so they win over the values above.
        model.metadata?.forEach { entry ->
            when (val value = entry.value) {
                is MetadataValue.IntValue -> editor.putInt(entry.name, value.intValue)
                is MetadataValue.StringValue -> editor.putString(entry.name, value.stringValue)
            }
        }
        editor.apply()
    }

    private fun SharedPreferences.Editor.putOrRemove(key: String, value: String?) {
        if (value == null) remove(key) else putString(key, value)
    }

    /**
     * IAB binary string: the character at index n is '1' if ID n+1 is granted. Only numeric IDs
     * have a position, e.g. {"1":true,"3":true,"2":false} gives "101".
     */
    private fun toBitString(consents: Map<String, Boolean>): String {
        val ids = consents.keys.mapNotNull { it.toIntOrNull() }
        val maxId = ids.maxOrNull() ?: 0
        return (1..maxId).joinToString("") { if (consents[it.toString()] == true) "1" else "0" }
    }

    companion object {
        const val KEY_CONSENT_JSON = "CMP_ConsentJson"
        const val KEY_CMP_STRING = "CMP_CmpString"
    }
}
