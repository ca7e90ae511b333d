package com.rallenia.obteto.multi_image_selector.utils

import java.io.File

/**
 * File helpers of the image selector.
 */
object FileUtils {

    /**
     * Copies [srcPath] to [destPath], replacing it, and creates the parent folders; false when the
     * source is missing or the copy fails.
     */
    @JvmStatic
    fun copyFile(srcPath: String, destPath: String): Boolean {
        val src = File(srcPath)
        if (!src.isFile) return false
        return try {
            src.copyTo(File(destPath), overwrite = true)
            true
        } catch (e: Exception) {
            false
        }
    }
}
