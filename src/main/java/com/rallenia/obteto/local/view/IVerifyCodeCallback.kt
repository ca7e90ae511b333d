/*
 * Listener for a verify-code field: text changes, send taps and state changes.
 */
package com.rallenia.obteto.local.view

interface IVerifyCodeCallback {
    /**
     * 监听输入框改变
     */
    fun onTextChanged()

    /**
     * 发送按钮点击
     */
    fun onSendCodeClick()

    fun onStateChanged(state: Int)
}
