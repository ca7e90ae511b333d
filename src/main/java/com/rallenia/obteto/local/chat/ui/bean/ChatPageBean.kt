package com.rallenia.obteto.local.chat.ui.bean

import com.rallenia.obteto.local.model.ImUserInfosModel

/**
 * 聊天页面数据
 */
data class ChatPageBean(
    val userInfo: ImUserInfosModel?,//用户信息
    val targetInfo: ImUserInfosModel?//用户信息
)
