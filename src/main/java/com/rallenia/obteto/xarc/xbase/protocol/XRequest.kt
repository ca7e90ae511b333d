/*
 * Holds a request target with an optional action and payload; toString puts the payload on its own
 * line.
 */
package com.rallenia.obteto.xarc.xbase.protocol

open class XRequest(val target: String) {

    var action: String? = null
    var payload: Any? = null

    override fun toString(): String {
        return "$target : $action : \n $payload"
    }
}
