/*
 * Wraps a caller's connect callback so each connection stage is reported under the shared connect
 * session id, or an empty string if none is set, before being forwarded. Library status and error
 * types are translated into the package's enums by their integer values.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.report.IMLogReportManager

class ConnectCallbackProxy(val connectCallback: RongIMClient.ConnectCallback?) : io.rong.imlib.RongIMClient.ConnectCallback() {
    override fun onDatabaseOpened(p0: io.rong.imlib.RongIMClient.DatabaseOpenStatus?) {
        IMLogReportManager.reportRongConnectCP2(RongIMClientProxyImpl.connectReportSessionId ?: "");
        // A null status falls back to value 0 before mapping.
        connectCallback?.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.valueOf(p0?.value?:0))
    }

    override fun onError(p0: io.rong.imlib.RongIMClient.ConnectionErrorCode?) {
        IMLogReportManager.reportRongConnectCPendFail(RongIMClientProxyImpl.connectReportSessionId ?: "",p0?.value.toString(),p0?.value?.toString())
        // A null error maps to -1; it is reported as the text "null" with a null detail.
        connectCallback?.onError(RongIMClient.ConnectionErrorCode.valueOf(p0?.value?:-1))
    }

    override fun onSuccess(p0: String?) {
        IMLogReportManager.reportRongConnectCPendSuccess(RongIMClientProxyImpl.connectReportSessionId ?: "");
        // A null token is forwarded as an empty string.
        connectCallback?.onSuccess(p0?:"")
    }
}
