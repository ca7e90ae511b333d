/*
 * Holds one row of a settings list for a multi-type adapter, with display text, an optional switch
 * state and listener, a click handler, and a view type taken from fieldType.
 */
package com.rallenia.obteto.local.model

import android.view.View

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.rallenia.obteto.local.widget.switchbutton.SwitchChangeListener

class SettingModel(
    var icon: Int,
    var name: String,
    var path: String,
    var trickCardName: String,
    var fieldType: Int,
    var showRedPoint: Boolean = false,
    var extra: Any? = null,
    var description: CharSequence = "",
    val rightIcon: Int = 0,
    var toggleStatus: Boolean = false,
    var toggleListener: SwitchChangeListener? = null,
    var itemClick: View.OnClickListener? = null
) : MultiItemEntity {
    /**
     * Reads fieldType on each call, so rows with the same fieldType get the same layout from the
     * adapter.
     */
    override val itemType: Int get() {
        return fieldType
    }
}
