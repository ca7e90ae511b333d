/*
 * Int extension that is true only when the value equals LiveConstants.SDK_TYPE_TRTC.
 */
@file:JvmName("LiveConstantsKt")

package com.rallenia.obteto.live.utils

fun Int.isTRTCType(): Boolean {
    return this == LiveConstants.SDK_TYPE_TRTC
}
