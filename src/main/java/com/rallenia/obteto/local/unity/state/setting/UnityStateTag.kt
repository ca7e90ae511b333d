/*
 * Tag on a state item, with groupId defaulting to empty and clipsNum to 1.
 */
package com.rallenia.obteto.local.unity.state.setting

import androidx.annotation.Keep

@Keep
data class UnityStateTag(
    val groupId: String = "",
    val clipsNum: Int = 1
)
