/*
 * Bundles an image list with an optional user status and a meeting record.
 */
package com.ralvifen.local.map.bean

import androidx.annotation.Keep

@Keep
data class UserImageAndStateModel(
    val imageList: List<String>?,
    val mapUserStatus: Users? = null,
    val twoPeopleMeetBean: TwoPeopleMeetBean? = null
)
