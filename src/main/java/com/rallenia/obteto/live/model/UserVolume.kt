/*
 * Pairs a user id with a volume level, compared by value.
 */
package com.rallenia.obteto.live.model

data class UserVolume(
    var uid: String,
    var valume: Int
)
