/*
 * Callbacks for clicking a menu and for selecting an item in it.
 */
package com.rallenia.obteto.local.googleMap.widget

interface MenuViewClickListener {
    fun onMenuClickListener(menuName: String)
    fun onMenuInnerItemClickListener(menuName: String, isSelected: Boolean)
}
