/*
 * Holds the settings that the video cache proxy and the downloader are built from. The private
 * constructor means a config can only come from Builder. Builder starts every field at a default,
 * and each setter replaces one field and returns the same Builder so calls can chain. build()
 * copies the current values into a new CacheConfig. The fields stay var, so a built config can
 * still be changed in place.
 */
package com.rallenia.obteto.ftvideopreloader

import android.content.Context
import com.danikula.videocache.file.DiskUsage
import com.danikula.videocache.file.FileNameGenerator
import com.danikula.videocache.file.Md5FileNameGenerator
import com.danikula.videocache.file.TotalSizeLruDiskUsage
import com.danikula.videocache.headers.EmptyHeadersInjector
import com.danikula.videocache.headers.HeaderInjector
import com.danikula.videocache.sourcestorage.SourceInfoStorage
import com.danikula.videocache.sourcestorage.SourceInfoStorageFactory
import java.io.File

/**
 * Video cache configuration
 */
class CacheConfig private constructor(
    var cacheRoot: File,                //缓存视频的目录
    var fileNameGenerator: FileNameGenerator,    //文件名
    var diskUsage: DiskUsage,                    //超出缓存大小时文件的删除算法
    var sourceInfoStorage: SourceInfoStorage,    //视频相关信息的存储接口
    var headerInjector: HeaderInjector,            //视频请求时自定义添加header
    var perVideoCache: PerVideoCache,            //每个视频可缓存的大小
    var cacheBlackList:ArrayList<String>        //视频格式黑名单
) {

    data class Builder(val context: Context) {

        /**
         * 1024 * 1024 * 1024 = 1073741824 still fits in an Int before toLong, so this gives a 1
         * GiB limit for the LRU disk usage below.
         */
        private val DEFAULT_MAX_SIZE = (1024 * 1024 * 1024).toLong()

        private var cacheRoot: File = VideoCacheUtil.getVideoCacheDir(context.applicationContext)//默认目录是缓存目录
        private var fileNameGenerator: FileNameGenerator = Md5FileNameGenerator() //默认使用MD5命名
        private var diskUsage: DiskUsage = TotalSizeLruDiskUsage(DEFAULT_MAX_SIZE)  //默认缓存1G 采用lru算法
        private var sourceInfoStorage: SourceInfoStorage = SourceInfoStorageFactory.newSourceInfoStorage(context.applicationContext) //缓存到SQLite中
        private var headerInjector: HeaderInjector = EmptyHeadersInjector() //default
        /**
         * 1024 * 300 = 307200, so by default a video counts as done once its current value reaches
         * 307200.
         */
        private var perVideoCache: PerVideoCache = PerVideoCacheBySize(1024*300)
        /**
         * URLs in these formats are not preloaded, and CacheManager.getVideoPath hands them back
         * unchanged.
         */
        private var cacheBlackList: ArrayList<String> = arrayListOf("m3u8","m3u")

        /**
         * 设置文件名生成算法
         */
        fun fileNameGenerator(nameGenerator: FileNameGenerator): Builder {
            this.fileNameGenerator = nameGenerator
            return this
        }

        /**
         * 指定的缓存目录
         */
        fun cacheDirectory(file:File):Builder{
            this.cacheRoot  = file
            return this
        }

        /**
         * 缓存容量的设置
         */
        fun diskUsage(diskUsage: DiskUsage):Builder{
            this.diskUsage = diskUsage
            return this
        }

        /**
         * 注入自己的头
         */
        fun headerInjector(headerInjector: HeaderInjector):Builder{
            this.headerInjector = headerInjector
            return this
        }

        /**
         * 设置视频缓存大小
         */
        fun perVideoCache(videoCache: PerVideoCache):Builder{
            perVideoCache = videoCache
            return this
        }

        /**
         * 设置存储视频信息的Storage
         */
        fun sourceInfoStorage(sourceInfoStorage: SourceInfoStorage):Builder{
            this.sourceInfoStorage = sourceInfoStorage
            return this
        }

        /**
         * 设置视频黑名单，不预加载
         */
        fun cacheBlackList(blackList: ArrayList<String>):Builder{
            // The list is kept by reference, so later edits the caller makes to it show up in the
            // built config.
            this.cacheBlackList = blackList
            return this
        }

        /**
         * Each build passes the same object instances, so two configs built from one Builder share
         * one DiskUsage and one storage.
         */
        fun build(): CacheConfig {
            return CacheConfig(
                cacheRoot,
                fileNameGenerator,
                diskUsage,
                sourceInfoStorage,
                headerInjector,
                perVideoCache,
                cacheBlackList
            )
        }
    }
}
