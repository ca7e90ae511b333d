/*
 * Deletes everything under the video cache folder in the external cache directory, and decides
 * from a URL's extension whether it is on the configured blacklist. Cleanup walks the tree depth
 * first: directories are emptied before they are removed, and the first entry that cannot be
 * deleted throws an IOException.
 */
package com.rallenia.obteto.ftvideopreloader

import android.content.Context
import java.io.File
import java.io.IOException

class VideoCacheUtil {
    companion object {
        @Throws(IOException::class)
        fun cleanVideoCacheDir(context: Context) {
            val appContext = context.applicationContext
            // The cache directory itself is kept; only its contents are removed.
            cleanDirectory(getVideoCacheDir(appContext))
        }

        /**
         * @param url
         * url不会是null。
         * url:http://test.example/test.mp4,http://test.example/test.m3u8ve
         * url可以是拼接的，如http://test.example/test.php?test.mp4
         * 后缀可以写在参数里，url本是不变的，所以用url来判断
         */
        fun checkVideoStyleInBlackList(url: String, config: CacheConfig): Boolean {
            val extension = getExtension(url)
            // A URL with no extension is never blacklisted.
            if ("".equals(extension)) {
                return false
            }
            val videoBlackList = config.cacheBlackList
            for (black in videoBlackList) {
                // Case is ignored, so a blacklist entry "MP4" matches "test.mp4".
                if (black.equals(extension, true)) {
                    return true
                }
            }
            return false
        }

        fun getVideoCacheDir(context: Context): File {
            return File(context.externalCacheDir, "ft_video_cache")
        }

        @Throws(IOException::class)
        private fun cleanDirectory(directory: File) {
            if (!directory.exists()) {
                return
            }

            val files = directory.listFiles()     // null if security restricted
                ?: return

            for (file in files) {
                delete(file)
            }
        }

        @Throws(IOException::class)
        private fun delete(file: File) {
            // Anything that is not an existing file, directories included, is emptied first,
            // because File.delete fails on a non-empty directory.
            if (file.isFile && file.exists()) {
                deleteOrThrow(file)
            } else {
                cleanDirectory(file)
                deleteOrThrow(file)
            }
        }

        @Throws(IOException::class)
        private fun deleteOrThrow(file: File) {
            // A path that is already gone counts as deleted.
            if (!file.exists()) {
                return
            }
            if (!file.delete()) {
                val message = String.format("File %s can't be deleted", file.absolutePath)
                throw IOException(message)
            }
        }

        private fun getExtension(url: String): String {
            var result = ""
            val index = url.lastIndexOf('.')
            val slashIndex = url.lastIndexOf('/')
            if (index == -1 || slashIndex > index) {
                return result
            } else {
                result = url.substring(index + 1, url.length)
            }
            return result
        }
    }
}
