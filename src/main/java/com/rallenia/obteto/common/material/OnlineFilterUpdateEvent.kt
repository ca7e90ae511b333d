/*
 * Wraps a nullable list of OnlineFilterEntity so it travels as one object.
 */
package com.rallenia.obteto.common.material

import androidx.annotation.Keep

@Keep
data class OnlineFilterUpdateEvent(
    val list: List<OnlineFilterEntity>?
)
