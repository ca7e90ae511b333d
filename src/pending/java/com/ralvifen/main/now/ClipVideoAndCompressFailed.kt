/*
 * Wraps a failure callback so the message is delivered on the fragment's activity UI thread, and
 * not at all when no activity is attached.
 */
package com.ralvifen.main.now

class ClipVideoAndCompressFailed(
    private val context: NowPublishCameraFragment,
    private val failed: ((msg: String) -> Unit)?
) : (String) -> Unit {
    override fun invoke(msg: String) {
        context.activity?.runOnUiThread {
            failed?.invoke(msg)
        }
    }
}
