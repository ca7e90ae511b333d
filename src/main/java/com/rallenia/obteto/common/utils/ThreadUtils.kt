package com.rallenia.obteto.common.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 线程工具
 */
object ThreadUtils {
    /**
     * A single thread keeps camera GL work serialized on one GL context.
     */
    @JvmStatic
    val CameraGLRender: ExecutorCoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    /**
     * One thread with an unbounded queue: every queued render task runs, in submission order,
     * so no coroutine continuation is lost.
     */
    @JvmStatic
    val GLRender: CoroutineDispatcher = ThreadPoolExecutor(
        1,
        1,
        0L,
        TimeUnit.MILLISECONDS,
        LinkedBlockingDeque(),
        { Thread(it).apply { name = "GLRender-$id" } },
        ThreadPoolExecutor.DiscardOldestPolicy()
    ).asCoroutineDispatcher()
    @JvmStatic
    val IO: CoroutineDispatcher = Dispatchers.IO
}
