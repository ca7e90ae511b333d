/*
 * Lets an implementer receive a room name from a caller.
 */
package com.rallenia.obteto.live.ui.fragment

interface LiveCreateCallBack {
    fun setRoomName(roomName: String)
}
