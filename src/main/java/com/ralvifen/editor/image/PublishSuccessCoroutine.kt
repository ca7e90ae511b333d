/*
 * Suspend step that hides the fragment's loading dialog, then invokes the given callback, in that
 * order.
 */
package com.ralvifen.editor.image

import com.rallenia.obteto.editor.image.EditPictureFragment

class PublishSuccessCoroutine(
    private val fragment: EditPictureFragment,
    private val callback: () -> Unit
) {

    suspend fun run() {
        this.fragment.hideLoadingDialog()
        this.callback.invoke()
    }
}
