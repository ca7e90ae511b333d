/*
 * Failure callback for a short-video publish that only hides the fragment's loading dialog and
 * ignores the message.
 */
package com.ralvifen.editor.image

import com.rallenia.obteto.editor.image.EditPictureFragment

class PublishShortVideoFailureCallback(
    private val fragment: EditPictureFragment
) : (String) -> Unit {
    override fun invoke(it: String) {
        this.fragment.hideLoadingDialog()
    }
}
