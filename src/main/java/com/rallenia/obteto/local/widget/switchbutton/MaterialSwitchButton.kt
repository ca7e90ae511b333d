package com.rallenia.obteto.local.widget.switchbutton

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * On/off switch of the settings rows. A tap toggles it and reports the new state to the
 * [SwitchChangeListener]; [toggleSwitch] (or [opened]) sets the state from code without reporting it
 * and commits it as [isOpenedLast]. [showLoading] holds the switch while a tap's request is pending,
 * until the outcome is set from code.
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

    /** The last state set from code; a tap changes [isOpened] but not this. */
    var isOpenedLast: Boolean = false
        private set

    var opened: Boolean
        get() = isChecked
        set(value) = toggleSwitch(value)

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
        isOpenedLast = open
        if (loading) {
            loading = false
            isEnabled = true
        }
    }

    private var loading = false

    fun showLoading() {
        loading = true
        isEnabled = false
    }

    fun setSwitchChangeListener(listener: SwitchChangeListener?) {
        switchChangeListener = listener
    }
}
