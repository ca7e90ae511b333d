/*
 * Reports the outcome of a single-chat heartbeat message to an optional callback, then logs it;
 * unlike the chat send tasks it carries no chat id, so the log names only the result.
 */
package com.rallenia.obteto.local.chat.imhelpernew

import android.os.RemoteException

import com.md.im.MDLog
import com.md.im.logic.store.ResultCallback
import com.md.im.remote.MessageTask
import com.md.im.transport.protocol.MdImMsg

class SendSingleChatHeartBeatTask(message: MdImMsg.Message, private val callback: ResultCallback<Boolean>?) : MessageTask(message) {
    @Throws(RemoteException::class)
    override fun onTaskEnd(code: Int) {
        // Base end handling comes first.
        super.onTaskEnd(code)
        when(code){
            1->{//成功
                callback?.onSuccess(true)
            }
            else->{//其他状态
                callback?.onFail("beat hear error", "")
            }
        }
        MDLog.d("MDIM.IMManagerNew", "sendSingleChatHeartBeat code = "+if(code==1) "success" else "fail")
    }
}
