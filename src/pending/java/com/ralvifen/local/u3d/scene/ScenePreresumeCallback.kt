/*
 * Adapts a send callback to a coroutine continuation, resuming it with the result code and
 * ignoring msg, tips and extra.
 */
package com.ralvifen.local.u3d.scene

import kotlinx.coroutines.CancellableContinuation
import unnamed.SendCallback
import kotlin.coroutines.resume

class ScenePreresumeCallback(private val continuation: CancellableContinuation<String>) : SendCallback {

    override fun invoke(code: String, msg: String, tips: String, extra: Any?) {
        continuation.resume(code)
    }
}
