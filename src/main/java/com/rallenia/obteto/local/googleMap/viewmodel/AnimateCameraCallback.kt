/*
 * Lets a coroutine wait for a map camera animation: it resumes the continuation with Unit whether
 * the animation finishes or is cancelled.
 */
package com.rallenia.obteto.local.googleMap.viewmodel

import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AnimateCameraCallback(private val continuation: CancellableContinuation<Unit>) :
    GoogleMap.CancelableCallback {
    override fun onCancel() {
        // The isActive check skips a continuation that was already resumed or cancelled.
        if (continuation.isActive) continuation.resume(Unit)
    }

    override fun onFinish() {
        if (continuation.isActive) continuation.resume(Unit)
    }
}
