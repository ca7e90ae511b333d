/*
 * Adapts a ResultResolver so that any success, whatever its result, runs the supplied action,
 * while a failure only writes a debug log.
 */
package com.rallenia.obteto.live.ui.floating

import com.md.im.MDLog
import com.rallenia.obteto.xarc.xrouter.ResultResolver

class CheckPermissionResolver(private val onSuccess: () -> Unit) : ResultResolver {
    override fun success(result: Any?) {
        onSuccess.invoke()
    }

    override fun fail(code: Int, msg: String?, tips: String?) {
        MDLog.d(LiveManager.TAG, "joinRoomSuccess fail: $msg no permission")
    }
}
