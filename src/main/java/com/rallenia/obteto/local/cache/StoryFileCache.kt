/*
 * Stores bitmaps as PNG files in one folder, created on construction. After each write it limits
 * the file count by deleting the file whose name sorts lowest.
 */
package com.rallenia.obteto.local.cache

import android.graphics.Bitmap

import com.rallenia.obteto.common.utils.FileUtils

import java.io.File

class StoryFileCache(
    private val cacheFolderPath: String,
    private val maxFilesize: Int = 30
) {

    init {
        File(cacheFolderPath).apply {
            if (!exists()) mkdirs()
        }
    }

    private fun maintainCacheSize() {
        val files = File(cacheFolderPath).listFiles()
        // Only one file goes per call: with maxFilesize 30, writing a 31st file deletes the
        // lowest-sorted name.
        if (files != null && files.size > maxFilesize) {
            files.sortedBy { it.name }.firstOrNull()?.delete()
        }
    }

    fun addFile(fileName: String, bitmap: Bitmap) {
        val filePath = "$cacheFolderPath/$fileName.png"
        val file = File(filePath)
        FileUtils.saveBitmap(file, bitmap, 100, Bitmap.CompressFormat.PNG)
        maintainCacheSize()
    }

    fun getFileNames(): List<String> {
        // Returns full names including the .png suffix, sorted; empty if the folder cannot be
        // listed.
        return File(cacheFolderPath).listFiles()?.map { it.name }?.sorted() ?: emptyList()
    }

    fun getFilePath(fileName: String): String {
        return "$cacheFolderPath/$fileName.png"
    }

    fun isFileExist(fileName: String): Boolean {
        val filePath = "$cacheFolderPath/$fileName.png"
        return File(filePath).exists()
    }
}
