/*
 * Adapts a Boolean lambda to IDialogCallback, forwarding each settingCallback flag to it
 * unchanged.
 */
package com.ralvifen.local.googleMap.fragment

import com.ralvifen.zheli.uitls.IDialogCallback

class AMapFragmentDialogCallback(private val callback: (Boolean) -> Unit) : IDialogCallback {
    override fun settingCallback(isSetting: Boolean) {
        callback.invoke(isSetting)
    }
}
