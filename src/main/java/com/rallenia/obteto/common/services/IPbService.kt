/*
 * Contract for sub-services that receive an action name, raw payload bytes and a resolver.
 */
package com.rallenia.obteto.common.services

import com.rallenia.obteto.xarc.xrouter.ResultResolver

interface IPbService {
    fun onAction(action: String, data: ByteArray, resolver: ResultResolver)
}
