/*
 * Caches a list of EditorCacheInfo as one JSON string in the default MMKV store under a key the
 * caller chooses. save stamps every item with the same time, and get and getCacheStatus judge the
 * entry by the first item's stamp only. An expired entry is removed from the store. get also
 * deletes the expired items' image and video files in background coroutines, while getCacheStatus
 * only removes the key.
 */
package com.rallenia.obteto.editor.db

import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.CacheStatus
import com.rallenia.obteto.common.utils.FileUtils
import com.rallenia.obteto.common.utils.GsonUtils
import com.tencent.mmkv.MMKV
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 把编辑操作时所有界面数据缓存在kv数据库中，缓存有效时间为保存之后15分钟
 */
object EditorDBHelper {
    /**
     * 900,000 ms; the product is computed as Int and then widened to Long.
     */
    private const val MAX_VALID_TIME = (15 * 60 * 1000).toLong() //缓存时间


    fun get(primaryKey: String): List<EditorCacheInfo>? {
        val jsonStr = MMKV.defaultMMKV()?.getString(primaryKey, null)
        if (jsonStr != null) {
            val listType = object : TypeToken<List<EditorCacheInfo>>() {}.type
            val cacheInfoList : List<EditorCacheInfo>? = GsonUtils.gson.fromJson(jsonStr, listType)
            // A null list or null first item counts as time 0, so the difference is the current
            // time and the entry is expired. Example: saved at 1,000,000 and read at 1,600,000
            // gives 600,000, which is in range.
            val lastModifyTimeDiff = System.currentTimeMillis() - (cacheInfoList?.get(0)?.lastModifyTime ?:0)
            // A negative difference, when the clock is behind the save time, also falls outside
            // the range.
            if (lastModifyTimeDiff in 0..MAX_VALID_TIME) {
                return cacheInfoList
            } else {
                MMKV.defaultMMKV()?.remove(primaryKey)
                //删除原图，视频
                cacheInfoList?.forEach {
                    val imagePath = it.imagePath
                    val videoPath = it.videoPath
                    // One IO coroutine per item; get returns null without waiting for the
                    // deletions.
                    GlobalScope.launch(Dispatchers.IO) {
                        imagePath?.let { path ->
                            val file = File(path)
                            // Only non-empty paths to files that exist are deleted.
                            if (!(path.isEmpty() || !file.exists())) path
                            else null
                        }?.let { path -> utils.FileUtils.deleteFile(path) }

                        videoPath?.let { path ->
                            val file = File(path)
                            if (!(path.isEmpty() || !file.exists())) path
                            else null
                        }?.let { path -> utils.FileUtils.deleteFile(path) }
                    }
                }
                return null
            }
        }
        return null
    }

    fun getCacheStatus(primaryKey: String): CacheStatus {
        val jsonStr = MMKV.defaultMMKV()?.getString(primaryKey, null)
        if (jsonStr != null) {
            val listType = object : TypeToken<List<EditorCacheInfo>>() {}.type
            val dicCacheInfoList: List<EditorCacheInfo>? = GsonUtils.gson.fromJson(jsonStr, listType)
            val lastModifyTimeDiff =
                System.currentTimeMillis() - (dicCacheInfoList?.get(0)?.lastModifyTime ?:0)
            if (lastModifyTimeDiff in 0..MAX_VALID_TIME) {
                return CacheStatus.STATUS_CACHE_VALID
            }
            // Once this removes an expired key, a later get finds nothing and does not delete that
            // entry's files.
            MMKV.defaultMMKV()?.remove(primaryKey)
            return CacheStatus.STATUS_CACHE_TIMEOUT
        }
        return CacheStatus.STATUS_NO_CACHES
    }

    fun remove(primaryKey: String) {
        MMKV.defaultMMKV()?.remove(primaryKey)
    }

    /**
     * Changes the passed items' lastModifyTime in place and overwrites any earlier entry under the
     * key.
     */
    fun save(primaryKey: String, cacheInfoList: ArrayList<EditorCacheInfo>) {
        val lastModifyTime = System.currentTimeMillis()
        for (item in cacheInfoList) {
            item.lastModifyTime = lastModifyTime
        }
        val cacheJson = GsonUtils.gson.toJson(cacheInfoList)
        MMKV.defaultMMKV()?.putString(primaryKey, cacheJson)
    }


}
