/*
 * Contract for running a video job described by a VideoClipConfig, with three optional callbacks.
 */
package com.rallenia.obteto.common.video

import android.content.Context

interface IVideoProcessor {
  fun processor(context: Context,
                config: VideoClipConfig,
                success: ((String) -> Unit)?,
                failed: ((String) -> Unit)?,
                process: ((Float) -> Unit)?)
}
