/*
 * Hides the loading dialog, then runs the caller's callback after a short-video publish succeeds.
 */
package com.rallenia.obteto.editor.image

internal class EditPictureFragmentPublishShortVideoSuccessTask(private val fragment: EditPictureFragment, private val callback: () -> Unit) {
    fun run() {
        fragment.hideLoadingDialog()
        callback()
    }
}
