package com.rallenia.obteto.local.chat.bean

data class BoopEvent(
        val showOffId: String,
        val unreadNum: Int = 0,
        val totalUnreadNum: Int = 0
) {
}
