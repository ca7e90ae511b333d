/*
 * Extends Glide's DiskLruCacheWrapper so that a cache miss can be served by an entry stored under
 * a different image address. On a miss, get reads the wrapped key's private sourceKey by
 * reflection. If that is an ObtetoImageCacheKey, get repeatedly asks
 * DynamicLevelHelper.onImageLevelUp for the next address, points the key at it and retries the
 * lookup. The key is changed in place during this search, so its source is set back to the
 * original once the search ends.
 */
package com.rallenia.obteto.local.glide.diskcache

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper
import com.rallenia.obteto.local.glide.ObtetoImageCacheKey
import com.rallenia.obteto.local.glide.DynamicLevelHelper
import java.io.File
import java.net.URL

class S3DiskLruCacheWrapper(
    directory : File, maxSize : Long
) : DiskLruCacheWrapper(directory, maxSize) {

    companion object {
        fun create(directory : File, maxSize : Long) : DiskCache {
            return S3DiskLruCacheWrapper(directory, maxSize)
        }
    }

    /**
     * 未命中缓存时，按升级后的图片地址逐级查找缓存，最后恢复原始地址
     */
    override fun get(key : Key?) : File? {
        if (key == null) return null
        var file = super.get(key)
        if (file == null) {
            var cacheKey : Any? = null
            try {
                // A key type without a sourceKey field, or any reflection failure, leaves cacheKey
                // null, and get ends as a plain miss.
                val field = key::class.java.getDeclaredField("sourceKey")
                field.isAccessible = true
                cacheKey = field.get(key)
            } catch (e : Exception) {
            }
            /**
             * 不升级
             */
            if (cacheKey == null) {
                return file
            }
            /**
             * 非BondeeImageCacheKey不做处理
             */
            val obtetoKey = cacheKey as? ObtetoImageCacheKey ?: return null
            val originalOutSource = obtetoKey.source
            var preUrl = DynamicLevelHelper.onImageLevelUp(originalOutSource)
            var temp = originalOutSource
            try {
                // The loop stops when onImageLevelUp returns an address equal to the one it was
                // given. For example, a→b→c→c tries b, then c, then stops. A malformed address
                // throws into the empty catch and ends the search.
                while (URL(preUrl) != URL(temp)) {
                    // 将图片地址刷新到新地址
                    obtetoKey.refreshSource(preUrl)
                    val preFile = super.get(key)
                    if (preFile != null) {
                        file = preFile
                        break
                    }
                    temp = preUrl
                    preUrl = DynamicLevelHelper.onImageLevelUp(preUrl)
                }
            } catch (e : Exception) {
            }
            // 将图片地址恢复到原始地址
            obtetoKey.refreshSource(originalOutSource)
        }
        return file
    }
}
