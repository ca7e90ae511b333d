/*
 * User id, avatar and nickname plus me, member and selected flags, all defaulted.
 */
package com.rallenia.obteto.local.chat.ui.bean

data class InviteFriendBean(
    var userId: String = "",
    var avatar: String = "",
    var nickname: String = "",
    var isMe: Boolean = false,
    var isMember: Boolean = false,
    var isSelect: Boolean = false
)
