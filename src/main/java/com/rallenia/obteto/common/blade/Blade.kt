/*
 * Compresses the image named by a SourceTypeProvider through Engine at a quality level, and
 * returns the result in the form the caller asks for. Callers configure context, source, target
 * directory and quality in a Builder block. For a File result, the compressed bytes go to a new
 * timestamped file whose suffix comes from Checker. When no target directory is given, that file
 * lands under blade_disk_cache in the external cache.
 */
package com.rallenia.obteto.common.blade

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log

import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.blade.provider.SourceTypeProvider

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * 压缩图片类
 */
class Blade constructor(
        var context: Context,
        var sourceProvider: SourceTypeProvider,
        var targetDir: String? = null,
        var quality: String="middle"

) {
    companion object {
        const val TAG = "Blade"
        const val DEFAULT_DISK_CACHE_DIR = "blade_disk_cache"
        /**
         * Runs the caller's block on a fresh Builder. context and sourceProvider must be set
         * inside it, or build throws on the unset lateinit field.
         */
        fun build(block: Builder.() -> Unit):Blade {
            return Builder().apply { block() }.build()
        }

        fun log(txt: String) {
            if (YacBaseApplication.isDebug) {
                Log.e(TAG, "Thread:${Thread.currentThread().name} | $txt")
            }
        }
    }

    private fun getImageCacheDir(context: Context): File? {
        return getImageCacheDir(context, DEFAULT_DISK_CACHE_DIR)
    }

    private fun getImageCacheDir(context: Context, cacheName: String): File? {
        val cacheDir = context.externalCacheDir
        if (cacheDir != null) {
            val result = File(cacheDir, cacheName)

            // mkdirs returns false when the directory already exists. So null is returned only
            // when creation failed or a non-directory file is in the way.
            if (!result.mkdirs() && (!result.exists() || !result.isDirectory)) {
                // File wasn't able to create a directory, or the result exists but not a directory
                return null
            }
            return result
        }
        // Returns null when externalCacheDir is null.
        return null
    }

    fun getImageCacheFile(context: Context, suffix: String): File {
        // The default directory is resolved on first use and stored in targetDir for later calls.
        if (TextUtils.isEmpty(targetDir)) {
            targetDir = getImageCacheDir(context)?.absolutePath
        }
        // The file name is the current millis followed by a random 0–999 number. For example, 5000
        // and 42 give "500042.jpg". An empty suffix falls back to ".jpg".
        val cacheBuilder = (targetDir
                + "/"
                + System.currentTimeMillis()
                + (Math.random() * 1000).toInt()
                + if (TextUtils.isEmpty(suffix)) ".jpg" else suffix)
        return File(cacheBuilder)
    }

    @Throws(IOException::class)
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> compress(): T? {
        log("====== Start Bitmap Compress ======")
        val start = System.currentTimeMillis()
        var toByteArrayOutputStream: ByteArrayOutputStream? = null
        try {

            log("origin File: ${sourceProvider.path}")
            val originSize = File(sourceProvider.path).length()
            log("Compress Type ${T::class.java.simpleName}")
            toByteArrayOutputStream = Engine(sourceProvider,quality).compress()
            return when (T::class.java) {
                Bitmap::class.java -> {
                    // A Bitmap request still runs the compression but returns null.
                    null
                }
                File::class.java -> {
                    val byteArray = toByteArrayOutputStream.toByteArray()
                    val inputStream = ByteArrayInputStream(byteArray)
                    val suffix = Checker.extSuffix(inputStream)
                    val file = getImageCacheFile(context, suffix)
                    val fos = FileOutputStream(file)
                    fos.write(byteArray)
                    fos.flush()
                    fos.close()
                    log("Compress File: ${file.absolutePath}")
                    val compressSize = file.length()
                    // Scale is the compressed size over the original size as a percent: 50000 of
                    // 200000 bytes logs 25%.
                    log("Compress Size: o($originSize)/n($compressSize), scale:${(compressSize / originSize.toFloat() * 100).toInt()}% , interval:${(System.currentTimeMillis() - start)}ms")
                    file as T?
                }
                OutputStream::class.java -> {
                    // The finally block still closes this stream. Closing a ByteArrayOutputStream
                    // has no effect, so its bytes stay readable.
                    toByteArrayOutputStream as T?
                }
                else -> {
                    null
                }
            }

        } catch (e: Exception) {
            return null
        } finally {
            toByteArrayOutputStream?.close()
        }
    }

    /**
     * Unset fields default to a null targetDir and "middle" quality.
     */
    class Builder {
        lateinit var context: Context
        lateinit var sourceProvider: SourceTypeProvider
        var targetDir: String? = null
        var quality: String="middle"

        fun build(): Blade {
            return Blade(context, sourceProvider, targetDir,quality)
        }
    }
}
