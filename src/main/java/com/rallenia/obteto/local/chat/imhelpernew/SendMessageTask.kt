/*
 * Turns the end code of a sent chat message into a result for an optional callback: only code 1
 * counts as success, and the chat id is logged after the callback.
 */
package com.rallenia.obteto.local.chat.imhelpernew

import android.os.RemoteException

import com.md.im.MDLog
import com.md.im.logic.store.ResultCallback
import com.md.im.remote.MessageTask
import com.md.im.transport.protocol.MdImMsg

class SendMessageTask(private val callback: ResultCallback<Boolean>?, private val chatWithId:String, message: MdImMsg.Message) :MessageTask(message) {
    @Throws(RemoteException::class)
    override fun onTaskEnd(code: Int) {
        // Base end handling runs before the callback is told.
        super.onTaskEnd(code)
        when(code){
            1->{
                callback?.onSuccess(true)
            }
            else->{
                callback?.onFail("beat hear error", "")
            }
        }
        MDLog.d("MDIM.IMManagerNew", "simpleSendMessage chatWithId $chatWithId code = "+if(code==1) "success" else "fail")
    }
}
