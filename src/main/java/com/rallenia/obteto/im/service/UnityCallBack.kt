/*
 * Callback pair for asynchronous results: success with a typed value, failed with text.
 */
package com.rallenia.obteto.im.service

interface UnityCallBack<T> {
    fun success(result: T)
    fun failed(tips:String)
}
