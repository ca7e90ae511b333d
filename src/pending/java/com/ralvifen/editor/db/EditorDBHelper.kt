/*
 * Stores lists of EditorCacheInfo as JSON strings in MMKV under a key the caller supplies, and
 * treats a list as valid for 15 minutes after it was saved. saveCacheList stamps every item with
 * the current time. loadCacheList and checkCacheStatus read only the first item's stamp to decide
 * whether the list is still valid. On expiry both methods drop the key, and loadCacheList also
 * deletes the listed image and video files on a background coroutine.
 */
package com.ralvifen.editor.db

import com.ralvifen.common.CacheStatus
import com.ralvifen.common.utils.FileUtils
import com.ralvifen.common.utils.GsonUtils
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

object EditorDBHelper {

    fun loadCacheList(primaryKey: String): List<EditorCacheInfo>?{

        val value = MMKV.m()?.getString(primaryKey,null)

        if(value != null){
            val cacheInfoList = GsonUtils.gson.fromJson<List<EditorCacheInfo>?>(value,
                    object : TypeToken<List<EditorCacheInfo>>() {}.type)

            // Age comes from the first item only. A null or empty list gives a stamp of 0, so the
            // age equals the current time and the list counts as expired.
            val cacheTime = System.currentTimeMillis() - (cacheInfoList?.getOrNull(0)?.lastModifyTime?:0L)
            /** 缓存有效期：15分钟*/
            if(cacheTime in 0..90L * 10000) {
                return cacheInfoList
            } else {
                MMKV.m()?.remove(primaryKey)
                cacheInfoList?.forEach { cacheInfo ->
                    val indexImagePath = cacheInfo.imagePath
                    val indexVideoPath = cacheInfo.videoPath
                    // GlobalScope on Dispatchers.IO ties the deletion to no lifecycle, and the
                    // method returns before the files are gone.
                    GlobalScope.launch(
                        Dispatchers.IO) {
                            // Null, empty or missing paths are skipped.
                            indexImagePath?.takeIf { it.isNotEmpty() && File(it).exists() }?.let {
                                FileUtils.deletedFile(
                                    it
                                )
                            }
                            indexVideoPath?.takeIf { it.isNotEmpty() && File(it).exists() }?.let {
                                FileUtils.deletedFile(
                                    it
                                )
                            }
                    }
                }
            }

        }

        // Reached both when nothing is stored and after an expired list is cleared, so a caller
        // cannot tell the two apart; checkCacheStatus can.
        return null
    }

    fun checkCacheStatus(primaryKey: String): CacheStatus{

        val value = MMKV.m()?.getString(primaryKey,null)

        if(value != null){
            val cacheInfoList = GsonUtils.gson.fromJson<List<EditorCacheInfo>>(value,
                    object : TypeToken<List<EditorCacheInfo>>() {}.type)

            val cacheTime = System.currentTimeMillis() - (cacheInfoList?.getOrNull(0)?.lastModifyTime?:0L)
                /** 缓存有效期：15分钟*/
            return if(cacheTime in 0..90L * 10000
            ) {
                CacheStatus.STATUS_CACHE_VALID

            } else {
                // Unlike loadCacheList, this removes only the key and leaves the media files on
                // disk.
                MMKV.m()?.remove(primaryKey)
                CacheStatus.STATUS_CACHE_TIMEOUT
            }
        }
        return CacheStatus.STATUS_NO_CACHES
    }

    fun removeCache(primaryKey: String){
        // Removes only the stored JSON; files named in it stay on disk.
        MMKV.m()?.remove(primaryKey)
    }

    fun saveCacheList(primaryKey: String, cacheInfoList: ArrayList<EditorCacheInfo>){
        val lastModifyTime = System.currentTimeMillis()
        // Every item gets the same stamp, which is why the loaders need to read only index 0.
        cacheInfoList.forEachIndexed{ _, cacheInfo -> cacheInfo.lastModifyTime = lastModifyTime}

        val value = GsonUtils.gson.toJson(cacheInfoList)

        // Overwrites any list already stored under the key.
        MMKV.m()?.putString(primaryKey,value)
    }

}
