package net.norrorel.cm_sdk_android_v3

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.int

// Создаем сериализатор
object MetadataValueSerializer : JsonTransformingSerializer<MetadataValue>(MetadataValue.serializer()) {
    /**
     * Wraps a bare JSON value into the tagged object the sealed class decodes. For example, 42
     * becomes {"type":"int","value":42} and null becomes {"type":"string","value":""}.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement {
        return try {
            val type = when {
                element is JsonPrimitive && element.isString -> "string"
                element is JsonPrimitive && element.intOrNull != null -> "int"
                element is JsonNull -> "string"
                else -> "string"
            }

            // Only values that fit in an Int are tagged "int" and rebuilt as Int primitives. Any
            // other element is passed on unchanged; a larger whole number is read as its text.
            val transformedValue = when {
                // Явная обработка Int значений
                element is JsonPrimitive && element.intOrNull != null -> {
                    val intValue = element.int
                    JsonPrimitive(intValue)
                }
                element is JsonNull -> {
                    JsonPrimitive("")
                }
                else -> element
            }

            JsonObject(mapOf(
                "type" to JsonPrimitive(type),
                "value" to transformedValue
            ))
        } catch (e: Exception) {
            // A failure while building the wrapper becomes an empty StringValue. Decoding errors
            // that happen after this point are not caught here.
            JsonObject(mapOf(
                "type" to JsonPrimitive("string"),
                "value" to JsonPrimitive("")
            ))
        }
    }
}
