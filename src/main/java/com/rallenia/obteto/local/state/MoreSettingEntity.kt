/*
 * Settings rows expose a view type and a tag; 17 to 19 are the view-type codes.
 */
package com.rallenia.obteto.local.state

interface MoreSettingEntity {
    val itemType: Int
    val tag: String

    companion object {
        const val MoreItem = 17
        const val MoreItemLine = 18
        const val MoreItemToggle = 19
    }
}
