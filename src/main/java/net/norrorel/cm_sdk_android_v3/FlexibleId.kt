/*
 * Represents an identifier that may be an integer or a string, with both variants offering a
 * common string form.
 */
package net.norrorel.cm_sdk_android_v3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class FlexibleId {
  @Serializable
  @SerialName("int")
  data class IntId(
    val value: Int
  ) : FlexibleId() {
    override val stringValue: String = value.toString()
    val intValue: Int = value
  }

  @Serializable
  @SerialName("string")
  data class StringId(
    val value: String
  ) : FlexibleId() {
    override val stringValue: String = value
    /**
     * Null unless the whole string parses as an Int, so "42" gives 42 but "4a" gives null.
     */
    val intValue: Int? = value.toIntOrNull()
  }

  abstract val stringValue: String
}
