/*
 * Times network requests and reports each answered one as a network_log event. onRequest stores a
 * RequestMonitor under its request_id, and onResponse stamps its end time and sends timing, server
 * IP, URL and local DNS servers. init must run before onResponse.
 */
package com.rallenia.obteto.common.net.events

import android.content.Context
import com.rallenia.obteto.common.net.getNetInfoWrapper
import com.rallenia.obteto.common.net.utils.DnsServersDetector
import com.rallenia.obteto.common.utils.LogUtils
import okhttp3.Dns
import okhttp3.Response
import org.json.JSONObject

object NetRequestMonitor {
    const val TAG = "NetRequestMonitor"
    val mRequestMap = HashMap<String, RequestMonitor>()
    lateinit var dnsServersDetector: DnsServersDetector

    fun init(context: Context){
        dnsServersDetector = DnsServersDetector(context)
    }

    fun onRequest(params: Map<String, String>, url: String): String {
        // Without request_id nothing is stored and "" is returned.
        val requestId = params["request_id"] ?: return ""
        RequestMonitor(requestId, url).also {
            // A repeated request_id replaces the earlier monitor.
            mRequestMap[requestId] = it
        }
        return requestId
    }

    fun onResponse(requestId: String, response: Response) {
        // Any exception, including an unset dnsServersDetector or an empty DNS lookup, drops the
        // event silently.
        try {
            val monitor = mRequestMap[requestId] ?: return
            monitor.onResponse()

            val eventProps = JSONObject()
            eventProps.put("request_id", monitor.requestId)
            eventProps.put("response_time", monitor.responseTime)
            eventProps.put("request_time", monitor.requestTime)
            eventProps.put("time_consuming_request", monitor.getTimeConsumingRequest())
            eventProps.put("url_ip", Dns.SYSTEM.lookup(response.request.url.host).first().hostAddress)
            eventProps.put("url", response.request.url.toString())
            eventProps.put("local_dns", dnsServersDetector.getServers().toList().joinToString(","))
            getNetInfoWrapper().onTrack("network_log", eventProps)
            LogUtils.i(TAG,"Track Net - ${"event: network_log, params: $eventProps"}")

        } catch (exception: Exception) {

        }
    }
}
