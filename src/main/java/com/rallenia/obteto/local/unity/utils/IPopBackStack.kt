/*
 * Contract for components that must react when the back button is pressed.
 */
package com.rallenia.obteto.local.unity.utils

interface IPopBackStack {

    /**
     * 返回按钮被点击
     */
    fun onReceiveBack()
}
