package com.ralvifen.common.video

import java.io.File

class VideoInfoBean constructor(private val mediaFile: File, path: String) {

    val filePath: String = path

    /**
     * Checks filePath on disk at the moment of the call, not mediaFile.
     */
    fun fileExists(): Boolean {
        return File(filePath).exists()
    }

}
