/*
 * UnitySendMessage is the single send path in this file, and all the senders below use it. When
 * UnityHoldMsgHelper reports the channel as not ready and checkMsgIntercept matches, it drops the
 * message. Otherwise it records the message with UBridgetRecordHelper. It then adds the message to
 * skyMsgQueue, posts it from the main thread, or sends it directly. sendRequest and sendResult
 * serialise their payload, split it when it is large, and send each piece to the UnityNABridge
 * object's NativeCallUnity method. sendRequest first stores its callback in resolversMap under the
 * request's seq.
 */
package com.rallenia.obteto.local.zap

import com.md.im.MDLog
import com.rallenia.obteto.common.thread.ThreadUtils
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.local.unity.UnityThreadHelper
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.unity3d.player.UnityPlayer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONObject
import zap.UnityHoldMsgHelper
import zap.XEventService
import zap.record.UBridgetRecordHelper

object UnityBridge {

    const val TAG = "UnityBridge"


    const val ver = "2.0"
    /**
     * This is the largest number of characters of serialised body sent in one message.
     * UnityBridgeRequest cuts longer bodies into slices of this length.
     */
    const val PART_MAX_SIZE = 256000    // 分片的极限
    private var seqCounter = AtomicInteger(1)
    @Volatile
    private var channelAvailable = true
    const val unityCallback = "invokeCallback"
    const val invokeService = "invokeService"

    @JvmField
    var useSkyBridge = false    // 是否使用天穹的通道发送消息
    /**
     * Holds callbacks keyed by request seq. sendRequest adds each entry before any part of that
     * request is sent.
     */
    var resolversMap: ConcurrentHashMap<String, OnRequestCallBack> =
        ConcurrentHashMap<String, OnRequestCallBack>()
    var partHandlerMap: ConcurrentHashMap<String, HashMap<Int, String>> =
        ConcurrentHashMap<String, HashMap<Int, String>>()
    /**
     * While useSkyBridge is set, messages collect here as parsed JSON instead of going to
     * UnityPlayer.
     */
    var skyMsgQueue = ConcurrentLinkedDeque<JSONObject>()

    data class CacheBridgeMsg(
        val camera: String?,
        val action: String?,
        val params: String?
    )

    /**
     * 是否需要拦截UnitySendMessage，当Channel不可用时
     */
    private fun checkChannelIntercept(camera: String?, action: String?, params: String?): Boolean {
        return params != null
                && (unityCallback !in params)
                && ("UnityInitService" !in params)
                && ("HomePageShowNotification" !in params)
                && ("NewUserDressupShowNotification" !in params)
    }

    fun sendXskyMsg() {
    }

    /**
     * 向Unity发送消息，通道未就绪时拦截需要暂缓的消息
     */
    fun UnitySendMessage(camera: String?, action: String?, params: String?) {
        UnityHoldMsgHelper.apply {
            // If the channel is not ready and checkMsgIntercept matches, the method returns before
            // anything is recorded or sent.
            val mIsChannelReady: Boolean = isChannelReady()
            // 通道未就绪且消息需要拦截时不发送
            if (!mIsChannelReady && checkMsgIntercept(camera, action, params)) return

            //多端消息统计保存到本地
            UBridgetRecordHelper.apply {
                // params must be non-null past the hold check, because !! throws on null here.
                getRecord().updateU2N(params!!)
                getRecord().insertN2U(params)
            }

            // 消息队列+框架通道状态
            when {
                // With useSkyBridge set, params must be JSON object text, since JSONObject(String)
                // throws JSONException otherwise.
                useSkyBridge -> skyMsgQueue.add(JSONObject(params!!))
                // On the main thread the send is wrapped in a runnable posted through
                // UnityThreadHelper. Calls from other threads reach UnityPlayer directly.
                ThreadUtils.isMainThread() -> UnityThreadHelper.postN2URunnable {
                    UnityPlayer.UnitySendMessage(camera, action, params)
                }
                else -> UnityPlayer.UnitySendMessage(camera, action, params)
            }
        }
    }

    /**
     * 获取序列号
     */
    val seq get() = "xbr-${seqCounter.getAndAdd(1)}"

    fun nextUnityChannelState(newState: Int) {
        // The lambda given to changeChannelState sends each held message back through
        // UnitySendMessage, so the hold check runs on it again. For state 5 it then posts
        // EventUnityHoldMsgComplete.
        UnityHoldMsgHelper.changeChannelState(newState, {
            UnityHoldMsgHelper.nextUnityChannelState { msg ->
                UnitySendMessage(msg.camera, msg.action, msg.params)
            }
            // 状态为5时通知积压消息处理完成
            if (newState == 5) {
                XEventService.postEvent(XBaseEvent("EventUnityHoldMsgComplete", JSONObject()))
            }
        })
    }


    /**
     * 向Unity发送请求，并将回调塞到resolve队列中
     */
    fun sendRequest(request: UnityBridgeRequest, onResult: OnRequestCallBack) {
        // The callback is stored under seq before sending, so it is in place before any reply.
        // Every part of a split request shares this seq.
        resolversMap[request.seq] = onResult
        // A large request has to go part by part, because toJson throws whenever count is above 1.
        if (request.needUploadSteps()) {
            request.partRequest?.forEach {
                val jsonStringPart = it.toJson()
                UnitySendMessage(
                    "UnityNABridge",
                    "NativeCallUnity",
                    jsonStringPart
                )
                MDLog.d(TAG, "sendRequest ->> ${it.toJson()}")
            }

        } else {
            val jsonString = request.toJson()
            UnitySendMessage("UnityNABridge", "NativeCallUnity", jsonString)
            MDLog.d(TAG, "sendRequest ->> ${request.toJson()}")
        }
    }

    /**
     * 向Unity发送返回数据
     */
    fun sendResult(result: UnityBridgeResult) {
        // This uses the same split as sendRequest, but registers no callback.
        if (result.needUploadSteps()) {
            result.partResult?.forEach {
                val jsonStringPart = it.toJson()
                UnitySendMessage("UnityNABridge", "NativeCallUnity", jsonStringPart)
                LogUtils.i(TAG, "sendResult ->> ${it.toJson()}")
            }
        } else {
            val jsonString = result.toJson()
            UnitySendMessage("UnityNABridge", "NativeCallUnity", jsonString)
            LogUtils.i(TAG, "sendResult ->> ${result.toJson()}")
        }
    }
}
