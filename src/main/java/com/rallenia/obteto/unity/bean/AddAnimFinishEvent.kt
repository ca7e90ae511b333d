/*
 * Immutable value holding one userId, which @Keep preserves through code shrinking.
 */
package com.rallenia.obteto.unity.bean

import androidx.annotation.Keep

@Keep
data class AddAnimFinishEvent(val userId: String)
