/*
 * Adapts a download-complete callback to a coroutine: the waiting continuation resumes with the
 * task map it receives, which holds each task under its key.
 */
package com.ralvifen.local.unity.viewmodel

import com.rallenia.obteto.local.unity.material.MultitaskDownload.MultitaskData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 多任务Map回调
 */
class MultitaskMapCallback(
    private val job: Continuation<MutableMap<String?, MultitaskData?>>
) : Function1<MutableMap<String?, MultitaskData?>, Unit> {

    override fun invoke(taskMap: MutableMap<String?, MultitaskData?>) {
        job.resume(taskMap)
    }
}
