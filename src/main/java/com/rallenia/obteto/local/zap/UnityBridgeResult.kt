/*
 * Packages a bridge reply for one seq into JSON envelopes that carry version "2.0", seq, type,
 * count and index around a body of code, msg, tips and result. The constructor serializes the body
 * once to measure it and sets count. When that text is longer than 256000 characters, it fills
 * partResult with consecutive slices, each wrapped in UnityBridgePartResult. A single-packet reply
 * goes out through toJson or toJsonObject, which throw when count is above 1, so needUploadSteps
 * decides which path a caller takes.
 */
package com.rallenia.obteto.local.zap

import androidx.annotation.Keep
import org.json.JSONObject
import kotlin.math.ceil

@Keep
class UnityBridgeResult(
    private val seq: String,
    val type: String,
    val code: Int,
    val result: Any?,
    val msg: String?,
    val tips: String?
) {
    var count: Int
    /**
     * The packet position written into the envelope; it stays 0 unless assigned from outside,
     * which fits the single-packet case.
     */
    var index = 0

    //存在分包时, 成员变量
    var partResult: ArrayList<UnityBridgePartResult>? = null

    fun needUploadSteps(): Boolean {
        return count > 1
    }

    fun toJson(): String {
        if (count > 1) {
            throw Exception("UnityBridgeRequest Exception : seq = $seq --- Data is too big, should be subcontracted to send >> data = $result")
        }
        // Unlike init, result is stored here in its string form, so a JSONObject result ends up as
        // quoted text inside body.
        val mapObj = mapOf(
            "code" to code,
            "msg" to msg,
            "tips" to tips,
            "result" to "$result"
        )
        return JSONObject(
            mapOf(
                "ver" to "2.0",
                "seq" to seq,
                "type" to type,
                "count" to count,
                "index" to index,
                "body" to JSONObject(mapObj)
            )
        ).toString()
    }

    @Throws(Exception::class)
    fun toJsonObject(): JSONObject {
        if (count > 1) {
            throw Exception("UnityBridgeRequest Exception : seq = $seq --- Data is too big, should be subcontracted to send >> data = $result")
        }
        val mapObj = mapOf(
            "code" to code,
            "msg" to msg,
            "tips" to tips,
            "result" to "$result"
        )
        return JSONObject(
            mapOf(
                "ver" to "2.0",
                "seq" to seq,
                "type" to type,
                "count" to count,
                "index" to index,
                "body" to JSONObject(mapObj)
            )
        )
    }

    init {
        val mapObj = mapOf(
            "code" to code,
            "msg" to msg,
            "tips" to tips,
            "result" to result
        )
        val obj = JSONObject(mapObj)
        val objStr = "$obj"
        // This guard keeps count from reaching 0 when the text is empty, so count is always at
        // least 1.
        val len = objStr.length.takeIf { it != 0 } ?: 1
        // Example: a 600000-character body gives 600000 / 256000 ≈ 2.34, which rounds up to 3
        // packets.
        count = ceil(len / 256000.toDouble()).toInt()
        //需要分包
        if (count > 1) {
            partResult = ArrayList()
            var i = 0
            while (i < count) {
                val begin = i * 256000
                val over = (i + 1) * 256000
                // The last slice is clamped to the text length; for 600000 characters the slices
                // are 0–256000, 256000–512000 and 512000–600000.
                val endIndex = over.takeIf { it < objStr.length } ?: objStr.length
                val subStr = objStr.substring(begin, endIndex)
                // Each part keeps a reference to this result, so its envelope reads seq, type and
                // count from here; joining the part bodies in index order restores the serialized
                // body.
                partResult!!.add(UnityBridgePartResult(this, subStr, i))
                i++
            }
        }
    }

    class UnityBridgePartResult(
        var unityBridgeRequest: UnityBridgeResult,
        var body: String,
        var index: Int
    ) {
        /**
         * Body is the raw text slice, not a JSONObject, so it is escaped as a JSON string inside
         * the envelope.
         */
        fun toJson(): String {
            return JSONObject(
                mapOf(
                    "ver" to "2.0",
                    "seq" to unityBridgeRequest.seq,
                    "count" to unityBridgeRequest.count,
                    "index" to index,
                    "type" to unityBridgeRequest.type,
                    "body" to body
                )
            ).toString()
        }

        fun toJsonObject(): JSONObject {
            return JSONObject(
                mapOf(
                    "ver" to "2.0",
                    "seq" to unityBridgeRequest.seq,
                    "count" to unityBridgeRequest.count,
                    "index" to index,
                    "type" to unityBridgeRequest.type,
                    "body" to body
                )
            )
        }
    }
}
