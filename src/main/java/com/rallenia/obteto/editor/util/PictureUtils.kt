package com.rallenia.obteto.editor.util

import android.graphics.Bitmap
import com.rallenia.obteto.common.base.BaseContext
import java.io.File
import java.io.FileOutputStream

/**
 * Files of the video trim strip: where the extracted frames go, saving one and removing them.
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
     * Saves [bitmap] as a JPEG named by [time] in [dirPath] and returns its path, or null when
     * writing fails.
     */
    fun saveFrame(bitmap: Bitmap, dirPath: String, time: Long): String? {
        val file = File(dirPath, "frame_$time.jpg")
        return try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Deletes [file], and everything in it when it is a folder.
     */
    fun deleteFile(file: File) {
        if (file.isDirectory) {
            file.listFiles()?.forEach { deleteFile(it) }
        }
        file.delete()
    }
}
