/*
 * Composes the stored video with the fragment's edit-layer content, passing the mute state and
 * whether from_where is 1; the string argument is ignored.
 */
package com.ralvifen.editor.image

class PublishShortVideoCallback(
    private val fragment: EditPictureFragment,
    private val videoPath: String
) : (String) -> Unit {
    override fun invoke(it: String) {
        SingleImageTextCompositeHelper(this.fragment.requireContext()).compose(
            this.videoPath,
            this.fragment.getEditLayout()?.getLayerContentLayout()!!,
            this.fragment.isMuted(),
            this.fragment.getFromWhere() == 1,
            PublishShortVideoDoneCallback(this.fragment)
        )
    }
}
