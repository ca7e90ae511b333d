/*
 * Wraps a reply to Unity, identified by seq and type. It splits the reply like UnityBridgeRequest
 * when the serialized code/msg/tips/result object exceeds 256000 characters. Small results go out
 * through toJson as one envelope whose body is a nested object. Large ones go out as ResultPart
 * slices of that serialized text, each tagged with the parent's seq, type and count.
 */
package com.ralvifen.local.zap

import androidx.annotation.Keep
import org.json.JSONObject
import kotlin.math.ceil

@Keep
class UnityBridgeResult(@JvmField val seq: String, val type: String, val code: Int, val result: Any?, val msg: String?, val tips: String?) {

    var index: Int = 0

    var count: Int = 1

    var partResult: java.util.ArrayList<ResultPart>? = null

    fun needUploadSteps(): Boolean {
        return count > 1
    }

    init {

        // Size is measured on this object, in which result keeps its own JSON form, and this same
        // text is what the parts carry.
        val str = JSONObject(
            mapOf(
                "code" to code, "msg" to msg, "tips" to tips, "result" to result
            )
        ).toString()

        // Same rule as for requests: for example, a 300000-character text yields count 2, with
        // slices of 256000 and 44000 characters.
        count = ceil((if (str.isEmpty()) 1 else str.length).toDouble() / 256000).toInt()

        if (count > 1) {
            val list = ArrayList<ResultPart>()
            partResult = list
            for (i in 0 until count) {
                val end = Math.min((i + 1) * 256000, str.length)
                list.add(ResultPart(this, str.substring(i * 256000, end), i))
            }
        }
    }

    fun toJson(): String {

        return if (count > 1) {
            throw Exception("UnityBridgeRequest Exception : seq = $seq --- Data is too big, should be subcontracted to send >> data = $result")
        } else {
            // Here result goes through toString, so a JSONObject result arrives as a string inside
            // body, and a null result arrives as the text "null".
            JSONObject(
                mapOf(
                    "ver" to "2.0", "seq" to seq, "type" to type, "count" to count, "index" to index, "body" to JSONObject(
                        mapOf(
                            "code" to code, "msg" to msg, "tips" to tips, "result" to result.toString()
                        )
                    )
                )
            ).toString()
        }
    }

    @Throws(Exception::class)
    fun toJsonObject(): JSONObject {
        return if (count > 1) {
            throw Exception("UnityBridgeRequest Exception : seq = $seq --- Data is too big, should be subcontracted to send >> data = $result")
        } else {
            JSONObject(
                mapOf(
                    "ver" to "2.0", "seq" to seq, "type" to type, "count" to count, "index" to index, "body" to JSONObject(
                        mapOf(
                            "code" to code, "msg" to msg, "tips" to tips, "result" to result.toString()
                        )
                    )
                )
            )
        }
    }

    /**
     * Each slice is a fragment of JSON text and cannot be parsed alone; the whole object exists
     * only once all count slices are joined in index order.
     */
    class ResultPart(private val unityBridgeRequest: UnityBridgeResult, val body: String, val index: Int) {
        fun toJson3(): String {
            return JSONObject(
                mapOf(
                    "ver" to "2.0",
                    "seq" to unityBridgeRequest.seq,
                    "count" to unityBridgeRequest.count,
                    "index" to this.index,
                    "type" to unityBridgeRequest.type,
                    "body" to this.body
                )

            ).toString()
        }
    }
}
