/*
 * Pairs a layout resource id with the callback that binds it.
 */
package com.rallenia.obteto.local.helper

data class StateListItem(
    val layoutId: Int,
    val bind: IListItemBindCallback
)
