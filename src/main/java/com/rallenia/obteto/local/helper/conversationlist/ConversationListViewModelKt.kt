@file:JvmName("ConversationListViewModelKt")

package com.rallenia.obteto.local.helper.conversationlist

// 小助手uid
const val SYSTEM_HELPER: String = "8krIBxoYa9zR3e"

// 业务消息小助手
const val SYSTEM_BUSINESS_NEWS = "__system__"
