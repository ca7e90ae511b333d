/*
 * Singleton Function0 that does nothing, for callers that require a callback.
 */
package com.ralvifen.editor.image

object SetUserVisibleHintCallback : Function0<Unit> {
    override fun invoke() {}
}
