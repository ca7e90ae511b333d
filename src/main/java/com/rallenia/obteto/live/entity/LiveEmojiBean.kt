/*
 * Describes one emoji card for a multi-type list adapter.
 */
package com.rallenia.obteto.live.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class LiveEmojiBean(
    val cardId: String = "",
    val cardType: String = "free",
    val thumbPath: String = "",
    val showNameKey: String = "",
):MultiItemEntity{
    /**
     * Always 0, so all emojis share one view type.
     */
    override val itemType: Int
        get() = 0

}
