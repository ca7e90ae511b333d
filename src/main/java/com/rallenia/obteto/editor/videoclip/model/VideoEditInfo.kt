package com.rallenia.obteto.editor.videoclip.model

import java.io.Serializable

/**
 * One thumbnail of the trim strip: the saved frame's file and its time in the video (ms).
 */
class VideoEditInfo(
    var path: String? = null,
    var time: Long = 0L
) : Serializable {
    override fun toString(): String {
        return "VideoEditInfo{path='$path', time=$time}"
    }
}
