/*
 * Top-level list of emoji menus; empty when none are given.
 */
package com.rallenia.obteto.live.entity

data class LiveEmojiMenuListBean (
    val emojiListItems: List<LiveEmojiMenuBean> = emptyList(),
)
