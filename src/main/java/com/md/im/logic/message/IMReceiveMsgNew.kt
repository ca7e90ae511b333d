/*
 * Passes the IM service's receive callbacks to the logic layer: chat messages are wrapped and
 * stored through IMCommonManager.saveMessage, and API responses go to IMMsgProcessorUtils. Both
 * handlers lock on this instance, so only one runs at a time.
 */
package com.md.im.logic.message

import android.content.Context
import com.md.im.logic.login.IMCommonManager
import com.md.im.logic.message.model.wrapper.IMMessageWrapper
import com.md.im.logic.process.IMMsgProcessorUtils
import com.md.im.service.IMReceiveMessageSub
import com.md.im.transport.protocol.MdImApi
import com.md.im.transport.protocol.MdImMsg

class IMReceiveMsgNew(context: Context) : IMReceiveMessageSub() {

    var context: Context = context
    val TAG = "MDIM.IMReceiveMsgNew"

    @Synchronized
    override fun onReceive(message: MdImMsg.Message?) {
        // saveMessage hands storage to a background pool, so this lock covers only the wrapping
        // and listener notification.
        IMCommonManager.saveMessage(IMMessageWrapper(message))
    }

    @Synchronized
    override fun onReceiveAPiResponse(response: MdImApi.ApiMessage?) {
        // A null response is ignored.
        response?.run {
            IMMsgProcessorUtils.onApiResponse(this)
        }
    }


}
