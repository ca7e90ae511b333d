package com.rallenia.obteto.common.net.protocol

/**
 * Server API result
 *
 * @param T
 */
open class ProtoResponse<T> {
    /**
     * Copied from the server result; stays 0 when no converter sets it.
     */
    var code: Int = 0
    var data: T? = null
    var message: String = ""
    var reason: String = ""
}
