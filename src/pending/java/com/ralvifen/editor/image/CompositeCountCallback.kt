/*
 * Each call adds one to the fragment's compositeCount and runs success whenever isAllProcessed
 * then reports true.
 */
package com.ralvifen.editor.image

internal class CompositeCountCallback(
    private val fragment: PublishTextPictureFragment,
    private val success: () -> Unit
) : () -> Unit {
    override fun invoke() {
        fragment.compositeCount++
        if (fragment.isAllProcessed()) {
            success()
        }
    }
}
