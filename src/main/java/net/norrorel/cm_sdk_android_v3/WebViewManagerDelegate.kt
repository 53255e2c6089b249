/*
 * Callbacks for consent messages, open messages and errors, plus an optional link-click handler
 * that can be null.
 */
package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

@Keep
interface WebViewManagerDelegate {
    val onClickLinkCallback: OnClickLinkCallback?

    fun didReceiveConsentMessage(consent: String, jsonObject: Map<String, Any?>?)

    fun didReceiveOpenMessage()

    fun didReceiveError(error: String)
}
