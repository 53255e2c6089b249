package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * IAB Global Privacy Platform data: the GPP string and the IDs of the sections that apply.
 */
@Keep
@Serializable
data class GPPData(
    val gppString: String? = null,
    val applicableSections: List<Int>? = null
)
