/*
 * Router callback reporting whether a path resolved: arrival() or lost() with reason.
 */
package com.rallenia.obteto.xarc.xrouter

interface ArrivalResolver {
    fun arrival()

    fun lost(msg: String? = null, tips: String? = null)
}
