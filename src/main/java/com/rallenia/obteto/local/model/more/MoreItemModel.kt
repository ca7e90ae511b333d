/*
 * Settings list entry of item type 17 with left and right text, an icon resource and a red-dot
 * flag.
 */
package com.rallenia.obteto.local.model.more

import com.rallenia.obteto.local.state.MoreSettingEntity

class MoreItemModel(

    var leftLabel: String?,

    var rightName: String?,

    val behindLeftIcon: Int = 0,

    var hasRedDot: Boolean = false

): MoreSettingEntity {

    override val itemType get() = 17

    override val tag get() = leftLabel.toString()

}
