package com.rallenia.obteto.ftvideopreloader

import java.io.IOException

/**
 * 视频预加载
 */
interface IPreLoader {
    /**
     * 开启视频缓存 可以是m3u8 hls视频
     * @param url 视频路径
     * @param callback 监听视频缓存状态 不需要可不设置
     */
    fun videoCache(url: String, callback: DownloadCallbackFunction? = null)

    /**
     * 开启视频列表缓存 可以是m3u8 hls视频
     * @param urls 视频路径数组
     * @param callback 监听视频缓存状态 不需要可不设置
     */
    fun videoListCache(urls: ArrayList<String>, callback: ListDownloadCallbackFunction? = null)


    /**
     * 清理指定视频的缓存
     * @param url 视频的下载地址
     */
    fun clearCache(url: String)

    /**
     * 清理所有的缓存数据
     */
    @Throws(IOException::class)
    fun clearAllCache()

    /**
     * 停止当前视频缓存 如果在列表 则停止后面的所有缓存
     * @param url
     */
    fun stop(url: String)

    /**
     * 停止所有的缓存
     */
    fun stopAll()

    /**
     * 获取所有缓存的总大小
     * @return
     */
    fun getCacheSize(): Long

    /**
     * 添加回调
     * @param listener
     */
    fun addOnVideoCacheListener(listener: VideoCacheListener)

    /**
     * 移除所有回调
     */
    fun removeVideoAllCacheListener()

    /**
     * 移除下载回调
     * @param listener
     */
    fun removeVideoCacheListener(listener: VideoCacheListener)


    /**
     * Default no-op; implementers that don't override pause, pauseAll, restart or restartAll
     * silently ignore these calls.
     */
    fun pause(url: String) {

    }

    fun pauseAll() {

    }

    fun restart(url: String) {

    }

    fun restartAll() {

    }
}
