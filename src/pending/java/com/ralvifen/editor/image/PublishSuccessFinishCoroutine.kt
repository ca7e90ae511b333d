package com.ralvifen.editor.image

class PublishSuccessFinishCoroutine(
    private val fragment: EditPictureFragment,
    private val callback: () -> Unit
) {

    /**
     * Dismisses loading first, then runs the completion callback once.
     */
    suspend fun run() {
        this.fragment.callDismissLoading()
        this.callback.invoke()
    }
}
