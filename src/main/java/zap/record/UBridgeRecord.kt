/*
 * Turns JSON bridge messages exchanged with Unity into paired summary and content records. For
 * each "invokeService" message, the insert methods write a REQUESTING record and remember its id
 * under the message's "seq" in the shared seqToIds map. The matching update method later takes
 * that id out of the map and completes the record with the reply's code, size and body, so an
 * update only has an effect after an insert with the same seq. The two directions differ only in
 * their method label and in which service/action pairs they expand. onTrackLog writes a finished
 * record in one step, without seqToIds.
 */
package zap.record

import android.util.Base64
import com.obteto.naunity.proto.base.CommonMessageOuterClass
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.utils.optJSONObjectSafe
import com.rallenia.obteto.utils.toSafeJSONObject
import org.json.JSONObject

class UBridgeRecord : IRecord {
    companion object {
        const val TAG = "UBridgeRecord"

        /**
         * Written by the insert methods; the update methods replace it with COMPLETE once the
         * reply with the same seq arrives, and onTrackLog writes COMPLETE directly.
         */
        const val REQUESTING = 0
        const val ERROR = 1
        const val COMPLETE = 2

        /**
         * Lives in the companion, so every instance shares it. It maps a message's "seq" to the id
         * returned by SummaryRef.insert: inserts add entries and updates remove them. A repeated
         * seq overwrites the earlier id, which leaves that earlier record at REQUESTING.
         */
        val seqToIds = HashMap<String, Long>()
    }

    var zapAnalyticsTrace = ZapAnalyticsTrace()

    override fun insertN2U(data: String) {
        try {
            // The trace receives every message before JSON parsing or the "invokeService" filter,
            // so it still sees messages this recorder drops.
            zapAnalyticsTrace.insertN2U(data)

            val summary = SummaryRef()
            summary.newInstance()

            val content = ContentRef()
            content.newInstance()

            val json = JSONObject(data)
            val type = json.optString("type")
            // Any other message type returns here and nothing is inserted, even though summary and
            // content were already created.
            if (type != "invokeService") return

            //  记录信息
            summary.setStatus(REQUESTING)
            summary.setStartTime(System.currentTimeMillis())
            summary.setMethod("N/A → Unity")
            summary.setRequestContentType("application/json")
            val safeJsonObject = json.toSafeJSONObject()
            val body = safeJsonObject.optJSONObjectSafe("body")
            if (body != null) {
                val serviceName = body.optString("name") ?: ""

                val params = body.optJSONObjectSafe("params")
                val action = params?.optString("action") ?: ""
                summary.setHost(serviceName)
                summary.setUrl(action)

                // Expands the event service into host "unityxevent.postEvent" with the event name
                // as url. For example, body
                // {"name":"unityxevent","params":{"action":"postEvent","params":{"name":"open"}}}
                // gives url "open". A missing inner name leaves the url empty.
                if (summary.host == "unityxevent" && summary.url == "postEvent") {
                    summary.setHost("unityxevent.postEvent")
                    var nextAction = ""
                    val nextParams = body.optJSONObjectSafe("params")
                    if (nextParams != null) {
                        val nextParams2 = nextParams.optJSONObjectSafe("params")
                        if (nextParams2 != null) {
                            nextAction = nextParams2.optString("name") ?: ""
                        }
                    }
                    summary.setUrl(nextAction)
                } else if (summary.host == "PbToUnityService" && summary.url == "commonAction") {
                    summary.setHost("PbToUnityService.commonAction")
                    var dataStr = ""
                    val nextParams = body.optJSONObjectSafe("params")
                    if (nextParams != null) {
                        val nextParams2 = nextParams.optJSONObjectSafe("params")
                        if (nextParams2 != null) {
                            dataStr = nextParams2.optString("data") ?: ""
                        }
                    }

                    // 解析proto数据 base64 字符解码
                    val dataBytes = Base64.decode(dataStr, Base64.DEFAULT)

                    // Both the Base64 decode and parseFrom throw on malformed data. The empty
                    // catch then returns before SummaryRef.insert, so neither a record nor a seq
                    // entry is written for that message.
                    val commonMsg = CommonMessageOuterClass.CommonMessage.parseFrom(dataBytes)
                    summary.setUrl(commonMsg.action)
                    summary.setRequestContentType("application/protobuf")
                }

                val bodyStr = body.toString()
                // Size is the UTF-8 byte count of the serialized body, not its character count:
                // {"a":"é"} is 9 characters but 10 bytes.
                summary.setRequestSize(bodyStr.toByteArray(Charsets.UTF_8).size.toLong())
                content.setRequestBody(bodyStr)
            }

            // The returned id links the content row to its summary, and it is the key the update
            // methods later look up.
            val id = SummaryRef.insert(summary)

            content.id = id
            ContentRef.insert(content)

            seqToIds[json.optString("seq")] = id
        } catch (e: Exception) {

        }
    }

    /**
     * Mirrors insertN2U for the opposite direction, with the same filtering and records. It is
     * labelled "Unity → N/A" and expands the xevent, NAServerReq and PbService actions.
     */
    override fun insertU2N(data: String) {
        try {
            zapAnalyticsTrace.insertU2N(data)

            val summary = SummaryRef()
            summary.newInstance()

            val content = ContentRef()
            content.newInstance()


            val json = JSONObject(data)
            val type = json.optString("type")
            if (type != "invokeService") return

            //  记录信息
            summary.setStatus(REQUESTING)
            summary.setStartTime(System.currentTimeMillis())
            summary.setMethod("Unity → N/A")
            summary.setRequestContentType("application/json")

            val safeJsonObject = json.toSafeJSONObject()
            val body = safeJsonObject.optJSONObjectSafe("body")
            if (body != null) {
                val params = body.optJSONObjectSafe("params")
                val action = params?.optString("action") ?: ""
                val serviceName = body.optString("name") ?: ""

                summary.setUrl(action)
                summary.setHost(serviceName)

                if (summary.url == "postEvent" && summary.host == "xevent") {
                    summary.setHost("xevent.postEvent")
                    var nextAction = ""
                    if (params != null) {
                        val nextParams2 = params.optJSONObjectSafe("params")
                        if (nextParams2 != null) {
                            nextAction = nextParams2.optString("name") ?: ""
                        }
                    }
                    summary.setUrl(nextAction)
                } else if (summary.url == "request" && summary.host == "NAServerReq") {
                    summary.setHost("NAServerReq.request")
                    var nextAction = ""
                    if (params != null) {
                        val nextParams2 = params.optJSONObjectSafe("params")
                        if (nextParams2 != null) {
                            nextAction = nextParams2.optString("path") ?: ""
                        }
                    }
                    summary.setUrl(nextAction)
                } else if (summary.host == "PbService" && summary.url == "commonAction") {
                    summary.setHost("PbService.commonAction")
                    var dataStr = ""
                    if (params != null) {
                        val nextParams2 = params.optJSONObjectSafe("params")
                        if (nextParams2 != null) {
                            dataStr = nextParams2.optString("data") ?: ""
                        }
                    }

                    // 解析proto数据 base64 字符解码
                    val dataBytes = Base64.decode(dataStr, Base64.DEFAULT)

                    val commonMsg = CommonMessageOuterClass.CommonMessage.parseFrom(dataBytes)
                    summary.setUrl(commonMsg.action)
                    summary.setRequestContentType("application/protobuf")
                }


                val bodyStr = body.toString()
                summary.setRequestSize(bodyStr.toByteArray(Charsets.UTF_8).size.toLong())
                content.setRequestBody(bodyStr)
            }

            val id = SummaryRef.insert(summary)
            content.id = id
            ContentRef.insert(content)

            seqToIds[json.optString("seq")] = id
        } catch (e: Exception) {

        }
    }

    /**
     * Writes one already-complete record in a single step: tag as host, summary as url and request
     * body, desc as response body, and a fixed code 200. It never touches seqToIds, so no update
     * call follows it.
     */
    override fun onTrackLog(tag: String, summary: String, desc: String) {
        tryCatch {
            val summaryRef = SummaryRef()
            summaryRef.newInstance()

            val contentRef = ContentRef()
            contentRef.newInstance()

            summaryRef.setStatus(COMPLETE)
            // Start and end time come from two clock reads moments apart, so the recorded duration
            // is about zero.
            summaryRef.setStartTime(System.currentTimeMillis())
            summaryRef.setMethod("Log")
            summaryRef.setRequestContentType("Log")
            summaryRef.setHost(tag)
            summaryRef.setUrl(summary)
            summaryRef.setRequestSize(summary.toByteArray(Charsets.UTF_8).size.toLong())
            summaryRef.setEndTime(System.currentTimeMillis())
            summaryRef.setProtocol("vlog")
            summaryRef.setResponseContentType("application/json")
            summaryRef.setCode(200)
            summaryRef.setResponseSize(desc.toByteArray(Charsets.UTF_8).size.toLong())

            contentRef.setRequestBody(summary)
            contentRef.setResponseBody(desc)

            contentRef.id = SummaryRef.insert(summaryRef)
            ContentRef.insert(contentRef)
        }
    }

    override fun updateN2U(data: String) {
        try {
            zapAnalyticsTrace.updateN2U(data)
            val json = JSONObject(data)
            val seq = json.optString("seq")
            // The entry is removed before the queries. Even when a query returns null the seq is
            // consumed, and a later reply with the same seq is ignored.
            val id = seqToIds.remove(seq) ?: return
            val content = ContentRef.query(id) ?: return
            val summary = SummaryRef.query(id) ?: return

            //  记录信息
            summary.setStatus(COMPLETE)
            summary.setEndTime(System.currentTimeMillis())
            // The protocol is "v" followed by the reply's "ver": ver 3 gives "v3", and a missing
            // ver gives just "v".
            summary.setProtocol("v" + json.optString("ver"))
            summary.setResponseContentType("application/json")
            val body = json.optJSONObjectSafe("body")
            if (body != null) {
                val jobj = body.toSafeJSONObject()
                if (jobj != null) {
                    // optInt yields 0 when the body has no numeric "code". With no body object,
                    // the code, response size and response body stay unset, while status and end
                    // time are still updated.
                    val code = jobj.optInt("code")
                    summary.setCode(code)
                    summary.setResponseSize(jobj.toString().toByteArray(Charsets.UTF_8).size.toLong())
                    content.setResponseBody(jobj.toString())
                }
            }

            SummaryRef.update(summary)
            ContentRef.update(content)
        } catch (e: Exception) {

        }
    }

    /**
     * Same completion steps as updateN2U. Because both use the shared seqToIds, a seq inserted by
     * either direction is completed by whichever update method sees it first.
     */
    override fun updateU2N(data: String) {
        try {
            zapAnalyticsTrace.updateU2N(data)
            val json = JSONObject(data)
            val seq = json.optString("seq")
            val id = seqToIds.remove(seq) ?: return
            val content = ContentRef.query(id) ?: return
            val summary = SummaryRef.query(id) ?: return

            //  记录信息
            summary.setStatus(COMPLETE)
            summary.setEndTime(System.currentTimeMillis())
            summary.setProtocol("v" + json.optString("ver"))
            summary.setResponseContentType("application/json")
            val body = json.optJSONObjectSafe("body")
            if (body != null) {
                val jobj = body.toSafeJSONObject()
                if (jobj != null) {
                    val code = jobj.optInt("code")
                    summary.setCode(code)
                    summary.setResponseSize(jobj.toString().toByteArray(Charsets.UTF_8).size.toLong())
                    content.setResponseBody(jobj.toString())
                }
            }

            SummaryRef.update(summary)
            ContentRef.update(content)
        } catch (e: Exception) {

        }
    }
}
