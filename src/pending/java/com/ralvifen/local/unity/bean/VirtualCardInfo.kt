/*
 * Holds a card's join time, join days, share url, avatar and apose; isReady defaults to false.
 */
package com.ralvifen.local.unity.bean

import androidx.annotation.Keep

@Keep
data class VirtualCardInfo(
    val join_time: Long,
    val join_days:Int,
    val share_url: String?,
    var avatar: String?,
    var apose: String?,
    var isReady:Boolean = false
)
