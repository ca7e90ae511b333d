/*
 * Same bridge as for the entrance check: invoking it resumes the continuation with the given
 * Boolean.
 */
package utils

import kotlinx.coroutines.CancellableContinuation

internal class VipWhiteListResumer(private val cancellableContinuation: CancellableContinuation<Boolean>) : ((Boolean) -> Unit) {
    override fun invoke(value: Boolean) {
        cancellableContinuation.resumeWith(Result.success(value))
    }
}
