/*
 * Serves a local file as a stream source. Both constructors check at once that the file exists and
 * throw FileNotFoundException if it does not, and path reports the file's absolute path.
 */
package com.rallenia.obteto.common.blade.provider

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream

class FileTypeProvider : SourceTypeProvider {
    private var imageFile: File

    @Throws(FileNotFoundException::class)
    constructor(file: File) {
        this.imageFile = file
        checkFile()
    }

    @Throws(FileNotFoundException::class)
    constructor(filePath: String) {
        this.imageFile = File(filePath)
        checkFile()
    }

    private fun checkFile() {
        if (!imageFile.exists()) {
            throw FileNotFoundException()
        }
    }

    override val path: String
        get() {
            return imageFile.getAbsolutePath() ?: ""
        }

    @Throws(FileNotFoundException::class)
    override fun open(): InputStream {
        // Opens a new stream on every call, which the caller must close; this can still throw if
        // the file was deleted after construction.
        return FileInputStream(imageFile)
    }
}
