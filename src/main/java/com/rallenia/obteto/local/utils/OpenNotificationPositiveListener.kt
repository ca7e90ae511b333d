/*
 * Answers a dialog's positive button by passing the activity given at construction to
 * SettingUtil.gotoSetting; the request code is ignored.
 */
package com.rallenia.obteto.local.utils

import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener

class OpenNotificationPositiveListener(private val safeActivity: FragmentActivity) : OnDialogPositiveListener {
    override fun onPositiveButtonClicked(requestCode: Int) {
        SettingUtil.gotoSetting(safeActivity)
    }
}
