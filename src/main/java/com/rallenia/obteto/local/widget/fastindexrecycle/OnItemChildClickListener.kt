package com.rallenia.obteto.local.widget.fastindexrecycle

import android.view.View

/**
 * 通讯录列表行内按钮（item_btn）点击
 */
interface OnItemChildClickListener {
    fun onItemChildClick(view: View, position: Int)
}
