/*
 * Events that InputEditText raises on delete-icon taps, text changes and focus changes;
 * implementing the focus event is optional.
 */
package com.rallenia.obteto.local.view

interface IInputEditCallback {

    /**
     * 删除按钮点击事件
     */
    fun onDelClicklistener()

    /**
     * 输入框内容改变
     */
    fun onEditTextChanged()

    /**
     * 焦点改变
     */
    fun onFocusChanged(hasFocus: Boolean) {}

}
