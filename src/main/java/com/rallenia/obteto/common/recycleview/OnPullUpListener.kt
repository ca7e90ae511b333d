/*
 * Callbacks that DragRecycleView calls to open or close its pull-up state; returning true accepts
 * the change.
 */
package com.rallenia.obteto.common.recycleview

interface OnPullUpListener {
    /**
     * 处理上拉
     */
    fun onPullUp(): Boolean

    /**
     * 处拉下复位
     */
    fun onPullReset(): Boolean
}
