/*
 * Callbacks a chat list implements so a drag gesture can check upward consumption and report its
 * start, height and completion.
 */
package com.rallenia.obteto.local.chat.widget

interface IChatList {

    fun canConsumeDragUp(): Boolean

    /**
     * 是否允许拖动手势时执行拖动
     */
    fun onStartDrag(isDown: Boolean, byUser: Boolean)

    /**
     * 拖动手势时持续更新拖动高度
     */
    fun update(height: Int, isDown: Boolean) {}

    /**
     * 拖动手势结束时，取消或是完成拖动，此时根据高度进行动画移动
     */
    fun onDragComplete(isDown: Boolean, byUser: Boolean) {}
}
