/*
 * Wraps a cancellable continuation as a no-argument function that, when called, resumes it with
 * Unit.
 */
package com.rallenia.obteto.local.googleMap.viewmodel

import kotlinx.coroutines.CancellableContinuation

private class ContinuationResumer(private val continuation: CancellableContinuation<Unit>) : () -> Unit {

    override fun invoke() = resumeContinuation()

    private fun resumeContinuation() {
        continuation.resumeWith(Result.success(Unit))
    }
}
