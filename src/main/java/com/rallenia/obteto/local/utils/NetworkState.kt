/*
 * Closed set of two connectivity states, each a singleton object.
 */
package com.rallenia.obteto.local.utils

sealed class NetworkState {
    object Available : NetworkState()
    object UnAvailable : NetworkState()
}
