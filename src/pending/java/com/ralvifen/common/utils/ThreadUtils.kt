/*
 * Holds shared coroutine dispatchers: one for IO, a single-thread dispatcher for camera GL work,
 * and a single-thread GL render dispatcher that keeps at most one pending task.
 */
package com.ralvifen.common.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import unnamed.CoroutineDispatchers2
import unnamed.ExecutorDispatchers
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ThreadUtils {
    @JvmStatic
    val IO: CoroutineDispatcher = CoroutineDispatchers2.ioDispatcher()

    @JvmStatic
    val CameraGLRender: ExecutorCoroutineDispatcher =
        ExecutorDispatchers.asDispatcher(Executors.newSingleThreadExecutor())

    // 单线程渲染，队列满时丢弃最旧的任务
    @JvmStatic
    val GLRender: CoroutineDispatcher = ExecutorDispatchers.asDispatcher(
        ThreadPoolExecutor(
            1, 1, 0L,
            TimeUnit.MILLISECONDS, LinkedBlockingDeque(1),
            {
                // With one worker and a one-slot queue, a third submission made while one task
                // runs and one waits evicts the waiting task.
                Thread(it).apply {
                    name = "GLRender-$id"
                }
            },
            ThreadPoolExecutor.DiscardOldestPolicy()
        ))
}
