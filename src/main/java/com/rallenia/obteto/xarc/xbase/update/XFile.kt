/*
 * Resolves a path, optionally joined with a file name, to a File that exists on disk, creating
 * missing directories and an empty file first.
 */
package com.rallenia.obteto.xarc.xbase.update

import java.io.File

class XFile(
    private val filePath: String,
    private val fileName: String? = null,
) {
    fun create(): File? {
        var file: File? = null
        if (fileName == null) {
            file = File(filePath)
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
        } else {
            val dir = File(filePath)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            file = File(filePath, fileName)
        }
        // An existing file is returned untouched, so its contents survive.
        if (!file.exists()) {
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
            file.createNewFile()
        }
        return file
    }
}
