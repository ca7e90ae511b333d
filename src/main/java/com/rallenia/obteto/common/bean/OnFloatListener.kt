/*
 * Callback that receives the position at which an item was inserted.
 */
package com.rallenia.obteto.common.bean

interface OnFloatListener {
    fun onItemInsert(position: Int)
}
