/*
 * Builds a VideoInfoBean from a path string and a File made from that path.
 */
package com.rallenia.obteto.common.video

import java.io.File

class VideoInfoUtil {
    fun getVideoInfo(path: String): VideoInfoBean {
        val info = VideoInfoBean(File(path), path)
        return info
    }
}
