/*
 * Records how one OkHttp call went, as an EventListener, by storing timestamps and outcomes in
 * fields as each callback fires. When the call ends or fails, onTrack sorts the traffic into a
 * direction, builds a JSON record, passes it to getNetInfoWrapper().onTrack and logs it. All state
 * lives in instance fields, so one instance should follow one call; shared instances would mix
 * values.
 */
package com.rallenia.obteto.common.net

import android.text.TextUtils
import com.md.im.MDLog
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
	companion object {
		const val FLOW_UP = "up"
		const val FLOW_DOWN = "down"
		const val FLOW_REQ = "req"
		const val TAG = "NetStatMonitor"
	}

	/**
	 * Start of the whole call; onTrack measures send_cost from here to the moment of tracking.
	 */
	private var _callStartTime: Long = 0

	private var _dnsStartTime: Long = 0
	private var _dnsEndTime: Long = 0

	private var _connectStartTime: Long = 0
	private var _connectEndTime: Long = 0

	private var _sendStartTime: Long = 0
	private var _sendEndTime: Long = 0

	private var _requestBodySize: Long = 0
	private var _responseBodySize: Long = 0

	var url: String = ""
	var method: String = ""
	/**
	 * Stays "0" if dnsEnd never fires for this call.
	 */
	var dnsResolveResult = "0"
	var dnsResolveCost = 0
	var connectResult = "0"
	var connectCost = 0
	var sendCost = ""
	var requestResult = ""
	var fileSize: Long = 0

	private var _requestContentType = ""
	private var _responseContentType = ""

	override fun callFailed(call: Call, ioe: IOException) {
		super.callFailed(call, ioe)
		requestResult = ioe.message ?: ""
		onTrack()
	}

	override fun callEnd(call: Call) {
		super.callEnd(call)
		// Empty means no failure message or non-2xx status was stored earlier, so "0" marks
		// success; an earlier message is kept.
		if (TextUtils.isEmpty(requestResult)) {
			requestResult = "0"
		}
		onTrack()
	}

	override fun callStart(call: Call) {
		super.callStart(call)
		_callStartTime = System.currentTimeMillis()
		call.request()
	}

	override fun dnsStart(call: Call, domainName: String) {
		super.dnsStart(call, domainName)
		_dnsStartTime = System.currentTimeMillis()
	}

	override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
		super.dnsEnd(call, domainName, inetAddressList)
		_dnsEndTime = System.currentTimeMillis()
		// For example, two resolved addresses become their toString forms joined by a comma.
		dnsResolveResult = inetAddressList.joinToString(",") { it.toString() }
	}

	override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
		super.connectStart(call, inetSocketAddress, proxy)
		_connectStartTime = System.currentTimeMillis()
	}

	override fun connectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException) {
		super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
		_connectEndTime = System.currentTimeMillis()
		// A later connectEnd on a retried route overwrites both the end time and this message with
		// "0".
		connectResult = ioe.message ?: ""
	}

	override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
		super.connectEnd(call, inetSocketAddress, proxy, protocol)
		_connectEndTime = System.currentTimeMillis()
		connectResult = "0"
	}

	override fun requestHeadersEnd(call: Call, request: Request) {
		super.requestHeadersEnd(call, request)
		val scheme = if (request.isHttps) "https" else "http"
		// Only the scheme, host and encoded path are kept; the port and query string are dropped.
		url = "$scheme://${request.url.host}${request.url.encodedPath}"
		method = request.method
		_requestContentType = request.headers["Content-Type"] ?: ""
	}

	override fun responseHeadersEnd(call: Call, response: Response) {
		super.responseHeadersEnd(call, response)
		// A 404 with message "Not Found" stores "404:Not Found", while 2xx codes leave
		// requestResult unchanged.
		if (200 > response.code || response.code >= 300) {
			requestResult = "${response.code}:${response.message}"
		}
		_responseContentType = response.headers["Content-Type"] ?: ""
	}

	override fun responseFailed(call: Call, ioe: IOException) {
		super.responseFailed(call, ioe)
		requestResult = ioe.message ?: ""
	}

	override fun responseBodyEnd(call: Call, byteCount: Long) {
		super.responseBodyEnd(call, byteCount)
		_responseBodySize = byteCount
	}

	override fun requestBodyEnd(call: Call, byteCount: Long) {
		super.requestBodyEnd(call, byteCount)
		_requestBodySize = byteCount
	}

	override fun requestFailed(call: Call, ioe: IOException) {
		super.requestFailed(call, ioe)
		requestResult = ioe.message ?: ""
	}

	/**
	 * Matching uses contains, so "application/json; charset=utf-8" still counts as FLOW_REQ. A
	 * binary request body wins over any response type. An empty response type falls through to
	 * FLOW_DOWN.
	 */
	fun onTrack() {
		// Binary request bodies count as uploads; responses that aren't text or JSON count as downloads.
		val flow: String
		if (_requestContentType.contains("application/octet-stream")) {
			flow = FLOW_UP
			fileSize = _requestBodySize
		} else if (_responseContentType.contains("application/json") ||
			_responseContentType.contains("text/plain") ||
			_responseContentType.contains("text/html")
		) {
			flow = FLOW_REQ
			fileSize = _responseBodySize
		} else {
			flow = FLOW_DOWN
			fileSize = _responseBodySize
		}
		val trackInfo = JSONObject()
		trackInfo.put("url", url)
		trackInfo.put("file_size", fileSize)
		trackInfo.put("method", method)
		trackInfo.put("flow_direction", flow)

		// If DNS callbacks never fired, both times are 0 and the cost is 0; a connect without a
		// matching end can give a negative cost.
		trackInfo.put("dns_resolve_cost", _dnsEndTime - _dnsStartTime)
		trackInfo.put("dns_resolve_result", dnsResolveResult)

		trackInfo.put("connect_cost", _connectEndTime - _connectStartTime)
		trackInfo.put("connect_result", connectResult)

		// This covers the whole call from callStart until tracking, not only the sending phase.
		trackInfo.put("send_cost", System.currentTimeMillis() - _callStartTime)
		trackInfo.put("request_result", requestResult)

		getNetInfoWrapper().onTrack("netStat", trackInfo)
		MDLog.ds(TAG, "onTrack $trackInfo")
	}
}
