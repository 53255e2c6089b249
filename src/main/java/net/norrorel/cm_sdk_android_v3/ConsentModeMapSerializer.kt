/*
 * Turns a JSON object of consent-mode entries into a map from ConsentType to ConsentModeStatus,
 * and only in that direction. The decoder must be a JSON decoder and the element must be an
 * object, otherwise a SerializationException is thrown.
 */
package net.norrorel.cm_sdk_android_v3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Deserializes a consent-mode JSON object (e.g. {"ad_storage":"denied","analytics_storage":"granted",...}).
 * Entries with an unknown consent type or an unreadable value are skipped.
 */
object ConsentModeMapSerializer : KSerializer<Map<ConsentType, ConsentModeStatus?>> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ConsentModeMap")

    override fun deserialize(decoder: Decoder): Map<ConsentType, ConsentModeStatus?> {
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("ConsentModeMapSerializer can only be used with JSON")
        val obj = jsonDecoder.decodeJsonElement() as? JsonObject
            ?: throw SerializationException("Expected JSON object")
        // If two keys resolve to the same type, toMap keeps the later one.
        return obj.entries.mapNotNull { (key, value) ->
            val ct = try {
                // Compares against enum names ignoring case, and again with underscores removed,
                // so "adStorage" and "AD_STORAGE" both match AD_STORAGE. A key that matches no
                // type drops its entry.
                val consentType = ConsentType.entries.find { 
                    it.name.equals(key, ignoreCase = true) || 
                    it.name.replace("_", "").equals(key.replace("_", ""), ignoreCase = true)
                } ?: return@mapNotNull null
                // Any string other than "granted" (in any case) becomes DENIED, so "maybe" counts
                // as denied. A non-primitive value throws here, and the catch below drops the
                // entry.
                val status = when (value.jsonPrimitive.content.lowercase()) {
                    "granted" -> ConsentModeStatus.GRANTED
                    else -> ConsentModeStatus.DENIED
                }
                consentType to status
            } catch (_: Exception) {
                null
            }
            ct
        }.toMap()
    }

    override fun serialize(encoder: Encoder, value: Map<ConsentType, ConsentModeStatus?>) {
        throw NotImplementedError("Serializing ConsentMode map is not implemented")
    }
}
