package com.rallenia.obteto.common.utils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Packs files into one zip archive, each under its own name. */
object ZipUtils {
    @JvmStatic
    @Throws(IOException::class)
    fun zipFiles(files: List<File>, target: File) {
        ZipOutputStream(FileOutputStream(target)).use { zip ->
            for (file in files) {
                zip.putNextEntry(ZipEntry(file.name))
                file.inputStream().use { it.copyTo(zip) }
                zip.closeEntry()
            }
        }
    }
}
