/*
 * Turns a coroutine continuation into a (Boolean) -> Unit callback that resumes it with the value.
 */
package utils

import kotlinx.coroutines.CancellableContinuation

internal class EntranceWhiteListResumer(private val cancellableContinuation: CancellableContinuation<Boolean>) : ((Boolean) -> Unit) {
    override fun invoke(value: Boolean) {
        cancellableContinuation.resumeWith(Result.success(value))
    }
}
