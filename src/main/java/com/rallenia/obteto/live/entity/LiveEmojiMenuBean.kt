/*
 * One emoji menu tab holding its emoji list.
 */
package com.rallenia.obteto.live.entity

data class LiveEmojiMenuBean(
    val menuId: Long = 0,
    val menuUnitVersion: Long = 0,
    val nameKey: String = "",
    val defaultIcon: String = "",
    val checkedIcon: String = "",
){
    /**
     * Body property, so equals, hashCode and copy ignore it, and copies start empty.
     */
    val liveEmojiList: MutableList<LiveEmojiBean> = arrayListOf()
}
