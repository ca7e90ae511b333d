/*
 * Holds a status code, message, tips text and payload, with fluent setters that return the
 * concrete subclass through the self-referencing TChild parameter. Each setter changes the object
 * in place and returns the same instance.
 */
package com.rallenia.obteto.xarc.xbase.protocol

open class XResult<TChild : XResult<TChild>>(init: ((XResult<TChild>) -> Unit)? = null) {

    var code: Int = 0
    var tips: String? = ""
    var mesg: String? = ""
    var result: Any? = null

    fun assign(code: Int, msg: String? = null, text: String? = null): XResult<TChild> {
        this.code = code
        this.tips = text
        this.mesg = msg
        return this
    }

    fun failed(code: Int, msg: String?, tips: String?, result: Any?): TChild {
        this.code = code
        this.mesg = msg
        this.tips = tips
        this.result = result
        return this as TChild
    }

    /**
     * Only code and result change, so any mesg or tips from an earlier failure stay set.
     */
    fun success(result: Any?): TChild {
        this.code = XError.SUCCESS
        this.result = result
        return this as TChild
    }

    fun lost(message: String?): TChild {
        // The tips fallback reads the current tips, which start as "", so "Target does not exist"
        // lands in tips only when tips was null.
        return assign(XError.LOST, message ?: "Target does not exist",
            this.tips ?: "Target does not exist") as TChild
    }

    fun intercepted(message: String? = null, tips: String? = null): TChild {
        return assign(XError.INTERCEPTED, message ?: "No access", tips
            ?: "No access") as TChild
    }

    override fun toString(): String {
        return "$code : $mesg : $tips \n $result"
    }

}
