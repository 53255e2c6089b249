package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * One preference the consent layer asks the app to store, e.g. {"name":"IABTCF_CmpSdkID","value":31}.
 */
@Keep
@Serializable
data class CmpMetadata(
    val name: String,
    @Serializable(with = MetadataValueSerializer::class)
    val value: MetadataValue
)
