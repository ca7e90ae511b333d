/*
 * Callback interface with no arguments that is invoked when goods are selected.
 */
package com.rallenia.obteto.local.purse.callback

interface IGoodsSelectCallback {
    fun goodsSelectCallback()
}
