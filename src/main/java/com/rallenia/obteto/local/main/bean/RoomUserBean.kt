/*
 * Immutable record of one user, held in RoomInfoBean.roomUser.
 */
package com.rallenia.obteto.local.main.bean

data class RoomUserBean(
    val uid: String,
    val nickName: String,
    val icon: String,
    val role: Int
)
