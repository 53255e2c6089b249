/*
 * Decodes a JSON list of strings after dropping null entries, so a list like ["a", null, "b"]
 * reads as two strings.
 */
package net.norrorel.cm_sdk_android_v3

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonTransformingSerializer

object PurposesListSerializer : JsonTransformingSerializer<List<String>>(ListSerializer(String.serializer())) {
    override fun transformDeserialize(element: JsonElement): JsonElement {
        // Non-array input is passed on unchanged for the list serializer to handle.
        if (element !is JsonArray) return element

        // Фильтруем только ненулевые элементы
        val filteredItems = element.filterNot { it is JsonNull }

        return JsonArray(filteredItems)
    }
}
