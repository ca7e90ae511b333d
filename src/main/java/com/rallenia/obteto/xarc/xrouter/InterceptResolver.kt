/*
 * Interceptor's verdict channel: pass() to continue, stop() with a result.
 */
package com.rallenia.obteto.xarc.xrouter

interface InterceptResolver {
    fun pass()

    fun stop(result: Any?)
}
