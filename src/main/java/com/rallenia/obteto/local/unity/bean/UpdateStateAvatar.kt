/*
 * Wraps one immutable flag, false unless the constructor sets it.
 */
package com.rallenia.obteto.local.unity.bean

data class UpdateStateAvatar(
    val update: Boolean = false
)
