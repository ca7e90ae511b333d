/*
 * Holds one consent row: its text resource id, its type and whether it is required, plus a checked
 * state whose setter repaints the bound checkbox view each time it is set.
 */
package com.rallenia.obteto.local.privacyPolicy

import androidx.appcompat.widget.AppCompatImageView
import com.rallenia.obteto.R

class PrivacyItemBean(val itemId:Int, val itemType: Int = AGREEMENT_ITEM_TYPE_ITEM, val isNeed: Boolean = true) {
    var checkedView:AppCompatImageView? = null
    var itemChecked: Boolean = false
    set(value) {
        field = value
        // When no view is bound yet, only the field changes.
        checkedView?.setBackgroundResource(if(value) R.drawable.bottom_share_selected else R.drawable.bottom_share_unselected)
    }

    fun getAllType (): Boolean {
        return itemType == AGREEMENT_ITEM_TYPE_ALL
    }
}
