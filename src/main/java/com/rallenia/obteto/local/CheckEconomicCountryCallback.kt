/*
 * Adapts a Boolean callback to a coroutine: invoking it resumes the held continuation with that
 * value as a successful result.
 */
package com.rallenia.obteto.local

import kotlinx.coroutines.CancellableContinuation

internal class CheckEconomicCountryCallback(
    private val cancellableContinuation: CancellableContinuation<Boolean>
) :  (Boolean) -> Unit{
    override fun invoke(result: Boolean) {
        cancellableContinuation.resumeWith(Result.success(result))
    }
}
