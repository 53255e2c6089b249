package net.norrorel.cm_sdk_android_v3

import android.util.Log
import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Keep
@Serializable
data class CMPConsentModel(
    @SerialName("cmpString")
    val cmpStringBase64Encoded: String? = null,

    @SerialName("addtlConsent")
    val googleAdditionalConsent: String? = null,

    @SerialName("consentstring")
    val consentString: String? = null,

    val gdprApplies: Boolean? = null,

    val googleVendorConsents: Map<String, Boolean>? = null,

    val hasGlobalScope: Boolean? = null,

    val publisherCC: String? = null,

    val regulation: Int? = null,

    val regulationKey: String? = null,

    @SerialName("tcfcompliant")
    val tcfCompliant: Boolean? = null,

    @SerialName("tcfversion")
    val tcfVersion: Int? = null,

    val lastButtonEvent: Int? = null,

    @SerialName("tcfcaversion")
    val tcfcaVersion: Int? = null,

    @SerialName("gppversions")
    val gppVersions: List<String>? = null,

    @SerialName("uspstring")
    val uspString: String? = null,

    val vendorsList: List<Vendor>? = null,
    val purposesList: List<Purpose>? = null,

    val purposeLI: Map<String, Boolean>? = null,
    val vendorLI: Map<String, Boolean>? = null,

    val vendorConsents: Map<String, Boolean>? = null,
    val purposeConsents: Map<String, Boolean>? = null,

    val metadata: List<CmpMetadata>? = null,

    val userChoiceExists: Boolean? = null,

    val purModeActive: Boolean? = null,

    val purModeLoggedIn: Boolean? = null,

    val purModeLogic: Int? = null,

    val consentExists: Boolean? = null,

    @SerialName(value = "consentmode")
    @Serializable(with = ConsentModeMapSerializer::class)
    val consentMode: Map<ConsentType, ConsentModeStatus>? = null,

    val gppdata: GPPData? = null
) {
    val allPurposesIDs: List<String>
        get() = purposesList?.map { it.id.stringValue } ?: emptyList()

    val allVendorsIDs: List<String>
        get() = vendorsList?.map { it.id.stringValue } ?: emptyList()

    val enabledPurposesIDs: List<String>
        get() = purposeConsents?.keys?.toList() ?: emptyList()

    val enabledVendorsIDs: List<String>
        get() = vendorConsents?.keys?.toList() ?: emptyList()

    // Set difference, order kept, duplicates dropped, case-sensitive. Example: purposes [1,2,3]
    // with consent keys {1,3} gives [2].
    val disabledPurposesIDs: List<String>
        get() = allPurposesIDs.toSet().minus(enabledPurposesIDs.toSet()).toList()

    val disabledVendorsIDs: List<String>
        get() = allVendorsIDs.toSet().minus(enabledVendorsIDs.toSet()).toList()

    /**
     * Returns the raw CMP info for export.
     * @return The base64-encoded CMP string, or an empty string if there is none.
     */
    fun exportCMPInfo(): String {
        // An empty string means no CMP string is present.
        return cmpStringBase64Encoded ?: ""
    }

    internal fun getStatusForPurpose(id: String): ConsentStatus =
        when {
            // A null map means no choice was made. An empty map instead gives DENIED for every ID.
            purposeConsents == null -> ConsentStatus.CHOICE_DOESNT_EXIST
            // IDs are lowercased before lookup, so only lowercase keys in purposeConsents can
            // match. A missing key or a false value both give DENIED.
            purposeConsents?.get(id.lowercase()) == true -> ConsentStatus.GRANTED
            else -> ConsentStatus.DENIED
        }

    internal fun getStatusForVendor(id: String): ConsentStatus =
        when {
            // Same rules as purposes: IDs are lowercased, and a null map means no choice while an
            // empty map denies all.
            vendorConsents == null -> ConsentStatus.CHOICE_DOESNT_EXIST
            vendorConsents?.get(id.lowercase()) == true -> ConsentStatus.GRANTED
            else -> ConsentStatus.DENIED
        }

    /**
     * Checks if a certain purpose was consented to.
     * @param id The ID of the purpose as a String.
     * @return `true` if this purpose was consented to.
     * @see purposeConsents
     */
    fun hasPurposeConsent(id: String): Boolean = getStatusForPurpose(id).toBoolean()

    /**
     * Checks if the user made a choice, i.e. whether a consent string is present.
     */
    fun hasUserChoice(): Boolean = !consentString.isNullOrEmpty()

    /**
     * Checks if a certain vendor was consented to.
     * @param id The ID of the vendor as a String.
     * @return `true` if this vendor was consented to.
     * @see vendorConsents
     */
    fun hasVendorConsent(id: String): Boolean = getStatusForVendor(id).toBoolean()



    companion object {
        /**
         * Parses a CMPConsentModel from a JSON String.
         * @param jsonString The JSON String that represents a CMPConsentModel.
         * @return Returns an empty CMPConsentModel if there was a parsing error, or `null` if the JSON is `null`.
         */
        fun fromJsonString(jsonString: String): CMPConsentModel? {
            return try {
                // Decoding as nullable lets a JSON literal null return null. Malformed input is
                // caught below and yields an all-null model.
                json.decodeFromString<CMPConsentModel?>(jsonString)
            } catch (e: Exception) {
                Log.e("CMPConsentModel", "Error parsing JSON: ${e.message}", e)
                CMPConsentModel()
            }
        }

        /**
         * Converts this CMPConsentModel to a UserConsentStatus.
         * @return A UserConsentStatus object.
         */
        fun CMPConsentModel.toUserConsentStatus(): UserConsentStatus {
            // Based on consentString alone; the userChoiceExists field is not consulted.
            val userChoiceStatus = if (this.hasUserChoice()) {
                UserChoiceStatus.CHOICE_EXISTS
            } else {
                UserChoiceStatus.CHOICE_DOESNT_EXIST
            }

            // Only IDs listed in vendorsList get a status. Keys that appear only in vendorConsents
            // are left out.
            val vendorConsents = this.allVendorsIDs.associateWith { this.getStatusForVendor(it) }
            val purposeConsents = this.allPurposesIDs.associateWith { this.getStatusForPurpose(it) }

            return UserConsentStatus(
                hasUserChoice = userChoiceStatus,
                vendors = vendorConsents,
                purposes = purposeConsents,
                tcf = this.consentString ?: "",
                addtlConsent = this.googleAdditionalConsent ?: "",
                regulation = this.regulationKey ?: ""
            )
        }

        private val json = Json {
            // Keys not declared in the model are skipped instead of failing the whole parse.
            ignoreUnknownKeys = true
            isLenient = true
            // A null or unknown enum value for a field that has a default is replaced by that
            // default.
            coerceInputValues = true
        }
    }

}
