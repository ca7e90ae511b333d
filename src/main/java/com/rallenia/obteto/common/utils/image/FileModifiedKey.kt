package com.rallenia.obteto.common.utils.image

import com.bumptech.glide.load.Key
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.attribute.BasicFileAttributes
import java.security.MessageDigest

/**
 * A key for caching files (avoids caching files with the same name/path)
 */
class FileModifiedKey
/**
 * Creates a key for caching.
 * Key identity will depend on both the path and last write access of the file.
 *
 * @param file the file to be cached (must exist)
 */
@Throws(IOException::class)
constructor(file: File) : Key {

    /**
     * Alternative constructor accepting only a String instead of an java.io.File instance.
     *
     * @param filePath the path to the file that is to be cached
     */
    @Throws(IOException::class)
    constructor(filePath: String) : this(File(filePath))

    private val fileKey: String


    init {
        // A missing file throws IllegalArgumentException; readAttributes can still throw
        // IOException.
        if (file.exists()) {
            // Key combines the absolute path and last-modified time, so a file rewritten at the
            // same path gets a new key and stale cached images are not reused.
            fileKey = file.absolutePath + "_" + Files.readAttributes(file.toPath(), BasicFileAttributes::class.java).lastModifiedTime()
        } else
            throw IllegalArgumentException("File does not exist. path:" + file.absolutePath)
    }

    // Equality, hashCode and the disk cache key all use fileKey alone, so they must stay
    // consistent.
    override fun equals(other: Any?): Boolean {
        return if (other is FileModifiedKey) {
            fileKey == other.fileKey
        } else false


    }

    override fun hashCode(): Int {
        return fileKey.hashCode()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Encoded with Glide's Key.CHARSET so identical keys always hash the same.
        messageDigest.update(fileKey.toByteArray(Key.CHARSET))
    }
}
