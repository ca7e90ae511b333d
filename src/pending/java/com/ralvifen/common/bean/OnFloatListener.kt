/*
 * Callback interface that receives the position at which an item was inserted.
 */
package com.ralvifen.common.bean

interface OnFloatListener {

    fun onItemInsert(position: Int)

}
