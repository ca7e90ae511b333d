/*
 * Adapts the permission result interface to a single Boolean callback: a grant yields true, any
 * denial yields false whatever the cancel flag is, and both dialog callbacks fall back to the
 * interface defaults.
 */
package com.ralvifen.local.chat.conversation.extension.component.letBon

import com.ralvifen.zheli.uitls.IPermissionResultCallback

class LetBonPermissionCallback(
    private val onResult: (Boolean) -> Unit
) : IPermissionResultCallback {

    override fun permissionGranted() {
        onResult(true)
    }

    override fun permissionDenied(cancel: Boolean) {
        onResult(false)
    }

    override fun hintDialogCallback(positive: Boolean, open: Boolean) {
        super.hintDialogCallback(positive, open)
    }

    override fun settingDialogCallback(positive: Boolean, open: Boolean) {
        super.settingDialogCallback(positive, open)
    }
}
