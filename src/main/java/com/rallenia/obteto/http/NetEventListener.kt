/*
 * Mirrors each OkHttp event of one call into two sinks: a SpanTracker span with named child spans
 * for each phase, and a NetStatMonitor that gets the same event right after. callStart opens the
 * root span, and callEnd or callFailed finishes it. In between, each phase opens a child under a
 * fixed key on its start event and closes that key on its end event. "server-process" opens when
 * the request body ends and closes when the response headers start, so it covers the wait for the
 * server. Both sinks are created per listener instance and hold that call's state.
 */
package com.rallenia.obteto.http

import com.rallenia.obteto.common.net.NetStatMonitor
import com.rallenia.obteto.common.net.events.NetRequestMonitor
import io.sentry.SpanStatus
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

class NetEventListener(private val url: HttpUrl) : EventListener() {

    /**
     * The span is named from the constructor URL without query or port, so calls that differ only
     * in query string share a name.
     */
    private val statTracker = SpanTracker(formatUrl(url), "net-stat-stat-net")
    private val statMonitor: NetStatMonitor = NetStatMonitor()

    private fun formatUrl(url: HttpUrl): String {
        return "${url.scheme}://${url.host}${url.encodedPath}"
    }


    override fun callEnd(call: Call) {
        statTracker.finish()
        statMonitor.callEnd(call)
    }

    /**
     * The span gets an error status here; callFailed is not followed by callEnd, so the span
     * is finished here as well.
     */
    override fun callFailed(call: Call, ioe: IOException) {
        statTracker.setData("exception",ioe.toString())
        statTracker.setStatus(SpanStatus.INTERNAL_ERROR )
        statTracker.finish()
        statMonitor.callFailed(call, ioe)
    }

    override fun callStart(call: Call) {
        statTracker.start()
        // Reading the DNS server list may throw. Any exception is swallowed, so the call and the
        // monitor still start, just without the local-dns tag and data.
        try {
            val dns = NetRequestMonitor.dnsServersDetector.servers.joinToString(",")
            statTracker.setTag("local-dns",dns)
            statTracker.setData("local-dns",dns)
        } catch (ignore: Exception) {
        }
        statMonitor.callStart(call)
    }

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) {
        statTracker.finishChild("connect-to-server")
        statMonitor.connectEnd(call, inetSocketAddress, proxy, protocol)
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) {

        statTracker.setData("connection-exception",ioe.toString())
        // Closes the connect child with an error status, where connectEnd uses the plain
        // finishChild. The exception text is kept as data on the parent.
        statTracker.finishChildWithStatus("connect-to-server", SpanStatus.INTERNAL_ERROR)
        statMonitor.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        statTracker.setData("proxy",proxy.toString())
        statTracker.setTag("proxy",proxy.toString())
        // The child is labelled with the target socket address. The proxy is recorded on the
        // parent just before.
        statTracker.startChild("connect-to-server",inetSocketAddress.toString())
        statMonitor.connectStart(call, inetSocketAddress, proxy)
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        // The resolved addresses are joined with commas and stored both as a tag and as data.
        statTracker.setTag("dns-resolved",inetAddressList.joinToString(",") {it.toString() })
        statTracker.setData("dns-resolved",inetAddressList.joinToString(",") {it.toString() })
        statTracker.finishChild("dns-resolve")
        statMonitor.dnsEnd(call, domainName, inetAddressList)
    }

    override fun dnsStart(call: Call, domainName: String) {
        statTracker.startChild("dns-resolve",domainName)
        statMonitor.dnsStart(call, domainName)
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        statTracker.finishChild("request-body")
        // server-process starts as soon as the request body is written and is closed in
        // responseHeadersStart. It is only opened for calls that send a body, since OkHttp fires
        // body events only then.
        statTracker.startChild("server-process", null)
        statMonitor.requestBodyEnd(call, byteCount)
    }

    override fun requestBodyStart(call: Call) {
        super.requestBodyStart(call)
        statTracker.startChild("request-body", null)
        statMonitor.requestBodyStart(call)
    }

    override fun requestFailed(call: Call, ioe: IOException) {
        // Only the monitor is told here. The span's error status is set later, in callFailed.
        super.requestFailed(call, ioe)
        statMonitor.requestFailed(call, ioe)
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        statTracker.finishChild("request-header")
        // full-url keeps the query string, while the description below drops it, in the same
        // scheme-host-path form as formatUrl but built from the request actually sent.
        statTracker.setData("full-url","${request.url}")
        val url = "${request.url.scheme}://${request.url.host}${request.url.encodedPath}"
        statTracker.setDescription(url)
        statMonitor.requestHeadersEnd(call, request)
    }

    override fun requestHeadersStart(call: Call) {
        statTracker.startChild("request-header", null)
        statMonitor.requestHeadersStart(call)
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        // The response byte count is attached to the parent span before the child closes.
        statTracker.setData("rsp-body-size",byteCount)
        statTracker.finishChild("response-body")
        statMonitor.responseBodyEnd(call, byteCount)
    }

    override fun responseBodyStart(call: Call) {
        statTracker.startChild("response-body", null)
        statMonitor.responseBodyStart(call)
    }

    override fun responseFailed(call: Call, ioe: IOException) {
        super.responseFailed(call, ioe)
        statMonitor.responseFailed(call, ioe)
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        statTracker.setData("rsp-header",response.headers.toString())
        statTracker.finishChild("response-header")
        statMonitor.responseHeadersEnd(call, response)
    }

    override fun responseHeadersStart(call: Call) {
        // Closes the server-process child opened in requestBodyEnd before opening response-header,
        // so the two children do not overlap.
        statTracker.finishChild("server-process")
        statTracker.startChild("response-header", null)
        statMonitor.responseHeadersStart(call)
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        // This TLS handshake child only appears on HTTPS connections and falls inside the
        // connect-to-server child.
        statTracker.finishChild("secure-connect-to-server")
        statMonitor.secureConnectEnd(call, handshake)
    }

    override fun secureConnectStart(call: Call) {
        statTracker.startChild("secure-connect-to-server", null)
        statMonitor.secureConnectStart(call)
    }



}
