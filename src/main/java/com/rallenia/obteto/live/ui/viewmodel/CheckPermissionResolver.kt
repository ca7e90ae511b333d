/*
 * Adapts a ResultResolver so that success runs the supplied callback, while the three-argument
 * fail only logs and the four-argument fail defers to the interface default.
 */
package com.rallenia.obteto.live.ui.viewmodel

import com.md.im.MDLog
import com.rallenia.obteto.xarc.xrouter.ResultResolver

internal class CheckPermissionResolver(private val onSuccess : () -> Unit) : ResultResolver {
    override fun fail(code: Int, msg: String?, tips: String?, data: Any?) {
        super.fail(code, msg, tips, data)
    }

    override fun fail(
        code: Int,
        msg: String?,
        tips: String?
    ) {
        MDLog.d("LiveViewModel","joinRoomSuccess fail: $msg no permission")
    }

    override fun success(result: Any?) {
        onSuccess()
    }
}
