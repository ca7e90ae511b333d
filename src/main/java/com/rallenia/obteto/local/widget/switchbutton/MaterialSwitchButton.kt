package com.rallenia.obteto.local.widget.switchbutton

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * On/off switch of the settings rows. A tap toggles it and reports the new state to the
 * [SwitchChangeListener]; [toggleSwitch] sets the state from code without reporting it.
 */
open class MaterialSwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr) {

    private var switchChangeListener: SwitchChangeListener? = null
    private var settingFromCode = false

    val isOpened: Boolean
        get() = isChecked

    init {
        setOnCheckedChangeListener { _, checked ->
            if (!settingFromCode) {
                switchChangeListener?.onSwitchToggleChange(checked, this)
            }
        }
    }

    fun toggleSwitch(open: Boolean) {
        settingFromCode = true
        isChecked = open
        settingFromCode = false
    }

    fun setSwitchChangeListener(listener: SwitchChangeListener?) {
        switchChangeListener = listener
    }
}
