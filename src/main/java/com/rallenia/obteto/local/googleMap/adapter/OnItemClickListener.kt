/*
 * Callback receiving a menu item's name and its selection state after a tap.
 */
package com.rallenia.obteto.local.googleMap.adapter

interface OnItemClickListener {
    fun onItemClickListener(menuName: String, isSelected: Boolean)
}
