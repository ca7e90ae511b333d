package com.ralvifen.editor.image

class PublishShortVideoFailureCallback(
    private val fragment: EditPictureFragment
) : (String) -> Unit {
    /**
     * The failure message is ignored; the only effect is hiding the loading indicator.
     */
    override fun invoke(it: String) {
        this.fragment.callDismissLoading()
    }
}
