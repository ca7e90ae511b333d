/*
 * Holds a menu entry's name, icon drawable id and mutable selection state.
 */
package com.rallenia.obteto.local.googleMap.adapter

data class MenuInnerItemBean(val name: String, val icon: Int, var isSelected: Boolean)
