/*
 * Callbacks for a menu button: expanding it and selecting an item.
 */
package com.rallenia.obteto.local.googleMap.widget

interface MenuButtonViewClickListener {
    //展开
    fun open()

    //选中项
    fun onItemClick(menuName: String, isSelected: Boolean)
}
