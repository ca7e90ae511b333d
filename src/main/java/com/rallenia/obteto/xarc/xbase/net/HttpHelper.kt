/*
 * Runs blocking GET, JSON POST and file download calls over HttpURLConnection and reports their
 * outcomes to an optional HttpCallback. Each public method calls onStart and then opens a
 * connection through getConnection, which adds Firebase Performance instrumentation and 15-second
 * timeouts. A 200 status leads to onSucess, any other status to onFail with the code, and an
 * exception to onError. onEnd is called from the finally block. doGet builds its query string with
 * generateRequestUrl, doPost writes its body before reading the status, and doDownload streams the
 * response into a file.
 */
package com.rallenia.obteto.xarc.xbase.net

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.rallenia.obteto.xarc.xbase.ILogger
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class HttpHelper {
    companion object {
        /**
         * Values are in milliseconds, and getConnection applies them to every connection it opens.
         */
        const val CONNECT_TIMEOUT = 15 * 1000

        const val READ_TIMEOUT = 15 * 1000

        /**
         * 生成完整的请求连接
         * 如：http://java.com/do?name1=value1&name2=value2
         */
        private fun generateRequestUrl(url: String?, params: Map<String, Any?>?): String {
            val requestUrl = StringBuilder()
            requestUrl.append(url)
            // A null or empty map leaves the URL unchanged, with no "?" added.
            if (params != null && params.isNotEmpty()) {
                requestUrl.append("?")
                var first = true
                for ((key, value) in params) {
                    // A null value drops its key as well, and first stays true so the next pair
                    // gets no leading "&"; for example {a="x y", b=null, c=3} gives url?a=x+y&c=3.
                    if (value == null) continue
                    if (!first) {
                        requestUrl.append("&")
                    }
                    requestUrl.append(URLEncoder.encode(key, "UTF-8"))
                    requestUrl.append("=")
                    // Only String values are URL-encoded, and other values are appended through
                    // their toString as they are.
                    if (value is String) {
                        requestUrl.append(URLEncoder.encode(value, "UTF-8"))
                    } else {
                        requestUrl.append(value)
                    }
                    first = false
                }
            }
            return requestUrl.toString()
        }


        /**
         * 获取HttpUrlConnection连接
         *
         * @param httpUrl 网络url地址
         * @param type    申请类型
         */
        private fun getConnection(httpUrl: String?, type: String): HttpURLConnection {
            val url = URL(httpUrl)
            val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            connection.readTimeout = READ_TIMEOUT
            connection.connectTimeout = CONNECT_TIMEOUT
            connection.setRequestProperty("connection", "Keep-Alive")

            // Any other type string keeps HttpURLConnection's default method, which is GET.
            when (type) {
                "GET" -> {
                    connection.requestMethod = "GET"
                    connection.setRequestProperty("accept", "*/*")
                }
                "POST" -> {
                    connection.requestMethod = "POST"
                    connection.setRequestProperty("accept", "*/*")
                    // doPost writes its params string under this header exactly as given.
                    connection.setRequestProperty("content-Type", "application/json")
                }
                "DOWNLOAD" -> {
                    connection.requestMethod = "GET"
                    connection.setRequestProperty("Charset", "utf-8")
                }
            }
            // Every request property and the method must be set before connect(), because they
            // cannot be changed once the connection is open.
            connection.connect()
            return connection
        }

        /**
         * 下载文件
         *
         * @param url          下载的文件url
         * @param httpCallback 回调
         */
        fun doDownload(logger: ILogger?, url: String, file: File, httpCallback: HttpCallback?) {
            var connection: HttpURLConnection? = null
            // The stream is opened before onStart and outside the try, so a file that cannot be
            // opened throws to the caller with no callback at all.
            val fos = FileOutputStream(file)
            if (httpCallback != null) {
                httpCallback.onStart()
            }
            try {
                connection = getConnection(url, "DOWNLOAD")
                // Only status 200 counts as success; every other code, including other 2xx codes,
                // goes to onFail.
                if (connection != null && connection.responseCode == HttpURLConnection.HTTP_OK) {// 链接成功
                    // The length is -1 when the server sends no length, which makes every computed
                    // progress value negative, so onProgress never fires.
                    val contentLength = connection.contentLength
                    val `is` = connection.inputStream
                    val bs = ByteArray(1024)
                    var len = 0L
                    var oldProess = 0
                    while (true) {
                        // read fills up to 1024 bytes per call and returns -1 at the end of the
                        // stream.
                        val count = `is`?.read(bs)!!
                        if (count == -1) {
                            break
                        }
                        fos.write(bs, 0, count)
                        len += count
                        // For example, a contentLength of 5000 with 500 bytes read gives
                        // 100*500/5000 = 10.
                        val proess = (100 * len / contentLength).toInt()
                        // Progress is reported only at multiples of 10, and oldProess suppresses
                        // repeats when several reads land on the same percentage; a jump from 19
                        // to 21 skips 20 entirely.
                        if (proess > 0 && proess % 10 == 0) {
                            if (proess != oldProess) {
                                if (httpCallback != null) {
                                    httpCallback.onProgress(proess, contentLength)
                                }
                            }
                            oldProess = proess
                        }
                    }
                    if (httpCallback != null) {
                        // A download passes an empty string, since its data is already in the
                        // file.
                        httpCallback.onSucess("")
                    }
                    logger?.d("\u4e0b\u8f7d\u7684\u6587\u4ef6\u7684\u5927\u5c0f\u662f----------------------------------------------:", contentLength.toString())

                } else {
                    if (httpCallback != null) {
                        httpCallback.onFail("code:${connection?.responseCode}")
                    }
                }
            } catch (e: Exception) {
                // Exceptions thrown by the callbacks themselves, such as an IOException from
                // onSucess, also end up here.
                httpCallback?.onError(e)
                e.printStackTrace()
            } finally {

                // The file is closed before disconnecting, and if close throws, disconnect is
                // skipped; onEnd still runs because it sits outside this inner try.
                try {
                    fos.close()
                    connection?.disconnect()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                httpCallback?.onEnd()
            }
        }

        /**
         * Get请求
         *
         * @param url      请求的url地址
         * @param params   请求的参数
         * @param callback 回调
         */
        fun doGet(logger: ILogger?, url: String?, params: Map<String, Any?>, callback: HttpCallback?) {
            var connection: HttpURLConnection? = null
            var `is`: BufferedReader? = null
            if (callback != null) {
                callback.onStart()
            }
            try {
                // Null-valued params are left out, and String values are URL-encoded.
                val requsetUrl = generateRequestUrl(url, params)
                logger?.d("http get", "requsetUrl:$requsetUrl")
                connection = getConnection(requsetUrl, "GET")
                if (connection != null && connection.responseCode == HttpURLConnection.HTTP_OK) { // 连接成功
                    // The response body is decoded as UTF-8.
                    `is` = BufferedReader(InputStreamReader(connection.inputStream, "utf-8"))
                    val sb = StringBuffer()
                    var line: String?
                    while (true) {
                        // readLine strips line terminators, so a multi-line body is joined without
                        // newlines; for example "a\nb" is delivered as "ab".
                        line = `is`.readLine()
                        if (line == null) {
                            break
                        }
                        sb.append(line)
                    }
                    val response = sb.toString()
                    logger?.d("http get", "response:$response")
                    if (callback != null) {
                        // An IOException thrown by onSucess is caught below and passed to onError.
                        callback.onSucess(response)
                    }
                } else {
                    if (callback != null) {
                        callback.onFail("code:${connection?.responseCode}")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callback?.onError(e)
            } finally {

                // onEnd sits inside this try, so an IOException from closing the reader skips it.
                try {
                    connection?.disconnect()
                    `is`?.close()
                    callback?.onEnd()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * http的Post请求
         *
         * @param url          请求的地址
         * @param params       请求的参数  转成String格式好一些
         * @param httpCallback 回调
         */
        fun doPost(url: String?, params: String?, httpCallback: HttpCallback?) {
            var connection: HttpURLConnection? = null
            var output: PrintWriter? = null
            var `is`: BufferedReader? = null
            if (httpCallback != null) {
                httpCallback.onStart()
            }
            try {
                // A malformed URL throws from here, and the catch block reports it through
                // onError.
                connection = getConnection(url, "POST")
                // 请求体须在读取响应码之前写入
                val out = connection.outputStream
                out.apply {
                    // The writer wraps the connection's output stream and encodes the body as
                    // UTF-8.
                    output = PrintWriter(OutputStreamWriter(out, "UTF-8"))
                }
                // A null params is written as the text "null", because PrintWriter.print does that
                // for null.
                output!!.print(params)
                output!!.flush()
                // Reading the response code here sends the request, which is why the body has to
                // be flushed first.
                if (connection.responseCode == HttpURLConnection.HTTP_OK) { // 链接成功
                    // Unlike doGet, the response is decoded with the platform default charset.
                    `is` = BufferedReader(InputStreamReader(connection.inputStream))
                    val br = StringBuffer()
                    var txt: String?
                    while (true) {
                        txt = `is`.readLine()
                        if (txt == null) {
                            break
                        }
                        br.append(txt)
                    }
                    if (httpCallback != null) {
                        httpCallback.onSucess(br.toString())
                    }
                } else {
                    if (httpCallback != null) {
                        httpCallback.onFail("eroroCode:${connection?.responseCode}")
                    }
                }
            } catch (e: Exception) {
                // Unlike the other methods, this one does not print the exception.
                if (httpCallback != null) {
                    httpCallback.onError(e)

                }
            } finally {
                // Closing the PrintWriter also closes the connection's output stream beneath it.
                output?.close()

                try {
                    `is`?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                // Disconnecting and onEnd run after the reader close, even when that close throws,
                // because its IOException is caught above.
                connection?.disconnect()
                httpCallback?.onEnd()
            }
        }
    }
}
