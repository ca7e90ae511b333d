/*
 * Receives the events of an HttpHelper request. Only onSucess must be implemented, and the other
 * hooks default to no-ops. onStart and onEnd are not open, so subclasses cannot override them.
 */
package com.rallenia.obteto.xarc.xbase.net

import java.io.IOException

/**
 * http回调
 */
abstract class HttpCallback {
    @Throws(IOException::class)
    abstract fun onSucess(result: String)

    open fun onFail(msg: String) {}

    open fun onProgress(proess: Int, total: Int) {}

    open fun onError(exception: Exception) {}

    fun onStart() {}

    fun onEnd() {}
}
