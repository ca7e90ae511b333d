/*
 * Keeps a per-user feed list in memory and in MMKV, keyed by diskCacheKey plus the current user
 * id. The memory getter and recoverCacheFromDisk compare the key they last loaded with the current
 * user key, and start from an empty list when the user has changed. refreshCache replaces the
 * memory list and can also persist it. The delete and refresh helpers apply their callbacks to
 * both the memory and disk lists, then write the changes back through refreshCache or
 * saveCacheFromDisk.
 */
package com.rallenia.obteto.local.contentStream

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.fromJsonToBean
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.local.contentStream.bean.FeedStreamList
import com.rallenia.obteto.local.contentStream.bean.IStreamGuide
import utils.myInfo

class StreamFlowCache(
    val diskCacheKey: String = "stream_flow",
) {
    //当前状态
    var currentStatus: Int = 0
    //上一个滚动视图所在的位置
    var lastScrollPosition: Int = 0

    private var _memoryCacheStore: FeedStreamList = FeedStreamList()
    /**
     * A read returns the stored list unless the user key differs from loadMemoryCacheKey; in that
     * case an empty list replaces it first. The setter records the current key, so the assigned
     * value survives later reads by the same user.
     */
    var memoryCache: FeedStreamList
        get() {
            //如果磁盘缓存Key和内存缓存一致，直接返回内存缓存
            if (loadMemoryCacheKey != userDiskCacheKey) {
                //缓存Key变更，重置内存缓存
                _memoryCacheStore = FeedStreamList()
                loadMemoryCacheKey = userDiskCacheKey
            }

            StreamViewModel.log("StreamFlowCache#memoryCache | dataCount: ${_memoryCacheStore.stream.size}")
            return _memoryCacheStore
        }
        set(value) {
            _memoryCacheStore = value
            loadMemoryCacheKey = userDiskCacheKey
        }

    private var loadMemoryCacheKey = ""
    private var loadDiskCacheKey = ""
    private var diskCache: FeedStreamList = FeedStreamList()
    /**
     * This is recomputed on every read from myInfo, so with the default prefix and userid 42 it
     * yields "stream_flow_user_42".
     */
    val userDiskCacheKey: String get() = "${diskCacheKey}_user_${myInfo.userid}"

    /**
     * The predicate runs over every memory item, then every disk item. A removal from memory goes
     * through refreshCache(1), which also resets currentStatus to 0.
     */
    fun deleteItemListByCache(deleteChecker: (MultiItemEntity) -> Boolean) {
        var needNotify = false
        memoryCache.stream.removeIf {
            // apply returns the predicate's own Boolean, so removeIf still gets the decision while
            // the flag is set as a side effect.
            deleteChecker(it).apply {
                if (this) {
                    needNotify = true
                }
            }
        }
        if (needNotify) {
            refreshCache(1, memoryCache)
        }
        diskCache.stream.removeIf {
            deleteChecker(it).apply {
                if (this) {
                    needNotify = true
                }
            }
        }
        if (needNotify) {
            saveCacheFromDisk(diskCache)
        }
    }

    /**
     * 从本地恢复状态
     */
    fun recoverCacheFromDisk(): FeedStreamList {
        // A missing value comes back as the "" default, which skips parsing and leaves diskCache
        // as it is or freshly emptied.
        val diskCacheStr = MMKVHelper.getValue<String>(userDiskCacheKey, "")
        if (loadDiskCacheKey != userDiskCacheKey) {
            //缓存Key变更，重置磁盘缓存
            diskCache = FeedStreamList()
            loadDiskCacheKey = userDiskCacheKey
        }
        if (diskCacheStr.isNotNullOrEmpty()) {
            // If JSON parsing yields null, the existing diskCache is kept instead of being
            // replaced.
            diskCache = diskCacheStr.fromJsonToBean<FeedStreamList>() ?: diskCache
        }
        StreamViewModel.log("StreamFlowCache#recoverCacheFromDisk | dataCount: ${diskCache.stream.size}")

        //重置评论和直播引导
        for (it in diskCache.stream){
            if(it is IStreamGuide){
                it.hasCommentGuide = false
            }
            if(it is IStreamGuide){
                it.hasLiveGuide = false
            }
        }

        return diskCache
    }

    /**
     * 刷新了状态（非增量更新）
     * @param option 1：刷新内存缓存 2：同时写入磁盘缓存
     * @param contentStreamList 刷新后的FeedStreamList
     */
    fun refreshCache(option: Int, contentStreamList: FeedStreamList) {
        StreamViewModel.log("StreamFlowCache#refreshCache | option:$option , dataCount: ${contentStreamList.stream.size}")
        // The status is reset for every option. Any option other than 1 or 2 only logs and resets
        // the status.
        currentStatus = 0
        when (option) {
            1 -> {
                memoryCache = contentStreamList
            }

            2 -> {
                // Both the disk cache and the memory cache end up referencing this same list
                // object.
                saveCacheFromDisk(contentStreamList)
                memoryCache = contentStreamList
            }
        }
    }

    /**
     * 刷新Cache内的指定item，适用于cache和view线程共享内存
     */
    fun refreshItemListByCache(
        checkRefresh: (MultiItemEntity) -> Boolean,
        refreshed: (MultiItemEntity) -> Unit
    ) {
        //注意因为对象是内存共享，所以，可以更新Item
        var hasRefresh = false
        // Items are changed in place through the callback, so the list is only re-assigned to
        // record the current user key.
        for (it in memoryCache.stream) {
            if (checkRefresh(it)) {
                refreshed(it)
                hasRefresh = true
            }
        }
        if (hasRefresh) {
            refreshCache(
                1,
                memoryCache
            )
        }
        for (it in diskCache.stream) {
            if (checkRefresh(it)) {
                refreshed(it)
                hasRefresh = true
            }
        }
        if (hasRefresh) {
            saveCacheFromDisk(diskCache)
        }
    }

    /**
     * 刷新了磁盘化数据并存到内存
     * @param contentStreamList 内存化的数据
     */
    fun saveCacheFromDisk(contentStreamList: FeedStreamList) {
        StreamViewModel.log("StreamFlowCache#saveCacheFromDisk | dataCount: ${contentStreamList.stream.size}")
        // The reference is stored as is, so later edits through diskCache mutate the caller's list
        // too.
        this.diskCache = contentStreamList
        MMKVHelper.putValue(userDiskCacheKey, contentStreamList.toJson(), "stream_flow_cache")
    }
}
