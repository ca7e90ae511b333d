/*
 * Wraps a body for Unity in an envelope carrying ver, seq, count, index and type. When the body's
 * text is longer than UnityBridge.PART_MAX_SIZE characters, it is split into numbered parts. The
 * constructor fixes seq and count, and builds partRequest only when count is above 1. Callers
 * check needUploadSteps and then send either each part's toJson or the whole request's toJson.
 * Every part carries the parent's seq and count plus its own index, so the pieces can be matched
 * and ordered.
 */
package com.rallenia.obteto.local.zap

import androidx.annotation.Keep
import com.rallenia.obteto.local.zap.UnityBridge.invokeService
import com.rallenia.obteto.local.zap.UnityBridge.ver
import kotlin.math.ceil
import kotlin.math.min
import org.json.JSONObject

/**
 * 发往Unity的请求
 * seq:string // 标识请求序列号,回调时为同样的值
 * ver:string // 版本号
 * body:string // 传入的数据,超过PART_MAX_SIZE时分片发送
 */
@Keep
class UnityBridgeRequest(val body: Any?) {

    val seq: String
    var count: Int
    /**
     * This stays 0 for an unsplit request; each part carries its own index instead.
     */
    var index = 0
    var partRequest: ArrayList<UnityBridgePartRequest>? = null

    init {
        // Each read of UnityBridge.seq takes the next counter value, giving ids such as xbr-1,
        // then xbr-2.
        seq = UnityBridge.seq

        // A null body becomes the text "null", and a JSONObject becomes its JSON text.
        val bodyJsonString = body.toString()
        // An empty body counts as one character, so count is at least 1 and the body goes as a
        // single message.
        val len = if (bodyJsonString.isEmpty()) 1 else bodyJsonString.length
        // Lengths are in UTF-16 chars. For example, 600000 chars gives ceil(2.34) = 3, while
        // exactly 256000 gives 1.
        count = ceil(len / UnityBridge.PART_MAX_SIZE.toDouble()).toInt()

        if (count > 1) {
            partRequest = ArrayList<UnityBridgePartRequest>()
            for (i in 0 until count) {
                val start = i * UnityBridge.PART_MAX_SIZE
                // For 600000 chars the slices are [0,256000), [256000,512000) and [512000,600000).
                // min keeps the last end inside the string.
                val end = min((i + 1) * UnityBridge.PART_MAX_SIZE, bodyJsonString.length)
                val bodyPartString = bodyJsonString.substring(start, end)

                partRequest!!.add(UnityBridgePartRequest(this, bodyPartString, i))
            }
        }
    }

    fun needUploadSteps(): Boolean {
        return count > 1
    }

    fun toJson(): String {
        if (count > 1) throw Exception(
            "UnityBridgeRequest Exception : seq = $seq --- " +
                    "Data is too big, should be subcontracted to send >> data = ${this.body}"
        )

        // The body goes out as a string, so a JSONObject body arrives as escaped JSON text.
        return JSONObject(
            mapOf(
                "ver" to ver,
                "seq" to seq,
                "count" to count,
                "index" to index,
                "type" to invokeService,
                "body" to body.toString()
            )
        ).toString()
    }

    @Throws(Exception::class)
    fun toJsonObject(): JSONObject {
        if (count > 1) throw Exception(
            "UnityBridgeRequest Exception : seq = $seq --- " +
                    "Data is too big, should be subcontracted to send >> data = ${this.body}"
        )

        return JSONObject(
            mapOf(
               "ver" to ver,
               "seq" to seq,
               "count" to count,
               "index" to index,
               "type" to invokeService,
               "body" to body.toString()
            )
        )
    }

    /**
     * Each part sends only its slice of the body text, so the slices must be joined in index order
     * before the body can be parsed.
     */
    class UnityBridgePartRequest(var unityBridgeRequest: UnityBridgeRequest, var body: String, var index: Int) {
        fun toJson(): String {
            return JSONObject(
                mapOf(
                "ver" to ver,
                "seq" to unityBridgeRequest.seq,
                "count" to unityBridgeRequest.count,
                "index" to index,
                "type" to invokeService,
                "body" to body)
            ).toString()
        }

        fun toJsonObject(): JSONObject {
            return JSONObject(
                mapOf(
                "ver" to ver,
                "seq" to unityBridgeRequest.seq,
                "count" to unityBridgeRequest.count,
                "index" to index,
                "type" to invokeService,
                "body" to body)
            )
        }
    }
}
