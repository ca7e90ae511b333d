/*
 * Bridges the library's media-file download callback to the package's interface. Cancel, rename,
 * progress and success pass through unchanged, and only the error code is converted. The wrapped
 * callback is non-null, so every event reaches it.
 */
package com.elvaren.improxy.compat.imlib

class DownloadMediaFileCallbackProxy constructor(val callback: IRongCallback.IDownloadMediaFileCallback) :
    io.rong.imlib.IRongCallback.IDownloadMediaFileCallback {
    override fun onCanceled() {
        callback.onCanceled()
    }

    override fun onError(p0: io.rong.imlib.RongIMClient.ErrorCode?) {
        callback.onError(RongIMClient.ErrorCode.convert(p0) )
    }

    override fun onFileNameChanged(p0: String?) {
        callback.onFileNameChanged(p0)
    }

    override fun onProgress(p0: Int) {
        callback.onProgress(p0)
    }

    override fun onSuccess() {
        callback.onSuccess()
    }
}
