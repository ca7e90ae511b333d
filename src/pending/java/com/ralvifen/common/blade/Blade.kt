/*
 * Compresses an image from a source provider and returns the result as a cache file or as the raw
 * output stream, chosen by the reified type argument of compress. A Blade is made directly or
 * through build with a Builder lambda. compress takes the compressed bytes from Engine, and for
 * File results it writes them into the cache folder through getImageCacheFile, which resolves and
 * stores targetDir on first use when it is empty. Debug output goes through log.
 */
package com.ralvifen.common.blade

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import com.ralvifen.common.YacBaseApplication
import com.ralvifen.common.blade.provider.SourceTypeProvider
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

/**
获取图像压缩对象。

默认调用，在外部缓存目录中创建 blade_disk_cache 作为缓存文件夹。

targetDir : blade 缓存文件夹
targetDir 为空时返回的文件名称由系统当前 currentTimeMillis 的值与随机数组成

@param [context]  Context
@param [sourceProvider] 图像压缩的原始资源
@param [targetDir] 定义blade缓存文件夹。默认使用外部缓存目录下的 blade_disk_cache
@param [quality] 压缩输出质量
*/
class Blade(
    var context: Context,
    var sourceProvider: SourceTypeProvider,
    var targetDir: String? = null,
    var quality: String = "middle"
) {
    companion object {
        const val TAG = "Blade"
        const val DEFAULT_DISK_CACHE_DIR = "blade_disk_cache"

        /**
         * The contract tells the compiler the block runs exactly once, so callers may assign
         * captured vals inside it; context and sourceProvider must be set there, or build throws
         * for an uninitialized lateinit.
         */
        @OptIn(ExperimentalContracts::class)
        inline fun build(block: Builder.() -> Unit): Blade {
            contract {
                callsInPlace(block, InvocationKind.EXACTLY_ONCE)
            }
            return Builder().apply(block).build()
        }

        /**
         * Logs only when YacBaseApplication.isDebug() returns true, and tags each line with the
         * current thread name.
         */
        fun log(txt: String) {
            YacBaseApplication.isDebug().apply {
                if (this) Log.i("Blade", "Thread:${Thread.currentThread().name} | $txt")
            }
        }
    }

    class Builder {
        lateinit var context: Context
        lateinit var sourceProvider: SourceTypeProvider
        var targetDir: String? = null
        var quality: String = "middle"

        fun build(): Blade {
            return Blade(context, sourceProvider, targetDir, quality)
        }
    }

    //**压缩，建议使用协程进行优化 */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Any> compress(): T? {
        log("====== Start Bitmap Compress ======")
        val timeForExec = System.currentTimeMillis()
        var bos: ByteArrayOutputStream? = null
        try {
            //获取原始文件
            log("origin File: ${sourceProvider.path}")
            //原始文件大小
            val originLength = File(sourceProvider.path!!).length()
            //压缩文件
            log("Compress Type ${T::class.java.simpleName}")
            bos = Engine(sourceProvider, quality).compress()
            // Bitmap and any other type close the stream and give null; OutputStream hands over
            // the still-open stream, which the caller then has to close.
            return when (T::class) {
                Bitmap::class -> {
                    bos.close()
                    null
                }
                File::class -> {
                    val bytes: ByteArray = bos.toByteArray()
                    val file: File =
                        getImageCacheFile(context, Checker.extSuffix(ByteArrayInputStream(bytes)))
                    val fos = FileOutputStream(file)
                    fos.write(bytes)
                    fos.flush()
                    fos.close()
                    log("Compress File: ${file.absolutePath}")
                    val newFileLength: Long = file.length()
                    // Scale is the new size over the original size in percent, truncated: 50000
                    // over 200000 bytes logs 25%.
                    log("Compress Size: o($originLength)/n($newFileLength), scale:${(newFileLength.toFloat() / originLength.toFloat() * 100).toInt()}% , interval:${System.currentTimeMillis() - timeForExec}ms")
                    bos.close()
                    file as T
                }
                OutputStream::class -> bos as T
                else -> {
                    bos.close()
                    null
                }
            }
        } catch (e: Exception) {
            bos?.close()
        }
        return null
    }

    /**
     * 取得临时图片缓存的目录
     */
    private fun getImageCacheDir(context: Context): File? {
        return getImageCacheDir(context, DEFAULT_DISK_CACHE_DIR)
    }
    /**
     * 返回在临时缓存目录中的文件
     */
    fun getImageCacheFile(context: Context, suffix: String): File {
        if (TextUtils.isEmpty(targetDir)) {
            // Resolved once and stored in the property, so later calls reuse the same folder.
            targetDir = getImageCacheDir(context)?.absolutePath
        }
        // The name is the current millis followed by a random number from 0 to 999 and the suffix,
        // with ".jpg" when the suffix is empty; two calls in the same millisecond can still draw
        // the same number.
        return File("$targetDir/${System.currentTimeMillis()}${(Math.random() * 1000).toInt()}${if (TextUtils.isEmpty(suffix)) Checker.JPG else suffix}")
    }
    /**
     * 取得临时图片缓存的目录
     */
    private fun getImageCacheDir(context: Context, cacheName: String): File? {
        // 如果处于挂载或共用目录
        context.externalCacheDir?.let { targetPath ->
            val cacheFile = File(targetPath, cacheName)
            // mkdirs returns false when the folder already exists, so an existing directory is
            // accepted separately; null comes back when there is no external cache dir or the
            // folder can't be made.
            if (cacheFile.mkdirs() || (cacheFile.exists() && cacheFile.isDirectory)) {
                return cacheFile
            }
        } ?: run {
            if (Log.isLoggable(TAG, Log.ERROR)) {
                Log.e(TAG, "default disk cache dir is null")
            }
        }
        return null
    }
}
