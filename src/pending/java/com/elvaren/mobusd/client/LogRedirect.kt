/*
 * Forwards log lines to service 0 through Mgr. init checks url and identifier, then posts a
 * LogInit message that enables logging at debug level as command 0. log posts each entry as
 * command 1.
 */
package com.elvaren.mobusd.client

import android.text.TextUtils
import com.elvaren.mobusd.service.Mgr
import com.elvaren.mobusd.service.buidin.NativeService
import com.elvaren.momercury.proto.Momercury.LogLevel
import unnamed.LogEntry
import unnamed.LogInit

/**
 * --- Usage ---
 * LogRedirect.log(INFO, "LogTag", "This is log information ...")
 **/
object LogRedirect {

    init {
        Mgr.on(0, NativeService())
    }

    fun init(
        url: String,
        identifier: String,
        onResponse: ((Int, String) -> Unit)? = null
    ) {
        // An empty url or identifier posts nothing; onResponse is called only on this path, with
        // -1.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(identifier)) {
            onResponse?.let {
                it(-1, "invalid parameters, please check !")
            }
            return
        }

        val config = LogInit.newBuilder().apply {
            this.enable = true
            this.level = LogLevel.LogLevel_Debug
            this.url = url
            this.identifier = identifier
        }.build().toByteString()

        Mgr.ticket(0, 0).withParams(config).post()
    }

    fun log(level: Int, tag: String, info: String) {
        val message = LogEntry.newBuilder().apply {
            // forNumber gives null for a number with no matching level, and the generated setter
            // rejects null with a NullPointerException.
            this.level = LogLevel.forNumber(level)
            this.tag = tag
            this.info = info
        }.build().toByteString()

        Mgr.ticket(0, 1).withParams(message).post()
    }

}
