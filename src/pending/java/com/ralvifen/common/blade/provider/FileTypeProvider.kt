/*
 * Supplies image data from a file on disk. The constructor checks that the file exists and throws
 * FileNotFoundException otherwise. open returns a new FileInputStream on every call, and getPath
 * gives the absolute path.
 */
package com.ralvifen.common.blade.provider

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream

/**
 * 图片来源为文件的实现
 */
class FileTypeProvider @Throws(FileNotFoundException::class) constructor(private var imageFile: File) : SourceTypeProvider {
    init {
        checkFile()
    }

    @Throws(FileNotFoundException::class)
    constructor(filePath: String) : this(File(filePath))

    private fun checkFile() {
        if (!imageFile.exists()) {
            throw FileNotFoundException()
        }
    }

    @Throws(FileNotFoundException::class)
    override fun open(): InputStream = FileInputStream(imageFile)

    override fun getPath(): String = imageFile.absolutePath ?: ""
}
