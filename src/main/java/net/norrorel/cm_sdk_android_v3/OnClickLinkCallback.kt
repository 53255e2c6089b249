package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

@Keep
fun interface OnClickLinkCallback {
    /**
     * @return `true` if the link was handled and the consent WebView must not load it.
     */
    fun onClickLink(url: String): Boolean
}
