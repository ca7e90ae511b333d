/*
 * Sends a read-receipt message as a MessageTask and passes the task's end result to the optional
 * callback.
 */
package com.md.im.logic.store

import android.os.RemoteException
import com.md.im.remote.MessageTask
import com.md.im.transport.protocol.MdImMsg

internal class ReadReceiptMessageTask(
    message: MdImMsg.Message,
    private val callback: ResultCallback<Boolean>?,
) : MessageTask(message) {
    @Throws(RemoteException::class)
    override fun onTaskEnd(result: Int) {
        super.onTaskEnd(result)
        // 1 means the message was sent
        if (result == 1) {
            callback?.onSuccess(true)
        } else {
            // Any other result, including 0, is reported as a failure with fixed code strings.
            callback?.onFail("receive_send_fail", "0")
        }
    }
}
