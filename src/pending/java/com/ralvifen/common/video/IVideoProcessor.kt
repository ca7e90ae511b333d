/*
 * Declares one job over a VideoClipConfig that reports an output path, an error or progress
 * through callbacks.
 */
package com.ralvifen.common.video

import android.content.Context

interface IVideoProcessor {
    fun processor(context: Context, config: VideoClipConfig, success: (outputfile: String) -> Unit, failed: (error: String) -> Unit, process: (percentage: Float) -> Unit)
}
