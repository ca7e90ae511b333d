package com.rallenia.obteto.common.utils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * File copies, deletes and zips for collecting log files.
 */
object FileUtil {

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

    fun copyFile2(src: File, dst: File) {
        src.copyTo(dst, overwrite = true)
    }

    fun copyDirectory(src: File, dst: File) {
        src.copyRecursively(dst, overwrite = true)
    }
}
