/*
 * Turns permission outcomes into one Boolean callback: a grant gives true and a denial gives
 * false, while the two dialog callbacks just run the interface defaults.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.inputpanel

import com.rallenia.obteto.zheli.uitls.IPermissionResultCallback

class LocationPermissionCallback(
    private val onResult: (Boolean) -> Unit
) : IPermissionResultCallback {

    /**
     * neverAsk is ignored, so a permanent denial reports the same false as a one-time denial.
     */
    override fun permissionDenied(neverAsk: Boolean) {
        onResult(false)
    }

    override fun permissionGranted() {
        onResult(true)
    }

    override fun hintDialogCallback(isPositive: Boolean, isClose: Boolean) {
        super.hintDialogCallback(isPositive, isClose)
    }

    override fun settingDialogCallback(isPositive: Boolean, isClose: Boolean) {
        super.settingDialogCallback(isPositive, isClose)
    }
}
