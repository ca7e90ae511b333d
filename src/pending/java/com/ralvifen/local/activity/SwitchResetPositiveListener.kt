/*
 * Block-dialog positive listener: turns the switch off and tracks the action as cancel, with the
 * given flag.
 */
package com.ralvifen.local.activity

import android.view.View
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.local.widget.switchbutton.MaterialSwitchButton

internal class SwitchResetPositiveListener(
    private val view: View,
    private val activity: MoreSettingActivity,
    private val checked: Boolean,
) : OnDialogPositiveListener {
    /**
     * The stored view must be a MaterialSwitchButton, or the cast throws.
     */
    override fun onPositiveButtonClicked(which: Int) {
        (view as MaterialSwitchButton).setCheckedState(false)
        activity.callTrackBlackPopup("cancel", checked)
    }
}
