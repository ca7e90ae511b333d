/*
 * Relays media-message download events, each carrying the affected Message, from the library
 * interface to the package's interface. The Message and progress pass through as received, while
 * the error code is converted before forwarding.
 */
package com.elvaren.improxy.compat.imlib

import io.rong.imlib.model.Message

class DownloadMediaMessageCallbackProxy constructor(val callback: IRongCallback.IDownloadMediaMessageCallback) :
    io.rong.imlib.IRongCallback.IDownloadMediaMessageCallback {
    override fun onCanceled(p0: Message?) {
        callback.onCanceled(p0)
    }

    override fun onError(p0: Message?, p1: io.rong.imlib.RongIMClient.ErrorCode?) {
        callback.onError(p0, RongIMClient.ErrorCode.convert(p1))
    }

    override fun onProgress(p0: Message?, p1: Int) {
        callback.onProgress(p0,p1)
    }

    override fun onSuccess(p0: Message?) {
        callback.onSuccess(p0)
    }
}
