/*
 * Contract for the hash-keyed upload cache. Callers run preUpload, checkUpload, doIt and doLast in
 * that order; checkUpload and doIt expose the concrete ImageUploadCacheCache.
 */
package com.rallenia.obteto.ugc.upload

import com.rallenia.obteto.ugc.upload.bean.ImageUploadBean
import com.rallenia.obteto.ugc.upload.upload.listener.SingleUploadListener

interface UploadCache {
    fun preUpload(item: UploadFile, listener: SingleUploadListener?): UploadCache
    fun checkUpload(
        item: UploadFile,
        block: (MutableList<SingleUploadListener>?, ImageUploadBean?) -> Boolean
    ): ImageUploadCacheCache?

    fun doIt(
        item: UploadFile,
        withSize: Boolean,
        listener: SingleUploadListener?,
        type: String,
        block: (ImageUploadCacheCache) -> Unit
    )

    fun doLast(
        item: UploadFile,
        bean: ImageUploadBean,
        block: (List<SingleUploadListener>?) -> Unit
    )
}
