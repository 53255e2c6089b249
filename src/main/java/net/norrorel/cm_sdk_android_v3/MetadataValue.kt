/*
 * Holds a metadata value as text or a whole number; both variants expose a string form and an
 * optional Int form, read without checking the variant.
 */
package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
sealed class MetadataValue {
    abstract val stringValue: String
    abstract val intValue: Int?

    @Serializable
    @SerialName("string")
    data class StringValue(
        private val value: String
    ) : MetadataValue() {
        override val stringValue: String = value
        // Null for text that is not an Int, such as "12a".
        override val intValue: Int? = value.toIntOrNull()
    }

    @Serializable
    @SerialName("int")
    data class IntValue(
        private val value: Int
    ) : MetadataValue() {
        override val stringValue: String = value.toString()
        override val intValue: Int = value
    }
}
