/*
 * Handler's result channel; the four-argument fail does nothing unless overridden.
 */
package com.rallenia.obteto.xarc.xrouter

interface ResultResolver {
    fun success(result: Any?)

    fun fail(code: Int, msg: String?, tips: String?)

    fun fail(code: Int, msg: String?, tips: String?, result: Any?) {}
}
