/*
 * Carries a success flag and an integer code, both mutable after construction.
 */
package com.rallenia.obteto.local.chat.event

class SoulmateMatchEvent(
    var isSuccess: Boolean,
    var code: Int,
)
