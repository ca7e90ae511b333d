/*
 * Callback base with empty error and success handlers to override selectively.
 */
package utils

import com.md.imlib.IMClient

abstract class ASimpleRongResultCallback<T> : IMClient.ResultCallback<T>() {
    override fun onError(e: IMClient.ErrorCode) {
    }

    override fun onSuccess(t: T) {
    }
}
