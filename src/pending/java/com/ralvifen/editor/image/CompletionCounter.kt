/*
 * Adds one finished step to the fragment's completed count. It runs the success action whenever
 * checkCompositeComplete then returns true.
 */
package com.ralvifen.editor.image

private class CompletionCounter(
        private val fragment: PublishPictureFragment,
        private val success: () -> Unit
) : () -> Unit {
    override fun invoke() {
        fragment.completedCount += 1
        if (fragment.checkCompositeComplete()) {
            success.invoke()
        }
    }
}
