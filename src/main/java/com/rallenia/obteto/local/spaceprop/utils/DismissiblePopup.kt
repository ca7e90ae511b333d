package com.rallenia.obteto.local.spaceprop.utils

/**
 * Lets a popup refuse to close and run cleanup when it does.
 */
interface DismissiblePopup {
    // 判断是否可以关闭
    fun canDismiss(): Boolean

    // 关闭时的处理逻辑
    fun onDismiss()

    // 设置 dismiss 时的回调
    fun setDismissCallback(callback: () -> Unit)
}
