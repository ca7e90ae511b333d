/*
 * Holds one nullable sprite string that Gson or callers can leave null.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep

@Keep
data class UserUnitySpriteInfo(
    var userUnitySprite: String? = null
)
