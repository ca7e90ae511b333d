/*
 * Room state and callbacks that a live room exposes to LiveFloatingStatus for floating-window
 * routing, closing and logout.
 */
package com.rallenia.obteto.local.live.floating

import com.obteto.liveroom.proto.enums.StreamRoleOuterClass.StreamRole

interface FloatingStatusListener {
    val currentRoomId: String
    val currentRoomUid: String
    val currentRole: StreamRole

    fun jumpByFloating()

    fun closeFloating(callback: (() -> Unit))

    fun logout()
}
