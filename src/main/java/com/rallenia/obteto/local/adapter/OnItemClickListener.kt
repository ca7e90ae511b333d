package com.rallenia.obteto.local.adapter

import android.view.View

/**
 * Single-callback click listener separate from the nested listener in NewFriendApplyAdapter.
 */
interface OnItemClickListener {

    /**
     * 接口中的点击每一项的实现方法，参数自己定义
     * @param view
     * @param position 点击的位置
     */
    fun onClick(view: View, position: Int)
}
