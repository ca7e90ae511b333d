/*
 * Kept data holder for a group id and clip count (default one).
 */
package com.ralvifen.local.unity.state.setting

import androidx.annotation.Keep

@Keep
data class UnityStateTag(
    val groupId: String = "",
    val clipsNum: Int = 1
)
