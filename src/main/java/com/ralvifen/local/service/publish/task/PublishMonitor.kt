package com.ralvifen.local.service.publish.task

import com.rallenia.obteto.common.utils.LogUtils

/**
 * Written from StoryPublishTask, its one caller: notes when a publish starts and logs its result code (200 success,
 * 400 failure) with the time it took.
 */
object PublishMonitor {

    @Volatile
    private var startTime = 0L

    fun markStart() {
        startTime = System.currentTimeMillis()
    }

    fun markResult(code: Int) {
        LogUtils.i("PublishMonitor", "publish result $code after ${System.currentTimeMillis() - startTime} ms")
    }
}
