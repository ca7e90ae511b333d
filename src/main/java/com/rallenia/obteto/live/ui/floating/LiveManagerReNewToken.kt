package com.rallenia.obteto.live.ui.floating

import com.md.im.MDLog

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay

internal suspend fun reNewTokenTask(delay: Long?) {
    // Without an explicit delay, renew ten minutes before expiry, but wait at least one minute
    val delayTemp = delay
        ?: TimeUnit.SECONDS.toMillis(60).coerceAtLeast(LiveManager.expireTime - TimeUnit.MINUTES.toMillis(10))
    // An explicit delay is used as given, including zero. Example: expireTime 1,800,000 gives
    // 1,200,000 ms, and any expireTime up to 660,000 gives 60,000 ms.
    delay(delayTemp)
    MDLog.d(LiveManager.TAG, "reNewToken request sdkRoomId: delay $delay expireTime:${LiveManager.expireTime}")
    LiveManager.requestStreamAuthTask()
}
