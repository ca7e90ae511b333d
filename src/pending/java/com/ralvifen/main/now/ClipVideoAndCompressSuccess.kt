/*
 * Wraps a success callback so the resulting video path reaches it on the fragment's activity UI
 * thread, skipped when no activity is attached.
 */
package com.ralvifen.main.now

class ClipVideoAndCompressSuccess(
    private val context: NowPublishCameraFragment,
    private val success: ((videoPath: String) -> Unit)?
) : (String) -> Unit {
    override fun invoke(videoPath: String) {
        context.activity?.runOnUiThread {
            success?.invoke(videoPath)
        }
    }
}
