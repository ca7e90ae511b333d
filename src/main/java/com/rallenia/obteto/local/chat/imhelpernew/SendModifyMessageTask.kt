/*
 * Finishes a sent message edit the same way as a plain send: code 1 gives success(true), and every
 * other code, including 0 or negative ones, gives a failure with an empty second argument.
 */
package com.rallenia.obteto.local.chat.imhelpernew

import android.os.RemoteException

import com.md.im.MDLog
import com.md.im.logic.store.ResultCallback
import com.md.im.remote.MessageTask
import com.md.im.transport.protocol.MdImMsg

class SendModifyMessageTask(private val callback: ResultCallback<Boolean>?, private val chatWithId: String, message: MdImMsg.Message) : MessageTask(message) {
    @Throws(RemoteException::class)
    override fun onTaskEnd(code: Int) {
        super.onTaskEnd(code)
        if (code == 1) {
            callback?.onSuccess(true)
        } else {
            callback?.onFail("beat hear error", "")
        }
        // Logging happens after the callback, whichever branch ran.
        MDLog.d(
            "MDIM.IMManagerNew",
            "sendModifyMessage chatWithId $chatWithId code = " + if (code == 1) "success" else "fail"
        )
    }
}
