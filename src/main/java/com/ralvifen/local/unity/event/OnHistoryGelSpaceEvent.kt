/*
 * Immutable data holder: nullable sprites JSON plus a state-text flag.
 */
package com.ralvifen.local.unity.event

import androidx.annotation.Keep

@Keep
data class OnHistoryGelSpaceEvent(
    val initSpritesJson: String?,//初始话所有元素
    val haveStateText: Boolean,
)
