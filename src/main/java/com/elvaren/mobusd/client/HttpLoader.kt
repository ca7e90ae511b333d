/*
 * Sends file downloads and uploads to service 1 through Mgr, packing the url, local path and
 * optional md5 into a FileRequest message. Both public entry points delegate to internal,
 * differing only in the command number (0 for download, 1 for upload). Pending updates are parsed
 * as ProgressEvent and passed on as current and total, and the resolved result is parsed as
 * TransferResult.
 */
package com.elvaren.mobusd.client

import com.elvaren.mobusd.service.Mgr
import com.elvaren.mobusd.service.Ret
import com.elvaren.mobusd.service.buidin.NativeService
import unnamed.FileRequest
import unnamed.ProgressEvent
import unnamed.TransferResult

object HttpLoader {

    init {
        // Runs once, on first access of the object, so service 1 is registered before any ticket
        // is posted.
        Mgr.on(1, NativeService())
    }


    private fun internal(command:Int, url: String, path: String, onComplete: (Int, Int, Int) -> Unit, md5:String? = null, onProgress: ((Double, Double) -> Unit)? = null) {
        // Without onProgress, onRet stays null and pending updates are ignored rather than parsed.
        val onRet = if (null == onProgress) {null}
        else {
            { ret: Ret ->
                val event1: ProgressEvent = ProgressEvent.parseFrom(ret.result)
                onProgress(event1.current.toDouble(), event1.total.toDouble())
            }
        }

        val request = FileRequest.newBuilder().apply {
            this.url = url
            this.path = path
            // upload's md5 defaults to null, which the message's setter refuses (NullPointerException): left unset then.
            md5?.let { this.md5 = it }
        }.build().toByteString()

        Mgr.ticket(1, command).withParams(request)
            .onResolved { ret: Ret ->
                val result = TransferResult.parseFrom(ret.result)
                // The completion callback receives error type, error code and the transfer's cost,
                // in that order.
                onComplete(ret.errorType, ret.errorCode, result.cost)
            }
            .onPending { onRet?.invoke(it) }
            .post()
    }

    /**
     * The default md5 is non-null, so a download request always carries the field, unlike upload.
     */
    fun download(url: String, path: String, onComplete: (Int, Int, Int) ->  Unit, md5:String = "", onProgress: ((Double, Double) -> Unit)? = null) {
        internal(0, url, path, onComplete, md5, onProgress)
    }

    fun upload(url: String, path: String, onComplete: (Int, Int, Int) ->  Unit, md5:String? = null, onProgress: ((Double, Double) -> Unit)? = null) {
        internal(1, url, path, onComplete, md5, onProgress)
    }

}
