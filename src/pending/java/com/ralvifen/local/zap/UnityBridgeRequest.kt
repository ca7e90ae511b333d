/*
 * Builds the invokeService envelope for a Unity request. When the stringified body is longer than
 * 256000 characters, it also splits that text into RequestPart slices that share the request's seq
 * and count but carry their own index. Callers check needUploadSteps, then send either toJson or
 * each part's toJson2.
 */
package com.ralvifen.local.zap

import androidx.annotation.Keep
import org.json.JSONObject
import kotlin.math.ceil

@Keep
class UnityBridgeRequest(val body: Any?) {

    /**
     * The seq is taken once at construction, so each request instance gets a new one.
     */
    val seq: String = UnityBridge.nextSeq()
    var index: Int = 0
    var count: Int = 1
    /**
     * This is declared before init, so its null initializer runs first and the list that init
     * assigns is kept.
     */
    var partRequest: ArrayList<RequestPart>? = null

    fun needUploadSteps(): Boolean {
        return count > 1
    }

    init {

        val str = body.toString()

        // An empty string counts as length 1, so count is never 0. For example, 600000 characters
        // give ceil(2.34) = 3 parts: [0,256000), [256000,512000) and [512000,600000). Exactly
        // 256000 characters give 1.
        count = ceil((if (str.isEmpty()) 1 else str.length).toDouble() / 256000).toInt()

        if (count > 1) {
            val list = ArrayList<RequestPart>()
            partRequest = list
            for (i in 0 until count) {
                val end = Math.min((i + 1) * 256000, str.length)
                list.add(RequestPart(this, str.substring(i * 256000, end), i))
            }
        }
    }

    /**
     * The body is sent in its string form, so a JSONObject body arrives as a quoted JSON string.
     */
    fun toJson(): String {
        return if (count > 1) {
            throw Exception("UnityBridgeRequest Exception : seq = $seq --- Data is too big, should be subcontracted to send >> data = $body")
        } else {
            JSONObject(
                mapOf(
                    "ver" to "2.0", "seq" to seq, "count" to count, "index" to index, "type" to "invokeService", "body" to body.toString()
                )
            ).toString()
        }
    }

    @Throws(Exception::class)
    fun toJsonObject(): JSONObject {
        return if (count > 1) {
            throw Exception("UnityBridgeRequest Exception : seq = $seq --- Data is too big, should be subcontracted to send >> data = $body")
        } else {
            JSONObject(
                mapOf(
                    "ver" to "2.0", "seq" to seq, "count" to count, "index" to index, "type" to "invokeService", "body" to body.toString()
                )
            )
        }
    }

    class RequestPart(private val unityBridgeRequest: UnityBridgeRequest, private val body: String, private val index: Int) {
        fun toJson2(): String {
            return JSONObject(

                mapOf(
                    "ver" to "2.0",
                    "seq" to unityBridgeRequest.seq,
                    "count" to unityBridgeRequest.count,
                    "index" to this.index,
                    "type" to "invokeService",
                    "body" to this.body
                )
            ).toString()
        }
    }
}
