/*
 * Immutable room-list result; without arguments it holds code 0, reason 0, np -1 and no rooms.
 */
package com.rallenia.obteto.local.main.bean

data class HomeRoomBean(
    val code: Int = 0,
    val np: Long = -1,
    val roomInfoList: List<RoomInfoBean> = emptyList(),
    val reason: Int = 0
)
