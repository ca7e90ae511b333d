/*
 * Maps type strings to adapters; addAdapt returns this for chaining, and re-adding a type replaces
 * its adapter.
 */
package com.rallenia.obteto.local.chat.adapter

import java.util.HashMap

class InteractiveFactory {
    private val adaptMap = HashMap<String, IInteractiveAdapter>()

    fun addAdapt(type: String, adapt: IInteractiveAdapter): InteractiveFactory {
        adaptMap[type] = adapt
        return this
    }

    fun getAdapt(type: String?): IInteractiveAdapter {
        // Null is looked up as "", and a miss yields a new DefaultAdapter.
        return adaptMap[type ?: ""] ?: DefaultAdapter()
    }
}
