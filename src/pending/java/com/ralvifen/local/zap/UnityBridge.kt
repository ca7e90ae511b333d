/*
 * Routes every native-to-Unity message through dispatch. dispatch either holds the message while
 * the channel is suspended, appends it to queuedMessages as a parsed JSONObject when queueOnly is
 * set, or hands it to UnityPlayer.UnitySendMessage. suspendChannel and recoverBridgeChannel share
 * the channelOpen flag, and recovery replays held messages through dispatch. sendRequest and
 * sendResult send either one envelope or each pre-split part, all to
 * UnityNABridge.NativeCallUnity.
 */
package com.ralvifen.local.zap

import com.ralvifen.common.thread.ThreadUtils
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.local.unity.UnityThreadHelper
import com.unity3d.player.UnityPlayer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONObject
import unnamed.UnityResultCallback
import zap.record.UBridgetRecordHelper

object UnityBridge {

    /**
     * Starts at 1, so the first seq from nextSeq is "xbr-1", then "xbr-2"; getAndAdd keeps values
     * distinct across threads.
     */
    private val seqCounter = AtomicInteger(1)
    val callbacks = ConcurrentHashMap<String, UnityResultCallback>()
    val partBuffers = ConcurrentHashMap<String, HashMap<Int, String>>()
    val queuedMessages : ConcurrentLinkedDeque<JSONObject> = ConcurrentLinkedDeque()

    /**
     * 开启后, 将消息放到队列而不直接发送给 Unity
     */
    @JvmField
    var queueOnly = false

    /**
     * 渠道是否打开, 默认为打开，一旦关闭，消息会被暂存队列
     */
    @Volatile
    private var channelOpen = true

    /**
     * 推送消息给 Unity, 如果队列开关打开, 则将消息放到队列, 如果渠道关闭，消息会被暂存 pending 队列
     *
     * @param params JSON 格式的字符串
     */
    fun dispatch(camera: String?, action: String?, params: String?) {

        // A message is held only while the channel is suspended and only if shouldQueue accepts
        // it, so callback replies and the listed startup notifications pass through even when the
        // channel is closed.
        if (!channelOpen && shouldQueue(camera, action, params)) {
            pendingMessages.add(CacheBridgeMsg(camera, action, params))
            return
        }

        // From here params must be non-null, and both recorder calls see each message that gets
        // sent or queued; held messages are recorded only when replayed.
        UBridgetRecordHelper.recorder().recordMessage(params!!)

        UBridgetRecordHelper.recorder().recordDispatch(params)

        if (queueOnly) {
            val jsonObject = JSONObject(params)
            queuedMessages.add(jsonObject)
        } else if (ThreadUtils.isMainThread()) {
            UnityThreadHelper.execute2 { UnityPlayer.UnitySendMessage(camera, action, params) }
        } else {
            UnityPlayer.UnitySendMessage(camera, action, params)
        }
    }

    /**
     * Message that required to detail with
     */
    private val pendingMessages: ConcurrentLinkedDeque<CacheBridgeMsg> = ConcurrentLinkedDeque()

    /**
     * 是否应该将消息放到队列, 通过消息内容判断
     */
    fun shouldQueue(camera: String?, action: String?, params: String?): Boolean {
        // These are plain substring checks on the raw payload, so a marker anywhere in the text,
        // even inside a value, exempts the message, and a null payload is never held.
        return null != params
                && !params.contains("invokeCallback")
                && !params.contains("UnityInitService")
                && !params.contains("HomePageShowNotification")
                && !params.contains("NewUserDressupShowNotification")
    }

    /**
     * 暂停渠道，关闭后消息会被暂时缓存
     */
    @Synchronized
    fun suspendChannel() {
        channelOpen = false
    }

    /**
     * 生成递增的 seq
     */
    internal fun nextSeq(): String {
        return "xbr-${seqCounter.getAndAdd(1)}"
    }

    data class CacheBridgeMsg(val camera: String?, val action: String?, val params: String?)

    /**
     * 恢复渠道，渠道负责运输消息，仅恢复渠道后，暂存在 pending 队列中的消息才起作用
     */
    @Synchronized
    fun recoverBridgeChannel() {
        /**
         * The channel is reopened before the replay because dispatch checks channelOpen; while it
         * is still false, every replayed message would go back into pendingMessages.
         */
        channelOpen = true
        /**
         * The predicate always returns true, so each held message is dispatched and then removed,
         * in deque order.
         */
        pendingMessages.removeAll {
            this.dispatch(it.camera, it.action, it.params)
            true
        }
    }

    /**
     * 请求数据 -> 发往 Unity
     * <p>
     * 内部直接做了必要切分，无需其他操作
     */
    fun sendRequest(request: UnityBridgeRequest, onResult: UnityResultCallback) {
        // The callback is stored under this seq before anything is dispatched, and all parts of a
        // split request carry that same seq.
        callbacks[request.seq] = onResult
        if (request.needUploadSteps()) {
            request.partRequest?.forEach {
                dispatch("UnityNABridge", "NativeCallUnity", it.toJson2())
                LogUtils.i("UnityBridge", "sendRequest ->> ${it.toJson2()}")
            }
        } else {
            dispatch("UnityNABridge", "NativeCallUnity", request.toJson())
            LogUtils.i("UnityBridge", "sendRequest ->> ${request.toJson()}")
        }
    }

    /**
     * 返回数据  -> 发往 Unity
     * <p>注意，Result 内部已经是 JSON 了，不要二次嵌套</p>
     */
    fun sendResult(result: UnityBridgeResult) {
        if (result.needUploadSteps()) {
            result.partResult?.forEach {
                dispatch("UnityNABridge", "NativeCallUnity", it.toJson3())
                LogUtils.i("UnityBridge", "sendResult ->> ${it.toJson3()}")
            }
        } else {
            dispatch("UnityNABridge", "NativeCallUnity", result.toJson())
            LogUtils.i("UnityBridge", "sendResult ->> ${result.toJson()}")
        }
    }

}
