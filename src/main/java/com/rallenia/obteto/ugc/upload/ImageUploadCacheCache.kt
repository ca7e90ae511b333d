/*
 * Deduplicates image uploads by the MD5 of the file bytes, as one singleton that every caller
 * shares. preUpload reads and hashes the file and parks the listener under that hash. checkUpload
 * lets the caller decide whether to stop the chain. doIt promotes all parked listeners to the
 * uploading map and runs the upload. doLast caches the result and hands the caller every listener
 * for that hash. The calls are meant to run in that order for each item.
 */
package com.rallenia.obteto.ugc.upload

import androidx.collection.LruCache
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.ugc.upload.bean.ImageUploadBean
import com.rallenia.obteto.ugc.upload.upload.listener.SingleUploadListener
import java.io.IOException
import java.nio.file.Files
import java.util.concurrent.ConcurrentHashMap

object ImageUploadCacheCache : UploadCache {
    /**
     * Finished upload results keyed by MD5; holds at most 128 entries, and the least recently used
     * one is evicted first.
     */
    private val uploadCache = LruCache<String, ImageUploadBean>(128)

    /**
     * Listener lists whose upload has started; doIt fills it and doLast drains it for one hash.
     */
    private val uploadingTask = ConcurrentHashMap<String, MutableList<SingleUploadListener>>()
    /**
     * Listeners registered by preUpload whose upload has not started yet.
     */
    private val waitingTask = ConcurrentHashMap<String, MutableList<SingleUploadListener>>()

    override fun preUpload(
        item: UploadFile,
        listener: SingleUploadListener?
    ) = apply {
        // The hash must be set before the listener is filed under item.md5 below.
        calculateImageHash(item)
        listener?.apply {
            // Listeners for identical bytes share one list, so a single upload can notify all of
            // them.
            waitingTask.getOrPut(item.md5) { mutableListOf() }.add(this)
        }
    }

    /**
     * Reads the whole file once; the bytes are kept on the item so the upload does not read the
     * file again. On IOException, md5 and bytes are left unset.
     */
    private fun calculateImageHash(item: UploadFile) {
        val bytes = try {
            Files.readAllBytes(item.file.toPath())
        } catch (e: IOException) {
            return
        }
        item.md5 = UploadUtils.bytesMd5(bytes)
        item.bytes = bytes
    }

    /**
     * Looks up the cached bean and the waiting listeners, logs them, and then asks the block
     * whether the item is already handled.
     */
    override fun checkUpload(
        item: UploadFile,
        block: (MutableList<SingleUploadListener>?, ImageUploadBean?) -> Boolean
    ): ImageUploadCacheCache? =
        uploadCache[item.md5].let { bean ->
            val list = waitingTask[item.md5]

            LogUtils.d(
                "ImageUploadCacheCache", """
                ImageUploadCacheCache ===> doLast() called with:
                localUrl    = ${item.localUrl}
                remoteUrl   = ${bean?.uri}
                md5         = ${item.md5}
            """.trimIndent()
            )

            // True drops the waiting listeners and returns null, so a safe-call chain skips doIt;
            // false returns this object so the chain can continue.
            if (block(list, null)) {
                waitingTask.remove(item.md5)
                null
            } else {
                this@ImageUploadCacheCache
            }
        }

    override fun doIt(
        item: UploadFile,
        withSize: Boolean,
        listener: SingleUploadListener?,
        type: String,
        block: (ImageUploadCacheCache) -> Unit
    ) {
        // putAll replaces any existing uploading list for the same hash instead of merging it.
        uploadingTask.putAll(waitingTask)
        waitingTask.clear()
        block(this)
    }

    override fun doLast(
        item: UploadFile,
        bean: ImageUploadBean,
        block: (List<SingleUploadListener>?) -> Unit
    ) {
        uploadCache.put(item.md5, bean)
        val list = uploadingTask[item.md5]
        // The block gets a copy, so removing the entry right after cannot change the list it
        // iterates.
        block(list?.toList())
        uploadingTask.remove(item.md5)
    }

}
