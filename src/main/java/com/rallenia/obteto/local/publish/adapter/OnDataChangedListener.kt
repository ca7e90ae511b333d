/*
 * Callbacks for data added or removed, each with a 10 ms default delay.
 */
package com.rallenia.obteto.local.publish.adapter

interface OnDataChangedListener {
    fun onDataAdded(delayMillis: Long = 10)
    fun onDataRemoved(delayMillis: Long = 10)
}
