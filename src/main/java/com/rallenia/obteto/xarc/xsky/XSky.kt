/*
 * Runs a local HTTP server that connects a web page's script with native code. A GET to /call/
 * carries URL-encoded JSON whose body goes to onInvoke, along with a response bound to its seq.
 * Events queued by postEvent leave one per GET /event poll, as script that calls
 * window.xbridChannel.onXNativeEvent. POST /UnityCall hands decoded text to onUnityInvoke, and
 * /uploadFiles goes to UploadFileHandler. An init overload must run first, since it sets the
 * callbacks and starts listening.
 */
package com.rallenia.obteto.xarc.xsky

import com.koushikdutta.async.http.body.AsyncHttpRequestBody
import com.koushikdutta.async.http.body.StringBody
import com.koushikdutta.async.http.server.AsyncHttpServer
import org.json.JSONObject
import java.net.URLDecoder

class XSky {

    private var server: Server? = null
    private var onInvoke: OnInvoke? = null
    private var onUnityInvoke: OnUnityInvoke? = null
    private val LABEL = "xsky"
    /**
     * Queue of ready script strings: postEvent appends to it, and each /event request removes the
     * oldest one.
     */
    private var eventPool: ArrayList<String> = ArrayList()


    companion object {
        @JvmStatic
        val INSTANCE: XSky by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            XSky()
        }
    }

    fun init(onInvoke: OnInvoke, app: XSkyApp) {
        APP.init(app)
        this.onInvoke = onInvoke
        server = Server(APP.app().port).apply {
            start()
        }
    }

    fun init(port: Int, onInvoke: OnInvoke?, onUnityInvoke: OnUnityInvoke?, app: XSkyApp) {
        APP.init(app)
        this.onInvoke = onInvoke
        this.onUnityInvoke = onUnityInvoke
        server = Server(port).apply {
            start()
        }
    }


    private var evIdc = 0
    fun postEvent(eventName: String, eventBody: Any?) {
        // The counter gives seq values sky-event-0, sky-event-1 and so on, in the order events are
        // posted.
        var seq = "sky-event-${evIdc++}"
        // A null eventBody becomes an empty string, so postEvent("x", null) yields params "" in
        // the JSON.
        val json = JSONObject(mapOf("seq" to seq,
                "ver" to "1.0",
                "type" to "event",
                "body" to mapOf("name" to eventName, "params" to (eventBody
                        ?: ""))))
        val script = "window.xbridChannel.onXNativeEvent($json)"
        eventPool.add(script)
    }

    private val uploadFileHandler by lazy { UploadFileHandler() }
    inner class Server constructor(private val port: Int) {

        fun start() {
            val server = AsyncHttpServer()
            server.get("/call/(.*)") { request, response ->
                var body = request.matcher.group(1)
                // The path group is URL-decoded before parsing. Its seq must be a String and its
                // body a JSON object, or the casts throw.
                var json = URLDecoder.decode(body, "utf-8")
                val jsonObject = JSONObject(json)
                val jseq = jsonObject.get("seq")
                val jbody = jsonObject.get("body") as JSONObject
                onInvoke?.onCall("sky-net-identifier", SkyRequest(jbody), SkyResponse(jseq as String, response))


            }
            server.get("/event") { request, response ->
                response.headers.set("Access-Control-Allow-Origin", "*")
                response.headers.add("X-Content-Type-Options", "nosniff")
                if (eventPool.isNotEmpty()) {
                    val event = eventPool.removeAt(0);
                    response.send("application/x-javascript", event.toByteArray())
                } else {
                    // A lone ';' lets the poll load as valid script that does nothing.
                    response.send("application/x-javascript", ";".toByteArray())
                }

            }
            server.get("/js") { request, response ->
                val json = JSONObject(mapOf("code" to "", "msg" to "", "tips" to "", "seq" to "test", "result" to null))
                val script = "window.xbridChannel.onXNativeCallBack($json)"
                response.send("application/x-javascript", script.toByteArray())
            }
            /*
            * Unity 调用小程序接口
            * */
            server.post("/UnityCall") { request, response ->
                var body = request.getBody<AsyncHttpRequestBody<*>>()


                // Other body types get a plain error reply and no callback.
                if (body is StringBody) {
                    // parse string content
                    var json = URLDecoder.decode(body.get(), "utf-8")
                    onUnityInvoke?.onCall(json, SkyUnityResponse(response))
                } else {
                    // unable to parse request body
                    response.send("content_type出错了")
                }


            }
            /*
           *  图片,视频上传
           * */
            server.post("/uploadFiles") { request, response ->
                if (request != null && response != null) uploadFileHandler.handleStringFile(request, response)

            }

            // Listening starts only after all the routes above are registered.
            server.listen(port)
        }
    }


}
