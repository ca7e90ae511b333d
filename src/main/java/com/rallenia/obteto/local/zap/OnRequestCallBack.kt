/*
 * Declares the callback that receives Unity's reply: code, message, tips and result.
 */
package com.rallenia.obteto.local.zap

fun interface OnRequestCallBack{
    operator fun invoke(code: String, msg: String, tips: String, result: Any?)
}
