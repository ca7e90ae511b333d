package com.rallenia.obteto.local.widget.switchbutton

import android.content.Context
import android.util.AttributeSet

/** The switch the layouts place; [setToggleListener] is the name the settings screens use for the listener. */
class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialSwitchButton(context, attrs) {

    fun setToggleListener(listener: SwitchChangeListener?) {
        setSwitchChangeListener(listener)
    }
}
