/*
 * Forwards download progress, result path and errors from the library callback to an optional
 * caller callback, converting only the error code; a null callback ignores every event.
 */
package com.elvaren.improxy.compat.imlib

class DownloadMediaCallbackProxy constructor(val callback: RongIMClient.DownloadMediaCallback?) :
    io.rong.imlib.RongIMClient.DownloadMediaCallback() {
    override fun onError(p0: io.rong.imlib.RongIMClient.ErrorCode?) {
        callback?.onError(RongIMClient.ErrorCode.convert(p0) )
    }

    override fun onProgress(p0: Int) {
        callback?.onProgress(p0)
    }

    override fun onSuccess(p0: String?) {
        callback?.onSuccess(p0)
    }
}
