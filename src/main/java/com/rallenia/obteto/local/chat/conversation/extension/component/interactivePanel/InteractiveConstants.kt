/*
 * View-type codes for EmojiAdapter, plus the card types for which EmojiAdapter hides anv when
 * vipType is at most 1.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.interactivePanel

object InteractiveConstants {
    const val TYPE_NORMAL_ACTION = 0

    const val TYPE_URGE_ACTION = 1

    const val TYPE_BACKGROUND_ACTION = 2

    val cardType = arrayOf(
        "free", "bag", "vip", "sku", "suit",
        "ship", "collocation", "user_space", "official_space", "disable",
    )

}
