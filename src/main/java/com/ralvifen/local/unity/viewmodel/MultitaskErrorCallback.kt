/*
 * Adapts a download-error callback to a coroutine: whichever task failed, the waiting continuation
 * resumes with null instead of a task map.
 */
package com.ralvifen.local.unity.viewmodel

import com.rallenia.obteto.local.unity.material.MultitaskDownload.MultitaskData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 多任务回调
 */
class MultitaskErrorCallback(
    private val job: Continuation<MutableMap<String?, MultitaskData?>?>
) : Function1<MultitaskData?, Unit> {

    override fun invoke(task: MultitaskData?) {
        job.resume(null)
    }
}
