/*
 * Callbacks that report the outcome and progress of saving a trimmed video.
 */
package com.ralvifen.common.video

interface MediaTrimListener {
    fun onSaveVideoSuccess( filePath: String?)
    fun onSaveVideoCanceled()
    fun onSaveVideoFailed(errorCode: Int)
    fun onProgressUpdate( progress: Float)


}
