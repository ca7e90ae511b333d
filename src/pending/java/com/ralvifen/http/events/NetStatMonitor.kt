/*
 * Gathers timings, sizes and outcome strings from one OkHttp call's events into mutable fields,
 * then on callEnd or callFailed turns them into a single JSON record passed to LocalTrack.track2
 * under "netStat". Start events store a timestamp, and end events store the matching end time,
 * size or result. reportStat only reads the fields, so its numbers come from whatever the last
 * events wrote. Outcome fields use "0" for success and otherwise hold an exception message or a
 * status line. Nothing resets the fields, so values from an earlier call stay in place if an
 * instance is reused.
 */
package com.ralvifen.http.events

import android.text.TextUtils
import com.ralvifen.track.LocalTrack
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

class NetStatMonitor : EventListener() {

    private var sendStartTime: Long = 0
    private var dnsStartTime: Long = 0
    private var dnsEndTime: Long = 0
    private var connectStartTime: Long = 0
    private var connectEndTime: Long = 0
    private var requestBodySize: Long = 0
    private var responseBodySize: Long = 0
    private var url: String = ""
    private var method: String = ""
    /**
     * Stays "0" when no DNS lookup happens, as on a pooled connection. dnsEnd replaces it with the
     * resolved address list.
     */
    private var dnsResult: String = "0"
    private var connectResult: String = "0"
    private var pendingResult: String = ""
    private var requestResult: String = ""
    private var requestContentType: String = ""
    private var responseContentType: String = ""

    companion object Init {

    }

    override fun callEnd(call: Call) {
        super.callEnd(call)

        // An empty result means no failure and no non-2xx status was recorded, so the call is
        // marked "0" as a success.
        if (TextUtils.isEmpty(requestResult)) {
            requestResult = "0"
        }
        reportStat()
    }

    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)
        // A null message becomes an empty string, which reportStat sends as it is, since only
        // callEnd maps empty to "0".
        requestResult = ioe.message ?:""
        reportStat()
    }

    private var fileSize: Long = 0

    private fun reportStat() {
        val dir: String
        // Direction is picked in order. A request typed as octet-stream is an upload sized by the
        // request body, even if the response is JSON. A JSON, plain text or HTML response counts
        // as "req". Anything else is "down". Matching uses contains, so "application/json;
        // charset=utf-8" still counts.
        if (requestContentType.contains("application/octet-stream")) {
            dir = "up"
            fileSize = requestBodySize
        } else if (responseContentType.contains("application/json")
            || responseContentType.contains("text/plain")
            || responseContentType.contains("text/html")
        ) {
            dir = "req"
            fileSize = responseBodySize
        } else {
            dir = "down"
            fileSize = responseBodySize
        }

        val jsonData = JSONObject()

        jsonData.put("url",url)
        jsonData.put("file_size",fileSize)
        jsonData.put("method",method)
        jsonData.put("flow_direction",dir)
        // Both times stay 0 when DNS or connect did not run, giving a cost of 0. After a failed
        // connect and another attempt, the cost covers only the last attempt, since connectStart
        // and connectEnd overwrite the times.
        jsonData.put("dns_resolve_cost",(dnsEndTime - dnsStartTime))
        jsonData.put("dns_resolve_result",dnsResult)
        jsonData.put("connect_cost",(connectEndTime - connectStartTime))
        jsonData.put("connect_result",connectResult)
        // Measured from callStart to this report, so it covers the whole call, including DNS and
        // connect.
        jsonData.put("send_cost",(System.currentTimeMillis() - sendStartTime))
        jsonData.put("request_result",requestResult)
        LocalTrack.track2("netStat",jsonData)

        jsonData.toString()

    }

    override fun callStart(call: Call) {
        super.callStart(call)
        sendStartTime = System.currentTimeMillis()
    }

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol)
        connectEndTime = System.currentTimeMillis()
        // Replaces the failure message left by an earlier failed connect attempt with success.
        connectResult = "0"
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
        connectEndTime = System.currentTimeMillis()
        connectResult = ioe.message ?:""
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        super.connectStart(call, inetSocketAddress, proxy)
        connectStartTime = System.currentTimeMillis()
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        super.dnsEnd(call, domainName, inetAddressList)
        dnsEndTime = System.currentTimeMillis()
        dnsResult = inetAddressList.joinToString(",") {it.toString() }
    }

    override fun dnsStart(call: Call, domainName: String) {
        super.dnsStart(call, domainName)
        dnsStartTime = System.currentTimeMillis()
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        super.requestBodyEnd(call, byteCount)
        requestBodySize = byteCount
    }

    override fun requestFailed(call: Call, ioe: IOException) {
        super.requestFailed(call, ioe)
        requestResult = ioe.message ?:""
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        super.requestHeadersEnd(call, request)
        // The scheme comes from isHttps. Host and encoded path follow, without port or query.
        url = "${if (request.isHttps) "https" else "http" }://${request.url.host}${request.url.encodedPath}"
        method = request.method
        // A missing header leaves an empty string, which reportStat does not classify as
        // octet-stream.
        requestContentType = request.headers["Content-Type"] ?:""
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        super.responseBodyEnd(call, byteCount)
        responseBodySize = byteCount
    }

    override fun responseFailed(call: Call, ioe: IOException) {
        super.responseFailed(call, ioe)
        requestResult = ioe.message ?:""
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        super.responseHeadersEnd(call, response)
        // Any status outside 200..299 is kept as code and message: 404 with "Not Found" gives
        // "404:Not Found", which callEnd then leaves as it is.
        if (!(response.code in 200..299)) {
            requestResult = "${response.code}:${response.message}"
        }
        responseContentType = response.headers["Content-Type"] ?:""
    }
}
