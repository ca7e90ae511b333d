/*
 * Event holding a single switch flag, which @Keep protects from code shrinking.
 */
package com.rallenia.obteto.live.entity.event

import androidx.annotation.Keep

@Keep
data class AutoMicSwitch(val switch: Boolean) {
    override fun toString() = "AutoMicSwitch(switch=$switch)"
}
