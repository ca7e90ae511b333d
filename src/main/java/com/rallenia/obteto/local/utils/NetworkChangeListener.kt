/*
 * Callback that receives the new state on each connectivity broadcast.
 */
package com.rallenia.obteto.local.utils

interface NetworkChangeListener {
    fun onNetworkChange(state: NetworkState)
}
