package com.rallenia.obteto.editor.util

import com.rallenia.obteto.common.base.BaseContext
import java.io.File

/**
 * Files of the video trim strip: where the extracted frames go, and removing them.
 */
object PictureUtils {

    private const val FRAME_DIR = "TrimFrames"

    /**
     * A fresh folder in the app's cache for the frames of one trim.
     */
    fun getFrameOutputDir(): String {
        val dir = File(BaseContext.getContext().cacheDir, FRAME_DIR + File.separator + System.currentTimeMillis())
        if (!dir.exists()) dir.mkdirs()
        return dir.absolutePath
    }

    /**
     * Deletes [file], and everything in it when it is a folder.
     */
    fun deleteFile(file: File) {
        file.deleteRecursively()
    }
}
