/*
 * Lets a bare JSON number or string decode into FlexibleId by wrapping it in the object shape the
 * sealed-class serializer reads.
 */
package net.norrorel.cm_sdk_android_v3

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.intOrNull

object FlexibleIdSerializer : JsonTransformingSerializer<FlexibleId>(FlexibleId.serializer()) {
  override fun transformDeserialize(element: JsonElement): JsonElement {
    val type = when {
      // Strings are checked first, so a quoted "7" becomes a StringId, not an IntId.
      element is JsonPrimitive && element.isString -> "string"
      // Numbers that are not Ints, such as 3.5 or values beyond Int range, fall through and throw.
      element is JsonPrimitive && element.intOrNull != null -> "int"
      else -> throw SerializationException("Invalid ID format")
    }

    // Transform into the constructor parameters of the selected subclass
    return JsonObject(
      mapOf(
        "type" to JsonPrimitive(type),
        "value" to element
      )
    )
  }
}
