/*
 * Final publish step that hides the loading dialog, then runs the callback; PublishSuccessTask
 * calls it inside withContext.
 */
package com.ralvifen.editor.image

import com.rallenia.obteto.editor.image.EditPictureFragment

class PublishSuccessFinishCoroutine(
    private val fragment: EditPictureFragment,
    private val callback: () -> Unit
) {

    suspend fun run() {
        this.fragment.hideLoadingDialog()
        this.callback.invoke()
    }
}
