package com.rallenia.obteto.multi_image_selector.utils

import android.graphics.BitmapFactory
import java.io.File
import java.io.IOException

/**
 * File helpers of the image picker: copying a file by path, and the format of an image file.
 */
object FileUtils {

    /**
     * Copies [srcPath] to [destPath], replacing it; returns whether the copy was made.
     */
    @JvmStatic
    fun copyFile(srcPath: String, destPath: String): Boolean {
        return try {
            File(srcPath).copyTo(File(destPath), overwrite = true)
            true
        } catch (e: IOException) {
            false
        } catch (e: NoSuchFileException) {
            false
        }
    }

    /**
     * The image format read from the file's header ("jpeg", "png", "gif", "webp"...), or its
     * extension when the header cannot be decoded.
     */
    @JvmStatic
    fun getImageFormat(file: File): String {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, options)
        val mimeType = options.outMimeType
        return if (!mimeType.isNullOrEmpty() && mimeType.startsWith("image/")) {
            mimeType.substring("image/".length)
        } else {
            file.extension.lowercase()
        }
    }
}
