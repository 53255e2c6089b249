/*
 * Two states saying whether a user's choice exists or not.
 */
package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

@Keep
enum class UserChoiceStatus {
    CHOICE_EXISTS,
    CHOICE_DOESNT_EXIST
}
