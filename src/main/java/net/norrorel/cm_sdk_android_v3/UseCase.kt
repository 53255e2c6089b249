package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

/**
 * Why WebViewManager loads the consent page; it decides what a consent or open message does.
 */
@Keep
enum class UseCase {
    PERFORM_DRY_CHECK_CONSENT,
    IMPORT_CONSENT,
    CHECK_CONSENT,
    VERIFY_CONSENT_ON_INITIALIZE
}
