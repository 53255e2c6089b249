/*
 * Carries id, domain, language and appName; jsonConfig defaults to "{}" and noHash to false.
 */
package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

@Keep
data class UrlConfig(
    val id: String,
    val domain: String,
    val language: String,
    val appName: String,
    val jsonConfig: String? = "{}",
    val noHash: Boolean = false
)
