/*
 * Block-dialog cancel listener: turns the switch off and tracks a cancel action with the given
 * flag.
 */
package com.ralvifen.local.activity

import android.view.View
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogCancelListener
import com.ralvifen.local.widget.switchbutton.MaterialSwitchButton

internal class SwitchResetCancelListener(
    private val view: View,
    private val activity: MoreSettingActivity,
    private val checked: Boolean
) : OnDialogCancelListener {
    /**
     * The view must be a MaterialSwitchButton, or the cast throws.
     */
    override fun onCanceled(which: Int) {
        (view as MaterialSwitchButton).setCheckedState(false)
        activity.callTrackBlackPopup("cancel", checked)
    }
}
