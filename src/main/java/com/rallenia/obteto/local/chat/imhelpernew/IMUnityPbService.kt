package com.rallenia.obteto.local.chat.imhelpernew

import com.md.im.MDLog
import com.obteto.naunity.proto.im.IMMessageOuterClass
import zap.unity.BaseUnityPbService

/**
 * Hands IM messages meant for Unity (live-room data, client-to-client group messages) to the Unity
 * side as IMMessage protobufs; the counterpart of IMPbService, which takes Unity's messages in.
 */
class IMUnityPbService : BaseUnityPbService() {
    companion object {
        const val SERVICE_NAME = "UnityIMPbService"
        const val ACTION_RECEIVE_UNITY_MESSAGE = "receiveUnityMessage"

        val instance: IMUnityPbService by lazy { IMUnityPbService() }
    }

    override fun getServiceName(): String = SERVICE_NAME

    fun receiveUnityMessage(imMsg: IMMessageOuterClass.IMMessage) {
        sendDataToUnity(ACTION_RECEIVE_UNITY_MESSAGE, imMsg.toByteString()) { eventType, command, requestId, data ->
            MDLog.d("MDIM.IMUnityPbService", "receiveUnityMessage msgId ${imMsg.msgId} data $data")
        }
    }
}
