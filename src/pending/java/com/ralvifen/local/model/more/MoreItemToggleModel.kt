/*
 * A FriendListItem row of item type 19 for a switch, carrying its label, icon id, toggle state and
 * doubt flag, plus optional callbacks for toggling and for the doubt action.
 */
package com.ralvifen.local.model.more

import unnamed.FriendListItem
import unnamed.OnSwitchToggleListener

class MoreItemToggleModel(): FriendListItem {
    override fun getItemType(): Int {
        return 19
    }

    /**
     * Falls back to the string "null" while leftName is unset.
     */
    override fun getTag(): String {
        return leftName.toString()
    }
    var leftName: String? = null
    var leftIcon: Int = 0
    var listener: OnSwitchToggleListener? = null
    var doubtListener: (() -> Unit)? = null
    var doubt: Boolean = false
    var toggleState: Boolean = false
}
