/*
 * Lists the two consent-mode states, serialized as the lowercase strings "granted" and "denied".
 */
package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
enum class ConsentModeStatus {
    @SerialName("granted")
    GRANTED,
    @SerialName("denied")
    DENIED
}
