package com.rallenia.obteto.common.utils

import android.content.Context
import android.graphics.Bitmap
import utils.BitmapUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * File helpers shared by the pages that save or share pictures, and the copies, deletes and zips
 * for collecting log files.
 */
object FileUtil {

    /**
     * Saves [bitmap] as a PNG into the album (DCIM) and returns its path; null when there is no
     * context or bitmap, or the write fails. The bitmap is recycled afterwards.
     */
    @JvmStatic
    fun saveBitmap(context: Context?, bitmap: Bitmap?): String? {
        return BitmapUtils.saveBitmapWithName(context, bitmap, "")
    }

    /**
     * Zips the file or folder at srcPath into zipPath; entries are named relative to srcPath.
     */
    fun zip(srcPath: String, zipPath: String) {
        val src = File(srcPath)
        ZipOutputStream(FileOutputStream(zipPath)).use { out ->
            if (src.isDirectory) {
                src.walkTopDown().filter { it.isFile }.forEach { file ->
                    out.putNextEntry(ZipEntry(file.relativeTo(src).path))
                    FileInputStream(file).use { it.copyTo(out) }
                    out.closeEntry()
                }
            } else if (src.isFile) {
                out.putNextEntry(ZipEntry(src.name))
                FileInputStream(src).use { it.copyTo(out) }
                out.closeEntry()
            }
        }
    }

    /**
     * Deletes the file, or the folder with everything in it.
     */
    fun deleteFile2(path: String) {
        File(path).deleteRecursively()
    }

    /**
     * Deletes everything inside the folder [dir] and keeps the folder itself.
     */
    @JvmStatic
    fun deleteDirectoryFiles(dir: File) {
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }

    /** Creates the file, and its missing parent folders (the image previews' save, written from their calls). */
    fun createNewFileAndParentDir(file: File): Boolean {
        file.parentFile?.mkdirs()
        return file.createNewFile()
    }

    fun copyFile2(src: File, dst: File) {
        src.copyTo(dst, overwrite = true)
    }

    fun copyDirectory(src: File, dst: File) {
        src.copyRecursively(dst, overwrite = true)
    }
}
