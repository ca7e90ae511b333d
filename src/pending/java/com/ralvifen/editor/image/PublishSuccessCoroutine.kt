package com.ralvifen.editor.image

class PublishSuccessCoroutine(
    private val fragment: EditPictureFragment,
    private val callback: () -> Unit
) {

    /**
     * Hides the loading indicator before running the callback, so the callback sees it dismissed.
     */
    suspend fun run() {
        this.fragment.callDismissLoading()
        this.callback.invoke()
    }
}
