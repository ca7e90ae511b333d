/*
 * Holds at most one saved playback position, keyed by a video URL, as state shared across the
 * whole process. Each save overwrites the previous one, and a read for any URL empties the slot,
 * so a saved position can be read only once.
 */
package utils

import com.rallenia.obteto.common.utils.LogUtils

object VideoSeekCache {
    private var cacheVideoUrl = ""
    private var cacheProgress = 0

    private fun cleanVideoProgress() {
        cacheVideoUrl = ""
        cacheProgress = 0
    }

    /**
     * 缓存视频播放进度
     */
    fun cacheVideoProgress(url: String, progress: Int) {
        cacheVideoUrl = url
        cacheProgress = progress
    }

    /**
     * 外部清除播放进度
     */
    fun cleanProgressByUrl(url: String) {
        if (url == cacheVideoUrl) {
            LogUtils.i(
                "StreamSingleVideoManager",
                "VideoSeekCache cleanProgressByUrl: $cacheProgress" + " -> " + url + " "
            )
            cleanVideoProgress()
        }
    }

    /**
     * 获取视频播放进度（读取后即清除）
     */
    fun getVideoProgressOnce(url: String): Int {
        var progress = 0
        if (url == cacheVideoUrl) {
            progress = cacheProgress
            LogUtils.i(
                "StreamSingleVideoManager",
                "VideoSeekCache getVideoProgressOnce: $cacheProgress" + url + " "
            )
        } else {
            LogUtils.i("StreamSingleVideoManager", "VideoSeekCache getVideoProgressOnce: 0 -> " + url + " ")
        }
        // This runs on both branches, so a read for a different URL also throws away the position
        // saved for the other video.
        cleanVideoProgress()
        return progress
    }
}
