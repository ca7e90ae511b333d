/*
 * Holds a chat member's target id, nickname, name colour and profile together.
 */
package com.rallenia.obteto.local.chat.entity

data class SpaceUserInfo(val targetId: String, val nickname: String, val nameColor: Int, val profile: String)
