/*
 * Holds per-request state for the TCP path: the resolver to answer, a timeout task, start time,
 * message id, path and payloads.
 */
package service.naserver

import com.rallenia.obteto.xarc.xrouter.ResultResolver

import org.json.JSONObject

/**
 * 网络请求时的实体数据
 */
class SimpleTCPRequest {
    var resolver: ResultResolver? = null
    var timeOutTask: DelayTaskManager? = null
    var startTime: Long = System.currentTimeMillis()
    var apiServiceType: Int = 0
    var jsonObject: JSONObject = JSONObject()
    var option: JSONObject = JSONObject()
    var msgId: String = ""
    var path: String = ""
}
