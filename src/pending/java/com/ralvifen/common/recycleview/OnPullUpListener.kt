package com.ralvifen.common.recycleview

/**
 * A true result makes DragRecycleView switch pullUpStatus to open or closed.
 */
interface OnPullUpListener {
    fun onPullUp(): Boolean
    fun onPullReset(): Boolean
}
