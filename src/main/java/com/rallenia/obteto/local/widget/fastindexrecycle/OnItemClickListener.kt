package com.rallenia.obteto.local.widget.fastindexrecycle

import android.view.View

/**
 * 通讯录列表整行点击
 */
interface OnItemClickListener {
    fun onItemClick(view: View, position: Int)
}
