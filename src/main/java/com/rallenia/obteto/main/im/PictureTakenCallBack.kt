/*
 * Receives camera results: a still bitmap with orientation, or a video path.
 */
package com.rallenia.obteto.main.im

import android.graphics.Bitmap

interface PictureTakenCallBack {
    fun onPictureTaken(bitmap: Bitmap?, deviceOrientation: Int)
    fun onVideoRecorded(isShortVideo: Boolean, path: String)
}
