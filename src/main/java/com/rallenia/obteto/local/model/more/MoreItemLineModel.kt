/*
 * Settings list entry of item type 18, whose tag is its leftName text.
 */
package com.rallenia.obteto.local.model.more

import com.rallenia.obteto.local.state.MoreSettingEntity

class MoreItemLineModel : MoreSettingEntity {

    var leftName: String? = null

    override val itemType get() = 18

    override val tag get() = leftName.toString()


}
