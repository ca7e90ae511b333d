/*
 * Settings toggle entry of item type 19 that holds the switch state and callbacks for switch
 * changes and for doubt.
 */
package com.rallenia.obteto.local.model.more

import com.rallenia.obteto.local.state.MoreSettingEntity
import com.rallenia.obteto.local.widget.switchbutton.SwitchChangeListener

class MoreItemToggleModel : MoreSettingEntity {

    var leftName: String? = null

    var leftIcon: Int = 0

    var toggleState: Boolean = false

    var listener: SwitchChangeListener? = null

    var doubt = false

    var doubtListener: (() -> Unit)? = null

    override val itemType get() = 19

    /**
     * A null leftName gives the tag string "null", because toString is called on a nullable value.
     */
    override val tag get() = leftName.toString()

}
