/*
 * Progress callback that posts a block to the fragment activity's UI thread when attached.
 */
package com.ralvifen.main.now

class ClipVideoAndCompressProgress(
    private val context: NowPublishCameraFragment
) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        context.activity?.runOnUiThread {

        }
    }
}
