/*
 * User id, avatar and nickname with me and selected flags, all defaulted.
 */
package com.rallenia.obteto.local.chat.ui.bean

data class LaterFriendBean(
    var userId: String = "",
    var avatar: String = "",
    var nickname: String = "",
    var isMe: Boolean = false,
    var isSelect: Boolean = false
)
