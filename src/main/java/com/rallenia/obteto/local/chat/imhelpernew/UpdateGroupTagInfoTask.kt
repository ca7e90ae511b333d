/*
 * Maps the end code of a group tag message to success or failure for an optional callback, with
 * code 1 as the only success, then logs the group id and the result.
 */
package com.rallenia.obteto.local.chat.imhelpernew

import android.os.RemoteException

import com.md.im.MDLog
import com.md.im.logic.store.ResultCallback
import com.md.im.remote.MessageTask
import com.md.im.transport.protocol.MdImMsg

class UpdateGroupTagInfoTask(message: MdImMsg.Message, private val callback: ResultCallback<Boolean>?, private val groupId:String) : MessageTask(message) {
    @Throws(RemoteException::class)
    override fun onTaskEnd(code: Int) {
        // Base handling precedes the callback.
        super.onTaskEnd(code)
        when(code){
            1->{
                callback?.onSuccess(true)
            }
            else->{
                callback?.onFail("group join in  error", "")
            }
        }
        MDLog.d("MDIM.IMManagerNew", "sendLivingRoomGroupInMessage groupId $groupId code = "+if(code==1) "success" else "fail")
    }
}
