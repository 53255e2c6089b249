/*
 * A serializable vendor whose id and purposes are read by their own serializers; name and purposes
 * default to empty.
 */
package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Vendor(
    @Serializable(with = FlexibleIdSerializer::class)
    val id: FlexibleId,
    val name: String = "",
    @Serializable(with = PurposesListSerializer::class)
    val purposes: List<String> = emptyList()
)
