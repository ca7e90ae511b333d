/*
 * Decodes a protobuf IMMessage sent as bytes and forwards it to IMManagerNew.sendMessage, turning
 * its type into the several codes that call needs. The send result comes back through a callback
 * that answers the resolver with success or code -1.
 */
package com.rallenia.obteto.local.chat.service

import com.obteto.naunity.proto.im.IMMessageOuterClass
import com.md.im.MDLog
import com.md.im.logic.store.ResultCallback
import com.rallenia.obteto.common.services.BasePBService
import com.rallenia.obteto.local.chat.imhelpernew.IMManagerNew
import com.rallenia.obteto.xarc.xrouter.ResultResolver

class IMPbService : BasePBService() {
    companion object {
        const val TAG = "MDIM.IMPbService"
        const val SERVICE_NAME: String = "IMPbService"

        const val ACTION_SEND_UNITY_MESSAGE = "sendUnityMessage"

        val instance: IMPbService by lazy { IMPbService() }
    }

    private fun sendUnityMessage(imMsg: IMMessageOuterClass.IMMessage, resolver: ResultResolver) {
        MDLog.d(TAG, "sendUnityMessage imMsg:${imMsg}")
        // Worked mapping: type 0 gives codes 1006, 19, format 0 and chat type 1005; type 1 gives
        // 1016, 1013, 0 and 1; any other type gives 1005, 1013, 0 and 1005.
        IMManagerNew.instance.sendMessage(
            convertToIMType(imMsg.type),
            convertToIMMType(imMsg.type),
            convertToIMFormat(imMsg.type),
            imMsg.body,
            imMsg.rid,
            convertToChatType(imMsg.type),
            1,
            1,
            object : ResultCallback<Boolean>() {
                override fun onSuccess(result: Boolean) {
                    resolver.success("success")
                }

                override fun onFail(errorMsg: String?, targetId: String?) {
                    super.onFail(errorMsg, targetId)
                    // The error text fills both message slots and may be null.
                    resolver.fail(-1, errorMsg, errorMsg)
                }
            })
    }

    private fun convertToChatType(chatType: Int): Int {
        when (chatType) {
            1 -> return 1
            else -> return 1005
        }
    }

    private fun convertToIMMType(msgType: Int): Int {
        when (msgType) {
            0 -> return 19
            else -> return 1013
        }
    }

    private fun convertToIMFormat(msgType: Int): Int {
        //IM Format always be 0
        return 0
    }

    private fun convertToIMType(msgType: Int): Int {
        when (msgType) {
            0 -> return 1006
            1 -> return 1016
            else -> return 1005
        }
    }

    override fun onAction(action: String, data: ByteArray, resolver: ResultResolver) {
        // Other actions are ignored and never answer the resolver.
        when (action) {
            ACTION_SEND_UNITY_MESSAGE -> {
                // parseFrom throws InvalidProtocolBufferException on malformed bytes, which leaves
                // this method before any send.
                val imMsg = IMMessageOuterClass.IMMessage.parseFrom(data)
                MDLog.d(TAG, "onAction ACTION_SEND_UNITY_MESSAGE imMsg:$imMsg")
                sendUnityMessage(imMsg, resolver)
            }
        }
    }
}
