/*
 * Resumes only while the continuation is not yet completed or cancelled, so a late second resume
 * is skipped.
 */
package com.rallenia.obteto.extend

import kotlinx.coroutines.CancellableContinuation

fun <T> CancellableContinuation<T>.safeResume(result: T) {
    if (!isCompleted)
        resumeWith(Result.success(result))
}
